/*
 * Holds the app-wide constants and lookup tables: Weibo OAuth settings, server endpoints, a paging
 * size, and two sets of parallel arrays, one for built-in cities and one for organizations, each
 * in a Chinese and an English version. Within a set, an image array, a title array and an id array
 * are read by the same index, so entry i of each describes one item. The Chinese and English sets
 * list the same items in different orders, so an index from one language cannot be reused in the
 * other; the id string is what links them. Every member is static, and the non-final ones are
 * shared mutable state seen by all readers.
 */
package com.garnetix.server;

import com.garnetix.wtcf.R;

public class Config {

	/**
	 * A plain string, not a Class reference, equal to a qualified name in this package; renaming
	 * or moving that class leaves this value stale without any compile error.
	 */
	public static final String Review = "com.garnetix.server.Review";

	public static final String Appid = "YOUR_APP_ID";
	/**
	 * Android WebView maps this URL prefix to files packaged in the app's assets folder, so a page
	 * path appended after the trailing slash loads that bundled file.
	 */
	public static final String LOCAL_PATH = "file:///android_asset/";
	/**
	 * Starts out as the very same string as LOCAL_PATH, so this base URL points at the bundled
	 * assets and a page name must be appended to reach a real file.
	 */
	public static final String webviewurl = LOCAL_PATH;
	
	/**
	 * OAuth2 callback URL sent with the Weibo authorization request; it has to match the redirect
	 * URL registered for the app key, or the authorization server refuses the request.
	 */
	public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	// 微博授权Scope
	public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
	
	/**
	 * Not final, so any code can repoint the city interface at runtime. The query already carries
	 * returntype=2, so further parameters must be joined with "&" rather than "?".
	 */
	public static String city_url = "http://203.0.113.10:19190/interface/interfacecode.do?returntype=2";
	/**
	 * On the same host as city_url but a different port, so moving the server means editing each
	 * of these URLs separately; nothing here derives one from another.
	 */
	public static String image_url = "http://203.0.113.10:18180/ImagesUpload/upload";
	/**
	 * Holds 10; as a non-final static, any assignment changes the value for every later reader
	 * across the app, not just the screen that set it.
	 */
	public static int page_size = 10;
	/**
	 * Ends with "information_id=", so the full detail URL is built by appending the id directly,
	 * e.g. milamDetail + "42"; an id containing reserved URL characters would have to be encoded
	 * before appending.
	 */
	public static String milamDetail = "http://203.0.113.10:18180/information/showInformationContent.do?information_id=";
	/**
	 * Refers to an XML file rather than a package, so whatever reads it gets a document to parse,
	 * not an installable file.
	 */
	public static String updateurl ="http://203.0.113.10:18180/apk/apkupload.xml";

