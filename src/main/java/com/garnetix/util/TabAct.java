/*
 * Application subclass whose static fields expose the tab activity and slide menu to other code.
 */
package com.garnetix.util;

import android.app.Application;

import com.garnetix.act.MainActivitymenu;
import com.garnetix.act.MainTabAct;

public class TabAct extends Application {
	// 自定义Tab选项
	public static MainTabAct tab;
	// 自定义slidemenu菜单
	public static MainActivitymenu menu;
}
