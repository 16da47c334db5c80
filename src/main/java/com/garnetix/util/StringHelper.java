/*
 * Converts Chinese characters to toneless lowercase pinyin with pinyin4j and copies every other
 * character unchanged; getHeadChar runs getPingYin on just the first character to get one
 * uppercase index letter.
 */
package com.garnetix.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）
 */
public class StringHelper {

	/**
	 * 首字母，大写："北京" -> "B"，"Abidjan" -> "A"
	 */
	public static String getHeadChar(String str) {
		if (str == null || str.length() == 0) {
			return "";
		}
		// Only the first character is converted, so a whole syllable such as "bei" for 北 still
		// gives one letter, upper-cased to "B".
		return getPingYin(str.substring(0, 1)).substring(0, 1).toUpperCase();
	}

	/**
	 * 汉字换成小写无声调拼音，其他字符不变："北京市" -> "beijingshi"
	 */
	public static String getPingYin(String str) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		// str must not be null here; getHeadChar screens out null and empty input before calling.
		for (char c : str.toCharArray()) {
			String[] pinyin = null;
			try {
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (pinyin != null && pinyin.length > 0) {
				// For a character with several readings, the first reading pinyin4j returns is
				// used.
				sb.append(pinyin[0]);
			} else {
				// Characters with no pinyin, such as Latin letters, digits or punctuation, come
				// back null or empty and are kept as they are.
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
