/*
 * Persists the user profile, a login flag and configuration strings in three private
 * SharedPreferences files: INDIVIDUALCENTERENTIY for profile fields, LOGINSTATE for the ISLOGIN
 * boolean and TOCONFIGURE for configuration. setIndividual checks the login flag, so
 * setLoginState(context, true) must come first, or the save wipes the profile file instead. Every
 * write uses commit, which writes synchronously, and every read falls back to "" or false for an
 * absent key.
 */
package com.garnetix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnetix.entiy.IndividualCenterEntiy;

public class SPFutil {
	public static void setIndividual(IndividualCenterEntiy indivi,
			Context context) {
		SharedPreferences share = context.getSharedPreferences(
				"INDIVIDUALCENTERENTIY", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// Logged out: the else branch clears every key in the profile file, including keys written
		// through setData. Logged in: a null user_id makes toString throw before anything is
		// committed.
		if (getLoginState(context)) {
			editor.putString("user_id", indivi.user_id.toString());
			editor.putString("nick_name", indivi.nick_name);
			editor.putString("sex", indivi.sex);
			editor.putString("status", indivi.status);
			editor.putString("province", indivi.province);
			editor.putString("personal_sign", indivi.personal_sign);
			editor.putString("login_name", indivi.login_name);
			editor.putString("password", indivi.password);
			editor.putString("head_portrait", indivi.head_portrait);
			editor.commit();
		} else {
			editor.clear();
			editor.commit();
		}
	}

	public static IndividualCenterEntiy getIndividual(Context c) {
		SharedPreferences share = c.getSharedPreferences(
				"INDIVIDUALCENTERENTIY", android.content.Context.MODE_PRIVATE);
		// Values are read and passed in this key order: user_id, nick_name, sex, province,
		// personal_sign, login_name, password, status, head_portrait.
		IndividualCenterEntiy individual = new IndividualCenterEntiy(
				share.getString("user_id", ""), share.getString("nick_name", ""),
				share.getString("sex", ""), share.getString("province", ""),
				share.getString("personal_sign", ""), share.getString(
						"login_name", ""), share.getString("password", ""),
				share.getString("status", ""), share
						.getString("head_portrait", ""));
		return individual;
	}

	/**
	 * Writes one key into the same profile file that getIndividual reads, and writes it whatever
	 * the login flag says.
	 */
	public static void setData(String param, String value, Context context) {
		SharedPreferences share = context.getSharedPreferences(
				"INDIVIDUALCENTERENTIY", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putString(param, value);
		editor.commit();
	}

	public static String getData(String key, Context c) {
		SharedPreferences share = c.getSharedPreferences("INDIVIDUALCENTERENTIY",
				android.content.Context.MODE_PRIVATE);
		return share.getString(key, "").toString();
	}

	/**
	 * Returns false until setLoginState has stored a value.
	 */
	public static boolean getLoginState(Context context) {
		SharedPreferences sploginstate = context.getSharedPreferences(
				"LOGINSTATE", android.content.Context.MODE_PRIVATE);
		return sploginstate.getBoolean("ISLOGIN", false);
	}

	public static void setLoginState(Context context, boolean loginframe) {
		SharedPreferences sploginstate = context.getSharedPreferences(
				"LOGINSTATE", android.content.Context.MODE_PRIVATE);
		sploginstate.edit().putBoolean("ISLOGIN", loginframe).commit();
	}

	/**
	 * Configuration lives in its own file, so clearing the profile in setIndividual leaves it
	 * intact.
	 */
	public static void setConfigure(String cursor, String Value, Context context) {
		SharedPreferences share = context.getSharedPreferences("TOCONFIGURE",
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putString(cursor, Value).commit();

	}

	public static String getConfigure(String cursor, Context contezt) {
		SharedPreferences share = contezt.getSharedPreferences("TOCONFIGURE",
				android.content.Context.MODE_PRIVATE);
		return share.getString(cursor, "");

	}
}
