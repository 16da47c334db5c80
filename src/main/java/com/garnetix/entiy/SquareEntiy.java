/*
 * One post on the square: topic id and text, poster id, nickname and avatar, creation time,
 * related user, pictures, reviews and praising users, plus unread and praise state.
 */
package com.garnetix.entiy;

import java.util.List;

public class SquareEntiy {
	public String topic_id;// 话题id
	public String topic_info;// 话题内容
	public String user_id;// 发起人id
	public String nick_name;// 发起人昵称
	public String head_portrait;// 发起人头像
	public String create_date;// yyyy-MM-dd HH:mm:ss,本地根据格式改格式为MM-dd HH:mm i
	public String relation_person;// 与某人相干的类型，为用户id
	public String relation_name;// 与某人相干的类型，为用户昵称
	public List<String> pic_list;// 图片地址
	public List<SquareReview> review_list;// 评论列表
	public List<String> praise_list;// 点赞用户列表
	public int unread_review_num;// 未读评论条数
	public String praise_state;// 点赞状态(-1为已点赞，1为待校验)
	public int isfirst = 0;//第一页有几条未读消息
	public int hasrelation;//0有相关消息，1没有
	/**
	 * The full constructor sets haspraise. It does not set praise_state or isfirst, so these keep
	 * null and 0 until assigned.
	 */
	public boolean haspraise = false;

	/**
	 * Leaves the strings and lists null, the counters 0 and haspraise false.
	 */
	public SquareEntiy() {

	}

	public SquareEntiy(String mtopic_id, String mtopic_info, String muser_id,
			String mnick_name, String mhead_portrait, String mcreate_date,
			String mrelation_person, String mrelation_name,
			List<String> mpic_list, List<SquareReview> mreview_list,
			List<String> mpraise_list, int munread_review_num,
			boolean mhaspraise, int mhasrelation) {
		super();
		topic_id = mtopic_id;
		topic_info = mtopic_info;
		user_id = muser_id;
		nick_name = mnick_name;
		head_portrait = mhead_portrait;
		create_date = mcreate_date;
		relation_person = mrelation_person;
		relation_name = mrelation_name;
		pic_list = mpic_list;
		review_list = mreview_list;
		praise_list = mpraise_list;
		unread_review_num = munread_review_num;
		haspraise = mhaspraise;
		hasrelation = mhasrelation;
	}

}
