/*
 * Client for a JSON-over-HTTP service: each method builds a JSONObject whose "service" field names
 * the server operation, posts it through JsonPost to Config.city_url, and maps the reply into the
 * app's entity objects. JsonPost is the single network path, and every call through it also
 * broadcasts a Config.Review intent telling listeners whether the request failed. Replies are
 * treated as successful only when "result_code" is "0". Login and registration write the returned
 * user into SPFutil, and later calls such as submitInformation, addAquareMes, GetUnread and
 * GetSquareDetail read the stored "user_id" back, so a user must be stored before those calls.
 * Parse errors are caught inside each method, which then returns null, an empty or partly filled
 * result, or a raw string, depending on the method.
 */
package com.garnetix.server;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;

import com.garnetix.entiy.Category;
import com.garnetix.entiy.City;
import com.garnetix.entiy.CityCategoryMes;
import com.garnetix.entiy.City_Information;
import com.garnetix.entiy.City_list;
import com.garnetix.entiy.IndividualCenterEntiy;
import com.garnetix.entiy.InformationDetailEntivity;
import com.garnetix.entiy.Special;
import com.garnetix.entiy.SpecialTopics;
import com.garnetix.entiy.SquareEntiy;
import com.garnetix.entiy.SquareReview;
import com.garnetix.util.SPFutil;
import com.garnetix.util.SubmitImage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mixes instance methods (QueryList, GetCityList, special) with static ones; the instance methods
 * touch no fields, so any instance works for them.
 */
public class HttpUrlConnect {

