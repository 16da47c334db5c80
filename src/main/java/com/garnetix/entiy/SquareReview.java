/*
 * One review on a square topic, with reviewer, related user, time and status, and either a
 * language code or a topic id and avatar. Four constructors fill different subsets of the fields
 * and leave the rest null or 0.
 */
package com.garnetix.entiy;

public class SquareReview {
	public String review_id;//评论id
	public String relation_person;//与某人相干的类型，为用户id
	public String relation_name;//与某人相干的类型，为用户名
	public String is_current_user;// 是否当前用户
	public String review_content;// 评论内容
	public String review_person;// 评论人id
	public String review_name;// 评论人昵称
	public String review_time;// yyyy-mm-dd hh24:mi:ss
	public int status;//消息状态
	public String language;//0中文，1菲律宾语
	public String topic_id;//动态ID
	public String head_portrait; // 头像

	/**
	 * For callers that set the public fields directly.
	 */
	public SquareReview() {
	}

	/**
	 * Sets the review text, reviewer, time, related user, status and language; is_current_user,
	 * topic_id and head_portrait stay null.
	 */
	public SquareReview(String mreview_id, String mreview_content,
			String mreview_person, String mreview_name, String mreview_time,
			String mrelation_person, String mrelation_name,int mstatus,String mlanguage) {
		super();
		review_id = mreview_id;
		review_content = mreview_content;
		review_person = mreview_person;
		review_name = mreview_name;
		review_time = mreview_time;
		relation_person=mrelation_person;
		relation_name=mrelation_name;
		status=mstatus;
		language=mlanguage;
	}

	/**
	 * @param mreview_id
	 *            评论id
	 * @param mis_current_user
	 *            是否当前用户
	 * @param mreview_content
	 *            评论内容
	 * @param mreview_person
	 *            评论人
	 * @param mreview_name
	 *            评论人昵称
	 * @param mreview_time
	 *            时间
	 */
	public SquareReview(String mreview_id, String mis_current_user,
			String mreview_content, String mreview_person,
			String mreview_name, String mreview_time,
			String mrelation_person, String mrelation_name,int mstatus,String mlanguage) {
		// Same fields as the first form plus is_current_user. The flag comes second, between
		// review id and content, so every later string argument is shifted by one position
		// compared with that form.
		super();
		review_id = mreview_id;
		is_current_user = mis_current_user;
		review_content = mreview_content;
		review_person = mreview_person;
		review_name = mreview_name;
		review_time = mreview_time;
		relation_person=mrelation_person;
		relation_name=mrelation_name;
		status=mstatus;
		language=mlanguage;
	}

	/**
	 * Takes topic_id and head_portrait in place of language, so language and is_current_user stay
	 * null.
	 */
	public SquareReview(String mreview_id, String mreview_content,
			String mreview_person, String mreview_name, String mreview_time,
			String mrelation_person, String mrelation_name,int mstatus,String mtopic_id,String mhead_portrait) {
		super();
		review_id = mreview_id;
		review_content = mreview_content;
		review_person = mreview_person;
		review_name = mreview_name;
		review_time = mreview_time;
		relation_person=mrelation_person;
		relation_name=mrelation_name;
		status=mstatus;
		topic_id=mtopic_id;
		head_portrait=mhead_portrait;
	}

	/**
	 * Minimal form with only the review id, related user and current-user flag; content, reviewer,
	 * time, language, topic and avatar stay null, and status stays 0.
	 */
	public SquareReview(String mreview_id,
			String mrelation_person, String mrelation_name,
			String mis_current_user) {
		super();
		review_id = mreview_id;
		relation_person=mrelation_person;
		relation_name=mrelation_name;
		is_current_user = mis_current_user;
	}

}