	/**
	 * R.drawable constants are ids generated at build time, so a missing or renamed image fails
	 * the build rather than at runtime. This array is read by index together with internalTitle
	 * and cityid: index 5 is R.drawable.abidjan, internalTitle[5] is 阿比让 and cityid[5] is
	 * "10150906153221844722". Inserting or removing an entry here without the same edit in both
	 * other arrays shifts every later pairing.
	 */
	public static int[] internalImg = {// 中文内置城市
	R.drawable.unc83, R.drawable.unc1, R.drawable.unc2, R.drawable.unc3,
			R.drawable.unc4, R.drawable.abidjan, R.drawable.anuradhapura,
			R.drawable.inc1, R.drawable.inc2, R.drawable.unc5, R.drawable.unc6,
			R.drawable.unc7, R.drawable.unc8, R.drawable.unc9, R.drawable.unc10,
			R.drawable.unc11, R.drawable.unc12, R.drawable.unc13,
			R.drawable.inc3, R.drawable.inc4, R.drawable.tanjung_pandan,
			R.drawable.unc14, R.drawable.unc15, R.drawable.unc16,
			R.drawable.torino, R.drawable.unc17, R.drawable.inc6,
			R.drawable.unc18, R.drawable.unc19, R.drawable.unc85,
			R.drawable.unc20, R.drawable.unc21, R.drawable.inc7,
			R.drawable.unc86, R.drawable.unc22, R.drawable.unc23,
			R.drawable.unc24, R.drawable.inc8, R.drawable.inc9,
			R.drawable.unc87, R.drawable.unc88, R.drawable.unc25,
			R.drawable.inc10, R.drawable.quito, R.drawable.inc11,
			R.drawable.unc26, R.drawable.unc27, R.drawable.unc28,
			R.drawable.cape_town, R.drawable.inc12, R.drawable.unc29,
			R.drawable.unc30, R.drawable.unc31, R.drawable.unc32,
			R.drawable.unc33, R.drawable.unc34, R.drawable.unc89,
			R.drawable.melaka, R.drawable.inc13, R.drawable.unc90,
			R.drawable.unc35, R.drawable.unc36, R.drawable.unc37,
			R.drawable.unc38, R.drawable.inc14, R.drawable.nairobi,
			R.drawable.unc39, R.drawable.unc40, R.drawable.unc41,
			R.drawable.pomorie, R.drawable.inc15, R.drawable.unc42,
			R.drawable.unc91, R.drawable.inc16, R.drawable.unc43,
			R.drawable.unc44, R.drawable.unc45, R.drawable.unc46,
			R.drawable.inc17, R.drawable.inc18, R.drawable.unc54,
			R.drawable.varna, R.drawable.inc19, R.drawable.unc47,
			R.drawable.unc48, R.drawable.unc49, R.drawable.unc50,
			R.drawable.unc51, R.drawable.unc52, R.drawable.unc53,
			R.drawable.inc20, R.drawable.inc21, R.drawable.inc22,
			R.drawable.unc55, R.drawable.inc23, R.drawable.unc56,
			R.drawable.unc57, R.drawable.inc5, R.drawable.inc24,
			R.drawable.unc58, };

	/**
	 * Display names for the Chinese list; index i names the image at internalImg[i] and the city
	 * whose id is cityid[i]. For example index 0, 阿布贾, pairs with R.drawable.unc83 and id
	 * "10150120103819518194".
	 */
	public static String[] internalTitle = { "阿布贾", "阿斯塔纳", "爱丁堡", "阿拉木图",
			"阿姆斯特丹", "阿比让", "阿努拉德普勒", "澳门", "阿勒泰", "布宜诺斯艾利斯", "巴塞罗那", "布鲁塞尔", "柏林",
			"布达佩斯", "槟城", "波士顿", "布拉格", "巴黎", "北京", "成都", "丹戎潘丹", "多伦多", "迪拜", "都柏林", "都灵",
			"大特尔诺沃", "大连", "非斯", "釜山", "桂林", "光州", "哥本哈根", "广州", "赫尔辛基", "汉堡", "华盛顿", "惠灵顿",
			"哈尔滨", "杭州", "加德满都", "金边", "旧金山", "焦作", "基多", "昆明", "卡萨布兰卡", "开罗", "科伦坡",
			"开普敦", "洛阳", "拉巴特", "罗马", "里加", "里斯本", "伦敦", "洛杉矶", "马里戈特", "马六甲",
			"牡丹江", "曼谷", "莫斯科", "明斯克", "蒙特雷", "米兰", "南京", "内罗毕", "尼科西亚", "尼斯",
			"普罗夫迪夫", "帕莫瑞", "青岛", "日内瓦", "三亚", "上海", "苏黎世", "索菲亚", "首尔", "萨洛尼卡",
			"天津", "太原", "特拉维夫-雅法", "瓦尔纳", "武汉", "维也纳", "渥太华", "温哥华", "维多利亚",
			"威尔士", "万隆", "瓦莱塔", "厦门", "西安", "香港", "休斯敦", "扬州", "雅典", "雅加达",
			"重庆", "张家界", "札幌" };
	
