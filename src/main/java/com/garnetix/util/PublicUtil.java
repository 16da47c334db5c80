/*
 * Static mobile-number check.
 */
package com.garnetix.util;

import java.util.regex.Pattern;

public class PublicUtil {
	/**
	 * 手机号：1开头的11位数字
	 */
	public static boolean isMobileNum(String mobiles) {
		// The second digit must be 3 to 9: "13812345678" passes, "12812345678" fails, and null
		// gives false.
		return mobiles != null && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
	}
}
