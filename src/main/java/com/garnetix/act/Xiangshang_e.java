package com.garnetix.act;

import com.garnetix.wtcf.R;

/**
 * The Xiangshan page in English, opened from E_MainActivitymenu.
 */
public class Xiangshang_e extends Xiangshang {
	public Xiangshang_e() {
		layout = R.layout.e_activity_xiangshan;
	}
}
