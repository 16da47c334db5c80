/*
 * Stand-in for the app's backend, which cannot be had: the JSON service at
 * /interface/interfacecode.do?returntype=2 (keyed by "service"), the image host under
 * /ImagesUpload/upload and the pages the app opens in web views. Written from the app's own calls
 * (server/HttpUrlConnect and the newer app's requests). Its store is seeded from seed.json beside
 * this file and changed by the writes; every answer is computed from the store and the request.
 * The update's file that /apk/apkupload.xml names is made here: a zip holding one text, no app.
 *
 * By hand (README): java -cp target/test-classes:<test class path> stubserver.StandInServer 8080
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StandInServer {

	public static final String OK = "0";
	/**
	 * Each code has its callers: USER_EXISTS comes from register when the phone already has a
	 * password account. WRONG_PASSWORD comes from login and changePassword. WRONG_CODE comes from
	 * register and resetPassword when takeCode fails. NO_SUCH_USER answers an unknown user_id or
	 * login name. NOT_OWNER comes from deleteTopic. NOT_FOUND answers a city, article, special,
	 * institution, topic or review that is not in the store. The HTTP status stays 200 in every
	 * one of these cases.
	 */
	public static final String USER_EXISTS = "ICS10101007";
	public static final String WRONG_PASSWORD = "ICS10101011";
	/** The app reads any other code as a plain failure. */
	public static final String BAD_REQUEST = "ICS10101001";
	public static final String WRONG_CODE = "ICS10101003";
	public static final String NO_SUCH_USER = "ICS10101009";
	public static final String NOT_OWNER = "ICS10101013";
	public static final String NOT_FOUND = "ICS10101015";

	static final String IMAGE_PATH = "/ImagesUpload/upload";
	/**
	 * handle removes this suffix from the end of a file's base name before the lookup. So
	 * "/topic/90005/large/a-166166.jpg" is answered with the bytes stored for
	 * "/topic/90005/large/a.jpg".
	 */
	static final String THUMBNAIL = "-166166";
	/**
	 * page falls back to this size when page_size is absent, not a number, or 0 or below.
	 */
	static final int PAGE_SIZE = 10;
	static final Charset UTF8 = Charset.forName("UTF-8");

	private final HttpServer http;
	private final JSONObject seed;
	/**
	 * These arrays are the seed's own arrays, held by reference, so every put and remove below
	 * changes the seed object in place. Lookups scan them one by one through find.
	 */
	private final JSONArray cities, categories, institutions, articles, specials, events, users, topics;
	/**
	 * Maps a phone number to the six-digit code sendCode produced last. A new sendCode replaces
	 * the old code. takeCode removes a code only when it matches, so a wrong guess leaves the code
	 * usable.
	 */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, byte[]> images = new HashMap<String, byte[]>();
	private final SecureRandom random = new SecureRandom();
	/**
	 * nextId pre-increments, so the first id handed out is "90001". Users, topics and reviews draw
	 * from this one counter, so their new ids never collide with each other.
	 */
	private long lastId = 90000;
	/**
	 * Services whose pictures the older app shows as they come (square topics and reviews, heads,
	 * the thumbnails of a category's list, the pictures of a special's detail): it gets them whole.
	 */
	static final Set<String> WHOLE_PICTURES = new HashSet<String>(Arrays.asList("queryUserInfo",
			"queryCategoryInfoList", "queryTopicList", "queryTopicDetail", "deleteTopicInfo",
			"queryMyReviewMessageList", "querySpecialDetail"));

	/**
	 * Set for each request. The older app (header "ser-Agent: Fiddler") puts its own image host in
	 * front of the picture paths it reads through Config.image_url, so it gets those relative; all
	 * other pictures (see WHOLE_PICTURES and whole()) and all of the newer app's are full URLs.
	 */
	private String picBase = "";
	private String site = "";

	StandInServer(JSONObject seed, int port) throws IOException {
		this.seed = seed;
		cities = seed.getJSONArray("cities");
		categories = seed.getJSONArray("categories");
		institutions = seed.getJSONArray("institutions");
		articles = seed.getJSONArray("articles");
		specials = seed.getJSONArray("specials");
		events = seed.getJSONArray("events");
		users = seed.getJSONArray("users");
		topics = seed.getJSONArray("topics");
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (RuntimeException e) {
				// Any RuntimeException that escapes handle is printed and answered with status 500
				// and the exception's text. This includes JSONException, which this JSON library
				// leaves unchecked, as the untyped put chains show.
				e.printStackTrace();
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
			} finally {
				// The exchange is closed on every path, including after a failure that happened
				// before send ran.
				exchange.close();
			}
		});
	}

	/** Starts a server on 127.0.0.1; port 0 takes a free port. */
	public static StandInServer start(int port) throws IOException {
		// The resource name is relative, so it resolves inside the package folder,
		// stubserver/seed.json.
		InputStream in = StandInServer.class.getResourceAsStream("seed.json");
		if (in == null) {
			throw new IOException("stubserver/seed.json is not on the classpath");
		}
		// The whole resource is read before parsing. A malformed seed therefore makes start throw
		// a JSONException before any port is bound.
		StandInServer server = new StandInServer(new JSONObject(new String(readAll(in), UTF8)), port);
		server.http.start();
		return server;
	}

	public int getPort() {
		// This is the port actually bound. After start(0), it is the only way a caller learns
		// which free port was taken.
		return http.getAddress().getPort();
	}

	public void stop() {
		// A delay of 0 closes the server without waiting for exchanges still running.
		http.stop(0);
	}

	/** The verification code last sent to this phone number and not yet used, or null. */
	public synchronized String codeFor(String phone) {
		// The service answer never carries the code, so tests read it here. The method is
		// synchronized because sendCode and takeCode change codes under the same lock.
		return codes.get(phone);
	}

	public static void main(String[] args) throws IOException {
		// With no argument the server listens on port 8080. A non-number argument throws
		// NumberFormatException before anything starts.
		StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stand-in server on http://127.0.0.1:" + server.getPort());
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		// The path is already percent-decoded. The raw query is decoded pair by pair in query().
		String path = ex.getRequestURI().getPath();
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		String host = ex.getRequestHeaders().getFirst("Host");
		// The Host header is reused as sent, port included. A client that reached the server under
		// some other name therefore gets every link back under that same name.
		String here = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
		if ("/interface/interfacecode.do".equals(path) && "POST".equals(ex.getRequestMethod())) {
			// The older app is told apart only by this header carrying exactly "Fiddler"; any
			// other value is treated as the newer app.
			boolean older = "Fiddler".equals(ex.getRequestHeaders().getFirst("ser-Agent"));
			String body = new String(readAll(ex.getRequestBody()), UTF8);
			JSONObject answer;
			synchronized (this) {
				// site and picBase are set inside the same lock as the service call. This keeps a
				// concurrent request from changing them while an answer is being built.
				site = here;
				// An empty picBase makes pic return stored paths unchanged, for example
				// "/head/1.jpg". The older app then puts its own host in front of them.
				picBase = older ? "" : here + IMAGE_PATH;
				try {
					// A body that is not JSON gives BAD_REQUEST. So does a JSONException thrown
					// inside a handler, such as getString on a key the seed lacks; it never
					// reaches the 500 handler.
					answer = service(new JSONObject(body));
				} catch (JSONException e) {
					answer = fail(BAD_REQUEST);
				}
			}
			// The HTTP status of a service answer is always 200. Success or failure is carried
			// only in result_code.
			send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(UTF8));
		} else if (path.startsWith(IMAGE_PATH + "/") || path.startsWith("/images/")) {
			// The image-host prefix is cut off: "/ImagesUpload/upload/head/1.jpg" becomes
			// "/head/1.jpg". Paths under "/images/" keep their prefix and are looked up as they
			// are.
			String name = path.startsWith(IMAGE_PATH) ? path.substring(IMAGE_PATH.length()) : path;
			int dot = name.lastIndexOf('.');
			// A name whose only dot is its first character, or that has no dot, is left untouched.
			// Otherwise the suffix is removed from the part before the last dot, and the extension
			// is kept.
			if (dot > 0 && name.substring(0, dot).endsWith(THUMBNAIL)) {
				name = name.substring(0, dot - THUMBNAIL.length()) + name.substring(dot);
			}
			byte[] bytes;
			synchronized (this) {
				bytes = images.get(name);
				if (bytes == null) {
					// addTopic stores pictures only under "/large/". This fallback lets a request
					// for the "/small/" form of the same path get the large bytes. replace swaps
					// every "/small/" in the name.
					bytes = images.get(name.replace("/small/", "/large/"));
				}
			}
			// Pictures go out as plain bytes: for an image/* type the JDK's URLConnection.getContent(),
			// which the older app reads pictures with, hands back an image object, not the stream.
			send(ex, 200, "application/octet-stream", bytes != null ? bytes : placeholder(name));
		} else if (path.equals("/apk/" + seed.getJSONObject("update").getString("name") + ".apk")) {
			// The archive is rebuilt on each request. Only the exact file name that the seed's
			// update names is served; any other .apk path falls through to page and gets a 404.
			send(ex, 200, "application/vnd.android.package-archive", apk(seed.getJSONObject("update")));
		} else {
			// Pages always get full picture URLs, whichever app asked, because picBase is set to
			// the full host here.
			String html;
			synchronized (this) {
				site = here;
				picBase = here + IMAGE_PATH;
				html = page(path, query);
			}
			// An unknown path, or a known page whose item is missing, gets a plain-text 404.
			if (html == null) {
				send(ex, 404, "text/plain", "not found".getBytes(UTF8));
			} else if (path.endsWith(".xml")) {
				send(ex, 200, "text/xml;charset=UTF-8", html.getBytes(UTF8));
			} else {
				send(ex, 200, "text/html;charset=UTF-8", html.getBytes(UTF8));
			}
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// HttpServer reads a length of 0 as a chunked body and -1 as no body. An empty array
		// therefore has to be announced as -1.
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		// The stream is closed once it is drained. This holds for both callers, the request body
		// and the seed resource.
		in.close();
		return out.toByteArray();
	}

	private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				// A pair with no "=" or an empty name is dropped, and a repeated name keeps its
				// last value. For example, "a=1&b&=2&a=3" gives {a=3}. URLDecoder also turns "+"
				// into a space.
				if (eq > 0) {
					map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	/** A small solid-colour PNG; the colour follows the path, so a thumbnail matches its picture. */
	private static byte[] placeholder(String name) throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		// The hue comes from the low 16 bits of the name's hash, so the same name always gets the
		// same colour. handle strips the thumbnail suffix before calling this, which is why a
		// thumbnail and its picture match. A "/small/" name still hashes apart from its "/large/"
		// form.
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The PNG writer comes with the JDK's ImageIO, so the result is a real PNG with a width of
		// 64 and a height of 48.
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	// ---------------------------------------------------------------- the JSON service

	private JSONObject service(JSONObject r) {
		// language "1" selects English; anything else, or no value, selects Chinese. tr also falls
		// back to the Chinese text when a text has no English form.
		String l = "1".equals(p(r, "language")) ? "en" : "zh";
		String name = p(r, "service");
		// This overrides the empty picBase that handle gave the older app, but only for this one
		// call. handle sets picBase again on every request, so the override never carries over to
		// the next one.
		if (WHOLE_PICTURES.contains(name)) {
			picBase = site + IMAGE_PATH;
		}
		// Services are matched by exact name in this order. A name that matches nothing falls
		// through to BAD_REQUEST at the end.
		if ("queryUserInfo".equals(name)) return login(r);
		if ("registerUserInfo".equals(name)) return register(r);
		if ("sendIdentifyCode".equals(name)) return sendCode(r);
		if ("resetUserPassword".equals(name)) return resetPassword(r);
		if ("changeUserPassword".equals(name)) return changePassword(r);
		if ("completeUserInfo".equals(name)) return completeUser(r);
		if ("backRecordCount".equals(name)) return recordCount(r);
		if ("enterHomepageSpecial".equals(name)) return homeSpecial(l);
		if ("queryCategoryList".equals(name)) return categoryList(r, l);
		if ("queryCityCategoryInfoList".equals(name)) {
			// Here all of the city's articles come back, newest first and without paging. An empty
			// category_id means every category.
			return ok().put("information_list", articleList(articlesOf(p(r, "city_id"), p(r, "category_id")), l));
		}
		if ("queryCategoryInfoList".equals(name)) {
			// This is the same list as above, cut to one page by current_page and page_size.
			return ok().put("information_list", articleList(page(articlesOf(p(r, "city_id"), p(r, "category_id")), r), l));
		}
		if ("queryInformationList".equals(name)) return informationList(r, l);
		if ("queryInfoDetail".equals(name)) return infoDetail(r, l);
		if ("queryCityPicInfoList".equals(name)) {
			// A missing city gives NOT_FOUND. A city without pics gives an empty pic_list, because
			// pics treats a null array as empty.
			JSONObject city = find(cities, "id", p(r, "city_id"));
			return city == null ? fail(NOT_FOUND) : ok().put("pic_list", pics(city.optJSONArray("pics"), l));
		}
		if ("queryCityCategoryPicInfoList".equals(name)) return cityCategoryPics(r, l);
		if ("queryActivityList".equals(name)) return activityList(r, l);
		if ("querySpecial".equals(name)) return special(r, l);
		if ("querySpecialDetail".equals(name)) return specialDetail(r, l);
		// The cities are sent here, but under the key names user_id and user_name.
		if ("queryCityUserList".equals(name)) return ok().put("user_list", cityNames(l, "user_id", "user_name"));
		if ("queryTopicList".equals(name)) return topicList(r);
		if ("queryTopicDetail".equals(name)) {
			JSONObject topic = find(topics, "topic_id", p(r, "topic_id"));
			// user_id only decides is_current_user on each review. A topic can be read without it.
			return topic == null ? fail(NOT_FOUND) : topicJson(topic, p(r, "user_id")).put("result_code", OK);
		}
		if ("addTopicInfo".equals(name)) return addTopic(r);
		if ("addTopicReview".equals(name)) return addReview(r);
		if ("deleteTopicInfo".equals(name)) return deleteTopic(r);
		if ("queryMyReviewMessageList".equals(name)) return myReviews(r);
		// the newer app
		if ("cityHomepage".equals(name)) {
			// The cities come sorted as cityNames sorts them, for either language.
			return ok().put("cityList", cityNames(l, "id", "name"))
					.put("picList", pics(seed.getJSONObject("home").optJSONArray("city_pics"), l));
		}
		if ("institutionHomepage".equals(name)) {
			JSONArray list = new JSONArray();
			for (JSONObject o : all(institutions)) {
				list.put(new JSONObject().put("id", o.getString("id")).put("name", tr(o, "name", l)));
			}
			return ok().put("institutionList", list)
					.put("picList", pics(seed.getJSONObject("home").optJSONArray("institution_pics"), l));
		}
		if ("institutionDetail".equals(name)) {
			JSONObject o = find(institutions, "id", p(r, "institution_id"));
			// Institution detail is stored HTML. absolute rewrites its root-relative picture
			// sources against site.
			return o == null ? fail(NOT_FOUND) : ok().put("data", absolute(tr(o, "detail", l)));
		}
		// Both searches return id and name pairs under the key the newer app reads.
		if ("citySearch".equals(name)) return search(cities, p(r, "key_word"), l, "cityList");
		if ("institutionSearch".equals(name)) return search(institutions, p(r, "key_word"), l, "institutionList");
		if ("unionDetail".equals(name)) return ok().put("data", absolute(tr(seed.getJSONObject("union"), "detail", l)));
		if ("unionRegulation".equals(name)) return ok().put("data", absolute(tr(seed.getJSONObject("union"), "regulation", l)));
		if ("unionContact".equals(name)) return ok().put("data", absolute(tr(seed.getJSONObject("union"), "contact", l)));
		if ("cityDetailList".equals(name)) return cityDetail(r, l);
		if ("hotTravelDetailList".equals(name)) {
			List<JSONObject> list = new ArrayList<JSONObject>();
			// An empty category here takes every category of the city, newest first.
			for (JSONObject a : articlesOf(p(r, "city_id"), "")) {
				JSONObject category = find(categories, "id", a.optString("category_id"));
				// Only articles whose category has type 2 are kept. An article whose category id
				// is not in the store is skipped.
				if (category != null && category.optInt("type") == 2) {
					list.add(a);
				}
			}
			// The list is sent under a key equal to the service name itself.
			return ok().put(name, articleList(page(list, r), l));
		}
		if ("squareDetailList".equals(name) || "cityTravelDetailList".equals(name)) {
			// squareDetailList takes every topic. cityTravelDetailList takes only topics whose
			// relation_person equals the requested city_id.
			String city = "squareDetailList".equals(name) ? "" : p(r, "city_id");
			JSONArray list = new JSONArray();
			for (JSONObject t : page(topicsOf(city), r)) {
				list.put(commentJson(t));
			}
			return ok().put(name, list);
		}
		// An unknown or empty service name ends here.
		return fail(BAD_REQUEST);
	}

	// ---------------------------------------------------------------- accounts

	private JSONObject login(JSONObject r) {
		String login = p(r, "login_name");
		String party = p(r, "third_party");
		// Login always requires login_name. password is checked only for accounts that have no
		// third_party.
		if (login.isEmpty()) return fail(BAD_REQUEST);
		// Accounts are keyed by the pair of login name and party. So one phone number can hold a
		// password account and, separately, a QQ or Weibo account.
		JSONObject user = userBy(login, party);
		if (user == null) {
			// Only a third-party login creates a missing account, with status "1" and no password.
			// A password login for an unknown name gets NO_SUCH_USER.
			if (party.isEmpty()) return fail(NO_SUCH_USER);
			// a QQ or Weibo user signs in for the first time; the app then uploads the profile
			user = newUser(login, "", party);
		} else if (party.isEmpty() && !user.optString("password").equals(p(r, "password"))) {
			// Only password logins reach this check. A QQ or Weibo login succeeds for any
			// password, and the stored password is echoed back in the answer either way.
			return fail(WRONG_PASSWORD);
		}
		JSONObject answer = ok();
		for (String key : new String[] { "user_id", "nick_name", "sex", "province", "personal_sign", "login_name", "password", "status" }) {
			// A key the user lacks is left out, because put with a null value removes the key in
			// org.json. A key holding JSONObject.NULL goes out as JSON null.
			answer.put(key, user.opt(key));
		}
		// queryUserInfo is in WHOLE_PICTURES, so a stored path comes back as a full URL. An empty
		// head_portrait stays "".
		return answer.put("head_portrait", pic(user.optString("head_portrait")));
	}

	private JSONObject register(JSONObject r) {
		String phone = p(r, "login_name");
		String password = p(r, "password");
		// The checks run in a fixed order: missing fields, then an existing account, then the
		// code. A code is used up only when registration succeeds, because takeCode removes it
		// only on a match.
		if (phone.isEmpty() || password.isEmpty()) return fail(BAD_REQUEST);
		if (userBy(phone, "") != null) return fail(USER_EXISTS);
		if (!takeCode(phone, p(r, "identify_code"))) return fail(WRONG_CODE);
		return ok().put("user_id", newUser(phone, password, "").getString("user_id"));
	}

	private JSONObject sendCode(JSONObject r) {
		String phone = p(r, "cellphone_num");
		// The number must be 5 to 15 digits, with an optional leading "+". Anything else gets
		// BAD_REQUEST and no code.
		if (!phone.matches("\\+?\\d{5,15}")) return fail(BAD_REQUEST);
		// The code is always six digits, padded with zeros; a draw of 4217 becomes "004217". It is
		// only printed and returned by codeFor; nothing is sent to the phone.
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("[stand-in server] identify code for " + phone + ": " + code);
		return ok();
	}

	private JSONObject resetPassword(JSONObject r) {
		String login = p(r, "login_name");
		String phone = p(r, "cellphone_num");
		String password = p(r, "password");
		// cellphone_num is optional. When given, it must equal login_name, because the code is
		// looked up under login_name.
		if (password.isEmpty() || (!phone.isEmpty() && !phone.equals(login))) return fail(BAD_REQUEST);
		JSONObject user = userBy(login, "");
		if (user == null) return fail(NO_SUCH_USER);
		if (!takeCode(login, p(r, "identify_code"))) return fail(WRONG_CODE);
		user.put("password", password);
		return ok();
	}

	private JSONObject changePassword(JSONObject r) {
		JSONObject user = find(users, "user_id", p(r, "user_id"));
		String password = p(r, "password");
		if (user == null) return fail(NO_SUCH_USER);
		// The old password is checked first. A wrong one answers WRONG_PASSWORD even when the new
		// password is empty.
		if (!user.optString("password").equals(p(r, "old_password"))) return fail(WRONG_PASSWORD);
		// repassword is compared only when the key is present. A present key with a null value
		// reads as "" and so fails against any non-empty password.
		if (password.isEmpty() || (r.has("repassword") && !password.equals(p(r, "repassword")))) return fail(BAD_REQUEST);
		user.put("password", password);
		return ok();
	}

	/** Each call carries the changed fields; "" or an absent key leaves a field as it is. */
	private JSONObject completeUser(JSONObject r) {
		JSONObject user = find(users, "user_id", p(r, "user_id"));
		if (user == null) return fail(NO_SUCH_USER);
		String stream = p(r, "image_stream");
		// The picture is decoded before any field is written. A bad image_stream therefore returns
		// BAD_REQUEST and leaves the user unchanged.
		byte[] head = stream.isEmpty() ? null : decode(stream);
		if (!stream.isEmpty() && head == null) return fail(BAD_REQUEST);
		for (String key : new String[] { "nick_name", "sex", "province", "personal_sign" }) {
			if (!p(r, key).isEmpty()) {
				user.put(key, p(r, key));
			}
		}
		if (head != null) {
			// The file defaults to "<user_id>.jpg"; a given name passes through safe. Stored under
			// "/head/", it is served at IMAGE_PATH plus the same path, for example
			// "/ImagesUpload/upload/head/90001.jpg".
			String file = p(r, "image_name").isEmpty() ? user.getString("user_id") + ".jpg" : safe(p(r, "image_name"));
			images.put("/head/" + file, head);
			user.put("head_portrait", "/head/" + file);
		}
		// Only third-party accounts move to status "2". Password accounts keep status "0" after
		// completing their profile.
		if (!user.optString("third_party").isEmpty()) {
			// "2": the profile of a QQ or Weibo user is filled in, so the app no longer uploads it
			user.put("status", "2");
		}
		return ok();
	}

	private JSONObject recordCount(JSONObject r) {
		JSONObject user = find(users, "user_id", p(r, "user_id"));
		if (user == null) return fail(NO_SUCH_USER);
		Set<String> continents = new LinkedHashSet<String>();
		Set<String> countries = new LinkedHashSet<String>();
		// Continents and countries are counted by their English names, each distinct name once.
		// Footprint ids that match no city are skipped by footprints.
		for (JSONObject city : footprints(user)) {
			continents.add(tr(city, "continent", "en"));
			countries.add(tr(city, "country", "en"));
		}
		return ok().put("DistrictCount", String.valueOf(continents.size()))
				.put("CountriesCount", String.valueOf(countries.size()));
	}

	private JSONObject userBy(String login, String party) {
		for (JSONObject user : all(users)) {
			// optString gives "" for a missing third_party. So seeded users without that key count
			// as password accounts.
			if (login.equals(user.optString("login_name")) && party.equals(user.optString("third_party"))) {
				return user;
			}
		}
		return null;
	}

	private JSONObject newUser(String login, String password, String party) {
		// status "0" marks a password account and "1" a third-party account whose profile is not
		// yet complete. The profile fields start as JSON null.
		JSONObject user = new JSONObject().put("user_id", nextId()).put("login_name", login)
				.put("password", password).put("third_party", party).put("status", party.isEmpty() ? "0" : "1")
				.put("nick_name", JSONObject.NULL).put("sex", JSONObject.NULL).put("province", JSONObject.NULL)
				.put("personal_sign", JSONObject.NULL).put("head_portrait", "").put("footprints", new JSONArray());
		users.put(user);
		return user;
	}

	private boolean takeCode(String phone, String code) {
		// An empty code never matches. A matching code is removed, so each code works for one
		// successful call only.
		if (code.isEmpty() || !code.equals(codes.get(phone))) {
			return false;
		}
		codes.remove(phone);
		return true;
	}

	private List<JSONObject> footprints(JSONObject user) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray ids = user.optJSONArray("footprints");
		// Ids are read as strings. A user without footprints gives an empty list.
		for (int i = 0; ids != null && i < ids.length(); i++) {
			JSONObject city = find(cities, "id", ids.getString(i));
			if (city != null) {
				list.add(city);
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- cities, categories, articles

	private JSONObject homeSpecial(String l) {
		// The first special in seed order with home set to true wins. If none has it, the answer
		// is NOT_FOUND.
		for (JSONObject s : all(specials)) {
			if (s.optBoolean("home")) {
				JSONObject city = find(cities, "id", s.optString("city_id"));
				JSONObject brief = new JSONObject().put("special_id", s.getString("id"))
						.put("special_title", tr(s, "title", l)).put("city_name", city == null ? "" : tr(city, "name", l));
				// The brief goes out nested under the key "sepcial" and is also copied into three
				// top-level keys. The answer therefore carries both shapes.
				JSONObject answer = ok().put("sepcial", brief).put("pic_list", pics(s.optJSONArray("home_pics"), l));
				for (String key : new String[] { "special_id", "special_title", "city_name" }) {
					answer.put(key, brief.get(key));
				}
				return answer;
			}
		}
		return fail(NOT_FOUND);
	}

	private JSONObject categoryList(JSONObject r, String l) {
		JSONObject city = find(cities, "id", p(r, "city_id"));
		if (city == null) return fail(NOT_FOUND);
		JSONObject special = find(specials, "id", city.optString("special_id"));
		JSONArray list = new JSONArray();
		// All categories of kind "city" are listed, whatever their parent. update_date is the
		// newest article's date, since articlesOf sorts newest first; the count is sent as text.
		for (JSONObject c : categoriesOf("city", "")) {
			List<JSONObject> items = articlesOf(city.getString("id"), c.getString("id"));
			list.put(new JSONObject().put("category_id", c.getString("id")).put("category_name", tr(c, "name", l))
					.put("category_desc", tr(c, "desc", l))
					.put("update_date", items.isEmpty() ? "" : items.get(0).optString("update_date"))
					.put("information_count", String.valueOf(items.size())));
		}
		JSONArray detailPics = new JSONArray();
		JSONArray paths = city.optJSONArray("detail_pics");
		for (int i = 0; paths != null && i < paths.length(); i++) {
			detailPics.put(new JSONObject().put("pic_url", whole(paths.getString(i))));
		}
		// cover_pic goes out as JSON null when the city has no special or the special's cover_pic
		// is null. orNull is needed here: putting a plain null would drop the key.
		String cover = special == null || special.isNull("cover_pic") ? null : whole(special.getString("cover_pic"));
		return ok().put("summary", tr(city, "summary", l)).put("summary_short", orNull(tr(city, "summary_short", l)))
				.put("special_id", special == null ? "" : special.getString("id"))
				.put("special_title", special == null ? "" : tr(special, "title", l))
				.put("cover_pic", orNull(cover)).put("city_pic_list", pics(city.optJSONArray("pics"), l))
				.put("category_list", list).put("cityDetail_pic_list", detailPics);
	}

	private JSONObject cityDetail(JSONObject r, String l) {
		JSONObject city = find(cities, "id", p(r, "city_id"));
		if (city == null) return fail(NOT_FOUND);
		JSONArray list = new JSONArray();
		for (JSONObject c : categoriesOf("city", "")) {
			JSONArray infos = new JSONArray();
			for (JSONObject a : articlesOf(city.getString("id"), c.getString("id"))) {
				JSONObject full = articleJson(a, l);
				// A JSON null information_pic is sent as "" in this newer-app shape. weiboId is
				// passed through raw, and "" when absent.
				infos.put(new JSONObject().put("picUrl", full.isNull("information_pic") ? "" : full.get("information_pic")).put("weiboId", a.optString("weibo_id"))
						.put("clickCount", full.get("click_count")).put("title", full.get("title"))
						.put("informationId", full.get("information_id")).put("h5Url", full.get("h5Url")));
			}
			list.put(new JSONObject().put("categoryId", c.getString("id")).put("categoryName", tr(c, "name", l))
					.put("type", c.optInt("type")).put("informationList", infos));
		}
		return ok().put("summaryShort", orNull(tr(city, "summary_short", l))).put("summary", tr(city, "summary", l))
				.put("cityPicList", pics(city.optJSONArray("pics"), l)).put("categoryList", list);
	}

	private JSONObject cityCategoryPics(JSONObject r, String l) {
		JSONObject city = find(cities, "id", p(r, "city_id"));
		if (city == null) return fail(NOT_FOUND);
		String parent = p(r, "parent_id");
		JSONArray list = new JSONArray();
		// Without parent_id the top-level categories are listed, whatever their parent. With
		// parent_id, only the "sub" categories of that parent are listed.
		for (JSONObject c : categoriesOf(parent.isEmpty() ? "top" : "sub", parent)) {
			list.put(new JSONObject().put("category_id", c.getString("id")).put("category_name", tr(c, "name", l))
					.put("pic_url", pic(c.optString("pic"))));
		}
		return ok().put("city_id", city.getString("id")).put("pic_list", list);
	}

	private JSONObject informationList(JSONObject r, String l) {
		String institution = p(r, "institution_id");
		List<JSONObject> list;
		// Filtering by institution keeps seed order and ignores city and category. Otherwise the
		// city's articles come newest first. Both lists are then paged.
		if (institution.isEmpty()) {
			list = articlesOf(p(r, "city_id"), p(r, "category_id"));
		} else {
			list = new ArrayList<JSONObject>();
			for (JSONObject a : all(articles)) {
				if (institution.equals(a.optString("institution_id"))) {
					list.add(a);
				}
			}
		}
		return ok().put("information_list", articleList(page(list, r), l));
	}

	private JSONObject infoDetail(JSONObject r, String l) {
		JSONObject a = find(articles, "id", p(r, "information_id"));
		if (a == null) return fail(NOT_FOUND);
		// The stored click count goes up before the answer is built. The returned click_count
		// therefore already includes this view.
		a.put("click_count", a.optInt("click_count") + 1);
		return articleJson(a, l).put("result_code", OK);
	}

	private JSONObject activityList(JSONObject r, String l) {
		JSONArray list = new JSONArray();
		// Events are paged in seed order. picurl repeats the first picture's URL, or "" when the
		// event has no pictures.
		for (JSONObject e : page(all(events), r)) {
			JSONArray pics = pics(e.optJSONArray("pics"), l);
			list.put(new JSONObject().put("activity_id", e.getString("id")).put("city_id", e.optString("city_id"))
					.put("information_id", e.optString("information_id")).put("activity_title", tr(e, "title", l))
					.put("activity_content", tr(e, "content", l)).put("pic_list", pics)
					.put("picurl", pics.length() == 0 ? "" : pics.getJSONObject(0).getString("pic_url")));
		}
		return ok().put("activity_list", list);
	}

	private JSONObject special(JSONObject r, String l) {
		JSONObject s = find(specials, "id", p(r, "special_id"));
		if (s == null) return fail(NOT_FOUND);
		JSONArray details = new JSONArray();
		JSONArray carousel = new JSONArray();
		for (JSONObject d : all(s.getJSONArray("details"))) {
			// detail_pic always goes out as a full URL through whole. The carousel uses pic, so
			// the older app gets relative paths there, because querySpecial is not in
			// WHOLE_PICTURES.
			details.put(new JSONObject().put("detail_pic", whole(d.optString("pic")))
					.put("special_detail_title", tr(d, "title", l)).put("special_detail_id", d.getString("id")));
			carousel.put(new JSONObject().put("pic_url", pic(d.optString("pic")))
					.put("special_detail_title", tr(d, "title", l)).put("special_detail_id", d.getString("id")));
		}
		return ok().put("special_title", tr(s, "title", l)).put("special_brief", tr(s, "brief", l))
				.put("special_desc", tr(s, "desc", l)).put("detail_list", details).put("carousel_List", carousel);
	}

	private JSONObject specialDetail(JSONObject r, String l) {
		// Every special's details are searched, and the first detail with a matching id in seed
		// order is answered.
		for (JSONObject s : all(specials)) {
			JSONObject d = find(s.getJSONArray("details"), "id", p(r, "special_detail_id"));
			if (d != null) {
				JSONObject city = find(cities, "id", s.optString("city_id"));
				JSONArray list = new JSONArray();
				for (JSONObject item : all(d.getJSONArray("pics"))) {
					list.put(new JSONObject().put("pic_url", pic(item.optString("url"))).put("special_content", tr(item, "content", l)));
				}
				return ok().put("special_detail_title", tr(d, "title", l)).put("detail_pic", pic(d.optString("pic")))
						.put("city_id", s.optString("city_id")).put("city_name", city == null ? "" : tr(city, "name", l))
						.put("pic_list", list);
			}
		}
		return fail(NOT_FOUND);
	}

	/** Cities by their initial: pinyin for Chinese, the English name otherwise. */
	private JSONArray cityNames(final String l, String idKey, String nameKey) {
		List<JSONObject> list = all(cities);
		// all returns a fresh list, so sorting leaves the seed's order untouched. A city without
		// pinyin sorts as "", ahead of all others in Chinese.
		Collections.sort(list, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return sortKey(a).compareToIgnoreCase(sortKey(b));
			}

			String sortKey(JSONObject city) {
				return "en".equals(l) ? tr(city, "name", "en") : city.optString("pinyin");
			}
		});
		JSONArray answer = new JSONArray();
		for (JSONObject city : list) {
			answer.put(new JSONObject().put(idKey, city.getString("id")).put(nameKey, tr(city, "name", l)));
		}
		return answer;
	}

	private JSONObject search(JSONArray from, String word, String l, String key) {
		JSONArray list = new JSONArray();
		// The keyword is matched as a case-insensitive substring of both the Chinese and English
		// names, whatever the language. A blank keyword matches nothing.
		String w = word.trim().toLowerCase(Locale.ROOT);
		for (JSONObject o : all(from)) {
			String zh = tr(o, "name", "zh").toLowerCase(Locale.ROOT);
			String en = tr(o, "name", "en").toLowerCase(Locale.ROOT);
			if (!w.isEmpty() && (zh.contains(w) || en.contains(w))) {
				list.put(new JSONObject().put("id", o.getString("id")).put("name", tr(o, "name", l)));
			}
		}
		return ok().put(key, list);
	}

	private List<JSONObject> categoriesOf(String kind, String parent) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : all(categories)) {
			// An empty parent accepts any parent_id.
			if (kind.equals(c.optString("kind")) && (parent.isEmpty() || parent.equals(c.optString("parent_id")))) {
				list.add(c);
			}
		}
		return list;
	}

	/** A city's articles, of one category unless category is "", newest first. */
	private List<JSONObject> articlesOf(String city, String category) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject a : all(articles)) {
			if (city.equals(a.optString("city_id")) && (category.isEmpty() || category.equals(a.optString("category_id")))) {
				list.add(a);
			}
		}
		Collections.sort(list, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				// Dates are compared as strings, so the order is newest first only while all dates
				// share one sortable format. Articles without a date come last.
				return b.optString("update_date").compareTo(a.optString("update_date"));
			}
		});
		return list;
	}

	private JSONArray articleList(List<JSONObject> list, String l) {
		JSONArray answer = new JSONArray();
		for (JSONObject a : list) {
			answer.put(articleJson(a, l));
		}
		return answer;
	}

	/** One article with the keys of every list and detail answer that carries articles. */
	private JSONObject articleJson(JSONObject a, String l) {
		JSONArray pics = pics(a.optJSONArray("pics"), l);
		String id = a.getString("id");
		// The same text is sent as both content and information_desc, and the same pictures as
		// both lists. The counts go out as text, defaulting to "0". h5Url names a page that page()
		// serves.
		return new JSONObject().put("information_id", id).put("title", tr(a, "title", l))
				.put("content", tr(a, "content", l)).put("information_desc", tr(a, "content", l))
				.put("click_count", String.valueOf(a.optInt("click_count"))).put("upload_name", a.optString("upload_name"))
				.put("upload_person", pic(a.optString("upload_person"))).put("praise_num", a.optString("praise_num", "0"))
				.put("review_num", a.optString("review_num", "0")).put("content_type", a.optString("content_type", "0"))
				.put("update_date", a.optString("update_date")).put("information_pic_list", pics).put("pic_list", pics)
				.put("information_pic", pics.length() == 0 ? JSONObject.NULL : pics.getJSONObject(0).get("pic_url"))
				.put("h5Url", site + "/information/showInformationContent.do?information_id=" + id);
	}

	// ---------------------------------------------------------------- square (topics and reviews)

	private JSONObject topicList(JSONObject r) {
		String user = p(r, "user_id");
		JSONArray list = new JSONArray();
		for (JSONObject t : page(topicsOf(""), r)) {
			list.put(topicJson(t, user));
		}
		// unread_review_num counts the reviews addressedTo finds as unread for user_id. Without a
		// user_id the count is 0.
		return ok().put("topic_list", list).put("unread_review_num", addressedTo(user, true).size());
	}

	private JSONObject addTopic(JSONObject r) {
		JSONObject user = find(users, "user_id", p(r, "user_id"));
		if (user == null) return fail(NO_SUCH_USER);
		List<String> names = strings(r.opt("pic_name_list"));
		List<String> streams = strings(r.opt("image_file_stream_list"));
		// A topic needs text or at least one picture. Picture names alone do not count.
		if (p(r, "topic_info").isEmpty() && streams.isEmpty()) return fail(BAD_REQUEST);
		List<byte[]> pictures = new ArrayList<byte[]>();
		// Every stream is decoded before anything is stored. One bad stream therefore fails the
		// whole topic with nothing saved.
		for (String stream : streams) {
			byte[] bytes = decode(stream);
			if (bytes == null) return fail(BAD_REQUEST);
			pictures.add(bytes);
		}
		String id = nextId();
		JSONArray paths = new JSONArray();
		for (int i = 0; i < pictures.size(); i++) {
			// Names pair with streams by position. A picture without a name gets its index, so the
			// third unnamed picture of topic 90007 is stored as "/topic/90007/large/2image.jpg".
			String path = "/topic/" + id + "/large/" + (i < names.size() ? safe(names.get(i)) : i + "image.jpg");
			images.put(path, pictures.get(i));
			paths.put(path);
		}
		// create_date has a resolution of whole seconds. topicsOf breaks ties between topics made
		// in the same second by their id.
		topics.put(new JSONObject().put("topic_id", id).put("user_id", user.getString("user_id"))
				.put("topic_info", p(r, "topic_info")).put("create_date", now())
				.put("relation_person", p(r, "relation_person")).put("relation_name", p(r, "relation_name"))
				.put("pic_list", paths).put("review_list", new JSONArray()));
		return ok().put("topic_id", id);
	}

	/** status 1 is a praise, 0 a comment (a reply when relation_name names the person answered). */
	private JSONObject addReview(JSONObject r) {
		JSONObject topic = find(topics, "topic_id", p(r, "topic_id"));
		JSONObject user = find(users, "user_id", p(r, "review_person"));
		String status = p(r, "status");
		if (topic == null) return fail(NOT_FOUND);
		if (user == null) return fail(NO_SUCH_USER);
		if (!"0".equals(status) && !"1".equals(status)) return fail(BAD_REQUEST);
		if ("0".equals(status) && p(r, "review_content").isEmpty()) return fail(BAD_REQUEST);
		JSONArray reviews = topic.getJSONArray("review_list");
		// A repeated praise by the same user adds nothing and returns the existing review_id.
		// Comments are never merged.
		if ("1".equals(status)) {
			for (JSONObject old : all(reviews)) {
				if (old.optInt("status") == 1 && user.getString("user_id").equals(old.optString("review_person"))) {
					return ok().put("review_id", old.getString("review_id"));
				}
			}
		}
		// Without review_name, the reviewer's nick name is used, which can be "" for an account
		// with no profile.
		String name = p(r, "review_name").isEmpty() ? user.optString("nick_name") : p(r, "review_name");
		String id = nextId();
		// status is stored as a number. A new review starts unread, so it counts toward the
		// addressee's unread_review_num.
		reviews.put(new JSONObject().put("review_id", id).put("status", Integer.parseInt(status))
				.put("review_person", user.getString("user_id")).put("review_name", name)
				.put("review_content", p(r, "review_content")).put("review_time", now())
				.put("relation_person", p(r, "relation_person")).put("relation_name", p(r, "relation_name"))
				.put("read", false));
		return ok().put("review_id", id);
	}

	/** delete_type "0" removes a topic of the user, "1" one review the user wrote. */
	private JSONObject deleteTopic(JSONObject r) {
		String user = p(r, "user_id");
		JSONObject topic = find(topics, "topic_id", p(r, "topic_id"));
		if (topic == null) return fail(NOT_FOUND);
		if ("0".equals(p(r, "delete_type"))) {
			// Only the topic's owner can delete it, and an empty user_id always gets NOT_OWNER.
			if (user.isEmpty() || !user.equals(topic.optString("user_id"))) return fail(NOT_OWNER);
			// all keeps the array's order, so the index found in its list is the element's index
			// in the store.
			topics.remove(all(topics).indexOf(topic));
			return ok();
		}
		if (!"1".equals(p(r, "delete_type"))) return fail(BAD_REQUEST);
		JSONArray reviews = topic.getJSONArray("review_list");
		JSONObject review = find(reviews, "review_id", p(r, "review_id"));
		if (review == null) return fail(NOT_FOUND);
		// A review can be removed only by the user who wrote it, not by the topic's owner.
		if (user.isEmpty() || !user.equals(review.optString("review_person"))) return fail(NOT_OWNER);
		reviews.remove(all(reviews).indexOf(review));
		// Deleting a review answers the topic as it now stands, plus the user's new unread count.
		return ok().put("data", topicJson(topic, user)).put("unread_review_num", addressedTo(user, true).size());
	}

	/** Reviews by others on the user's topics or answering the user, newest first; they are read now. */
	private JSONObject myReviews(JSONObject r) {
		String user = p(r, "user_id");
		if (find(users, "user_id", user) == null) return fail(NO_SUCH_USER);
		JSONArray list = new JSONArray();
		// The pairs are sorted first and paged after. Only reviews on the returned page are marked
		// read.
		for (JSONObject[] pair : page(addressedTo(user, false), r)) {
			JSONObject review = pair[1];
			JSONObject person = find(users, "user_id", review.optString("review_person"));
			// Marking the review read here lowers the unread_review_num of later topicList and
			// deleteTopic answers.
			review.put("read", true);
			list.put(reviewJson(review, pair[0], user)
					.put("head_portrait", person == null ? "" : pic(person.optString("head_portrait"))));
		}
		return ok().put("review_list", list);
	}

	/** Pairs of topic and review addressed to the user, newest first. */
	private List<JSONObject[]> addressedTo(String user, boolean unreadOnly) {
		List<JSONObject[]> list = new ArrayList<JSONObject[]>();
		for (JSONObject topic : topicsOf("")) {
			for (JSONObject review : all(topic.getJSONArray("review_list"))) {
				// A review is addressed to the user when it answers the user by relation_person,
				// or when it sits on the user's topic.
				boolean toUser = user.equals(review.optString("relation_person")) || user.equals(topic.optString("user_id"));
				// The user's own reviews are never included, and an empty user matches nothing.
				// With unreadOnly set, reviews already read are skipped.
				if (!user.isEmpty() && toUser && !user.equals(review.optString("review_person"))
						&& !(unreadOnly && review.optBoolean("read"))) {
					list.add(new JSONObject[] { topic, review });
				}
			}
		}
		Collections.sort(list, new Comparator<JSONObject[]>() {
			public int compare(JSONObject[] a, JSONObject[] b) {
				return b[1].optString("review_time").compareTo(a[1].optString("review_time"));
			}
		});
		return list;
	}

	/** Topics, of those naming the city unless city is "", newest first. */
	private List<JSONObject> topicsOf(String city) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject t : all(topics)) {
			if (city.isEmpty() || city.equals(t.optString("relation_person"))) {
				list.add(t);
			}
		}
		Collections.sort(list, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				int byDate = b.optString("create_date").compareTo(a.optString("create_date"));
				// Dates are compared as strings. Ties fall back to the numeric topic_id, highest
				// first, so every topic_id must parse as a long.
				return byDate != 0 ? byDate : Long.compare(Long.parseLong(b.getString("topic_id")), Long.parseLong(a.getString("topic_id")));
			}
		});
		return list;
	}

	private JSONObject topicJson(JSONObject t, String requester) {
		JSONObject owner = find(users, "user_id", t.optString("user_id"));
		JSONArray reviews = new JSONArray();
		for (JSONObject review : all(t.getJSONArray("review_list"))) {
			reviews.put(reviewJson(review, t, requester));
		}
		return new JSONObject().put("topic_id", t.getString("topic_id")).put("topic_info", t.optString("topic_info"))
				.put("user_id", t.optString("user_id")).put("nick_name", owner == null ? JSONObject.NULL : owner.opt("nick_name"))
				.put("head_portrait", owner == null ? "" : pic(owner.optString("head_portrait")))
				.put("create_date", t.optString("create_date")).put("relation_person", t.optString("relation_person"))
				.put("relation_name", t.optString("relation_name")).put("pic_list", pics(t.optJSONArray("pic_list"), "zh"))
				.put("review_list", reviews);
	}

	private JSONObject reviewJson(JSONObject review, JSONObject topic, String requester) {
		// is_current_user is "1" only when a requester is given and that requester wrote the
		// review.
		JSONObject answer = new JSONObject().put("topic_id", topic.getString("topic_id"))
				.put("is_current_user", !requester.isEmpty() && requester.equals(review.optString("review_person")) ? "1" : "0");
		for (String key : new String[] { "review_id", "status", "review_person", "review_name", "review_content",
				"review_time", "relation_person", "relation_name" }) {
			answer.put(key, review.opt(key));
		}
		return answer;
	}

	/** A topic as the newer app's square lists show it. */
	private JSONObject commentJson(JSONObject t) {
		// With an empty requester, every review's is_current_user is "0". Praises give only names,
		// and comments give name and text.
		JSONObject topic = topicJson(t, "");
		JSONArray praise = new JSONArray();
		JSONArray comments = new JSONArray();
		for (JSONObject review : all(topic.getJSONArray("review_list"))) {
			if (review.optInt("status") == 1) {
				praise.put(review.optString("review_name"));
			} else {
				comments.put(new JSONObject().put("name", review.optString("review_name")).put("comment", review.optString("review_content")));
			}
		}
		return new JSONObject().put("name", topic.isNull("nick_name") ? "" : topic.getString("nick_name"))
				.put("info", topic.getString("topic_info")).put("dataTime", topic.getString("create_date"))
				.put("portraitUrl", topic.getString("head_portrait")).put("praise", praise).put("comments", comments)
				.put("picUrlList", topic.getJSONArray("pic_list"))
				.put("h5Url", site + "/share/share2.html?topic_id=" + topic.getString("topic_id"));
	}

	// ---------------------------------------------------------------- pages

	private String page(String path, Map<String, String> q) {
		String l = "1".equals(q.get("language")) ? "en" : "zh";
		// information_id selects an article on both paths. share2.html without information_id
		// shows a topic instead.
		if ("/information/showInformationContent.do".equals(path)
				|| ("/share/share2.html".equals(path) && q.containsKey("information_id"))) {
			// A missing parameter becomes the text "null", which matches no normal id, so the page
			// is a 404.
			JSONObject a = find(articles, "id", String.valueOf(q.get("information_id")));
			if (a == null) return null;
			StringBuilder body = new StringBuilder("<h3>").append(esc(tr(a, "title", l))).append("</h3>")
					.append(absolute(tr(a, "content", l)));
			// Picture URLs are full here, because handle set picBase to the host before calling
			// page.
			for (JSONObject item : all(pics(a.optJSONArray("pics"), l))) {
				body.append("<p><img src=\"").append(item.getString("pic_url")).append("\"/></p>");
			}
			return html(tr(a, "title", l), body.toString());
		}
		if ("/share/share2.html".equals(path)) {
			JSONObject t = find(topics, "topic_id", String.valueOf(q.get("topic_id")));
			if (t == null) return null;
			JSONObject topic = topicJson(t, "");
			StringBuilder body = new StringBuilder("<h3>").append(esc(String.valueOf(topic.opt("nick_name"))))
					.append("</h3><p>").append(esc(topic.getString("topic_info"))).append("</p>");
			for (JSONObject item : all(topic.getJSONArray("pic_list"))) {
				body.append("<p><img src=\"").append(item.getString("pic_url")).append("\"/></p>");
			}
			return html(topic.getString("create_date"), body.toString());
		}
		if ("/travelrecord/queryRecordDistrictList.do".equals(path)) {
			JSONObject user = find(users, "user_id", String.valueOf(q.get("user_id")));
			if (user == null) return null;
			// Cities are grouped by continent, with continents in the order they first appear
			// among the footprints.
			Map<String, List<String>> byContinent = new LinkedHashMap<String, List<String>>();
			for (JSONObject city : footprints(user)) {
				String continent = tr(city, "continent", l);
				if (!byContinent.containsKey(continent)) {
					byContinent.put(continent, new ArrayList<String>());
				}
				byContinent.get(continent).add(tr(city, "name", l) + " (" + tr(city, "country", l) + ")");
			}
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, List<String>> e : byContinent.entrySet()) {
				body.append("<h4>").append(esc(e.getKey())).append("</h4><p>").append(esc(String.join(", ", e.getValue()))).append("</p>");
			}
			// The buttons call the app's bridge only when window.injs exists. In a plain browser
			// they do nothing.
			body.append("<button onclick=\"window.injs&&injs.runOnAndroidJavaScript('activityback')\">&lt;</button> ")
					.append("<button onclick=\"window.injs&&injs.runOnAndroidJavaScript('activityshare')\">share</button>");
			return html("footprint", body.toString());
		}
		// The seed's page HTML is inserted without escaping.
		if ("/rule.html".equals(path)) return html("rule", seed.getJSONObject("pages").getString("rule"));
		if ("/activity/activity_list.html".equals(path)) {
			// the newer app's events page (MajorEventWebActivity)
			StringBuilder body = new StringBuilder();
			for (JSONObject e : all(events)) {
				body.append("<h3>").append(esc(tr(e, "title", l))).append("</h3><p>").append(esc(tr(e, "content", l))).append("</p>");
			}
			return html("activity", body.toString());
		}
		if ("/upload.html".equals(path)) return html("app", seed.getJSONObject("pages").getString("upload"));
		if ("/apk/apkupload.xml".equals(path)) {
			JSONObject update = seed.getJSONObject("update");
			// The url is built from site, so the app downloads the file from the same host it
			// asked. It matches the one apk path that handle serves.
			return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<info>\n<version>" + esc(update.getString("version"))
					+ "</version>\n<name>" + esc(update.getString("name")) + "</name>\n<url>" + site + "/apk/"
					+ esc(update.getString("name")) + ".apk</url>\n</info>\n";
		}
		return null;
	}

	/** The update's file: made here, in an APK's form (a zip), holding a text that says what it is. */
	private static byte[] apk(JSONObject update) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// The archive holds this single text entry and nothing else.
		zip.putNextEntry(new ZipEntry("stand-in.txt"));
		zip.write(("Stand-in for " + update.getString("name") + " version " + update.getString("version")
				+ ": made by the stand-in server, not an app.").getBytes(UTF8));
		zip.close();
		return bytes.toByteArray();
	}

	private static String html(String title, String body) {
		// Only the title is escaped here. Callers escape their own texts before building body.
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
				+ body + "</body></html>";
	}

	/** Pictures inside stored HTML name server paths; the newer app needs them whole. */
	private String absolute(String stored) {
		return stored.replace("src=\"/", "src=\"" + site + "/");
	}

	private static String esc(String s) {
		// "&" is replaced first, so the entities added by the later replacements are not escaped a
		// second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---------------------------------------------------------------- helpers

	private static JSONObject ok() {
		return new JSONObject().put("result_code", OK);
	}

	private static JSONObject fail(String code) {
		return new JSONObject().put("result_code", code);
	}

	/**
	 * A request value by its snake_case name, or by the camelCase name the newer app sends
	 * (city_id: cityId or cityID); "" when absent.
	 */
	static String p(JSONObject r, String key) {
		// For example, "city_id" becomes camel "cityId" and upper "cityID", and the three are
		// tried in that order. An underscore at the end of a key is kept.
		StringBuilder camel = new StringBuilder();
		for (int i = 0; i < key.length(); i++) {
			char c = key.charAt(i);
			if (c == '_' && i + 1 < key.length()) {
				camel.append(Character.toUpperCase(key.charAt(++i)));
			} else {
				camel.append(c);
			}
		}
		// Keys not ending in "Id" get no third form. The empty string is then skipped in the loop
		// below.
		String upper = camel.toString().endsWith("Id") ? camel.substring(0, camel.length() - 2) + "ID" : "";
		for (String k : new String[] { key, camel.toString(), upper }) {
			// A JSON null counts as absent. A number or other value is returned as its text, so 12
			// becomes "12".
			if (!k.isEmpty() && r.has(k) && !r.isNull(k)) {
				return r.get(k).toString();
			}
		}
		return "";
	}

	/** A text of the seed: a plain string or {"zh": ..., "en": ...}; null when absent. */
	private static String tr(JSONObject o, String key, String l) {
		Object v = o.opt(key);
		if (v instanceof JSONObject) {
			JSONObject texts = (JSONObject) v;
			// A text without the requested language falls back to Chinese. If there is no Chinese
			// text either, optString gives "".
			return texts.has(l) ? texts.getString(l) : texts.optString("zh");
		}
		return v == null || JSONObject.NULL.equals(v) ? null : v.toString();
	}

	private static Object orNull(String s) {
		return s == null ? JSONObject.NULL : s;
	}

	private String pic(String path) {
		// A null path becomes "", while "" and full URLs are returned unchanged. Only relative
		// paths get picBase in front.
		if (path == null || path.isEmpty() || path.startsWith("http")) {
			return path == null ? "" : path;
		}
		return picBase + path;
	}

	/** A picture both apps show as it comes: always a full URL. */
	private String whole(String path) {
		// Unlike pic, a relative path always gets the full host, even when picBase is empty for
		// the older app.
		return path == null || path.isEmpty() || path.startsWith("http") ? pic(path) : site + IMAGE_PATH + path;
	}

	/** Pictures of the seed (a path or {"url", "desc"}) as the app reads them. */
	private JSONArray pics(JSONArray from, String l) {
		JSONArray answer = new JSONArray();
		// A null array gives an empty list. Plain-string items get an empty description.
		for (int i = 0; from != null && i < from.length(); i++) {
			Object item = from.get(i);
			if (item instanceof JSONObject) {
				String desc = tr((JSONObject) item, "desc", l);
				answer.put(new JSONObject().put("pic_url", pic(((JSONObject) item).optString("url")))
						.put("pic_description", desc == null ? "" : desc));
			} else {
				answer.put(new JSONObject().put("pic_url", pic(item.toString())).put("pic_description", ""));
			}
		}
		return answer;
	}

	/** current_page starts at 1 (0 and below read as 1); page_size defaults to the app's 10. */
	private static <T> List<T> page(List<T> list, JSONObject r) {
		// For 25 items with size 10, page 3 runs from index 20 to 25 and gives 5 items. Page 4
		// starts at min(30, 25) = 25 and gives an empty list. The long arithmetic keeps a very
		// large page number from overflowing.
		int page = Math.max(1, number(p(r, "current_page")));
		int size = number(p(r, "page_size"));
		size = size > 0 ? size : PAGE_SIZE;
		long from = Math.min((long) (page - 1) * size, list.size());
		return list.subList((int) from, (int) Math.min(from + size, list.size()));
	}

	private static int number(String s) {
		try {
			// Text that is empty or not an integer reads as 0. page then turns 0 into page 1 and
			// the default size.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static JSONObject find(JSONArray array, String key, String value) {
		for (JSONObject o : all(array)) {
			// Values are compared as strings, and the first match in array order wins. A missing
			// key reads as "", so an empty value matches items without that key.
			if (value.equals(o.optString(key))) {
				return o;
			}
		}
		return null;
	}

	private static List<JSONObject> all(JSONArray array) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		// Every element must be a JSON object; getJSONObject throws otherwise.
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}

	/**
	 * A list value of the older app: a JSON array, or the text "[a, b]" that Android's JSONObject
	 * makes of a java.util.List.
	 */
	private static List<String> strings(Object value) {
		List<String> list = new ArrayList<String>();
		if (value instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) value).length(); i++) {
				list.add(((JSONArray) value).optString(i));
			}
		} else if (value instanceof String) {
			// "[a.jpg, b.jpg]" gives ["a.jpg", "b.jpg"]. Items are trimmed and empty ones dropped.
			// A comma inside a name splits it. Values of any other type give an empty list.
			String s = ((String) value).trim();
			if (s.startsWith("[") && s.endsWith("]")) {
				s = s.substring(1, s.length() - 1);
			}
			for (String item : s.split(",")) {
				if (!item.trim().isEmpty()) {
					list.add(item.trim());
				}
			}
		}
		return list;
	}

	/** A picture sent as Base64 text (line breaks allowed), or null when it is not one. */
	private static byte[] decode(String text) {
		try {
			// The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
			// Input that decodes to nothing counts as not a picture.
			byte[] bytes = Base64.getMimeDecoder().decode(text.trim());
			return bytes.length == 0 ? null : bytes;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static String safe(String file) {
		// Every character other than a letter, digit, dot, underscore or hyphen becomes "_". So
		// "my pic/1.jpg" becomes "my_pic_1.jpg" and cannot add path segments.
		return file.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	private String nextId() {
		// Ids are only handed out from inside the locked service call, so the increment never
		// races.
		return String.valueOf(++lastId);
	}

	private static String now() {
		// SimpleDateFormat is not thread-safe, so a new one is made on each call. The text uses
		// the JVM's local time zone and sorts by time as a string.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}
}
