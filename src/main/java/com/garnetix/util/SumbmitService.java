/*
 * Runs each account or posting request on a worker thread and handles its reply on a Handler. Each
 * public request method copies its arguments into fields, builds a Runnable with
 * getRunnable(flag), starts it on a new Thread and joins it. The Runnable calls a static
 * HttpUrlConnect method, stores the reply in result and sends an empty message whose what equals
 * the flag. handleMessage treats result "0" as success: it finishes the activity, opens a screen
 * or updates stored profile data. Any other result shows a toast. result, run and the argument
 * fields are shared instance state that each request overwrites.
 */
package com.garnetix.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.garnetix.act.IndividualCenter;
import com.garnetix.act.WritePage;
import com.garnetix.entiy.IndividualCenterEntiy;
import com.garnetix.entiy.SquareReview;
import com.garnetix.server.HttpUrlConnect;

import java.util.List;

public class SumbmitService {
	/** 性别 ,昵称 ,个人签名,头像,地区的key -Value */
	String key, value;
	/** 注册的工具类 */
	String login_name, password, identify_code;
	/** 发送信息的工具类 */
	String topic_info, language, relation_person, relation_name;
	/** 当使用第三方登录,链接的结果 */
	String third_party, third_status, sign;
	/** 发表评论 */
	SquareReview aquare;
	/**
	 * Phone number that getIdentify sends with flag 5.
	 */
	String phoneNumber;
	/** 找回密码 */
	String cellphone_num;
	/** 提交个人信息 */
	IndividualCenterEntiy indivi;
	/** 请求结果 */
	String result;
	/** 发送图片的集合 */
	List<String> image_file_stream_list;
	/** 修改密码 */
	String oldpwd, newpwd, cofpwd, userid;
	/**
	 * Supplies the Context for HTTP calls, preference access and toasts, and is finished on
	 * several successful results.
	 */
	Activity activity;
	/**
	 * Set only by submit and dismissed only in case 0.
	 */
	CustomAliertDailog dialog;
	HttpUrlConnect connect;
	Thread thread;
	/**
	 * Holds the Runnable that getRunnable built most recently; success branches pass it to
	 * removeCallbacks.
	 */
	Runnable run = null;
	/**
	 * The no-argument constructor binds this Handler to the looper of the thread that constructs
	 * the service, so handleMessage runs there, after the worker has queued its message.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each what value matches the getRunnable flag that produced the message.
			switch (msg.what) {
			case 0:
				if ("0".equals(result)) {
					Log.i("完善个人信息接口", "提交成功");
					handler.removeCallbacks(run);
					if (dialog != null) {
						dialog.dismiss();
					}
					// Example: submit("nick_name", "abc", dlg) succeeds, the dialog closes and
					// "abc" is stored under nick_name. A "jpg" upload is not mirrored locally.
					if ("sex".equals(key)) {
						SPFutil.setData("sex", value, activity);
					} else if ("nick_name".equals(key)) {
						SPFutil.setData("nick_name", value, activity);
					} else if ("personal_sign".equals(key)) {
						SPFutil.setData("personal_sign", value, activity);
					} else if ("province".equals(key)) {
						SPFutil.setData("province", value, activity);
					}
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.Submitfail, Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:// 提交注册信息返回值
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
					// The "from" = "regist" extra tells IndividualCenter where it was opened from.
					// The shared login activity and the current one are then both finished.
					Intent intent = new Intent(activity, IndividualCenter.class);
					intent.putExtra("from", "regist");
					activity.startActivity(intent);
					if (BaseApplication.loginActivity != null) BaseApplication.loginActivity.finish();
					activity.finish();
				} else if ("ICS10101007".equals(result)) {
					Toast.makeText(activity, BaseApplication.TextValue.userexists, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.Registrationfailed, Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:// 获取登录请求结果
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
					// sign picks the next screen. An unmatched sign opens nothing, but on success
					// the activity is still finished.
					if ("INDIVIDUALCENTER".equals(sign)) {
						activity.startActivity(new Intent(activity, IndividualCenter.class));
					} else if ("SENDMESSAGE".equals(sign)) {
						Intent i = new Intent(activity, WritePage.class);
						i.putExtra("SIGN", "");
						activity.startActivity(i);
					} else if ("THIRDPART".equals(sign)) {
						// Records a third-party login in the configuration file. The profile
						// upload below is skipped when the stored status is "2".
						SPFutil.setConfigure("THIRDPART", "1", activity);
						if (!"2".equals(SPFutil.getData("status", activity))) {// 判断是否为第三方状态
							indivi.user_id = SPFutil.getData("user_id", activity);
							// setIndividual saves only while the login flag is true and clears the
							// profile file otherwise.
							SPFutil.setIndividual(indivi, activity);
							// 上传图片
							submitThirdParty();
						}
						activity.startActivity(new Intent(activity, IndividualCenter.class));
					}
					activity.finish();
				} else if ("ICS10101011".equals(result)) {
					Toast.makeText(activity, BaseApplication.TextValue.LoginPwdErro, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.LoginFailure, Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:// 发送事件
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
					activity.finish();
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.Sendfailed, Toast.LENGTH_SHORT).show();
				}
				break;
			case 4:// 评论提交接口
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.Commentfailed, Toast.LENGTH_SHORT).show();
				}
				break;
			case 5:// 取得验证码请求结果
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.GetVerificationfail, Toast.LENGTH_SHORT).show();
				}
				break;
			case 6:// 找回密码请求结果
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
					activity.finish();
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.Resetpasswordfailed, Toast.LENGTH_SHORT).show();
				}
				break;
			case 7:// 第三方填充个人信息
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.Submitfailed, Toast.LENGTH_SHORT).show();
				}
				break;
			case 8:// 修改密码
				if ("0".equals(result)) {
					handler.removeCallbacks(run);
					activity.finish();
				} else {
					Toast.makeText(activity, BaseApplication.TextValue.Changepwdfailed, Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};

	/**
	 * The connect instance is kept, but every request goes through static HttpUrlConnect methods.
	 */
	public SumbmitService(Activity mactivity) {
		activity = mactivity;
		connect = new HttpUrlConnect();
	}

