/*
 * Holds app-wide static references. TextValue supplies the localized strings that other classes
 * use for toasts and button labels.
 */
package com.garnetix.util;

import android.app.Application;

import com.garnetix.act.CityLoginAct;
import com.garnetix.server.LanguageConversion;

/**
 * 设置全局变量
 */
public class BaseApplication extends  Application {
  public  static	Class activityclass;//点击版本号时重新获得Activity实例跳转参数
  public 	static CityLoginAct loginActivity; //点击版本号时重新获得Activity实例
  public static LanguageConversion  TextValue;
}
