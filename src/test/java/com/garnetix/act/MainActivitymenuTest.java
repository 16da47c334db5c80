/*
 * Checks that each entry of the Chinese and English federation menus opens the right screen, and
 * that some of those screens show their fixed texts. It also checks the rule screens' content: the
 * Chinese one loads the server's rule.html, the English one a string resource. assertOpens clicks
 * a view and returns the started intent, so assertShows can build the target screen from it.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivitymenuTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void chineseMenuOpensEachEntryAndTheRulesComeFromTheServer() throws Exception {
		server = StandInSetup.start("0");
		MainActivitymenu menu = Robolectric.buildActivity(MainActivitymenu.class).setup().get();
		// Both tvContentl and tvMinute open MinuteAct. Only the second intent is also built and
		// checked for its text.
		assertOpens(menu, R.id.tvContentl, MinuteAct.class);
		assertShows(assertOpens(menu, R.id.tvMinute, MinuteAct.class), MinuteAct.class, "秘书处设在北京");
		assertOpens(menu, R.id.relaAction, CityRuleAct.class);
		assertOpens(menu, R.id.relaRule, GreatEvent.class);
		assertOpens(menu, R.id.relaXiangshan, Xiangshang.class);
		assertShows(assertOpens(menu, R.id.relaMe, ContactAct.class), ContactAct.class, "电话：010-00000000");

		CityRuleAct rules = Robolectric.buildActivity(CityRuleAct.class).setup().get();
		final WebView web = (WebView) rules.findViewById(R.id.chinesRule);
		StandInSetup.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		// The rule page address is built on the server's host and port.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/rule.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void englishMenuOpensTheEnglishScreens() throws Exception {
		server = StandInSetup.start("1");
		E_MainActivitymenu menu = Robolectric.buildActivity(E_MainActivitymenu.class).setup().get();
		assertShows(assertOpens(menu, R.id.e_tvContentl, E_MinuteAct.class), E_MinuteAct.class, "its office is in Beijing");
		assertOpens(menu, R.id.e_relaAction, E_CityRuleAct.class);
		assertOpens(menu, R.id.e_relaRule, E_GreatEvent.class);
		assertOpens(menu, R.id.relaXiangshan, Xiangshang_e.class);
		assertShows(assertOpens(menu, R.id.e_relaMe, E_ContactAct.class), E_ContactAct.class, "Phone: +86 10 00000000");

		E_CityRuleAct rules = Robolectric.buildActivity(E_CityRuleAct.class).setup().get();
		// The English rules sit in a WebView that is the first child of the wv view. They are
		// loaded with loadDataWithBaseURL from R.string.hello rather than from an address.
		WebView page = (WebView) ((WebView) rules.findViewById(R.id.wv)).getChildAt(0);
		assertEquals(rules.getString(R.string.hello), shadowOf(page).getLastLoadDataWithBaseURL().data);
	}

	static Intent assertOpens(Activity from, int id, Class<?> screen) {
		from.findViewById(id).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The screen the intent opens shows the text below its title bar. */
	static void assertShows(Intent open, Class<? extends Activity> screen, String text) {
		Activity shown = Robolectric.buildActivity(screen, open).setup().get();
		// innerText gathers the text of the whole decor view, so the check passes wherever the
		// text sits on the screen.
		assertTrue(shadowOf(shown.getWindow().getDecorView()).innerText().contains(text));
	}
}