	/**
	 * Ids mix six-digit values with twenty-digit ones, so they are kept as strings:
	 * "10150120103819518194" has 20 digits and exceeds the range of long, let alone int. The id is
	 * what ties a Chinese entry to its English counterpart; this one is index 0 here and index 1
	 * in e_cityid.
	 */
	public static String[] cityid = { "10150120103819518194", "100027", "100028",
			"100025", "100026", "10150906153221844722", "10150906155801642741",
			"100002", "100001", "100037", "100030", "100036", "100031",
			"100034", "100032", "100033", "100035", "100029", "100003",
			"100004", "10150906140222880242", "100041", "100039", "100040",
			"10150906174057158972", "100038", "100005", "100042", "100043",
			"10150120103627157108", "100045", "100044", "100006",
			"10150107095347749059", "100046", "100047", "100048", "100007",
			"100008", "10150107143751308666", "10150120103433746329", "100049",
			"100009", "10150906194911612474", "100010", "100050", "100051",
			"100052", "10150821190524179948", "100011", "100053", "100057",
			"100054", "100055", "100056", "100058", "10150108104858067078",
			"10150907143013448775", "100012", "10150108112644523377", "100062",
			"100061", "100059", "100060", "100013", "10150907161010668223",
			"100063", "100064", "100065", "10150906140509602414", "100014",
			"100066", "10150108184031898097", "100016", "100069", "100070",
			"100068", "100067", "100018", "100017", "100071",
			"10150908180218089480", "100019", "100076", "100078", "100077",
			"100075", "100074", "100073", "100072", "100015", "100020",
			"100021", "100079", "100022", "100080", "100081","100024", "100023", "100082"
	};

	/**
	 * Same kind of image table for the English list, laid out in e_internalTitle's order, so one
	 * drawable sits at a different index than in internalImg: unc83 is index 0 there and index 1
	 * here, both for Abuja.
	 */
	public static int[] e_internalImg = { // 英文内置城市
	R.drawable.abidjan, R.drawable.unc83, R.drawable.unc3, R.drawable.inc2,
			R.drawable.unc4, R.drawable.anuradhapura, R.drawable.unc1,
			R.drawable.unc56, R.drawable.unc90, R.drawable.unc52,
			R.drawable.unc6, R.drawable.inc3, R.drawable.unc8, R.drawable.unc11,
			R.drawable.unc7, R.drawable.unc9, R.drawable.unc5,
			R.drawable.unc19, R.drawable.unc27, R.drawable.cape_town,
			R.drawable.unc26, R.drawable.inc4, R.drawable.inc5,
			R.drawable.unc28, R.drawable.unc21, R.drawable.inc6,
			R.drawable.unc15, R.drawable.unc16, R.drawable.unc2,
			R.drawable.unc18, R.drawable.unc85, R.drawable.unc42,
			R.drawable.inc7, R.drawable.unc20, R.drawable.unc86,
			R.drawable.unc22, R.drawable.inc9, R.drawable.inc8,
			R.drawable.inc22, R.drawable.unc55, R.drawable.unc57,
			R.drawable.inc10, R.drawable.unc87, R.drawable.inc11,
			R.drawable.unc32, R.drawable.unc33, R.drawable.unc34,
			R.drawable.inc12, R.drawable.unc89, R.drawable.inc1,
			R.drawable.melaka, R.drawable.unc38, R.drawable.unc36,
			R.drawable.unc37, R.drawable.unc35, R.drawable.inc13,
			R.drawable.nairobi, R.drawable.inc14, R.drawable.unc40,
			R.drawable.unc39, R.drawable.unc48, R.drawable.unc88,
			R.drawable.unc13, R.drawable.unc10, R.drawable.unc41,
			R.drawable.pomorie, R.drawable.unc12, R.drawable.quito,
			R.drawable.unc29, R.drawable.unc31, R.drawable.unc30,
			R.drawable.unc91, R.drawable.unc25, R.drawable.unc58,
			R.drawable.unc45, R.drawable.inc16, R.drawable.unc44,
			R.drawable.unc92, R.drawable.inc18, R.drawable.tanjung_pandan,
			R.drawable.unc54, R.drawable.inc17, R.drawable.unc14,
			R.drawable.torino, R.drawable.inc15, R.drawable.varna,
			R.drawable.unc53, R.drawable.unc49, R.drawable.unc17,
			R.drawable.unc50, R.drawable.unc47, R.drawable.unc51,
			R.drawable.unc23, R.drawable.unc24, R.drawable.inc19,
			R.drawable.inc20, R.drawable.inc21, R.drawable.inc23,
			R.drawable.inc24, R.drawable.unc43 };
	
