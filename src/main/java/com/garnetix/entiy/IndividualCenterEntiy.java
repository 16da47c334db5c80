/*
 * A user's profile for the personal center, in two shapes. One is an edit form carrying a new
 * avatar as an image name plus an image stream. The other is a full profile with login name,
 * password, status and avatar address.
 */
package com.garnetix.entiy;

public class IndividualCenterEntiy {
	public String user_id;
	public String nick_name;
	public String sex;
	public String province;
	public String personal_sign;
	public String image_name;
	public String image_stream;
	public String head_portrait;
	public String login_name;
	public String password;
	public String status;

	/**
	 * Edit form: login_name, password, status and head_portrait stay null.
	 */
	public IndividualCenterEntiy(String muser_id,String mnick_name,String msex,String mprovince,String mpersonal_sign,String mimage_name,String mimage_stream) {
		super();
		user_id=muser_id;
		nick_name=mnick_name;
		sex=msex;
		province=mprovince;
		personal_sign=mpersonal_sign;
		image_name=mimage_name;
		image_stream=mimage_stream;
	}
	
	public IndividualCenterEntiy() {
	}

	/**
	 * Full profile form: image_name and image_stream stay null.
	 */
	public IndividualCenterEntiy(String user_id, String nick_name, String sex,
			String province, String personal_sign, String login_name,
			String password, String status,String head_portrait) {
		super();
		this.user_id = user_id;
		this.nick_name = nick_name;
		this.sex = sex;
		this.province = province;
		this.personal_sign = personal_sign;
		this.login_name = login_name;
		this.password = password;
		this.status = status;
		this.head_portrait = head_portrait;
	}

	@Override
	public String toString() {
		// head_portrait is not included in the string form.
		return "IndividualCenterEntiy [user_id=" + user_id + ", nick_name="
				+ nick_name + ", sex=" + sex + ", province=" + province
				+ ", personal_sign=" + personal_sign + ", image_name="
				+ image_name + ", image_stream=" + image_stream
				+ ", login_name=" + login_name + ", password=" + password
				+ ", status=" + status + "]";
	}
}
