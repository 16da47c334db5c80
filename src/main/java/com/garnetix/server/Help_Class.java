/*
 * Backs the city list, event list, organization page and square feed screens with background
 * loads, and binds the square feed rows with their praise, comment, reply and delete actions. Each
 * AsyncTask checks connectivity in doInBackground, calls an HttpUrlConnect method, and updates
 * views in onPostExecute on the UI thread. State is shared through static fields: the page tasks
 * keep the current lists and adapters, and SquareAsync stores its views, adapter and data list so
 * the delete tasks and the send button can patch or reload the feed later. dynamicReveiver feeds a
 * broadcast flag into the page tasks.
 */
package com.garnetix.server;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.act.CityLoginAct;
import com.garnetix.act.ImageShowActivity;
import com.garnetix.act.IndividualCenter;
import com.garnetix.act.Square_Unread;
import com.garnetix.adapter.CustomAdapter;
import com.garnetix.entiy.City;
import com.garnetix.entiy.SquareEntiy;
import com.garnetix.entiy.SquareReview;
import com.garnetix.getnetimage.CityItemAdapter;
import com.garnetix.getnetimage.GreatEventAdapter;
import com.garnetix.util.ALLutil;
import static com.garnetix.util.BaseApplication.TextValue;
import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.util.CustomHoldView;
import com.garnetix.util.SPFutil;
import com.garnetix.util.SumbmitService;
import com.garnetix.util.MyListview;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;
import com.garnetix.view.XListView;
import com.garnetix.wtcf.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Help_Class {
	/**
	 * City rows from the last page-0 or page-1 load. Refreshes and later pages compare new items
	 * against its toString to drop duplicates. Only pages 0 and 1 replace it.
	 */
	static List<City> listNews = new ArrayList<City>();
	/**
	 * Same role as listNews, but for the event list that PageTaskActivityList loads.
	 */
	static List<City> greatlistNews = new ArrayList<City>();

	/**
	 * Created by PageTask on page 0, or on page 1 when none exists yet. A refresh and later pages
	 * call it directly, so one of those loads must have succeeded first.
	 */
	static CityItemAdapter adapter;
	/**
	 * Event-list adapter, managed by PageTaskActivityList under the same rules as adapter.
	 */
	static GreatEventAdapter mNewsAdpter;
	/**
	 * Overwritten with the comment list view of whichever square row was bound last.
	 */
	static MyListview listview;
	/**
	 * Square feed adapter. It is rebuilt only by SquareAsync on page 1 with isfirst set. The
	 * delete tasks and the send button use it afterwards.
	 */
	static CustomAdapter<SquareEntiy> square;
	static CustomAdapter<SquareReview> comadapter;
	static CustomAdapter<SquareReview> comadapter1;
	/**
	 * Set by every SquareAsync constructor and reused by deleteTopicInfoAsync when it reloads the
	 * feed.
	 */
	static XListView xlist;
	static ProgressBar pro;
	static List<SquareEntiy> squlist;
	/**
	 * Review list of the square row bound last; it backs comadapter.
	 */
	static List<SquareReview> review_list;
	/**
	 * Target of the next comment or reply. It is set when a comment button or a name is tapped,
	 * and the send button reads its review_id, relation_person and relation_name.
	 */
	static SquareReview squarereview;
	static LinearLayout square_sendMes;
	static EditText square_mes;
	/**
	 * Feed row that a sent comment is appended to. It is set together with squarereview.
	 */
	static int itemPosition;
	static Button square_send;
	/**
	 * List handed to the square adapter on first load. The delete tasks remove or replace entries
	 * in it by row position.
	 */
	static List<SquareEntiy> resultSquareEntiy;
	/**
	 * Last value of the "msg" extra written by dynamicReveiver on the main thread. The page tasks
	 * read it in doInBackground and pass it to setSuccess.
	 */
	static boolean msg;

	/**
	 * Reads 4096 bytes at a time until read returns -1. Both streams are closed, also when a read
	 * fails. A 10000-byte stream takes three reads: 4096, 4096 and 1808.
	 */
	public static byte[] readInputStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len = 0;
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outSteam.write(buffer, 0, len);
			}
		} finally {
			outSteam.close();
			inStream.close();
		}
		// Closing a ByteArrayOutputStream has no effect on its buffer, so the bytes are still
		// available after the finally block.
		return outSteam.toByteArray();
	}

    /**
     * Detect the network had been connected
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // A null NetworkInfo (no default network) counts as offline. Otherwise isConnected
        // decides, so a network that is still connecting also gives false.
        if (ni != null) {
            return ni.isConnected();
        } else {
            return false;
        }
    }

	/**
	 * Loads one institution's text by id and language. It shows the text in tvContent, or shows
	 * mnullcon when nothing came back, and hides the progress bar in both cases.
	 */
	public static class Organiza extends AsyncTask<String, Integer, City> {
		String institution_id;
		String language;
		Activity mactivity;
		TextView tvContent;
		ProgressBar pro;
        TextView mnullcon;

		public Organiza(String institution_id, String language, TextView tvContent,  TextView nullcon,ProgressBar pro, Activity activity) {
			this.institution_id = institution_id;
			this.language = language;
			this.mactivity = activity;
			this.tvContent = tvContent;
			this.pro = pro;
            this.mnullcon = nullcon;
		}

		@Override
		protected City doInBackground(String... arg0) {
			City city = null;
			// When offline the result stays null, and onPostExecute shows the placeholder instead
			// of text.
			boolean isNetworkAvailable = Help_Class.isNetworkConnected(mactivity);
			if (isNetworkAvailable) {
				city = new City();
				city = HttpUrlConnect.GetOrganiza(institution_id, language,
						mactivity);
			}
			return city;
		}

		@Override
		protected void onPostExecute(City result) {
			super.onPostExecute(result);
			// On a null result tvContent keeps whatever it showed before; only the placeholder
			// view changes.
			if (result != null) {
				tvContent.setText(result.getContent());
			} else {
                mnullcon.setVisibility(View.VISIBLE);
            }
			pro.setVisibility(View.GONE);
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}
	/**
	 * Pages city rows into a SingleLayoutListView. curPageIndex -1 is a pull-to-refresh, 0 the
	 * first load, 1 a reload of the first page, and anything higher a load-more. Results are
	 * de-duplicated against listNews, and the shared adapter is built or updated on the UI thread.
	 */
	public static class PageTask extends AsyncTask<String, Integer, List<City>> {

		TextView partner_dialog_no;
		TextView partner_dialog_ok;
		int curPageIndex;
		SingleLayoutListView listview;
		HttpUrlConnect connect;
		boolean isRefresh = false;
		Activity activity;
		String city_id;
		String category_id;
		String language;
		ProgressBar bar;
		boolean isk = false;
        TextView mnullcontent;
        /**
         * Each new task registers the shared dynamicReveiver on the activity for the action
         * "com.garnetix.server.Review".
         */
        public PageTask(int pageIndex, boolean isRefresh, Activity activity,
                        SingleLayoutListView listview, String city_id,
                        String category_id, String language,
                        ProgressBar bar, TextView nullcontent) {
            this.activity = activity;
            curPageIndex = pageIndex;
            this.listview = listview;
            this.city_id = city_id;
            this.category_id = category_id;
            this.isRefresh = isRefresh;
            this.language = language;
            this.bar = bar;
            this.mnullcontent = nullcontent;
            this.connect = new HttpUrlConnect();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Config.Review);
            activity.registerReceiver(dynamicReveiver, filter);
        }

		@Override
		protected List<City> doInBackground(String... params) {
			boolean isNetworkAvailable = isNetworkConnected(activity);
			int _pageIndex = curPageIndex;
			// The server is never asked for a page below 1. A refresh (-1) or a first load (0)
			// both fetch page 1; page 3 stays 3.
			_pageIndex = curPageIndex > 0 ? curPageIndex : 1;
			if (isNetworkAvailable) {
				List<City> listNewsNew = connect.GetCityList(city_id,
						category_id, _pageIndex, language, activity);
				// When online, the list view gets the last broadcast flag; when offline it always
				// gets true.
				listview.setSuccess(msg);
				switch (curPageIndex) {
				// A refresh keeps only fetched rows whose toString does not occur inside the
				// toString of listNews. For example, if listNews prints as "[A, B]" and the fetch
				// is [B, C], only [C] is returned. The check is a substring test on the whole
				// list's text. An empty listNews or an empty fetch gives an empty list, never
				// null.
				case -1:
					List<City> listSetToNull = new ArrayList<City>();
					if (listNews != null && listNews.size() > 0) {
						if (listNewsNew != null && listNewsNew.size() > 0) {
							for (int i = 0; i < listNewsNew.size(); i++) {
								if (!listNews.toString().contains(
										listNewsNew.get(i).toString())) {
									listSetToNull.add(listNewsNew.get(i));
								}
							}
							return listSetToNull;
						}
					}
					return listSetToNull;
				// Pages 0 and 1 return the fetch unfiltered, but only when it is non-empty.
				// Otherwise the switch breaks and null is returned.
				case 0:
				case 1:
					if (listNewsNew != null && listNewsNew.size() > 0) {
						return listNewsNew;
					}
					break;
				// Later pages are filtered against listNews like a refresh. Since listNews holds
				// only the page-0 or page-1 rows, a row repeated from an earlier load-more page is
				// not filtered out.
				default:
					List<City> listSetTo = new ArrayList<City>();
					if (listNews != null && listNews.size() > 0) {
						if (listNewsNew != null && listNewsNew.size() > 0) {
							int size = listNewsNew.size();
							for (int i = 0; i < size; i++) {
								if (!listNews.toString().contains(
										listNewsNew.get(i).toString())) {
									listSetTo.add(listNewsNew.get(i));
								}
							}
							return listSetTo;
						}
					}
					return listSetTo;
				}
			} else {
				listview.setSuccess(true);
			}
			// Null here means offline, or page 0 or 1 came back empty or null. onPostExecute then
			// shows the empty placeholder for page 0, stops the refresh for -1 and ends the load of
			// any later page.
			return null;
		}

		@Override
		protected void onPostExecute(List<City> result) {
			if (result != null) {
				// Any non-null result with fewer than 4 rows ends paging: 3 rows switch load-more
				// off, 4 rows leave it on. An empty refresh result also switches load-more off.
				if (result.size() == 0 || result.size() < 4) {
					listview.onLoadMoreComplete();
					listview.setCanLoadMore(false);
				}
			} else {
				// If the activity is closing, no views are touched for a null result.
				if (activity.isFinishing()) {
					return;
				}
				if (curPageIndex == -1) {
					listview.onRefreshComplete();
				} else if (curPageIndex == 0) {
					// Language "1" selects the English placeholder text; any other value selects
					// the other language.
					if ("1".equals(language)) {
                        mnullcontent.setText("NULL  CONTENT");
                    } else {
                        mnullcontent.setText("暂无内容");
                    }
                    mnullcontent.setVisibility(View.VISIBLE);
                    bar.setVisibility(View.GONE);
				} else {
					// A later page that did not come ends its load, so it can be asked again.
					listview.onLoadMoreComplete();
				}
				return;
			}
			if (result != null && result.size() != 0) {

				if (curPageIndex == -1) {
					// A refresh adds only the unseen rows to the existing adapter; listNews is
					// left unchanged.
					adapter.InsertData(result);
				} else if (curPageIndex == 0) {
					if (result != null) {
						// A first load replaces listNews and attaches a new adapter built over it.
						listNews = result;
						adapter = new CityItemAdapter(activity, listview,
								listNews);
						adapter.addBook(listNews);
						listview.setAdapter(adapter);
					}
				} else if (curPageIndex == 1) {
					listNews = result;
					// A page-1 reload reuses the adapter when it already holds a list: it clears
					// that list and adds the new rows. Otherwise it builds an adapter as on page
					// 0.
					if (adapter != null && adapter.GetCity() != null) {
						adapter.GetCity().clear();
						adapter.AddMoreData(result);
					} else {
						adapter = new CityItemAdapter(activity, listview,
								listNews);
						adapter.addBook(listNews);
						listview.setAdapter(adapter);
					}
				} else {
					// Load-more appends to the adapter and ends the footer load.
					adapter.AddMoreData(result);
					listview.onLoadMoreComplete();
				}
				bar.setVisibility(View.GONE);
				// The refresh indicator is stopped only when the task was created as a refresh.
				if (isRefresh)
					listview.onRefreshComplete();
			} else {
				// Reached only with a non-null empty list, such as a refresh that found nothing
				// new; it stops the refresh indicator.
				listview.onRefreshComplete();
				boolean isnetwork = isNetworkConnected(activity);
				if (isnetwork) {
				} else {
				}

			}
		}

		@Override
		protected void onPreExecute() {
			int count = listview.getCount();
			if (count == 0) {

			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

    /**
     * Pages the event list with the same page-index protocol as PageTask. It fetches through
     * QueryList with no city or category filter, and de-duplicates against greatlistNews while
     * driving mNewsAdpter. Like PageTask, its constructor registers dynamicReveiver on the
     * activity.
     */
    public static class PageTaskActivityList extends AsyncTask<String, Integer, List<City>> {

        int curPageIndex;
        SingleLayoutListView listview;
        HttpUrlConnect connect;
        boolean isRefresh = false;
        Activity mactivity;
        String language;
        ProgressBar bar;
        boolean isLocalData = false;
        TextView mnullcontent;
        public PageTaskActivityList(int pageIndex, boolean isRefresh, Activity activity,
                                    SingleLayoutListView listview,
                                    String language, ProgressBar bar, TextView nullcontent) {
            this.mactivity = activity;
            curPageIndex = pageIndex;
            this.listview = listview;
            this.isRefresh = isRefresh;
            this.language = language;
            this.bar = bar;
            this.mnullcontent = nullcontent;
            this.connect = new HttpUrlConnect();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Config.Review);
            mactivity.registerReceiver(dynamicReveiver, filter);
        }

        @Override
        protected List<City> doInBackground(String... params) {
            boolean isNetworkAvailable = isNetworkConnected(mactivity);
            int _pageIndex = curPageIndex;
            // As in PageTask, -1 and 0 both request page 1.
            _pageIndex = curPageIndex > 0 ? curPageIndex : 1;
            if (isNetworkAvailable) {
                List<City> listNewsNew = connect.QueryList(_pageIndex,language, mactivity);

                // Same flag handling as in PageTask: the broadcast value when online, true when
                // offline.
                listview.setSuccess(msg);
                switch (curPageIndex) {
                    case -1:
                        List<City> listSetToNull = new ArrayList<City>();
                        // Keeps only fetched rows whose text is not found inside greatlistNews'
                        // text; an empty list results when either list is empty.
                        if (greatlistNews != null && greatlistNews.size() > 0) {
                            if (listNewsNew != null && listNewsNew.size() > 0) {
                                int size = listNewsNew.size();
                                for (int i = 0; i < size; i++) {
                                    if (!greatlistNews.toString().contains(
                                            listNewsNew.get(i).toString())) {
                                        listSetToNull.add(listNewsNew.get(i));
                                    }
                                }
                                return listSetToNull;
                            }
                        }
                        return listSetToNull;
                    case 0:
                    case 1:
                        // Pages 0 and 1 return the fetch only if non-empty; otherwise null follows
                        // the switch.
                        if (listNewsNew != null && listNewsNew.size() > 0) {
                            return listNewsNew;
                        }
                        break;
                    default:
                        List<City> listSetTo = new ArrayList<City>();
                        // Later pages are filtered against greatlistNews, which holds only the
                        // page-0 or page-1 rows.
                        if (greatlistNews != null && greatlistNews.size() > 0) {
                            Log.i("greatlistNews", greatlistNews.toString());
                            if (listNewsNew != null && listNewsNew.size() > 0) {
                                int size  = listNewsNew.size();
                                for (int i = 0; i < size; i++) {
                                    if (!greatlistNews.toString().contains(
                                            listNewsNew.get(i).toString())) {
                                        listSetTo.add(listNewsNew.get(i));
                                        Log.i("defult", listSetTo.size() + "");
                                    }
                                }
                                return listSetTo;
                            }
                        }
                        return listSetTo;
                }
            } else {
                listview.setSuccess(true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<City> result) {
            if (result != null) {
                // Fewer than 4 rows, including none, ends paging and disables load-more.
                if (result.size() == 0 || result.size() < 4) {
                    listview.onLoadMoreComplete();
                    listview.setCanLoadMore(false);
                }
            } else {
                if (mactivity.isFinishing()) {
                    return;
                }
                if (curPageIndex == -1) {
                    listview.onRefreshComplete();
                } else if (curPageIndex == 0) {
                    // Unlike PageTask, the placeholder is shown with whatever text its layout
                    // already holds.
                    mnullcontent.setVisibility(View.VISIBLE);
                    bar.setVisibility(View.GONE);
                } else {
                    // A later page that did not come ends its load, so it can be asked again.
                    listview.onLoadMoreComplete();
                }
                return;
            }
            if (result != null && result.size() != 0) {

                if (curPageIndex == -1) {
                    // A refresh adds only the unseen rows and requires mNewsAdpter from an earlier
                    // page-0 or page-1 load.
                    mNewsAdpter.InsertData(result);
                } else if (curPageIndex == 0) {
                    if (result != null) {
                        // A first load replaces greatlistNews and attaches a new event adapter.
                        greatlistNews =  result;
                        mNewsAdpter = new GreatEventAdapter(mactivity, listview,
                                greatlistNews);
                        mNewsAdpter.addBook(greatlistNews);
                        listview.setAdapter(mNewsAdpter);

                    }
                } else if (curPageIndex == 1) {
                    greatlistNews =  result;
                    // A page-1 reload clears and refills an existing adapter's list, or builds a
                    // new adapter when none exists.
                    if (mNewsAdpter != null && mNewsAdpter.GetCity() != null) {
                        mNewsAdpter.GetCity().clear();
                        mNewsAdpter.AddMoreData(result);
                    } else {
                        mNewsAdpter = new GreatEventAdapter(mactivity, listview,
                                greatlistNews);
                        mNewsAdpter.addBook(greatlistNews);
                        listview.setAdapter(mNewsAdpter);
                    }
                } else {
                    // Load-more appends and ends the footer load.
                    mNewsAdpter.AddMoreData(result);
                    listview.onLoadMoreComplete();
                }
                bar.setVisibility(View.GONE);
                if (isRefresh)
                    listview.onRefreshComplete();
            } else {
                // A non-null empty result, such as a refresh with nothing new, stops the refresh
                // indicator.
                listview.onRefreshComplete();
                boolean isnetwork = isNetworkConnected(mactivity);
                if (isnetwork) {
                } else {
                }
            }
        }

        @Override
        protected void onPreExecute() {
            int count = listview.getCount();
            if (count == 0) {

            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

	/**
	 * Every PageTask and PageTaskActivityList constructor registers this receiver for
	 * Config.Review. It only records the boolean extra "msg", defaulting to false, for the next
	 * page load to pass on.
	 */
	public static BroadcastReceiver dynamicReveiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			msg = arg1.getBooleanExtra("msg", false);

		}

	};

	/**
	 * Loads one page of square topics for the stored user. Page 1 with isfirst builds a new feed
	 * adapter whose rows wire up the unread badge, praise, comments, replies, image grid and
	 * delete actions. Page 1 without isfirst resets the data, and other pages append. After every
	 * load the shared send button is rebound to post the pending comment.
	 */
	public static class SquareAsync extends AsyncTask<String, Integer, List<SquareEntiy>> {

        final Activity mactivity;
		ALLutil util;
		String language;
		String user_id;
		boolean isfirst;
		SumbmitService submit;
        TextView partner_dialog_no;
        TextView partner_dialog_ok;
        View view;
		AlertDialog myDialog;
        String user_name;

		int pageIndex;

		public SquareAsync(Activity activity, XListView xlist, ProgressBar pro,
				LinearLayout sendMes, EditText send_mes, Button square_send,
				int pageIndex, boolean isfirst, String language) {
			this.mactivity = activity;
			// The views are stored statically so that the delete tasks can start a fresh
			// SquareAsync with the same views later.
			Help_Class.pro = pro;
			Help_Class.xlist = xlist;
			this.pageIndex = pageIndex;
			this.isfirst = isfirst;
			this.language = language;
            // Nickname and user id come from SPFutil, read once per task. The praise and send
            // handlers use these copies.
            user_name = SPFutil.getData("nick_name", mactivity);
			user_id = SPFutil.getData("user_id", mactivity);
			util = new ALLutil(mactivity);
			Help_Class.square_sendMes = sendMes;
			Help_Class.square_mes = send_mes;
			Help_Class.square_send = square_send;
			submit = new SumbmitService(mactivity);
			// A single confirmation view serves both topic and comment deletion. Its buttons are
			// given new listeners on each show, so OK acts on the item tapped last.
			view = View.inflate(mactivity, R.layout.phone_dialog, null);
			TextView tv_remind = (TextView) view.findViewById(R.id.tv_remind);
			TextView partner_dialog_content = (TextView) view
					.findViewById(R.id.partner_dialog_content);
			TextView partner_dialog_no = (TextView) view
					.findViewById(R.id.partner_dialog_no);
			TextView partner_dialog_ok = (TextView) view
					.findViewById(R.id.partner_dialog_ok);
			// Language "1" gives English dialog texts; any other value gives the other language.
			if ("1".equals(language)) {
				tv_remind.setText("Remind");
				partner_dialog_content.setText("Are you sure to delete?");
				partner_dialog_no.setText("Cancel");
				partner_dialog_ok.setText("Confirm");
			} else {
				tv_remind.setText("提醒");
				partner_dialog_content.setText("确定删除吗？");
				partner_dialog_no.setText("取消");
				partner_dialog_ok.setText("确定");
			}
			// The dialog is created empty. Its content is set right after each show call in the
			// click handlers.
			myDialog = new AlertDialog.Builder(mactivity).create();
		}

		@Override
		protected List<SquareEntiy> doInBackground(String... arg0) {
			List<SquareEntiy> squlist = null;
			// When offline the result is null, and onPostExecute only stops the load-more footer.
			if (isNetworkConnected(mactivity)) {
				Help_Class.squlist = HttpUrlConnect.GetSquare(mactivity, pageIndex,
						language, user_id);
				squlist = Help_Class.squlist;
			}
			return squlist;
		}

		@Override
		protected void onPostExecute(List<SquareEntiy> result) {
			super.onPostExecute(result);
			{
				if (result != null) {
					switch (pageIndex) {
					case 1:

						if (isfirst) {
							// The old adapter's data is cleared before a new adapter replaces it
							// over the fresh result.
							if (square != null) {
								square.Clear();
								square = null;
							}
							Help_Class.resultSquareEntiy = result;
							square = new CustomAdapter<SquareEntiy>(mactivity,
									Help_Class.resultSquareEntiy,
									R.layout.square_list_item, 100) {

								@Override
								public void convert(CustomHoldView helper, final SquareEntiy item, final int position) {
									// The unread badge appears only on the first row, and only
									// when that topic has unread reviews; for example, 3 shows 3
									// followed by TextValue.News. A tap sends a logged-out user to
									// login. Otherwise it hides the badge, opens Square_Unread
									// with the count, and zeroes the count so a rebind keeps the
									// badge hidden.
									if (position == 0
											&& item.unread_review_num > 0) {
										final TextView unreadtv = (TextView) helper
												.getView(R.id.square_item_unread);
										unreadtv.setVisibility(View.VISIBLE);
										unreadtv.setText(item.unread_review_num
												+ TextValue.News);
										unreadtv.setOnClickListener(new View.OnClickListener() {

													@Override
													public void onClick(View arg0) {
														if (!SPFutil
																.getLoginState(mactivity)) {
															Intent i = new Intent(
																	mactivity,CityLoginAct.class);
															i.putExtra("SIGN","");
															mactivity.startActivity(i);
														} else {
															unreadtv.setVisibility(View.GONE);
															Intent i = new Intent(
																	mactivity,
																	Square_Unread.class);
															i.putExtra("unreadcount",item.unread_review_num);
															mactivity.startActivity(i);
															item.unread_review_num = 0;
														}
													}
												});
									} else {
										// Rows are reused, so the badge is hidden explicitly on
										// every other row.
										helper.getView(R.id.square_item_unread)
												.setVisibility(View.GONE);
									}

									final TextView praiselist = (TextView) helper
											.getView(R.id.square_item_commentpraisename);
									if (!item.praise_list.isEmpty()) {
										// The name text is cleared first because the view may
										// still hold a reused row's names. The names are then
										// joined with a separator: ["A","B","C"] becomes A、B、C.
										praiselist.setText("");
										helper.getView(
												R.id.square_item_commentrelative).setVisibility(View.VISIBLE);
										helper.getView(
												R.id.square_item_commentlisthead).setVisibility(View.VISIBLE);
										helper.getView(
												R.id.square_item_commentpraise)
												.setVisibility(View.VISIBLE);
										praiselist.setVisibility(View.VISIBLE);
										for (int i = 0; i < item.praise_list
												.size(); i++) {
											if (praiselist.getText().toString()
													.isEmpty()) {
												praiselist
														.setText(item.praise_list
																.get(i));
											} else {
												praiselist
														.setText(praiselist
																.getText()
																+ "、"
																+ item.praise_list
																		.get(i));
											}
										}
									} else {
										// With no praises, the praise row, the divider and the
										// comment block header and container are hidden. The
										// comment branch below shows the header and container
										// again if there are reviews.
										helper.getView(
												R.id.square_item_commentpraise)
												.setVisibility(View.GONE);
										praiselist.setVisibility(View.GONE);
										helper.getView(R.id.square_commentpraise_line).setVisibility(View.GONE);
										helper.getView(
												R.id.square_item_commentrelative).setVisibility(View.GONE);
										helper.getView(
												R.id.square_item_commentlisthead).setVisibility(View.GONE);
									}
									if (!item.review_list.isEmpty()) {
										// The divider between praises and comments is shown only
										// when both exist. With comments alone, the header and
										// container are shown here instead.
										if (!item.praise_list.isEmpty()) {
											helper.getView(
													R.id.square_commentpraise_line).setVisibility(View.VISIBLE);
										} else {
											helper.getView(
													R.id.square_item_commentrelative).setVisibility(View.VISIBLE);
											helper.getView(
													R.id.square_item_commentlisthead).setVisibility(View.VISIBLE);
										}
										helper.getView(
												R.id.square_item_commentlist)
												.setVisibility(View.VISIBLE);
										// The static listview and comadapter are replaced for
										// every bound row, so they refer to the last row bound.
										listview = (MyListview) helper
												.getView(R.id.square_item_commentlist);
										review_list = item.review_list;
										comadapter = new CustomAdapter<SquareReview>(
												mContext, review_list,
												R.layout.commenttextview, 0) {

											@Override
											public void convert(
													CustomHoldView helper,
													final SquareReview item1, final int position1) {
												helper.setText(
														R.id.comment_review_text,
														TextValue.Reply);

												// A comment with a relation_name is shown as a
												// reply: reviewer, the Reply label, the replied-to
												// name with a colon, then the content. Otherwise it
												// shows the reviewer name with a colon and the
												// content. relation_name must be non-null because
												// toString is called on it.
												if (!TextUtils
														.isEmpty(item1.relation_name
																.toString())) {
													helper.getView(
															R.id.comment_review_text)
															.setVisibility(View.VISIBLE);
													helper.getView(
															R.id.comment_review_name)
															.setVisibility(View.VISIBLE);
													helper.setText(
															R.id.comment_review_name,
															item1.relation_name
																	+ ":");
													helper.setText(
															R.id.comment_self_name,
															item1.review_name);
													helper.setText(
															R.id.comment_review_content,
															item1.review_content);
												} else {
													helper.getView(
															R.id.comment_review_text)
															.setVisibility(View.GONE);
													helper.getView(
															R.id.comment_review_name)
															.setVisibility(View.GONE);
													helper.setText(
															R.id.comment_self_name,
															item1.review_name
																	+ ":");
													helper.setText(
															R.id.comment_review_content,
															item1.review_content);
												}
												helper.getView(
														R.id.comment_review_content)
														.setOnClickListener(
																new View.OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {// 删除
																		Log.i("position1",String.valueOf(position1));
																		// Only comments flagged "1" as the current user's
																		// open the delete dialog. OK starts
																		// deleteTopicInfoDetail with type "1", this review's
																		// id and the outer row position, so that row is
																		// replaced by the topic the server returns.
																		if ("1".equals(item1.is_current_user)) {
																			myDialog.show();
																			myDialog.setContentView(view);
																			partner_dialog_no = (TextView) view
																					.findViewById(R.id.partner_dialog_no);
																			partner_dialog_ok = (TextView) view
																					.findViewById(R.id.partner_dialog_ok);
																			partner_dialog_ok
																					.setOnClickListener(new View.OnClickListener() {

																						@Override
																						public void onClick(View v) {
																							myDialog.dismiss();
																							new deleteTopicInfoDetail(mactivity,language,user_id,item.topic_id,"1",item1.review_id,position).execute();
																						}
																					});
																			partner_dialog_no.setOnClickListener(new View.OnClickListener() {

																						@Override
																						public void onClick(
																								View v) {
																							myDialog.dismiss();
																						}
																					});
																		}
																	}
																});
												helper.getView(
														R.id.comment_review_name)
														.setOnClickListener(
																new View.OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		// The target row is recorded before any checks, so
																		// the send button later appends to this row.
																		itemPosition = position;
																		if (isNetworkConnected(mactivity)) {
																			if (!SPFutil
																					.getLoginState(mactivity)) {
																				Intent i = new Intent(
																						mactivity,
																						CityLoginAct.class);
																				i.putExtra(
																						"SIGN",
																						"");
																				mactivity
																						.startActivity(i);
																			} else {
																				// A nickname stored as "" or the text "null" counts
																				// as missing, and the user is sent to
																				// IndividualCenter instead of replying.
																				if ("".equals(SPFutil
																						.getData(
																								"nick_name",
																								mactivity))
																						|| "null".equals(SPFutil.getData("nick_name",mactivity))) {
																					Toast.makeText(mactivity, TextValue.ImproveInformation, Toast.LENGTH_LONG).show();
																					mactivity.startActivity(new Intent(mactivity, IndividualCenter.class));
																				} else {
																					squarereview = null;
																					squarereview = item1;

																					square_mes
																							.setHint(TextValue.Reply
																									+ ":"
																									+ squarereview.relation_name);
																					// The pending reply targets the person and name this
																					// comment replied to; the send handler reads these
																					// fields back when posting.
																					squarereview = new SquareReview(
																							item.topic_id,
																							squarereview.relation_person,
																							squarereview.relation_name,
																							"1");

																					square_sendMes
																							.setVisibility(View.VISIBLE);
																					square_mes
																							.requestFocus();
																					ALLutil.ShowKeyboard(mactivity);
																				}
																			}
																		} else {
																			Toast.makeText(mactivity,TextValue.NetworkFailure,Toast.LENGTH_LONG).show();
																		}
																	}
																});
												helper.getView(
														R.id.comment_self_name)
														.setOnClickListener(
																new View.OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		// Tapping the reviewer's own name works like the
																		// reply tap above, but it targets review_person and
																		// review_name instead of the replied-to person.
																		itemPosition = position;
																		if (isNetworkConnected(mactivity)) {
																			if (!SPFutil
																					.getLoginState(mactivity)) {
																				Intent i = new Intent(
																						mactivity,
																						CityLoginAct.class);
																				i.putExtra(
																						"SIGN",
																						"");
																				mactivity
																						.startActivity(i);
																			} else {
																				if ("".equals(SPFutil
																						.getData(
																								"nick_name",
																								mactivity))
																						|| "null"
																								.equals(SPFutil
																										.getData(
																												"nick_name",
																												mactivity))) {
																					Toast.makeText(mactivity,TextValue.ImproveInformation,Toast.LENGTH_LONG).show();
																					mactivity.startActivity(new Intent(mactivity, IndividualCenter.class));
																				} else {
																					squarereview = null;
																					squarereview = item1;

																					square_mes
																							.setHint(TextValue.Reply
																									+ ":"
																									+ squarereview.review_name);
																					squarereview = new SquareReview(
																							item.topic_id,
																							squarereview.review_person,
																							squarereview.review_name,
																							"1");
																					square_sendMes
																							.setVisibility(View.VISIBLE);
																					square_mes
																							.requestFocus();
																					ALLutil.ShowKeyboard(mactivity);
																				}
																			}
																		} else {
																			Toast.makeText(mactivity,TextValue.NetworkFailure,Toast.LENGTH_LONG).show();
																		}
																	}
																});
											}
										};
										listview.setAdapter(comadapter);
									} else {
										helper.getView(
												R.id.square_item_commentlist)
												.setVisibility(View.GONE);
										helper.getView(R.id.square_commentpraise_line).setVisibility(View.GONE);
									}
									final ImageView square_praise = (ImageView) helper
											.getView(R.id.square_item_praise);
									// A praise tap, after the network, login and nickname checks,
									// updates the row at once. It switches the icon, blocks
									// further taps, and puts the user's name first: "A、B" becomes
									// "me、A、B", while an empty list shows the sections and the
									// name alone. The name is added to praise_list and haspraise
									// is set, so a rebind keeps the state, and then the praise is
									// sent through submit.addComment with type 1.
									square_praise.setOnClickListener(new View.OnClickListener() {

														@Override
														@SuppressLint({"NewApi", "ShowToast"})
														public void onClick(
																View arg0) {
															if (isNetworkConnected(mactivity)) {
																if (!SPFutil
																		.getLoginState(mactivity)) {
																	Intent i = new Intent(
																			mactivity,
																			CityLoginAct.class);
																	i.putExtra(
																			"SIGN",
																			"");
																	mactivity
																			.startActivity(i);
																} else {
																	if ("".equals(SPFutil
																			.getData(
																					"nick_name",
																					mactivity))
																			|| "null"
																					.equals(SPFutil
																							.getData(
																									"nick_name",
																									mactivity))) {
																		Toast.makeText(mactivity,TextValue.ImproveInformation,Toast.LENGTH_LONG).show();
																		mactivity.startActivity(new Intent(mactivity,IndividualCenter.class));
																	} else {
																		square_praise.setBackgroundResource(R.drawable.praisex);
																		square_praise.setClickable(false);
																		praiselist.setVisibility(View.VISIBLE);
																		if (!item.praise_list.isEmpty()) {
																			praiselist
																					.setText(user_name
																							+ "、"
																							+ praiselist
																									.getText()
																									.toString());
																		} else {
																			if (!item.review_list.isEmpty()) {
																				helper.getView(
																						R.id.square_commentpraise_line).setVisibility(View.VISIBLE);
																			} else {
																				helper.getView(
																						R.id.square_item_commentlisthead).setVisibility(View.VISIBLE);
																				helper.getView(
																						R.id.square_item_commentrelative).setVisibility(View.VISIBLE);
																			}
																			helper.getView(
																					R.id.square_item_commentpraise)
																					.setVisibility(View.VISIBLE);
																			praiselist
																					.setText(user_name);
																		}
																		item.praise_list
																				.add(user_name);
																		item.haspraise = true;
																		submit.addComment(new SquareReview(item.topic_id, "",user_id,user_name,"",item.user_id, item.nick_name, 1, language));
																	}
																}
															} else {
																Toast.makeText(mactivity,TextValue.NetworkFailure,Toast.LENGTH_LONG).show();
															}
														}
													});
									// The praised icon and the disabled button are shown only when
									// the user is logged in and has praised; otherwise the button
									// is reset for the reused row.
									if (SPFutil.getLoginState(mContext)
											&& item.haspraise) {
										square_praise
												.setBackgroundResource(R.drawable.praisex);
										square_praise.setClickable(false);
									} else {
										square_praise
												.setBackgroundResource(R.drawable.nopraisex);
										square_praise.setClickable(true);
									}
									if (!item.pic_list.isEmpty()) {
										helper.getView(
												R.id.square_item_ImageGrid)
												.setVisibility(View.VISIBLE);
										CusGridView gridview = (CusGridView) helper
												.getView(R.id.square_item_ImageGrid);
										gridview.setAdapter(new CustomAdapter<String>(mactivity,item.pic_list,R.layout.item_published_grida,0) {

													@Override
													public void convert(CustomHoldView helper, String item, int position) {
														ImageView image = (ImageView) helper.getView(R.id.item_grida_image);
														ViewGroup.LayoutParams params = image.getLayoutParams();
														// Each thumbnail is a square whose side is a quarter
														// of the screen width minus 200 px; a 1080 px screen
														// gives (1080 - 200) / 4 = 220 px.
														int width = (util.getScreenWidth() - 200) / 4;
														params.width = width;
														params.height = width;
														image.setLayoutParams(params);
														helper.setImageByUrl(
																R.id.item_grida_image,
																item);
													}
												});
										gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

															@Override
															public void onItemClick(
																	AdapterView<?> arg0,
																	View arg1,
																	int position,
																	long arg3) {
																Intent intent = new Intent(
																		mactivity,
																		ImageShowActivity.class);
																intent.putExtra("IMAGEPOSITION",position);
																// The cast requires pic_list to be an ArrayList; the
																// viewer opens at the tapped index with all of the
																// topic's image URLs.
																intent.putStringArrayListExtra("PICURL",(ArrayList<String>) item.pic_list);
																mactivity.startActivity(intent);
															}
														});
									} else {
										helper.getView(
												R.id.square_item_ImageGrid)
												.setVisibility(View.GONE);
									}
									helper.setRoundImageByUrl(
											R.id.square_item_head,
											item.head_portrait);
									helper.setText(R.id.square_item_time,
											item.create_date);
									helper.setText(R.id.square_item_name,
											item.nick_name);
									helper.setText(R.id.square_item_content,
											item.topic_info);
									// The delete label is visible only on the user's own topics.
									// INVISIBLE keeps its space in the layout.
									if (item.user_id.equals(user_id)) {
										helper.getView(
												R.id.tv_square_delete)
												.setVisibility(View.VISIBLE);
										helper.setText(R.id.tv_square_delete,
												TextValue.Delete);

									} else {
										helper.getView(
												R.id.tv_square_delete)
												.setVisibility(View.INVISIBLE);
									}
									helper.getView(R.id.tv_square_delete)
											.setOnClickListener(new View.OnClickListener() {

														@Override
														public void onClick(
																View v) {
															myDialog.show();
															myDialog.setContentView(view);

															partner_dialog_no = (TextView) view
																	.findViewById(R.id.partner_dialog_no);
															partner_dialog_ok = (TextView) view
																	.findViewById(R.id.partner_dialog_ok);
															partner_dialog_ok.setOnClickListener(new View.OnClickListener() {

																				@Override
																				public void onClick(
																						View v) {
																					myDialog.dismiss();
																					// OK deletes the whole topic (type "0", no review
																					// id); on success the row at this position is
																					// removed locally.
																					new deleteTopicInfoAsync(mactivity,language,user_id,item.topic_id,"0","",position).execute();
																				}
																			});
															partner_dialog_no.setOnClickListener(new View.OnClickListener() {

																				@Override
																				public void onClick(
																						View v) {
																					myDialog.dismiss();
																				}
																			});
														}
													});
									helper.getView(R.id.square_item_comment)
											.setOnClickListener(new View.OnClickListener() {

														@Override
														public void onClick(
																View arg0) {
															if (isNetworkConnected(mactivity)) {
																if (!SPFutil
																		.getLoginState(mactivity)) {
																	Intent i = new Intent(
																			mactivity,
																			CityLoginAct.class);
																	i.putExtra("SIGN", "");
																	mactivity.startActivity(i);
																} else {
																	if ("".equals(SPFutil.getData("nick_name",mactivity))
																			|| "null".equals(SPFutil.getData("nick_name",mactivity))) {
																		Toast.makeText(mactivity,TextValue.ImproveInformation,Toast.LENGTH_LONG).show();
																		mactivity.startActivity(new Intent(mactivity,IndividualCenter.class));
																	} else {
																		// Commenting on the topic itself targets its author
																		// with an empty name. The hint shows the Comments
																		// label and the author's nickname.
																		itemPosition = position;
																		squarereview = null;
																		squarereview = new SquareReview(
																				item.topic_id,
																				item.user_id,
																				"",
																				"1");

																		square_mes
																				.setHint(TextValue.Comments
																						+ ":"
																						+ item.nick_name);

																		square_sendMes
																				.setVisibility(View.VISIBLE);
																		square_mes.requestFocus();
																		ALLutil.ShowKeyboard(mactivity);
																	}
																}
															} else {
																Toast.makeText(mactivity,TextValue.NetworkFailure,Toast.LENGTH_LONG).show();
															}
														}
													});
								}

							};
							// The adapter is attached and the progress bar hidden only on this
							// first-load path.
							xlist.setAdapter(square);
							pro.clearAnimation();
							pro.setVisibility(View.GONE);
							break;
						}
						// A page-1 load without isfirst swaps data into the existing adapter, so a
						// first load must have run before.
						square.resetData(result);
						xlist.stopLoadMore();
						break;
					default:
						// Later pages are appended only when the adapter already holds data.
						if (square.GetData() != null) {
							square.addMore(result);
							xlist.stopLoadMore();
						}
						break;
					}
				} else {
					xlist.stopLoadMore();
				}
			}
			// Rebound after every load, this handler hides the keyboard and the bar, then builds
			// the comment from squarereview and the typed text. A comment or reply tap must have
			// set squarereview first. The comment is posted, appended to the review list of the
			// row at itemPosition, and the feed is refreshed without waiting for the server.
			square_send.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							ALLutil.HiddenKeyboard(mactivity);
							square_sendMes.setVisibility(View.GONE);
							SquareReview item= new SquareReview(
											squarereview.review_id,
											square_mes.getText().toString(),
											user_id,user_name,"",
											squarereview.relation_person,
											squarereview.relation_name,
											0,language);
							submit.addComment(item);
							square_mes.setText("");
							square.getItem(itemPosition).review_list.add(item);
							square.notifyDataSetChanged();
						}
					});
		}

		@Override
		protected void onPreExecute() {

		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

  /**
   * Deletes a topic, or a comment when delete_type is "1". A result string of "0" counts as
   * success. A deleted comment reloads the feed from page 1 with the stored static views, while a
   * deleted topic is removed from resultSquareEntiy at its row position.
   */
  public static class deleteTopicInfoAsync extends AsyncTask<String, android.R.integer, String> {
        Activity mactivity;
		String language;
		String user_id;
		String topic_id;
		String delete_type;
		int position;
		String review_id;

		public deleteTopicInfoAsync(Activity mactivity, String language,
				String user_id,String topic_id,String delete_type,String reviewid, int position) {
			this.mactivity = mactivity;
			this.language = language;
			this.user_id = user_id;
			this.topic_id = topic_id;
			review_id = reviewid;
			this.position = position;
			this.delete_type = delete_type;
		}

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			// When offline the result stays null, which onPostExecute reports as a failed delete.
			if (isNetworkConnected(mactivity)) {
				result = HttpUrlConnect.deleteTopicInfo(mactivity, user_id,
						topic_id, delete_type, review_id, language);
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("1".equals(delete_type)) {
				if ("0".equals(result)) {
					// The reload passes isfirst true, so a new feed adapter is built and the
					// stored views are reused.
					new SquareAsync(mactivity,xlist,pro,square_sendMes,
							square_mes,square_send,1,true,language).execute();
					Toast.makeText(mactivity,TextValue.DeleteSuccess,Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mactivity,TextValue.DeleteFalse,Toast.LENGTH_LONG).show();
				}
			} else {
				if ("0".equals(result)) {
					// The position is the one captured when the row was bound, so it indexes
					// resultSquareEntiy as it was at that time.
					resultSquareEntiy.remove(position);
					square.notifyDataSetChanged();
					Toast.makeText(mactivity,TextValue.DeleteSuccess,Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mactivity,TextValue.DeleteFalse,Toast.LENGTH_LONG).show();
				}
			}
		}
	}


    /**
     * Deletes a comment and gets back the updated topic. A non-null topic counts as success and
     * replaces the feed row at the given position.
     */
    public static class deleteTopicInfoDetail extends AsyncTask<String, android.R.integer, SquareEntiy> {
        Activity mactivity;
		String language;
		String user_id;
		String topic_id;
		String delete_type;
		int position;
		String review_id;

		public deleteTopicInfoDetail(Activity mactivity, String language,
				String user_id,String topic_id,String delete_type,String reviewid, int position) {
			this.mactivity = mactivity;
			this.language = language;
			this.user_id = user_id;
			this.topic_id = topic_id;
			this.review_id = reviewid;
			this.position = position;
			this.delete_type = delete_type;
		}

		@Override
		protected SquareEntiy doInBackground(String... params) {
			SquareEntiy entiy = null;
			// When offline the topic stays null, and the failure toast is shown.
			if (isNetworkConnected(mactivity)) {
				entiy = HttpUrlConnect.deleteTopicInfoDetail(mactivity,
						user_id, topic_id, delete_type, review_id, language);
			}
			return entiy;
		}

		@Override
		protected void onPostExecute(SquareEntiy result) {
			super.onPostExecute(result);
			if (result != null) {
				// Removing and then inserting at the same index keeps the order and the size: a
				// 5-row feed updated at position 2 still has 5 rows, with the new topic third.
				resultSquareEntiy.remove(position);
				resultSquareEntiy.add(position, result);
				square.notifyDataSetChanged();
				Toast.makeText(mactivity, TextValue.DeleteSuccess, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(mactivity, TextValue.DeleteFalse, Toast.LENGTH_LONG).show();
			}
		}
	}

}