	/**
	 * English names in roughly alphabetical order, which is why positions differ from the Chinese
	 * arrays; moving between languages has to go through the id, not the index.
	 */
	public static String[] e_internalTitle = { "Abidjan", "Abuja", "Almaty",
			"Altay", "Amsterdam", "Anuradhapura", "Astana", "Athens",
			"Bangkok", "Bandung", "Barcelona", "Beijing", "Berlin", "Boston",
			"Brussels", "Budapest", "Buenos Aires", "Busan", "Cairo",
			"Cape Town", "Casablanca", "Chengdu", "Chongqing", "Colombo",
			"Copenhagen", "Dalian", "Dubai", "Dublin", "Edinburgh", "Fez",
			"Guilin", "Geneva", "Guangzhou", "Gwangju", "Helsinki", "Hamburg",
			"Hangzhou", "Harbin", "Hong Kong", "Houston", "Jakarta", "Jiaozuo",
			"Kathmandu", "Kunming", "Lisbon", "London", "Los Angeles",
			"Luoyang", "Marigot", "Macau", "Melaka", "Milan", "Minsk",
			"Monterrey", "Moscow", "Mudanjiang", "Nairobi", "Nanjing", "Nice",
			"Nicosia", "Ottawa", "Phnom Penh", "Paris", "Penang State",
			"Plovdiv", "Pomorie", "Prague", "Quito", "Rabat", "Riga", "Rome",
			"Sanya", "San Francisco", "Sapporo", "Seoul", "Shanghai", "Sofia",
			"Thessaloniki", "Taiyuan", "Tanjung Pandan", "Tel Aviv-Yafo",
			"Tianjin", "Toronto", "Torino", "Tsingdao", "Varna", "Valletta",
			"Vancouver", "Veliko Tarnovo", "Victoria", "Vienna", "Wales",
			"Washington D.C.", "Wellington", "Wuhan", "Xiamen", "Xi’an",
			"Yangzhou", "Zhangjiajie", "Zurich" };
	
	/**
	 * Holds the same kind of ids as cityid, reordered to match e_internalTitle; index 0 is
	 * "10150906153221844722" for Abidjan, which sits at index 5 in cityid.
	 */
	public static String[] e_cityid = { "10150906153221844722",
			"10150120103819518194", "100025", "100001", "100026",
			"10150906155801642741", "100027", "100080",
			"10150108112644523377", "100073", "100030", "100003", "100031",
			"100033", "100036", "100034", "100037", "100043", "100051",
			"10150821190524179948", "100050", "100004", "100024", "100052",
			"100044", "100005", "100039", "100040", "100028", "100042",
			"10150120103627157108", "100066", "100006", "100045",
			"10150107095347749059", "100046", "100008", "100007", "100021",
			"100079", "100081", "100009", "10150107143751308666", "100010",
			"100055", "100056", "100058", "100011", "10150108104858067078",
			"100002", "10150907143013448775", "100060", "100061", "100059",
			"100062", "100012", "10150907161010668223", "100013", "100064",
			"100063", "100078", "10150120103433746329", "100029", "100032",
			"100065", "10150906140509602414", "100035",
			"10150906194911612474", "100053", "100054", "100057",
			"10150108184031898097", "100049", "100082", "100068", "100016",
			"100070", "100067", "100017", "10150906140222880242", "100071",
			"100018", "100041", "10150906174057158972", "100014",
			"10150908180218089480", "100072", "100077", "100038", "100075",
			"100076", "100074", "100047", "100048", "100019", "100015",
			"100020", "100022", "100023", "100069" };

