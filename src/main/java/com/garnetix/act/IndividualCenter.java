/*
 * Shows the signed-in user's profile and lets them edit it, reading the stored profile from
 * SPFutil and sending each change on its own through SumbmitService. Nickname and signature are
 * edited in WritePage under request MESSAGE, and the `sign` field records which one was opened so
 * onActivityResult knows where the returned "VALUE" belongs. One two-option dialog layout serves
 * both gender and head picture, and `dialogSwitch` decides what its buttons mean. A new head
 * picture comes from the gallery (PHOTO_ZOOM) or the camera (PHOTO_GRAPH), passes through the
 * system crop (PHOTO_RESOULT), and is then shown, uploaded and saved. Location comes from AMap
 * updates and is released in onDestroy.
 */
package com.garnetix.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.garnetix.entiy.IndividualCenterEntiy;
import com.garnetix.server.Help_Class;
import com.garnetix.util.ALLutil;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.CustomAliertDailog;
import com.garnetix.util.SPFutil;
import com.garnetix.util.SubmitImage;
import com.garnetix.util.SumbmitService;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class IndividualCenter extends BaseActivity implements View.OnClickListener ,AMapLocationListener {

	/**
	 * Profile snapshot loaded once in initView; onClick reads its province to choose between
	 * locating at once and asking first.
	 */
	IndividualCenterEntiy indivi;
	TextView mindividual_Cancellation,mindividual_name_value,mindividual_sex_value,mindividual_signature_value
	        ,mindividual_location_value;
	ImageView mindividual_headimg;
	RelativeLayout mindividual_relative_name,mindividual_relative_sex,mindividual_relative_signature;
	/**
	 * dailog is handed to submit as the progress dialog for the head-picture upload; promptdailog
	 * is the one confirmation dialog shared by logout and re-locate, told apart by dailogsign.
	 */
	CustomAliertDailog dailog,dailogheadPic,promptdailog,dailogsex;
	/**
	 * True while the gender dialog is up, false while the head-picture dialog is up; both dialogs
	 * use the ids dialog_Sex_man and dialog_Sex_woman, so onClick branches on this flag.
	 */
	boolean dialogSwitch;
	TextView dialog_Sex_woman;
	/**
	 * sign holds "NAME" or "SIGNATURE" for the pending WritePage result; province holds the last
	 * location text built in onLocationChanged.
	 */
	String sign="",province="",path="";
	SumbmitService submit;
	/**
	 * 0 makes the confirmation OK button log out; 1 makes it start locating again.
	 */
	int dailogsign;
	TextView individual_titletext,individual_head,individual_name,individual_sex,individual_location,
			individual_signature,individual_footprint,individual_changepwd;
	RelativeLayout individual_relative_changepwd,individual_relative_footprint;

	private LocationManagerProxy mAMapLocManager = null;//定位信息
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	private final static int NONE = -1; 
	private final static int PHOTO_GRAPH = 1;// 拍照
	private final static int PHOTO_ZOOM = 2; // 缩放
	private final static int PHOTO_RESOULT = 3;// 结果
	private final static int MESSAGE=4;
	private final static String IMAGE_UNSPECIFIED = "image/*";
	
	/**
	 * "from" extra; the value "regist" keeps the stored province off screen so the location field
	 * starts empty.
	 */
	String from;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_individual_center);
		from=getIntent().getStringExtra("from");
		initView();
	}
	@SuppressLint("NewApi") 
	public void initView(){
		// Not shown here; it is later passed to submit as the dialog for the head-picture upload.
		dailog=new CustomAliertDailog(this, 2);
		// In the head-picture dialog the first option (id dialog_Sex_man) opens the gallery and
		// the second (id dialog_Sex_woman) opens the camera.
		dailogheadPic = new CustomAliertDailog(IndividualCenter.this, 1,
				BaseApplication.TextValue.ChoosePhoto,BaseApplication.TextValue.Photograph);
		dailogheadPic.getView().findViewById(R.id.dialog_Sex_man).setOnClickListener(this);
		dailogheadPic.getView().findViewById(R.id.dialog_Sex_woman).setOnClickListener(this);
		// Profile fields are compared with the literal string "null", so a stored "null" counts as
		// unset and the layout's placeholder background stays.
		indivi=SPFutil.getIndividual(IndividualCenter.this);
		Log.e("indivi", indivi.toString());
		submit=new SumbmitService(IndividualCenter.this);

		promptdailog=new CustomAliertDailog(IndividualCenter.this, 3);
		promptdailog.getView().findViewById(R.id.prompt_dialog_ok).setOnClickListener(this);
		
		dailogsex = new CustomAliertDailog(IndividualCenter.this, 1,
				BaseApplication.TextValue.Male,BaseApplication.TextValue.Female);
		dailogsex.getView().findViewById(R.id.dialog_Sex_man).setOnClickListener(this);
		dialog_Sex_woman=(TextView) dailogsex.getView().findViewById(R.id.dialog_Sex_woman);
		dialog_Sex_woman.setOnClickListener(this);	
		dialog_Sex_woman.setTextColor(getResources().getColor(R.color.sexwoman_color));
		
		
		mindividual_relative_name=(RelativeLayout) findViewById(R.id.individual_relative_name);
		mindividual_relative_name.setOnClickListener(this);
		mindividual_name_value=(TextView) findViewById(R.id.individual_name_value);
		if(!indivi.nick_name.toString().equals("null")){
			// Dropping the background removes the placeholder once there is a value to show.
			mindividual_name_value.setBackground(null);
			mindividual_name_value.setText(indivi.nick_name);
		}
		mindividual_relative_sex=(RelativeLayout) findViewById(R.id.individual_relative_sex);
		mindividual_relative_sex.setOnClickListener(this);
		mindividual_sex_value=(TextView) findViewById(R.id.individual_sex_value);
		if(!indivi.sex.toString().equals("null")){
			mindividual_sex_value.setBackground(null);
			// "0" is male and "1" is female, the same codes onClick submits; any other value
			// clears the background but leaves the text as it is.
			if(indivi.sex.equals("0")){
				mindividual_sex_value.setText(BaseApplication.TextValue.Male);
			}else if(indivi.sex.equals("1")){
				mindividual_sex_value.setText(BaseApplication.TextValue.Female);
			}
		}
	
		mindividual_location_value=(TextView) findViewById(R.id.individual_location_value);
		mindividual_location_value.setOnClickListener(this);
		Log.e("indivi.province", String.valueOf(indivi.province));
		if(!"regist".equals(from)&&indivi.province!=null&&!indivi.province.toString().equals("null")){
			
			mindividual_location_value.setBackground(null);
			mindividual_location_value.setText(indivi.province);
		}
		mindividual_relative_signature=(RelativeLayout) findViewById(R.id.individual_relative_signature);
		mindividual_relative_signature.setOnClickListener(this);
		mindividual_signature_value=(TextView) findViewById(R.id.individual_signature_value);
		if(!indivi.personal_sign.toString().equals("null")){
			mindividual_signature_value.setBackground(null);
			mindividual_signature_value.setText(indivi.personal_sign);
		}
		
		
		mindividual_headimg=(ImageView) findViewById(R.id.individual_headimg);
		// A cached head image is looked for at <external storage>/wtcf/headImage/<user_id>.jpg;
		// decodeFile returns null when it is missing, and null+"" gives "null", so the code then
		// loads head_portrait with R.drawable.head as the default.
		Bitmap bitmap=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() 
				+"/wtcf/headImage/"+SPFutil.getData("user_id", this)+".jpg");
		if(!"null".equals(bitmap+"")){
			mindividual_headimg.setImageBitmap(bitmap);
		}else{
			ALLutil.getImageURL(indivi.head_portrait, mindividual_headimg, R.drawable.head,this);
		}
		mindividual_headimg.setOnClickListener(this);
		
		mindividual_Cancellation=(TextView) findViewById(R.id.individual_Cancellation);
		mindividual_Cancellation.setText(BaseApplication.TextValue.Cancellation);
		mindividual_Cancellation.setOnClickListener(this);
		// Only obtains the proxy; updates start when getLocation is called.
		mAMapLocManager = LocationManagerProxy.getInstance(this);
		
		individual_titletext=(TextView) findViewById(R.id.individual_titletext);
		individual_titletext.setText(BaseApplication.TextValue.PersonalCenter);
		individual_head=(TextView) findViewById(R.id.individual_head);
		individual_head.setText(BaseApplication.TextValue.HeadPortrait);
		individual_name=(TextView) findViewById(R.id.individual_name);
		individual_name.setText(BaseApplication.TextValue.Nickname);
		individual_sex=(TextView) findViewById(R.id.individual_sex);
		individual_sex.setText(BaseApplication.TextValue.Gender);
		individual_location=(TextView) findViewById(R.id.individual_location);
		individual_location.setText(BaseApplication.TextValue.Home);
		individual_signature=(TextView) findViewById(R.id.individual_signature);
		individual_signature.setText(BaseApplication.TextValue.Signature);
		individual_footprint=(TextView) findViewById(R.id.individual_footprint);
		individual_footprint.setText(BaseApplication.TextValue.Footprint);
		individual_changepwd=(TextView) findViewById(R.id.individual_changepwd);
		individual_changepwd.setText(BaseApplication.TextValue.changepwd);
		
		individual_relative_changepwd=(RelativeLayout) findViewById(R.id.individual_relative_changepwd);
		individual_relative_changepwd.setOnClickListener(this);
		individual_relative_footprint=(RelativeLayout) findViewById(R.id.individual_relative_footprint);
		individual_relative_footprint.setOnClickListener(this);
	}

	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.individual_Cancellation:
			// 0 makes the OK button of the confirmation dialog log out.
			dailogsign=0;
			promptdailog.DailogShow(BaseApplication.TextValue.Exit);
			break;
		case R.id.individual_headimg:
	        dialogSwitch=false;
			dailogheadPic.show();
			break;
		case R.id.individual_relative_name:
			// sign is set before the launch because onActivityResult routes the returned value by
			// it.
			sign="NAME";
			Intent i=new Intent(this,WritePage.class);
			i.putExtra("SIGN",sign);
			// The current text is passed so WritePage can open with the existing value.
			i.putExtra("SIGNVALUE", mindividual_name_value.getText().toString());
			startActivityForResult(i, MESSAGE);
			break;
		case R.id.individual_relative_sex:
			dialogSwitch=true;
			dailogsex.show();
			break;
		case R.id.individual_location_value:
			// With no stored province it locates at once; otherwise it asks first and sets
			// dailogsign 1 so OK starts the location request.
			if("null".equals(indivi.province)||TextUtils.isEmpty(indivi.province)){
				getLocation();
			}else{
				dailogsign=1;
				promptdailog.DailogShow(BaseApplication.TextValue.reposition);
			}
			break;
		case R.id.individual_relative_signature:
			sign="SIGNATURE";
			Intent isignature=new Intent(this,WritePage.class);
			isignature.putExtra("SIGNVALUE", mindividual_signature_value.getText().toString());
			isignature.putExtra("SIGN",sign);
			startActivityForResult(isignature, MESSAGE);
			break;
		case R.id.individual_relative_changepwd:
			startActivity(new Intent(IndividualCenter.this,ChangePassword.class));
			break;
		case R.id.individual_relative_footprint:
			startActivity(new Intent(IndividualCenter.this,Footprint.class));
			break;
		case R.id.dialog_Sex_man:
			// Gender: the label changes first, and "sex" is submitted only when a network is
			// present; offline, only a toast is added.
			if(dialogSwitch){
				mindividual_sex_value.setText(BaseApplication.TextValue.Male);
				mindividual_sex_value.setBackground(null);
				dailogsex.dismiss();
				if(Help_Class.isNetworkConnected(this)){
				submit.submit("sex", "0", null);
				}else{
					Toast.makeText(this, BaseApplication.TextValue.NetworkFailure, Toast.LENGTH_SHORT).show();
				}
			}else{
				dailogheadPic.dismiss();
				// Gallery pick; its result comes back as PHOTO_ZOOM and goes on to cropping.
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,IMAGE_UNSPECIFIED);
				startActivityForResult(intent, PHOTO_ZOOM);
			}
			break;
		case R.id.dialog_Sex_woman:
			if(dialogSwitch){
				mindividual_sex_value.setText(BaseApplication.TextValue.Female);
				mindividual_sex_value.setBackground(null);
				dailogsex.dismiss();
				if(Help_Class.isNetworkConnected(this)){
				submit.submit("sex", "1", null);
				}else{
					Toast.makeText(this, BaseApplication.TextValue.NetworkFailure, Toast.LENGTH_SHORT).show();
				}
			}else{
				dailogheadPic.dismiss();
				photo();
			}
			break;
		case R.id.dialog_Sex_cancel:
			dailogsex.dismiss();
			break;
		case R.id.prompt_dialog_ok:
			if(dailogsign==0){
				// Logout clears the login state, stores an empty profile and returns RESULT_OK to
				// the caller before finishing.
				SPFutil.setLoginState(this, false);
				SPFutil.setIndividual(new IndividualCenterEntiy(), this);
				setResult(RESULT_OK);
				finish();
			}else{
				 getLocation();
			}
			// Runs on both paths, including after finish().
			promptdailog.dismiss();
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The network check covers every request code, so offline any result, a cropped picture
		// included, ends in a toast and nothing else.
		if(RESULT_OK==resultCode){
			if(Help_Class.isNetworkConnected(this)){//判断是否有网络
			if(requestCode==MESSAGE){
				Bundle extras = data.getExtras();
				String value = extras.getString("VALUE", "");
				// Blank or whitespace-only values are ignored and leave the field unchanged.
				if(!value.trim().isEmpty()){
					if("NAME".equals(sign)){
						mindividual_name_value.setText(value);
						mindividual_name_value.setBackground(null);
						submit.submit("nick_name", value, null);
					}else if("SIGNATURE".equals(sign)){
						mindividual_signature_value.setText(value);
						mindividual_signature_value.setBackground(null);
						submit.submit("personal_sign", value, null);
					}
				}
			}else if(resultCode==RESULT_OK){
			// 拍照
			if (requestCode == PHOTO_GRAPH) {
				// 设置文件保存路径
				File picture = new File(Environment.getExternalStorageDirectory() + "/wtcf/camera/cameraHeadImg.jpg");
				getImageClipIntent(Uri.fromFile(picture));
			}
			if (data == null) return;
			// 读取相册缩放图片
			if (requestCode == PHOTO_ZOOM) {
				// The gallery returns the chosen image's Uri, which is handed to the crop step.
				getImageClipIntent(data.getData());
			}
			// 处理结果
			if (requestCode == PHOTO_RESOULT) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The crop intent sets return-data, so the cropped bitmap arrives in the
					// "data" extra.
					Bitmap photo = extras.getParcelable("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
					mindividual_headimg.setImageBitmap(photo);
					dailog.DailogShow(BaseApplication.TextValue.Uploading);
					// The bitmap is sent as a string under "jpg" with the progress dialog and also
					// saved locally through ALLutil.
					submit.submit("jpg", SubmitImage.bitmapToString(null,photo), dailog);
					ALLutil.saveHeadImg(photo, this);
				}
			}
			}
			
			}else{
				Toast.makeText(this, BaseApplication.TextValue.NetworkFailure, Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	//调用系统裁剪图片功能
	private Intent getImageClipIntent(Uri uri) {
		// Builds and starts a square crop: aspect 1:1 and output 300 by 300, with return-data true
		// so the bitmap comes back in the result extras under request PHOTO_RESOULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);                 // aspectX aspectY 是宽高的比例  
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);       // outputX outputY 是裁剪图片宽高  
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_RESOULT);
		return intent;
	}

	/**
	 * These four platform listener methods do nothing; results arrive through
	 * onLocationChanged(AMapLocation).
	 */
	@Override
	public void onLocationChanged(Location location) {}
	@Override
	public void onProviderDisabled(String provider) {}
	@Override
	public void onProviderEnabled(String provider) {}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location!= null) {
			Log.i("onLocationChanged", "onLocationChanged");
			// Builds district, two spaces, then city; for example, district "A" and city "B" give
			// "A  B". A fix with neither is a failure.
			province = location.getDistrict()+"  "+location.getCity();
			// Either part is enough; with an empty district and city "B", the text "  B" is shown
			// and submitted.
			if(!TextUtils.isEmpty(location.getDistrict())||!TextUtils.isEmpty(location.getCity())){
				mindividual_location_value.setText(location.getDistrict()+"  "+location.getCity());
			    submit.submit("province", province, null);
			}else{
				Toast.makeText(this, BaseApplication.TextValue.PositioningFailure, Toast.LENGTH_LONG).show();
				// Failure puts back the placeholder background and clears the "position" text that
				// getLocation set.
				mindividual_location_value.setBackgroundResource(R.drawable.dw);//获取失败时恢复默认背景
				mindividual_location_value.setText("");
			}
		}
	}
	

	@SuppressLint("NewApi") 
	public void getLocation(){
		// Clears the placeholder and shows the positioning text until a fix comes back.
		mindividual_location_value.setBackground(null);
		mindividual_location_value.setText(BaseApplication.TextValue.position);
		// Updates keep arriving until stopLocation removes them, so each later fix calls
		// onLocationChanged and submits province again.
		mAMapLocManager.requestLocationUpdates("lbs", 5000, 10, this);//参数说明："lbs"表示定位类型，5000表示间隔时间
	}

	@Override
	protected void onDestroy() {
		// Location updates are stopped before the activity is torn down.
		stopLocation();
		super.onDestroy();
	}
	
	/**
	 * 销毁定位
	 */
	private void stopLocation() {
		if (mAMapLocManager != null) {
			mAMapLocManager.removeUpdates(this);
			mAMapLocManager.destory();
		}
		// Nulled so a second call skips removeUpdates and destory.
		mAMapLocManager = null;
	}
	
	/**
	 * Finishes without setting a result, unlike logout, which returns RESULT_OK.
	 */
	public void back(View v){
		finish();
	}
	
	/**
	 * Full-size photo written to the same fixed file that onActivityResult crops from under
	 * PHOTO_GRAPH.
	 */
	public void photo(){
		// 调用系统拍照功能
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 设置保存路劲
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
		new File(Environment.getExternalStorageDirectory(), "/wtcf/camera/cameraHeadImg.jpg")));
		startActivityForResult(intent, PHOTO_GRAPH);
	}
}
