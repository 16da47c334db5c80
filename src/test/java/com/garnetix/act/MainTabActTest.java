/*
 * Checks that choosing English on MainTabAct saves LANGUAGE "1" and that the radio buttons switch
 * the TabHost between its English tabs by tag. It also checks that the English Me screen's buttons
 * open login and registration.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TabHost;

import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * The tab screens themselves are not hosted here: Robolectric cannot launch the activities of a
 * LocalActivityManager on SDK 35, so the test follows the tabs by their tags.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void englishChoiceSwitchesBetweenTheEnglishTabs() throws Exception {
		server = StandInSetup.start("0");
		MainTabAct tabs = Robolectric.buildActivity(MainTabAct.class).setup().get();
		// The choice switches to the English tab set, which opens on e_tab_message.
		tabs.findViewById(R.id.btuEnglish).performClick();
		assertEquals("1", SPFutil.getConfigure("LANGUAGE", RuntimeEnvironment.getApplication()));
		TabHost host = tabs.getTabHost();
		assertEquals("e_tab_message", host.getCurrentTabTag());

		// The organisations button's label is in English after the choice. Checking each radio
		// button selects the tab with the matching tag, and checking rbUnitea lands back on the
		// first tab.
		RadioButton organisations = (RadioButton) tabs.findViewById(R.id.rbOrderVipc);
		assertEquals("Non-Cities", organisations.getText().toString());
		organisations.setChecked(true);
		assertEquals("e_tab_home", host.getCurrentTabTag());
		((RadioButton) tabs.findViewById(R.id.rbCityVipb)).setChecked(true);
		assertEquals("e_tab_selfhome", host.getCurrentTabTag());
		((RadioButton) tabs.findViewById(R.id.rbMeCenter)).setChecked(true);
		assertEquals("e_tab_Me", host.getCurrentTabTag());
		((RadioButton) tabs.findViewById(R.id.rbUnitea)).setChecked(true);
		assertEquals("e_tab_message", host.getCurrentTabTag());
	}

	@Test
	public void meTabOffersLoginAndRegister() throws Exception {
		server = StandInSetup.start("1");
		// Built on its own, outside the tab host, because the hosted tab activities are not
		// started here.
		E_CityMecenter me = Robolectric.buildActivity(E_CityMecenter.class).setup().get();
		me.findViewById(R.id.ibLogin).performClick();
		assertEquals(CityLoginAct.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
		me.findViewById(R.id.ibRegister).performClick();
		assertEquals(CityRegisterAct.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
	}
}
