/*
 * Package-private fields for a new square post: its text, poster id, language, related person id
 * and name, and lists of picture names and image file stream strings.
 */
package com.garnetix.entiy;

import java.util.List;

public class AddSquare {
	String topic_info;
	String user_id;
	String language;
	String relation_person;
	String relation_name;

	List<String> pic_name_list;
	List<String> image_file_stream_list;

	/**
	 * The argument order differs from the field order: the two lists come third and fourth, before
	 * language.
	 */
	public AddSquare(String mtopic_info, String muser_id,
			List<String> mpic_name_list, List<String> mimage_file_stream_list,
			String mlanguage, String mrelation_person, String mrelation_name) {
		super();
		topic_info = mtopic_info;
		user_id = muser_id;
		pic_name_list = mpic_name_list;
		image_file_stream_list = mimage_file_stream_list;
		language = mlanguage;
		relation_person = mrelation_person;
		relation_name = mrelation_name;
	}

}