	/**
	 * Organization logos for the Chinese list, read by index with name and Organizaid: index 0 is
	 * R.drawable.kena, named "A & K集团" with id "10041". Editing one of the three arrays alone
	 * misaligns every later entry.
	 */
	public static int[] img = { R.drawable.kena, R.drawable.zhongxinguoji,
			R.drawable.shenzhoua, R.drawable.gongmeia, R.drawable.chengdoua,
			R.drawable.dizhonghaia, R.drawable.dfsa, R.drawable.costaa,
			R.drawable.hannaduoa, R.drawable.jianiana, R.drawable.kaishalvyou,
			R.drawable.kaibinga, R.drawable.yundonga, R.drawable.yazhoua,
			R.drawable.fuojia, R.drawable.qrk, R.drawable.ruisia,
			R.drawable.fandiana, R.drawable.shangwua, R.drawable.jitonga,
			R.drawable.sijijiudian, R.drawable.jituana, R.drawable.soudoua,
			R.drawable.chunqiua, R.drawable.tuyia, R.drawable.ckyscannera,
			R.drawable.renshoua, R.drawable.yvra, R.drawable.weiyaa,
			R.drawable.wanshidaa, R.drawable.xinlanga, R.drawable.xiechenga,
			R.drawable.xinjingbaoa, R.drawable.wenhuibaoa,
			R.drawable.xianggangkonga, R.drawable.cctva, R.drawable.nanfanga,
			R.drawable.ctsa, R.drawable.lvxingshea, R.drawable.gufenga,
			R.drawable.icbca, R.drawable.dilia, R.drawable.jijinga,
			R.drawable.zhongqinga, R.drawable.yinliana, R.drawable.xinwenshea,
			R.drawable.tiedaoa, R.drawable.dailya };

	/**
	 * Chinese organization names; index i names the logo img[i] and the organization whose id is
	 * Organizaid[i], e.g. index 15, 全日本空输株式会社, pairs with R.drawable.qrk and "10060".
	 */
	public static String[] name = { "A & K集团",
			"北京众信国际旅行社股份有限公司", "北京神舟国际旅行社集团有限公司", "北京工美集团有限责任公司",
			"成都双流国际机场", "地中海俱乐部", "DFS集团", "歌诗达邮轮", "韩国哈拿多乐旅行社", "嘉年华集团",
			"凯撒旅游", "凯宾斯基酒店管理集团", "美国运通公司", "美国亚洲旅行社", "美国国际旅游公司",
			"全日本空输株式会社", "瑞士旅业集团", "日航饭店总公司",
			"润达商务培训有限公司", "日本JTB集团", "四季酒店集团", "首都机场集团公司", "首旅集团",
			"上海春秋国际旅行社(集团)有限公司", "途易集团", "天巡", "泰康人寿保险股份有限公司", "温哥华机场管理局",
			"威亚汉莎", "万事达卡", "新浪网", "携程旅游网", "新京报社", "香港文汇报", "香港航空", "中央电视台",
			"中国南方航空股份有限公司", "中国旅行社总社有限公司", "中国国际旅行社总社有限公司", "中国国际航空股份有限公司",
			"中国工商银行股份有限公司", "《中国国家地理》杂志社", "中国股权投资基金协会", "中青旅控股股份有限公司",
			"中国银联股份有限公司", "中国新闻社", "中国铁道旅游联盟", "中国日报社" };

	/**
	 * Organization ids, kept as strings like the city ids; the same id sits at a different index
	 * in e_Organizaid, for example "10041" is index 0 here and index 1 there.
	 */
	public static String[] Organizaid = { "10041", "10057", "10038", "10039",
			"10036", "10035", "10040", "10034", "10033", "10032", "10058",
			"10031", "10023", "10024", "10025", "10060", "10029", "10030",
			"10028", "10022", "10059", "10026", "10037", "10027", "10019",
			"10020", "10021", "10047", "10017", "10018", "10042", "10043",
			"10014", "10015", "10016", "10046", "10009", "10010", "10011",
			"10012", "10013", "10002", "10003", "10004", "10005", "10006",
			"10007", "10008" };