	/** 完善个人信息性别,昵称,地区 */
	public void submit(final String mkey, final String mvalue, final CustomAliertDailog mdialog) {
		this.key = mkey;
		this.value = mvalue;
		this.dialog = mdialog;
		// join blocks the caller until the HTTP call returns, so the reply message is already
		// queued when submit returns. If interrupted, the stack trace is printed and the method
		// returns without waiting.
		thread = new Thread(getRunnable(0));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps flags 0 to 8 to request Runnables. Any other flag leaves run unchanged and returns it,
	 * which is null before the first valid call.
	 */
	public Runnable getRunnable(int falg) {
		switch (falg) {
		case 0:
			run = new Runnable() {
				@Override
				public void run() {
					// Builds a seven-argument entity with value in the slot that matches key. For
					// "jpg", user_id plus ".jpg" and value fill the last two slots. An unmatched
					// key leaves indivi as an earlier request set it.
					if ("sex".equals(key)) {
						indivi = new IndividualCenterEntiy("", "", value, "", "", "", "");
					} else if ("nick_name".equals(key)) {
						indivi = new IndividualCenterEntiy("", value, "", "", "", "", "");
					} else if ("personal_sign".equals(key)) {
						indivi = new IndividualCenterEntiy("", "", "", "", value, "", "");
					} else if ("jpg".equals(key)) {
						indivi = new IndividualCenterEntiy("", "", "", "", "", SPFutil.getData("user_id", activity)
								.toString()
								+ ".jpg", value);
					} else if ("province".equals(key)) {
						indivi = new IndividualCenterEntiy("", "", "", value, "", "", "");
					}
					// handleMessage compares the returned string with "0".
					result = HttpUrlConnect.submitInformation(activity, indivi);
					handler.sendEmptyMessage(0);
				}
			};
			break;
		case 1:// 提交注册信息
			run = new Runnable() {
				public void run() {
					result = HttpUrlConnect.registration(activity, login_name, password, identify_code);
					handler.sendEmptyMessage(1);
				}
			};
			break;
		case 2:// 取得登录的结果
			run = new Runnable() {
				public void run() {
					// third_party and third_status come from loginSubmit. handleMessage uses sign
					// and indivi after this call.
					result = HttpUrlConnect.login(activity, login_name, password, third_party, third_status);
					handler.sendEmptyMessage(2);
				}
			};
			break;
		case 3:// 提交发送事件
			run = new Runnable() {
				@Override
				public void run() {
					result = HttpUrlConnect.addAquareMes(activity, topic_info, language, image_file_stream_list, relation_person, relation_name);
					handler.sendEmptyMessage(3);
				}
			};
			break;
		case 4:// 提交评论
			run = new Runnable() {
				public void run() {
					result = HttpUrlConnect.addComment(activity, aquare);
					handler.sendEmptyMessage(4);
				}
			};
			break;
		case 5:
			run = new Runnable() {
				@Override
				public void run() {
					result = HttpUrlConnect.getIdentify(activity, phoneNumber);
					handler.sendEmptyMessage(5);
				}
			};
			break;
		case 6:// 找回密码
			run = new Runnable() {
				@Override
				public void run() {
					result = HttpUrlConnect.FindPassword(activity, login_name, password, cellphone_num, identify_code);
					handler.sendEmptyMessage(6);
				}
			};
			break;
		case 7:// 第三方上传头像和基本信息
			run = new Runnable() {
				@Override
				public void run() {
					// Skipped when head_portrait is null. Otherwise the image is fetched, saved
					// locally, encoded, and its name is set to the stored user_id plus ".jpg".
					if (indivi.head_portrait != null) {
						// 注册存入本地的图片名字为,用户的userid,
						indivi.image_name = SPFutil.getData("user_id", activity) + ".jpg";
						// 获取到网络图片
						Bitmap bmp = ALLutil.getbitmap(indivi.head_portrait);
						// 更新ui的头像
						ALLutil.saveHeadImg(bmp, activity);
						indivi.image_stream = SubmitImage.bitmapToString(null, bmp);
						// Recycled only after saveHeadImg and bitmapToString have used it, because
						// a recycled bitmap can't be read again.
						bmp.recycle();
					}
					result = HttpUrlConnect.submitInformation(activity, indivi);
					handler.sendEmptyMessage(7);
				}
			};
			break;
		case 8:// 修改密码
			run = new Runnable() {
				@Override
				public void run() {
					result = HttpUrlConnect.changpwd(activity, userid, oldpwd, newpwd, cofpwd);
					handler.sendEmptyMessage(8);
				}
			};
			break;
		}
		return run;
	}

	/** 到注册的接口 */
	public void registrationSubmit(final String mlogin_name, final String mpassword, final String midentify_code) {
		this.login_name = mlogin_name;
		this.password = mpassword;
		this.identify_code = midentify_code;
		thread = new Thread(getRunnable(1));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 获取登陆的结果 */
	public void loginSubmit(String mlogin_name, String mpassword, String mthird_party, String mthird_status,String msign,IndividualCenterEntiy mindivi) {
		login_name = mlogin_name;
		password = mpassword;
		sign = msign;
		third_party = mthird_party;
		third_status = mthird_status;
		indivi=mindivi;
		thread = new Thread(getRunnable(2));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 发送事件 链接 */
	public void sendMes(String mtopic_info, final List<String> mimage_file_stream_list, String mlanguage, String mrelation_person, String mrelation_name) {
		topic_info = mtopic_info;
		image_file_stream_list = mimage_file_stream_list;
		language = mlanguage;
		relation_person = mrelation_person;
		relation_name = mrelation_name;
		thread = new Thread(getRunnable(3));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 发表评论 */
	public void addComment(SquareReview maquare) {
		aquare = maquare;
		thread = new Thread(getRunnable(4));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 获取验证码 */
	public void getIdentify(String mphoneNumber) {
		phoneNumber = mphoneNumber;
		thread = new Thread(getRunnable(5));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 找回密码 */
	public void findPassword(String mlogin_name, String mpassword, String mcellphone_num, String midentify_code) {
		login_name = mlogin_name;
		password = mpassword;
		identify_code = midentify_code;
		cellphone_num = mcellphone_num;
		thread = new Thread(getRunnable(6));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 第三方上传头像和基本信息 */
	public void submitThirdParty() {
		thread = new Thread(getRunnable(7));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 修改密码 **/
	public void ChangePossword(String muserid, String moldpwd, String mnewpwd, String mcofpwd) {
		this.oldpwd = moldpwd;
		this.newpwd = mnewpwd;
		this.cofpwd = mcofpwd;
		this.userid = muserid;
		thread = new Thread(getRunnable(8));
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