	/**
	 * Posts the JSON text of map and returns the concatenated response body, or "" when the
	 * request fails. It also sends one broadcast with extra "msg": false after a completed
	 * exchange and true after any caught I/O failure. The broadcast goes out after the finally
	 * block, so listeners hear of both outcomes.
	 */
	public static String JsonPost(String url, JSONObject map, Context activity) {
		Intent intent = new Intent();
		// Receivers registered for Config.Review get this intent once per call, after the streams
		// are closed.
		intent.setAction(Config.Review); 
		BufferedReader reader = null;
		// Starts empty so that every failure path returns "" rather than null; most callers test
		// isEmpty() before parsing.
		String str ="";
		OutputStream out=null;
		try {
			URL httpurl = new URL(url);
			// String.valueOf gives "null" for a null map, so a null map still posts a body instead
			// of throwing here.
			String text = String.valueOf(map);// json传输
			HttpURLConnection connection = (HttpURLConnection) httpurl
					.openConnection();
			// Connecting and each read can block for 10 s apiece before SocketTimeoutException
			// turns the call into a failure.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("ser-Agent", "Fiddler");
			connection.setRequestProperty("Content-Type", "application/json");
			out = connection.getOutputStream();
			// getBytes() uses the platform default charset, which on Android is UTF-8, matching
			// the InputStreamReader below.
			out.write(text.getBytes());
			out.flush();
			// Opening the input stream sends the request and waits for the response;
			// HttpURLConnection throws IOException here for error statuses, which lands in the
			// catch blocks.
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			// A status other than 200 that does not throw leaves str as "", while msg is still set
			// to false below.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				String strTemp;
				while ((strTemp = reader.readLine()) != null) {
					// readLine drops line breaks, so a multi-line JSON reply arrives as one line,
					// which JSONObject still parses.
					str = str + strTemp;// 后台返回读取
				}
			}
			// Reached only when nothing above threw, so false means the exchange completed even if
			// the body is empty.
			intent.putExtra("msg", false);
		} catch (SocketTimeoutException e) {
			intent.putExtra("msg", true);
		}  catch (MalformedURLException e) {
			e.printStackTrace();
			intent.putExtra("msg", true);
		} catch (ProtocolException e) {
			e.printStackTrace();
			intent.putExtra("msg", true);
		} catch (IOException e) {
			e.printStackTrace();
			intent.putExtra("msg", true);
		} finally {
			// Both streams are closed here so that a write or read failure does not leave them
			// open; a failure while closing is only printed.
			try {
				if (out != null) {
					out.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The broadcast needs a non-null context; it runs on the calling thread.
		activity.sendBroadcast(intent);
		return str;
	}

	/**
	 * 查询活动列表
	 */
	public List<City> QueryList(int cuttent_page, String langauge,
			Activity activity) {
		// Stays null when the reply is empty, the code is not "0", or parsing fails before the
		// list is created, so callers must handle null.
		List<City> List_city = null;
		try {
			JSONObject map = new JSONObject();

			map.put("service", "queryActivityList");
			map.put("current_page", cuttent_page);
			// The page size comes from Config.page_size; current_page is forwarded unchanged.
			map.put("page_size", Config.page_size);
			map.put("language", langauge);
			String result = HttpUrlConnect.JsonPost(Config.city_url, map,
					activity);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				String result_code = jsonObject.getString("result_code");
				if (result_code.equals("0")) {			// 0:正常查询
					// Created before the loop, so a JSONException on a later item returns the
					// items parsed so far.
					List_city = new ArrayList<City>();
					JSONArray jsonArray = jsonObject
							.getJSONArray("activity_list");
					// Each activity becomes a City with no city id; its full picture list and a
					// thumbnail URL built from the first picture.
					for (int i = 0; i < jsonArray.length(); i++) {
						String picurl ="";
						List<String> st = new ArrayList<String>();
						JSONObject json = jsonArray.getJSONObject(i);
						String title = json.getString("activity_title");
						String content = json.getString("activity_content");
						String information_id = json.getString("activity_id");

						JSONArray picArray = json.getJSONArray("pic_list");
						for (int j = 0; j < picArray.length(); j++) {
							JSONObject picJson = picArray.getJSONObject(j);
							st.add(picJson.getString("pic_url"));
						}
						if (!st.isEmpty()){
							// The thumbnail is derived from the first picture only, for example
							// "img/a.jpg" becomes Config.image_url + "img/a-166166.jpg". A URL
							// without a dot makes lastIndexOf return -1 and insert throw
							// StringIndexOutOfBoundsException, which this catch does not handle.
							StringBuffer newurl = new StringBuffer(st.get(0).toString());
							picurl = Config.image_url+newurl.insert(newurl.lastIndexOf("."), "-166166").toString();
						}

						City city = new City(null, information_id, title,
								content, st, picurl);
						List_city.add(city);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return List_city;
	}

	/**
	 * 查询条目（城市和城市下的咨询信息）
	 *
	 * @param city_id
	 * @param category_id
	 * @param pagecount
	 * @param language
	 */
	public List<City> GetCityList(String city_id, String category_id,
			int pagecount, String language, Activity activity) {
		// Null on empty, non-"0" or unparseable replies; partly filled if parsing fails mid-list.
		List<City> List_city = null;
		try {
			JSONObject map = new JSONObject();

			// Same service as GetOrganiza, here filtered by city and category and paged with
			// Config.page_size.
			map.put("service", "queryInformationList");
			map.put("city_id", city_id);
			map.put("category_id", category_id);
			map.put("current_page", pagecount);
			map.put("page_size", Config.page_size);
			map.put("language", language);
			String result = HttpUrlConnect.JsonPost(Config.city_url, map,
					activity);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				String result_code = jsonObject.getString("result_code");
				if (result_code.equals("0")) {
					List_city = new ArrayList<City>();
					JSONArray jsonArray = jsonObject
							.getJSONArray("information_list");
					Log.i("三级标题下内容",jsonArray+"");
					for (int i = 0; i < jsonArray.length(); i++) {
						String picurl ="";
						List<String> st = new ArrayList<String>();
						JSONObject json = jsonArray.getJSONObject(i);
						String title = json.getString("title");
						String content = json.getString("content");
						String information_id = json.getString("information_id");
						JSONArray picArray = json.getJSONArray("pic_list");
						for (int j = 0; j < picArray.length(); j++) {
							JSONObject picJson = picArray.getJSONObject(j);
							st.add(picJson.getString("pic_url"));
						}
						// Items with no pictures keep picurl as "", so the thumbnail field is
						// never null.
						if (!st.isEmpty()){
							StringBuffer newurl = new StringBuffer(st.get(0).toString());
							// Same suffix rule as QueryList: "x/b.png" becomes Config.image_url +
							// "x/b-166166.png".
							picurl = Config.image_url+newurl.insert(newurl.lastIndexOf("."), "-166166").toString();
						}

						City city = new City(null, information_id, title,
								content, st, picurl);
						List_city.add(city);
						Log.i("三级标题下图片",city+"");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return List_city;
	}

	/**
	 * 会员组织
	 *
	 * @param institution_id
	 * @param language
	 * @param activity
	 */
	public static City GetOrganiza(String institution_id, String language,
			Activity activity) {

		// Returned even on failure, so this method never returns null; an empty City means nothing
		// was parsed.
		City city = new City();
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryInformationList");
			map.put("institution_id", institution_id);
			map.put("language", language);
			// Always requests the first page with a fixed size of 10, independent of
			// Config.page_size.
			map.put("current_page", 0);
			map.put("page_size", 10);
			String result = JsonPost(Config.city_url, map, activity);
			Log.i("------机构会员",result);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("result_code").equals("0")) {
					JSONArray jsonArray = jsonObject
							.getJSONArray("information_list");
					if (jsonArray != null) {
						// Every item writes into the same City, so the last item's content, id and
						// pictures win. For a list of [A, B] the result holds B's data.
						for (int i = 0; i < jsonArray.length(); i++) {
							List<String> st = new ArrayList<String>();
							JSONObject json = jsonArray.getJSONObject(i);
							// Html.fromHtml strips the server's HTML markup to plain text before
							// storing it.
							city.setContent(Html.fromHtml(
									json.getString("content").toString())
									.toString());
							city.setInformation_id(""
									+ json.getString("information_id")
											.toString());

							JSONArray picArray = json
									.getJSONArray("pic_list");
							for (int j = 0; j < picArray.length(); j++) {
								JSONObject picJson = picArray.getJSONObject(j);
								st.add(picJson.getString("pic_url"));
							}
							// The raw pic_url values are stored without the image_url prefix or
							// thumbnail suffix.
							city.setList_pic(st);
						}
						return city;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return city;
	}

	/**
	 * 查询城市轮播图
	 *
	 * @param city_id
	 *            ：城市id
	 */
	public static List<String> GetCityCarousel(String city_id, int only_city,
			Activity activity) {
		// Initialised up front, so the result is never null: empty on failure, partly filled if
		// parsing stops mid-array.
		List<String> List_city = new ArrayList<String>();
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryCityPicInfoList");
			map.put("city_id", city_id);
			// only_city is sent as given; its meaning is decided by the server.
			map.put("only_city", only_city);
			String result = JsonPost(Config.city_url, map, activity);
			Log.i("result",result);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("result_code").equals("0")) {
					JSONArray picArray = jsonObject.getJSONArray("pic_list");
					for (int j = 0; j < picArray.length(); j++) {
						String picurl = picArray.getJSONObject(j).getString(
								"pic_url");
						// URLs are kept exactly as the server sent them.
						List_city.add(picurl);
					}
				}
				// A non-"0" code also returns the empty list.
				return List_city;
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return List_city;

	}

	/**
	 * 查询城市对应的三级分类
	 *
	 * @param city_id
	 *            ：城市id
	 */
	public static List<City> GetCityClassify(String city_id, String language,
			String parent_id, Activity activity) {
		// Null unless the code is "0"; after that, items parsed before a JSONException are kept.
		List<City> List_city = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryCityCategoryPicInfoList");
			map.put("city_id", city_id);
			map.put("language", language);
			map.put("parent_id", parent_id);
			String result = JsonPost(Config.city_url, map, activity);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				String result_code = jsonObject.getString("result_code");
				if (result_code.equals("0")) {
					List_city = new ArrayList<City>();
					JSONArray picArray = jsonObject.getJSONArray("pic_list");
					// The city id comes from the reply rather than the request and is copied into
					// every City built below.
					String ci_id = jsonObject.getString("city_id");

					for (int j = 0; j < picArray.length(); j++) {
						JSONObject picJson = picArray.getJSONObject(j);
						String category_name = picJson
								.getString("category_name");
						String picurl = picJson.getString("pic_url");
						String category_id = picJson.getString("category_id");

						// In this list the City's second field holds the category id and its title
						// holds the category name; content and picture list are null.
						City city = new City(ci_id, category_id,
								category_name, null, null, picurl);
						List_city.add(city);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return List_city;

	}
	/**
	 * 查询省份城市图片介绍
	 *
	 * @param city_id
	 *            ：城市id
	 */
	public static City_list city_lists(String city_id, String language,
			Activity activity) {
		// Null unless the code is "0" and every top-level field parses, because the City_list is
		// built only after all reads succeed.
		City_list city_list = null;

		try {
			JSONObject object = new JSONObject();
			object.put("service", "queryCategoryList");
			object.put("city_id", city_id);
			object.put("language", language);
			// Also logs the whole reply.
			String result_desc = JsonPost(Config.city_url, object, activity);
			Log.i("-----城市分类列表", "----"+result_desc);
			if (!result_desc.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result_desc);
				String result_code = jsonObject.getString("result_code");
				if (result_code.equals("0")) {
					// Category list, picture arrays and detail list are gathered first, then
					// passed together to the City_list constructor.
					List<Category> list = new ArrayList<Category>();
					String summary = jsonObject.getString("summary");
					String summary_short = jsonObject.getString("summary_short");
					String special_id = jsonObject.getString("special_id");
					String special_title = jsonObject.getString("special_title");
					String cover_pic = jsonObject.getString("cover_pic");
					JSONArray jsonArray = jsonObject
							.getJSONArray("city_pic_list");
					JSONArray jsonArray1 = jsonObject
							.getJSONArray("category_list");
					JSONArray jsonArray2 = jsonObject
							.getJSONArray("cityDetail_pic_list");
					String[] pic_url = null;
					String[] pic_description = null;
					ArrayList<String> despiclist = null;
					if (!"[]".equals(jsonArray)) {
						// pic_url and pic_description are parallel arrays: index i of each comes
						// from the same city_pic_list entry, and URLs get Config.image_url
						// prepended.
						pic_url = new String[jsonArray.length()];
						pic_description = new String[jsonArray.length()];
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject2 = jsonArray.getJSONObject(i);
							pic_url[i] = Config.image_url+jsonObject2.getString("pic_url");
							pic_description[i] = jsonObject2.getString("pic_description");
						}
					}
					if (!"[]".equals(jsonArray1)) {
						for (int j = 0; j < jsonArray1.length(); j++) {
							JSONObject json3 = jsonArray1.getJSONObject(j);
							// Each Category carries id, name, HTML-stripped description, update
							// date and information count, all read as strings.
							list.add(new Category(json3
									.getString("category_id"), json3
									.getString("category_name"), Html.fromHtml(
									json3.getString("category_desc"))
									.toString(), json3
									.getString("update_date"), json3
									.getString("information_count")));
						}
					}
					// This check uses the array's text, so an empty cityDetail_pic_list leaves
					// despiclist null.
					if (!"[]".equals(jsonArray2.toString())) {
						despiclist = new ArrayList<String>();
						// Only the first picture of cityDetail_pic_list is kept, with no image_url
						// prefix.
						despiclist
								.add(jsonArray2.getJSONObject(0).getString(
										"pic_url"));
					}
					city_list = new City_list(summary, summary_short,
							special_id, special_title, cover_pic, pic_url,
							pic_description, list, despiclist);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return city_list;

	}

	/**
	 * 查询咨询列表
	 */
	public static List<City_Information> information(String category_id,
			String language, String cityid, Activity activity) {
		// Becomes an empty list as soon as a non-empty reply arrives, so an empty list can mean
		// the list was empty or that parsing failed early; null means no reply.
		List<City_Information> city_Informations = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryCityCategoryInfoList");
			map.put("category_id", category_id);
			map.put("language", language);
			map.put("city_id", cityid);
			String result_desc = JsonPost(Config.city_url, map,
					activity);
			// result_code is not checked here; a reply without information_list throws and returns
			// the empty list.
			if (!result_desc.isEmpty()) {
				city_Informations = new ArrayList<City_Information>();
				JSONObject jsonObject = new JSONObject(result_desc);
				JSONArray jsonArray = jsonObject
						.getJSONArray("information_list");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject2 = jsonArray.getJSONObject(i);
						// City_Information takes picture, plain-text description, click count,
						// title and id in that order; the description's HTML is stripped.
						city_Informations.add(new City_Information(jsonObject2
								.getString("information_pic"), Html.fromHtml(
								jsonObject2.getString("information_desc"))
								.toString(), jsonObject2
								.getString("click_count"), jsonObject2
								.getString("title"), jsonObject2
								.getString("information_id")));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return city_Informations;
	}

	/**
	 * 查询分类详情
	 *
	 * 查询分类商圆
	 *
	 * 查询分类餐饮和娱乐
	 */
	public static List<CityCategoryMes> categoryMes(Activity activity, String cityid,
			String category_id, String language, int current_page) {

		// Null unless the code is "0"; partly filled if an item fails to parse.
		List<CityCategoryMes> category = null;
		try {
			JSONObject object = new JSONObject();
			object.put("service", "queryCategoryInfoList");
			object.put("category_id", category_id);
			object.put("language", language);
			object.put("current_page", current_page);
			object.put("page_size", Config.page_size);
			object.put("city_id", cityid);
			String result_desc = JsonPost(Config.city_url, object,
					activity);
			Log.i("------查询分类咨询列表",result_desc);
			// No isEmpty check here: an empty reply makes this constructor throw JSONException, so
			// the method returns null.
			JSONObject jsonObject = new JSONObject(result_desc);
			if ("0".equals(jsonObject.getString("result_code"))) {
				JSONArray jsonArray = jsonObject
						.getJSONArray("information_list");
				if (jsonArray != null) {
					category = new ArrayList<CityCategoryMes>();

					for (int i = 0; i < jsonArray.length(); i++) {
						// Stays null for items without pictures, unlike the "" used by QueryList.
						String picurl =null;
						JSONObject jsonObject2 = jsonArray.getJSONObject(i);
						JSONArray picArray = jsonObject2.getJSONArray("information_pic_list");
						if (!picArray.toString().equals("[]")) {
							picurl = picArray.getJSONObject(0).getString("pic_url");

							StringBuffer newcateurl = new StringBuffer(picurl);
							// Adds the "-166166" suffix before the extension but no
							// Config.image_url prefix, for example "p/c.jpg" becomes
							// "p/c-166166.jpg".
							picurl = newcateurl.insert(newcateurl.lastIndexOf("."), "-166166").toString();
						}

						// Content is trimmed and then stripped of HTML before building the
						// CityCategoryMes.
						String content = jsonObject2.getString("content").toString().trim();
						content = Html.fromHtml(content).toString();
						category.add(new CityCategoryMes(jsonObject2
								.getString("information_id"), jsonObject2
								.getString("title"), content , picurl));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return category;
	}

	/**
	 * 进入首页专题接口
	 *
	 */
	public Special special(String language, Activity activity) {
		// Null unless the code is "0" and all four fields parse.
		Special special = null;
		try {
			JSONObject object = new JSONObject();
			object.put("service", "enterHomepageSpecial");
			object.put("language", language);
			String result_desc = JsonPost(Config.city_url, object,
					activity);
			Log.i("-------进入首页专题接口",result_desc);

			if (!result_desc.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result_desc);
				String result_code = jsonObject.getString("result_code");
				if (result_code.equals("0")) {
					String[] pic_list = null;
					JSONArray jsonArray = jsonObject.getJSONArray("pic_list");
					if (jsonArray != null) {
						// Each picture URL gets Config.image_url prepended, so pic_list holds full
						// URLs.
						pic_list = new String[jsonArray.length()];
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject2 = jsonArray.getJSONObject(i);
							pic_list[i] = Config.image_url+jsonObject2
									.getString("pic_url");
						}
					}
					// special_id, special_title and city_name are read from the top level of the
					// reply.
					special = new Special(jsonObject.getString("special_id"),
							jsonObject.getString("special_title"),
							jsonObject.getString("city_name"), pic_list);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return special;

	}

	/**
	 * 完成个人信息
	 */
	public static String submitInformation(Activity activity,
			IndividualCenterEntiy mindivi) {
		// Returns the result code, null if a later JSON step throws after the reply was parsed, or
		// the raw reply when it is not JSON; see below.
		String result = null;
		try {
			JSONObject map = new JSONObject();

			map.put("service", "completeUserInfo");
			// The user id comes from SPFutil, stored by login or registration.
			map.put("user_id", SPFutil.getData("user_id", activity));
			map.put("nick_name", mindivi.nick_name);
			map.put("sex", mindivi.sex);
			map.put("province", mindivi.province);
			map.put("personal_sign", mindivi.personal_sign);
			map.put("image_name", mindivi.image_name);
			// image_stream is sent as whatever the entity holds; no encoding happens here.
			map.put("image_stream", mindivi.image_stream);

			result = JsonPost(Config.city_url, map, activity);
			// If the reply is "" or not JSON this throws before result is reset, so the method
			// returns the raw reply, for example "" after a network failure.
			JSONObject json = new JSONObject(result);
			result = null;
			result = json.getString("result_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 *删除广场信息
	 */
	public static String deleteTopicInfo(Activity activity, String user_id, String topic_id,
			String delete_type, String review_id, String language) {
		JSONObject map = new JSONObject();
		// Starts as "1" so that an empty reply or a parse failure returns "1" instead of null.
		String result_code = "1";
		try {
			map.put("service", "deleteTopicInfo");
			map.put("user_id", user_id);					//用户id
			map.put("topic_id", topic_id);					//广场消息id
			// delete_type and review_id are forwarded as given; the server decides what they
			// select.
			map.put("delete_type", delete_type);
			map.put("review_id", review_id);
			map.put("language", language);					// 语言
			Log.i("删除广场信息map", map.toString());
			String result = JsonPost(Config.city_url,map,activity);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				result_code = jsonObject.getString("result_code");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result_code;
	}

	/**
	 *删除广场信息,返回广场信息实体
	 */
	public static SquareEntiy deleteTopicInfoDetail(Activity activity, String user_id, String topic_id,
														 String delete_type, String review_id, String language) {
		// Null unless the code is "0"; see the placeholder note below.
		SquareEntiy squarelist = null;
		JSONObject map = new JSONObject();
		try {
			map.put("service", "deleteTopicInfo");
			map.put("user_id", user_id);					//用户id
			map.put("topic_id", topic_id);					//广场消息id
			map.put("delete_type", delete_type);
			map.put("review_id", review_id);
			map.put("language", language);					// 语言
			Log.i("删除广场信息map", map.toString());
			String result = JsonPost(Config.city_url,map,activity);
			Log.i("-------广场信息", ""+result);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				String result_code = jsonObject.getString("result_code");
				if(result_code.equals("0")) {
					// The topic sits under "data", while unread_review_num is read from the top
					// level of the reply.
					JSONObject object = jsonObject.getJSONObject("data");
					// Placeholder: if a later read throws, this empty SquareEntiy is returned
					// instead of null.
					squarelist = new SquareEntiy();
					List<String> piclist = new ArrayList<String>();
					List<SquareReview> squreviewlist = new ArrayList<SquareReview>();
					List<String> praise_list = new ArrayList<String>();
					JSONArray object_piclist = object.getJSONArray("pic_list");
					JSONArray object_squreviewlist = object.getJSONArray("review_list");
					if(!"[]".equals(object_piclist.toString())){

						for(int j=0 ; j<object_piclist.length() ; j++){
							JSONObject object_pic = object_piclist.getJSONObject(j);
							piclist.add(object_pic.getString("pic_url"));
						}
					}
					boolean mhaspraise = false;
					// Stays 1 when review_list has any entry and drops to 0 only for an empty
					// review_list.
					int hasrelation = 1;
					if(!"[]".equals(object_squreviewlist.toString())){
						// Each status-1 entry adds its reviewer name to praise_list and marks
						// mhaspraise when the reviewer is user_id. Each status-0 entry becomes a
						// SquareReview, and other statuses are skipped. user_id must be non-null
						// once a status-1 entry appears, since equals is called on it.
						praise_list = new ArrayList<String>();
						for(int k=0; k<object_squreviewlist.length() ; k++){
							JSONObject object_squreview = object_squreviewlist.getJSONObject(k);
							//点赞
							if(1 == object_squreview.getInt("status")){
								if(user_id.equals(object_squreview.getString("review_person"))){
									mhaspraise = true;
								}
								praise_list.add(object_squreview.getString("review_name"));
							}
							//评论
							else if(object_squreview.getInt("status") == 0){
								// The last constructor argument is passed as "".
								squreviewlist.add(new SquareReview(object_squreview.getString("review_id"),
										object_squreview.getString("is_current_user"),
										object_squreview.getString("review_content"),
										object_squreview.getString("review_person"),
										object_squreview.getString("review_name"),
										object_squreview.getString("review_time"),
										object_squreview.getString("relation_person"),
										object_squreview.getString("relation_name"),
										object_squreview.getInt("status"),""));
							}
						}
					}else{
						hasrelation =0;
					}
					// Replaces the placeholder with the fully parsed topic.
					squarelist = new SquareEntiy(object.getString("topic_id"), object.getString("topic_info"),
							object.getString("user_id"), object.getString("nick_name"), object.getString("head_portrait"),
							object.getString("create_date"), object.getString("relation_person"), object.getString("relation_name"),
							piclist, squreviewlist, praise_list, jsonObject.getInt("unread_review_num"),
							mhaspraise, hasrelation);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return squarelist;
	}

	/**
	 * 广场信息
	 */
	public static List<SquareEntiy> GetSquare(Activity activity, int pageindex, String language, String user_id) {

		// Null unless the code is "0"; once the list exists, topics parsed before a JSONException
		// are kept.
		List<SquareEntiy> squarelist = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryTopicList");
			map.put("user_id", user_id);
			map.put("current_page", pageindex);
			map.put("page_size", Config.page_size);
			map.put("language", language);
			String result = JsonPost(Config.city_url, map, activity);
			Log.i("-------广场信息", ""+result);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				String result_code = jsonObject.getString("result_code");
				if(result_code.equals("0")) {
					// Each topic is parsed the same way as deleteTopicInfoDetail parses its single
					// topic.
					JSONArray  array = jsonObject.getJSONArray("topic_list");
					squarelist = new ArrayList<SquareEntiy>();
					for (int i = 0; i < array.length(); i++) {
						Log.i("-------广场信息item"+i, ""+array.getJSONObject(i));
						JSONObject object = array.getJSONObject(i);
						List<String> piclist = new ArrayList<String>();
						List<SquareReview> squreviewlist = new ArrayList<SquareReview>();
						List<String>  praise_list= new ArrayList<String>();
						JSONArray object_piclist = object.getJSONArray("pic_list");
						JSONArray object_squreviewlist = object.getJSONArray("review_list");
						if(!"[]".equals(object_piclist.toString())){

							for(int j=0 ; j<object_piclist.length() ; j++){
								JSONObject object_pic = object_piclist.getJSONObject(j);
								piclist.add(object_pic.getString("pic_url"));
							}
						}
						// Reset for every topic, so mhaspraise and hasrelation describe only the
						// current item.
						boolean mhaspraise = false;
						int hasrelation = 1;
						if(!"[]".equals(object_squreviewlist.toString())){
							praise_list = new ArrayList<String>();
							for(int k=0; k<object_squreviewlist.length() ; k++){
								JSONObject object_squreview = object_squreviewlist.getJSONObject(k);
								//点赞
								if(1 == object_squreview.getInt("status")){
									// user_id must be non-null whenever a topic has a status-1
									// entry, or equals throws NullPointerException, which is not
									// caught here.
									if(user_id.equals(object_squreview.getString("review_person"))){
										mhaspraise = true;
									}
									praise_list.add(object_squreview.getString("review_name"));
								}
								//评论
								else if(object_squreview.getInt("status") == 0){
									squreviewlist.add(new SquareReview(object_squreview.getString("review_id"),
											object_squreview.getString("is_current_user"),
											object_squreview.getString("review_content"),
											object_squreview.getString("review_person"),
											object_squreview.getString("review_name"),
											object_squreview.getString("review_time"),
											object_squreview.getString("relation_person"),
											object_squreview.getString("relation_name"),
											object_squreview.getInt("status"),""));
								}
							}
						}else{
							hasrelation =0;
						}
						// unread_review_num comes from the reply's top level, so every topic in
						// the page carries the same count.
						squarelist.add(new SquareEntiy(object.getString("topic_id"), object.getString("topic_info"),
								object.getString("user_id"), object.getString("nick_name"), object.getString("head_portrait"),
								object.getString("create_date"), object.getString("relation_person"), object.getString("relation_name"),
								piclist, squreviewlist, praise_list, jsonObject.getInt("unread_review_num"),
								mhaspraise, hasrelation));
					}
					return squarelist;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return squarelist;
	}


	/**
	 * 咨询详情
	 */
	public static InformationDetailEntivity getInformationDetail(Activity activity, String information_id, String language) {

		// Null when the code is not "0", the reply is empty or any field fails to parse.
		InformationDetailEntivity infor = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryInfoDetail");
			map.put("information_id", information_id);
			map.put("language", language);
			String result = JsonPost(Config.city_url, map, activity);
			Log.i("----咨询详情",result);
			 JSONObject json = new JSONObject(result);
			if ("0".equals(json.getString("result_code"))) {
				JSONArray array = json.getJSONArray("information_pic_list");
				// Empty arrays instead of null when there are no pictures, so callers can iterate
				// without a null check.
				String [] pic_description = new String[]{};
				String [] pic_url = new String[]{};
				if (!"[]".equals(array.toString())) {
					pic_description = new String[array.length()];
					pic_url = new String[array.length()];

					for (int i = 0; i < array.length(); i++) {
						JSONObject picObject = array.getJSONObject(i);
						pic_description[i] = picObject.getString("pic_description");
						// Descriptions and URLs stay aligned by index; URLs get Config.image_url
						// prepended.
						pic_url[i] = Config.image_url+picObject.getString("pic_url");
					}
				}
				// Content is passed with its HTML intact, unlike most list methods here.
				infor = new InformationDetailEntivity(
						json.getString("click_count"),
						json.getString("upload_name"),
						json.getString("upload_person"),
						json.getString("title"),
						json.getString("content"),
						json.getString("praise_num"),
						json.getString("review_num"),
						json.getString("content_type"),
						json.getString("update_date"),
						pic_description,
						pic_url);
			} else {
				infor = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infor;
	}

	/**
	 * 注册
	 */
	public static String registration(Activity activity, String login_name, String password, String identify_code) {

		// Returns the result code, or the raw reply (for example "") when it is not JSON.
		String result = null;
		try {
			JSONObject map = new JSONObject();

			map.put("service", "registerUserInfo");
			map.put("login_name", login_name);
			map.put("password", password);
			map.put("identify_code", identify_code);

			result = JsonPost(Config.city_url, map, activity);
			JSONObject json = new JSONObject(result);
			result = null;
			result = json.getString("result_code");
			// Only on success is the user marked logged in and the returned user_id stored, which
			// later calls read from SPFutil.
			if ("0".equals(result)) {
				SPFutil.setLoginState(activity, true);
				Log.i("--------user_id0",json.getString("user_id").toString());
				SPFutil.setData("user_id", json.getString("user_id").toString(), activity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 忘记密码
	 */
	public static String FindPassword(Activity activity, String login_name, String password,String cellphone_num, String identify_code) {

		// Returns the result code, or the raw reply when it is not JSON.
		String result = null;
		try {
			JSONObject map = new JSONObject();

			map.put("service", "resetUserPassword");
			map.put("login_name", login_name);
			map.put("password", password);
			map.put("identify_code", identify_code);
			// The reset needs both login_name and cellphone_num together with the identify code,
			// presumably from getIdentify.
			map.put("cellphone_num", cellphone_num);

			result = JsonPost(Config.city_url, map, activity);
			JSONObject json = new JSONObject(result);
			result = null;
			result = json.getString("result_code");
			Log.i("--------找回密码",result);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 登陆
	 */
	public static String login(Activity activity, String login_name, 
			String password, String third_party, String third_status) {

		// Returns the result code, or the raw reply (for example "") when it is not JSON.
		String result = null;
		try {
			JSONObject map = new JSONObject();

			map.put("service", "queryUserInfo");
			map.put("login_name", login_name);
			map.put("password", password);
			// third_party and third_status are forwarded as given for logins through another
			// account provider.
			map.put("third_party", third_party);
			map.put("third_status", third_status);

			result = JsonPost(Config.city_url, map, activity);
			JSONObject json = new JSONObject(result);
			// the response carries the password, so only the result code is logged
			Log.i("-------login", ""+json.optString("result_code"));
			result = null;
			result = json.getString("result_code");
			// On success the login state is set and the full user profile from the reply is stored
			// in SPFutil, including the password field. A missing field throws after setLoginState
			// has already run, leaving the state set without a stored profile.
			if ("0".equals(result)) {
				SPFutil.setLoginState(activity, true);
				SPFutil.setIndividual(new IndividualCenterEntiy(
						json.getString("user_id"),
						json.getString("nick_name"), 
						json.getString("sex"),
						json.getString("province"),
						json.getString("personal_sign"), 
						json.getString("login_name"), 
						json.getString("password"),
						json.getString("status"),
						json.getString("head_portrait")), activity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * 添加广场内容
	 */
	public static String addAquareMes(Activity activity,
			String topic_info,
			String language,
			List<String> image_file_stream_list,
			String relation_person,
			String relation_name) {

		// Both stay null when no images are given; org.json's put removes a key whose value is
		// null, so those keys are left out of the request.
		List<String> Image = null;
		List<String> ImageName = null;
		if (image_file_stream_list != null) {
			Image = new ArrayList<String>();
			ImageName = new ArrayList<String>();
			for(int i = 0 ; i<image_file_stream_list.size(); i++){
				// Each entry is converted by SubmitImage.bitmapToString, and its name follows its
				// index, for example "0image.jpg" and "1image.jpg", so names and streams match by
				// position.
				String bitString = SubmitImage.bitmapToString(image_file_stream_list.get(i), null);
				Image.add(bitString);
				ImageName.add(i+"image.jpg");
			}
		}

		String result = null;
		try {
			JSONObject map = new JSONObject();

			map.put("service", "addTopicInfo");
			map.put("topic_info", topic_info);
			// The poster is the user id stored in SPFutil, not a parameter.
			map.put("user_id", SPFutil.getData("user_id", activity));
			map.put("pic_name_list", ImageName);
			map.put("image_file_stream_list", Image);
			map.put("relation_person", relation_person);
			map.put("relation_name", relation_name);
			map.put("language", language);

			result = JsonPost(Config.city_url, map, activity);
			Log.i("--------添加广场信息", ""+result);
			// A reply that is "" or not JSON throws here and the raw reply is returned.
			JSONObject json = new JSONObject(result);
			result = null;
			result = json.getString("result_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 添加广场评论或者点赞
	 */
	public static String addComment(Activity activity, SquareReview aquare) {
		String result = null;
		try {
			JSONObject map = new JSONObject();

			map.put("service", "addTopicReview");
			// The topic id is taken from the SquareReview's review_id field, so callers must place
			// the topic id there.
			map.put("topic_id", aquare.review_id);
			map.put("review_content", aquare.review_content);
			map.put("review_person", aquare.review_person);
			map.put("review_name", aquare.review_name);
			map.put("relation_person", aquare.relation_person);
			map.put("relation_name", aquare.relation_name);
			map.put("language", aquare.language);
			// The status follows the same convention as the parsers above: 1 for a like and 0 for
			// a comment.
			map.put("status", aquare.status);

			result = JsonPost(Config.city_url, map, activity);
			Log.i("--------添加评论或点赞", ""+result);
			// A reply that is "" or not JSON throws here and the raw reply is returned.
			JSONObject json = new JSONObject(result);
			result = null;
			result = json.getString("result_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 查询未读消息
	 */
	public static List<SquareReview> GetUnread(int page_size, int pageIndex, Context context) {

		// Null unless the code is "0"; partly filled if an entry fails to parse.
		List<SquareReview> reviewlist = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryMyReviewMessageList");
			// Reads the stored user id through a plain Context, so this can run without an
			// Activity.
			map.put("user_id", SPFutil.getData("user_id", context));
			map.put("current_page", pageIndex);
			map.put("page_size",page_size);

			String result = JsonPost(Config.city_url, map, context);
			Log.i("--------查询未读消息接口", ""+result);
			// No isEmpty check: an empty reply throws here and the method returns null.
			JSONObject json = new JSONObject(result);
			result = json.getString("result_code");
			if ("0".equals(result)) {
				reviewlist = new ArrayList<SquareReview>();
				JSONArray array = json.getJSONArray("review_list");
				if (!"[]".equals(array)) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject reviewObject = array.getJSONObject(i);
						// This SquareReview constructor receives topic_id and head_portrait as its
						// last two arguments, which the square parsers pass differently.
						reviewlist.add(new SquareReview(reviewObject.getString("review_id"),
								reviewObject.getString("review_content"),
								reviewObject.getString("review_person"),
								reviewObject.getString("review_name"),
								reviewObject.getString("review_time"),
								reviewObject.getString("relation_person"),
								reviewObject.getString("relation_name"),
								reviewObject.getInt("status"),
								reviewObject.getString("topic_id"),
								reviewObject.getString("head_portrait")));
					}
					return reviewlist;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reviewlist;
	}

	/**
	 * 查询广场详情
	 */
	public static SquareEntiy GetSquareDetail(Context context, String topic_id) {
		// Null unless the code is "0" and all topic fields parse.
		SquareEntiy squaredetail = null;
		// Read before the request; it must be non-null whenever the topic has a status-1 entry, or
		// the equals call below throws.
		String user_id = SPFutil.getData("user_id", context);
		try {
			JSONObject map = new JSONObject();
			map.put("service", "queryTopicDetail");
			map.put("topic_id", topic_id);
			String result = JsonPost(Config.city_url, map, context);
			Log.i("-------查询广场信息详情", ""+result);
			if (!result.isEmpty()) {
				JSONObject jsonObject = new JSONObject(result);
				String result_code = jsonObject.getString("result_code");
				if (result_code.equals("0")) {

					List<String> piclist = new ArrayList<String>();
					List<SquareReview> squreviewlist = new ArrayList<SquareReview>();
					List<String> praise_list = new ArrayList<String>();
					// Pictures and reviews are read from the top level of the reply, not from a
					// nested "data" object.
					JSONArray object_piclist = jsonObject.getJSONArray("pic_list");
					JSONArray object_squreviewlist = jsonObject.getJSONArray("review_list");
					if (!"[]".equals(object_piclist.toString())) {

						for (int j = 0; j < object_piclist.length(); j++) {
							JSONObject object_pic = object_piclist.getJSONObject(j);
							piclist.add(object_pic.getString("pic_url"));
						}
					}
					boolean mhaspraise = false;
					int hasrelation = 1;
					// Likes and comments split the same way as in GetSquare: status 1 feeds
					// praise_list and mhaspraise, status 0 becomes a SquareReview.
					if (!"[]".equals(object_squreviewlist.toString())) {
						praise_list = new ArrayList<String>();
						for (int k = 0; k < object_squreviewlist.length(); k++) {
							JSONObject object_squreview = object_squreviewlist.getJSONObject(k);
							//点赞
							if (1 == object_squreview.getInt("status")) {
								if (user_id.equals(object_squreview.getString("review_person"))) {
									mhaspraise = true;
								}
								praise_list.add(object_squreview.getString("review_name"));
							}
							//评论
							else if (object_squreview.getInt("status") == 0) {
								squreviewlist.add(new SquareReview(object_squreview.getString("review_id"),
										object_squreview.getString("review_content"),
										object_squreview.getString("review_person"),
										object_squreview.getString("review_name"),
										object_squreview.getString("review_time"),
										object_squreview.getString("relation_person"),
										object_squreview.getString("relation_name"),
										object_squreview.getInt("status"), ""));
							}
						}
					} else {
						hasrelation = 0;
					}
					// The topic id is filled as "" and the unread count as 0 because this reply is
					// not read for them; callers already hold topic_id.
					squaredetail = new SquareEntiy("", jsonObject.getString("topic_info"),
							jsonObject.getString("user_id"), jsonObject.getString("nick_name"), jsonObject.getString("head_portrait"),
							jsonObject.getString("create_date"), jsonObject.getString("relation_person"), jsonObject.getString("relation_name"),
							piclist, squreviewlist, praise_list, 0,
							mhaspraise, hasrelation);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return squaredetail;
	}


	/**
	 * 查询城市列表
	 */
	public static List<String []> getCityList(Context context, String language) {

		// Null when the code is not "0", the reply is empty or unparseable, or user_list is empty.
		List<String []> citylist = null;
		JSONObject map = new JSONObject();

		try {
			map.put("service", "queryCityUserList");
			map.put("language", language);

			String result = JsonPost(Config.city_url, map, context);
			Log.i("--------查询城市列表", ""+result);
			JSONObject json = new JSONObject(result);
			if ("0".equals(json.getString("result_code"))) {
				JSONArray array = json.getJSONArray("user_list");
				if (!"[]".equals(array.toString())) {
					citylist = new ArrayList<String []>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject json2 = array.getJSONObject(i);
						// Each entry is a two-element array: index 0 is user_id and index 1 is
						// user_name.
						citylist.add(new String[]{
							json2.getString("user_id"),
							json2.getString("user_name")
						});
					}
					return citylist;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return citylist;
	}

	/**
	 * 获取验证码
	 */
	public static String getIdentify(Activity activity, String phoneNumber) {
		// Returns the result code, or the raw reply when it is not JSON.
		String result = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "sendIdentifyCode");
			map.put("cellphone_num", phoneNumber);
			result = JsonPost(Config.city_url, map, activity);
			// Parsing happens before the log line, so a reply that is not JSON is never logged.
			JSONObject json = new JSONObject(result);
			Log.i("-------获取验证码", ""+result);
			result = null;
			result = json.getString("result_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取专题信息
	 */
	public static SpecialTopics getSpecialTopic(Activity activity, String special_id) {
		// Null unless the code is "0" and all fields parse.
		SpecialTopics special = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "querySpecial");
			map.put("special_id", special_id);
			String result = JsonPost(Config.city_url, map, activity);
			JSONObject json = new JSONObject(result);
			Log.i("-------获取专题信息", ""+result);
			result = json.getString("result_code");
			if ("0".equals(result)) {

				JSONArray detailarray = json.getJSONArray("detail_list");
				// Never null on success; each entry is {detail_pic, special_detail_title,
				// special_detail_id} in that order.
				List<String[]> detail_list = new ArrayList<String[]>();
				if (!"[]".equals(detailarray)) {

					for (int i = 0; i < detailarray.length(); i++) {
						JSONObject detailobject = detailarray.getJSONObject(i);
						detail_list.add(new String[]{detailobject.getString("detail_pic"),
								detailobject.getString("special_detail_title"),
								detailobject.getString("special_detail_id")
						});

					}
				}
					// Carousel URLs get Config.image_url prepended, and their titles line up with
					// them by index.
					JSONArray picarray = json.getJSONArray("carousel_List");
					String[] pic_url = null;
					String[] special_detail_title = null;
					if (!"[]".equals(picarray)) {
						pic_url = new String[picarray.length()];
						special_detail_title = new String[picarray.length()];
						for (int j = 0; j < picarray.length(); j++) {
							JSONObject picobject = picarray.getJSONObject(j);
							pic_url[j] = Config.image_url+picobject.getString("pic_url");
							special_detail_title[j] = picobject.getString("special_detail_title");
						}
					}
					// The description's HTML is stripped; title and brief are passed as received.
					special = new SpecialTopics(json.getString("special_title"),
							json.getString("special_brief"),
							Html.fromHtml(json.getString("special_desc")).toString(),
							detail_list, pic_url, special_detail_title);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return special;
	}

	//专题详情
	public static SpecialTopics getSpecialTopicDetial(Activity activity, String special_detail_id) {

		// Null unless the code is "0" and the title parses.
		SpecialTopics specialdetail = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "querySpecialDetail");
			map.put("special_detail_id", special_detail_id);
			String result = JsonPost(Config.city_url, map, activity);
			JSONObject json = new JSONObject(result);
			Log.i("-------获取专题详情信息", ""+result);
			result = json.getString("result_code");
			if ("0".equals(result)) {

				JSONArray detailarray = json.getJSONArray("pic_list");
				List<String[]> detail_list = null;
				if (!"[]".equals(detailarray)) {
					detail_list = new ArrayList<String[]>();

					for (int i = 0; i < detailarray.length(); i++) {
						JSONObject detailobject = detailarray.getJSONObject(i);
						// Each entry is {special_content, pic_url}; the URL keeps no image_url
						// prefix.
						detail_list.add(new String[]{detailobject.getString("special_content").toString(),
								detailobject.getString("pic_url")
						});
					}
				}
				specialdetail = new SpecialTopics(json.getString("special_detail_title")
										, detail_list);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return specialdetail;
	}


	/**
	 * 更改密码
	 */
	public static String changpwd(Activity activity, String userid, String oldpwd, String newpwd, String cofpwd) {
		// Returns the result code, or the raw reply when it is not JSON.
		String result = null;
		try {
			JSONObject map = new JSONObject();
			map.put("service", "changeUserPassword");
			map.put("user_id", userid);
			map.put("old_password", oldpwd);
			map.put("password", newpwd);
			// The new password and its confirmation are both sent, so any comparison between them
			// is left to the server.
			map.put("repassword", cofpwd);
			result = JsonPost(Config.city_url, map, activity);
			JSONObject json = new JSONObject(result);
			Log.i("-------更改密码", ""+result);
			result = null;
			result = json.getString("result_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回该用户足迹数
	 */
	public static String footprint(Activity activity, String userid) {

		// Returns the raw reply body unparsed, so callers must read the count and result code from
		// it themselves; "" means the request failed.
		String result = "";
		try {
			JSONObject map = new JSONObject();
			map.put("service", "backRecordCount");
			map.put("user_id", userid);
			result = JsonPost(Config.city_url, map, activity);
			Log.i("-------足迹", ""+result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
