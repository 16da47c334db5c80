/*
 * Robolectric tests for the city grids, the city page (MilanAct), the topic and description
 * screens, and the Chinese and English city searches. Each test starts a StandInServer. Some tests
 * also place a position through LocationManagerProxy.setPosition; the grid's cell order follows
 * Config.cityid or Config.e_cityid. loadedCategories waits for a city page's category list, and
 * the tests follow each tap by building the activity from the recorded Intent. The
 * ConnectivityManager shadow's active network is switched off and back on to drive the offline
 * path. The position is static, so stopServer clears it after each test, along with settling and
 * stopping the server.
 */
package com.garnetix.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.garnetix.entiy.Category;
import com.garnetix.server.Config;
import com.garnetix.util.SearchCityData;
import com.garnetix.wtcf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityVipActTest {

	private StandInServer server;

	@After
	public void stopServer() throws Exception {
		StandInSetup.settle();
		server.stop();
		// The position set by setPosition is static, and clearing it keeps it from reaching the
		// next test.
		LocationManagerProxy.clearPosition();
	}

	@Test
	public void cityFromTheGridShowsItsCategoriesAndTopic() throws Exception {
		server = StandInSetup.start("0");
		CityVipAct grid = Robolectric.buildActivity(CityVipAct.class).setup().get();
		// The grid's cells follow Config.cityid, so the index of "100003" in that array is the
		// cell to tap.
		int position = Arrays.asList(Config.cityid).indexOf("100003");
		((GridView) grid.findViewById(R.id.gv)).performItemClick(null, position, position);
		Intent next = shadowOf(grid).getNextStartedActivity();
		assertEquals(MilanAct.class.getName(), next.getComponent().getClassName());
		assertEquals("北京", next.getStringExtra("CityName"));

		MilanAct city = Robolectric.buildActivity(MilanAct.class, next).setup().get();
		ListAdapter categories = loadedCategories(city);
		assertEquals("旅游资讯", ((Category) categories.getItem(0)).category_name);
		// The Beijing data has 4 categories, with "旅游资讯" first.
		assertEquals(4, categories.getCount());
		// the first row pages the category's three articles two by two
		View row = categories.getView(0, null, (ListView) city.findViewById(R.id.myListview));
		final ViewPager pages = (ViewPager) row.findViewById(R.id.page_viewPager);
		StandInSetup.idleUntil(() -> pages.getAdapter() != null);
		// Three articles paged two per page need 2 pages, because 3/2 rounds up to 2.
		assertEquals(2, pages.getAdapter().getCount());
		row.findViewById(R.id.tv_More).performClick();
		Intent more = shadowOf(city).getNextStartedActivity();
		assertEquals(CityCategoryAct.class.getName(), more.getComponent().getClassName());
		assertEquals("20001", more.getStringExtra("category_id"));
		assertEquals("100003", more.getStringExtra("city_id"));
		// the row reused for the second category opens that one
		categories.getView(1, row, (ListView) city.findViewById(R.id.myListview));
		row.findViewById(R.id.tv_More).performClick();
		assertEquals(((Category) categories.getItem(1)).category_id,
				shadowOf(city).getNextStartedActivity().getStringExtra("category_id"));
		// the carousel's first picture has its caption
		assertEquals("故宫", ((TextView) city.findViewById(R.id.milan_title)).getText().toString());

		assertEquals("北京中轴线", ((TextView) city.findViewById(R.id.milan_specialtitle)).getText().toString());
		city.findViewById(R.id.milan_coverpic).performClick();
		Intent topic = shadowOf(city).getNextStartedActivity();
		assertEquals(SpecialMessage.class.getName(), topic.getComponent().getClassName());
		// The cover opens SpecialMessage with the topic id "30001" from the server's data.
		assertEquals("30001", topic.getStringExtra("SPECIALID"));

		city.findViewById(R.id.milan_citydes_detail).performClick();
		CitydesDetail about = Robolectric.buildActivity(CitydesDetail.class, shadowOf(city).getNextStartedActivity())
				.setup().get();
		assertEquals("北京", ((TextView) about.findViewById(R.id.city_des_detail_title)).getText().toString());
		assertEquals("北京是中国的首都，拥有三千多年建城史，故宫、长城和胡同闻名世界。",
				((TextView) about.findViewById(R.id.city_des_detail_des)).getText().toString());
		// The description screen's image list has the one picture in the server's data for
		// Beijing.
		assertEquals(1, ((ListView) about.findViewById(R.id.city_des_detail_imglist)).getAdapter().getCount());
	}

	@Test
	public void offlineTopicCoverReloadsIntoTheTopic() throws Exception {
		server = StandInSetup.start("0");
		// The page is opened directly with the extras the grid would give.
		Intent intent = new Intent().putExtra("CityName", "北京").putExtra("CITYID", "100003");
		MilanAct city = Robolectric.buildActivity(MilanAct.class, intent).setup().get();
		loadedCategories(city);
		ConnectivityManager network = (ConnectivityManager) city.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be restored after the offline tap.
		NetworkInfo online = network.getActiveNetworkInfo();
		// A null active network makes the cover tap start NullPage instead of the topic.
		shadowOf(network).setActiveNetworkInfo(null);
		city.findViewById(R.id.milan_coverpic).performClick();
		NullPage offline = Robolectric.buildActivity(NullPage.class, shadowOf(city).getNextStartedActivity()).setup().get();

		shadowOf(network).setActiveNetworkInfo(online);
		// NullReload is called with a null View. Once back online it starts the topic with the
		// same SPECIALID and the city name as CITYNAME.
		offline.NullReload(null);
		Intent topic = shadowOf(offline).getNextStartedActivity();
		assertEquals(SpecialMessage.class.getName(), topic.getComponent().getClassName());
		assertEquals("30001", topic.getStringExtra("SPECIALID"));
		assertEquals("北京", topic.getStringExtra("CITYNAME"));
	}

	@Test
	public void cityFromTheEnglishSearchShowsItsCategories() throws Exception {
		server = StandInSetup.start("1");
		// The position is placed before the search screen opens, so its first fix already has it.
		LocationManagerProxy.setPosition(39.9, 116.4, "北京市", "朝阳区", "北京市朝阳区");
		E_CityVipAct grid = Robolectric.buildActivity(E_CityVipAct.class).setup().get();
		grid.findViewById(R.id.leftCitySearch).performClick();
		Intent toSearch = shadowOf(grid).getNextStartedActivity();
		assertEquals(E_CityVipSearch.class.getName(), toSearch.getComponent().getClassName());

		E_CityVipSearch search = Robolectric.buildActivity(E_CityVipSearch.class, toSearch).setup().get();
		Dialog consent = ShadowDialog.getLatestDialog();
		// The search screen opens with a dialog, and tapping tvOK is what lets the address appear.
		consent.findViewById(R.id.tvOK).performClick();
		final TextView place = (TextView) search.findViewById(R.id.e_tvMapAddress);
		StandInSetup.idleUntil(() -> place.getText().toString().contains("beijing"));

		AutoCompleteTextView field = (AutoCompleteTextView) search.findViewById(R.id.e_tCitySearch);
		field.setText("Abidjan");
		// The keyboard's search action runs the search without the button, and a hit starts the
		// city page at once.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent next = shadowOf(search).getNextStartedActivity();
		// The same city id as the category list test's city_id.
		assertEquals("10150906153221844722", next.getStringExtra("CITYID"));
		// back on the search screen nothing has the focus; a tap outside the field is no crash
		assertNull(search.getCurrentFocus());
		// onTouchEvent returns false after the tap.
		assertEquals(false, search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

		MilanAct city = Robolectric.buildActivity(MilanAct.class, next).setup().get();
		assertEquals("Abidjan", ((TextView) city.findViewById(R.id.city_title)).getText().toString());
		ListAdapter categories = loadedCategories(city);
		// The English data for this city has one category.
		assertEquals(1, categories.getCount());
		assertEquals("Travel news", ((Category) categories.getItem(0)).category_name);
	}

	@Test
	public void searchWithNoHitSaysSoAndKeepsTheWord() throws Exception {
		server = StandInSetup.start("0");
		CityVipSearch search = Robolectric.buildActivity(CityVipSearch.class).setup().get();
		// tvNo is tapped on the opening dialog, and the address is not waited on in this test.
		ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
		AutoCompleteTextView field = (AutoCompleteTextView) search.findViewById(R.id.etCitySearch);
		field.setText("北京城");
		search.findViewById(R.id.CitySeek).performClick();

		// A search with no hit starts nothing. It shows the note and puts the word first in the
		// history list.
		assertNull(shadowOf(search).getNextStartedActivity());
		TextView note = (TextView) search.findViewById(R.id.NoCityResult);
		assertEquals(View.VISIBLE, note.getVisibility());
		assertEquals("暂无内容", note.getText().toString());
		ListView history = (ListView) search.findViewById(R.id.auto_listview);
		assertEquals("北京城", ((SearchCityData) history.getAdapter().getItem(0)).getContent());
	}

	@Test
	public void builtInCityShowsTheSamePictureInBothLanguages() throws Exception {
		server = StandInSetup.start("0");
		CityVipAct chinese = Robolectric.buildActivity(CityVipAct.class).setup().get();
		E_CityVipAct english = Robolectric.buildActivity(E_CityVipAct.class).setup().get();
		// Qingdao and Geneva
		for (String id : new String[] { "100014", "100066" }) {
			// The same city may sit at different positions in the two grids, so each grid's own id
			// array gives the cell whose drawable resource ids are compared.
			assertEquals(picture((GridView) english.findViewById(R.id.e_mygv), Config.e_cityid, id),
					picture((GridView) chinese.findViewById(R.id.gv), Config.cityid, id));
		}
	}

	@Test
	public void leftSearchScreensStopLocatingAndAFixWithoutAPlaceShowsNone() throws Exception {
		server = StandInSetup.start("1");
		// Both screens are set to locate, with tvOK tapped, and then fully destroyed before any
		// fix arrives.
		ActivityController<CityVipSearch> chinese = Robolectric.buildActivity(CityVipSearch.class).setup();
		ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
		ActivityController<E_CityVipSearch> english = Robolectric.buildActivity(E_CityVipSearch.class).setup();
		ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
		chinese.pause().stop().destroy();
		english.pause().stop().destroy();
		LocationManagerProxy.setPosition(39.9, 116.4, "北京市", "朝阳区", "北京市朝阳区");
		ShadowLooper.idleMainLooper();
		// The destroyed activity still serves getSharedPreferences, and "ad" and "e_ad" staying
		// empty shows that the late fix wrote nothing for either screen.
		SharedPreferences state = chinese.get().getSharedPreferences("state", Context.MODE_PRIVATE);
		assertEquals("", state.getString("ad", ""));
		assertEquals("", state.getString("e_ad", ""));

		// A fix with coordinates but null place names.
		LocationManagerProxy.setPosition(39.9, 116.4, null, null, null);
		E_CityVipSearch search = Robolectric.buildActivity(E_CityVipSearch.class).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
		ShadowLooper.idleMainLooper();
		// With no place names, the address label shows empty brackets.
		assertEquals("The current position【】", ((TextView) search.findViewById(R.id.e_tvMapAddress)).getText().toString());
	}

	/** The picture a built-in city's cell shows. */
	private static int picture(GridView grid, String[] ids, String id) {
		int position = Arrays.asList(ids).indexOf(id);
		ImageView cell = (ImageView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.ivcity);
		return shadowOf(cell.getDrawable()).getCreatedFromResId();
	}

	/** The category rows of a city page once its data has come back. */
	static ListAdapter loadedCategories(MilanAct city) throws Exception {
		final ListView rows = (ListView) city.findViewById(R.id.myListview);
		StandInSetup.idleUntil(() -> rows.getAdapter() != null);
		return rows.getAdapter();
	}
}
