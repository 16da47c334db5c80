package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CheckCityTest {

	private StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void englishCategoriesLeadToAnArticle() throws Exception {
		server = StandInSetup.start("1");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), E_CheckCity.class)
				.putExtra("CityName", "Beijing").putExtra("CITYID", "100003");
		E_CheckCity city = Robolectric.buildActivity(E_CheckCity.class, open).setup().get();
		click((AdapterView<?>) city.findViewById(R.id.E_MyCityGrid), "Leisure");

		Intent toCategory = shadowOf(city).getNextStartedActivity();
		E_CityView category = Robolectric.buildActivity(E_CityView.class, toCategory).setup().get();
		assertEquals("Leisure", ((TextView) category.findViewById(R.id.tvcheckCity)).getText().toString());
		click((AdapterView<?>) category.findViewById(R.id.e_checkcityGrid), "Sightseeing");

		Intent toList = shadowOf(category).getNextStartedActivity();
		CityVipmesactList list = Robolectric.buildActivity(CityVipmesactList.class, toList).setup().get();
		click((AdapterView<?>) list.findViewById(R.id.Cityvipmesactlist), "A day at the Summer Palace");
		// the row's picture keeps its share of the width beside the text
		ShadowLooper.idleMainLooper();
		assertTrue(list.findViewById(R.id.actlistImg).getWidth() > 0);

		Intent toArticle = shadowOf(list).getNextStartedActivityForResult().intent;
		CityVipscalistmes article = Robolectric.buildActivity(CityVipscalistmes.class, toArticle).setup().get();
		assertEquals("A day at the Summer Palace", ((TextView) article.findViewById(R.id.cityOrganizaTitle)).getText().toString());
		assertEquals("A walk by Kunming Lake.", ((TextView) article.findViewById(R.id.listmestext)).getText().toString().trim());
		assertTrue(article.findViewById(R.id.laid).getVisibility() == View.VISIBLE);
	}

	/** Waits for the server's rows, then taps the one with this title. */
	private static void click(final AdapterView<?> view, final String title) throws Exception {
		StandInSetup.idleUntil(() -> position(view, title) >= 0);
		int position = position(view, title);
		view.performItemClick(null, position, position);
	}

	private static int position(AdapterView<?> view, String title) {
		for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
			Object item = view.getAdapter().getItem(i);
			if (item instanceof City && title.equals(((City) item).getTitle())) {
				return i;
			}
		}
		return -1;
	}
}