	/**
	 * English-order logos: e_img[1] is R.drawable.kena, matching e_name[1] "Abercrombie & Kent"
	 * and e_Organizaid[1] "10041", the same organization found at index 0 of the Chinese arrays.
	 */
	public static int[] e_img = { R.drawable.qrk, R.drawable.kena,
			R.drawable.gufenga, R.drawable.yazhoua, R.drawable.yundonga,
			R.drawable.fuojia, R.drawable.gongmeia, R.drawable.shenzhoua,
			R.drawable.soudoua, R.drawable.kaishalvyou, R.drawable.jituana,
			R.drawable.jianiana, R.drawable.chengdoua, R.drawable.jijinga,
			R.drawable.cctva, R.drawable.zhongqinga, R.drawable.dailya,
			R.drawable.lvxingshea, R.drawable.xinwenshea, R.drawable.tiedaoa,
			R.drawable.nanfanga, R.drawable.ctsa, R.drawable.yinliana,
			R.drawable.dilia, R.drawable.dizhonghaia, R.drawable.costaa,
			R.drawable.xiechenga, R.drawable.dfsa, R.drawable.sijijiudian,
			R.drawable.hannaduoa, R.drawable.xianggangkonga,
			R.drawable.icbca, R.drawable.fandiana, R.drawable.jitonga,
			R.drawable.kaibinga, R.drawable.ruisia, R.drawable.wanshidaa,
			R.drawable.chunqiua, R.drawable.ckyscannera, R.drawable.xinlanga,
			R.drawable.renshoua, R.drawable.xinjingbaoa, R.drawable.tuyia,
			R.drawable.zhongxinguoji, R.drawable.yvra, R.drawable.weiyaa,
			R.drawable.wenhuibaoa, R.drawable.shangwua };

	/**
	 * English organization names in an order different from name, so positions cannot be shared
	 * between the two lists; "ANA" at index 0 pairs with R.drawable.qrk and id "10060".
	 */
	public static String[] e_name = { "ANA", "Abercrombie & Kent",
			"Air China Limited", "America Asia Travel Center Inc.",
			"American Express", "American Tours International LLC..",
			"Beijing Gongmei Group Co., Ltd", "BTG International Travel&Tours",
			"Beijing Tourism Group", "CAISSA Touristic",
			"Capital Airports Holding Company",
			"Carnival Corporation & Plc",
			"Chengdu Shuangliu International Airport(CDIA)",
			"China Association of Private Equity", "China Central television",
			"China CYTS Tours Holding Co., Ltd.", "China Daily",
			"China International Travel Service Limited Head Office",
			"China News Service", "China Railway Tourism Union",
			"China Southern Airlines Co., Ltd",
			"China Travel Service Head Office Co., Ltd", "China UnionPay",
			"Chinese National Geography Magazine", "Club Med",
			"Costa Crociere S.p.A.", "Ctrip.Com", "DFS Group",
			"Four Seasons Hotels and Resorts", "HanaTour Service Inc.",
			"Hongkong Airlines", "Industrial and Commercial Bank of China Limited",
			"JAL Hotels Co., Ltd.", "JTB Corp.",
			"Kempinski Hotels SA.", "Kuoni Group Travel Experts",
			"MasterCard", "Shanghai Spring International Travel Service (Group) Co.Ltd.",
			"Skyscanner", "SINA.com", "Taikang Life Insurance Co.,Ltd.",
			"The Beijing News", "TUI AG", "Utour",
			"Vancouver Airport Authority", "Via Hansa Holding Ltd",
			"WEN WEIPO", "WINTAC Business Development GmbH" };

	/**
	 * Ids in e_name's order; mapping an English entry to its Chinese one means finding the same id
	 * string in Organizaid, e.g. "10060" at index 0 here is index 15 there, where img[15] is again
	 * R.drawable.qrk.
	 */
	public static String[] e_Organizaid = { "10060", "10041", "10012", "10024",
			"10023", "10025", "10039", "10038", "10037", "10058", "10026",
			"10032", "10036", "10003", "10046", "10004", "10008", "10011",
			"10006", "10007", "10009", "10010", "10005", "10002", "10035",
			"10034", "10043", "10040", "10059", "10033", "10016", "10013",
			"10030", "10022", "10031", "10029", "10018", "10027", "10020",
			"10042", "10021", "10014", "10019", "10057", "10047", "10017",
			"10015", "10028" };
}
