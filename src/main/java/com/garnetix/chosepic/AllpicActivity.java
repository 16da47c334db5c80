/*
 * Shows every image in the device's external media store in a grid and returns the user's choice
 * to the calling activity. onCreate fills the adapter from listAlldir and sets the cancel, confirm
 * and title labels from BaseApplication texts. The adapter reports selection counts back through
 * TextCallback and is given mHandler to post messages. Confirm, cancel and the back key all end in
 * getintent, which sets result code 10 and finishes. Only confirm attaches an ImageItem, built
 * from the adapter's getImageUri map.
 */
package com.garnetix.chosepic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllpicActivity extends Activity implements View.OnClickListener {
	GridView gridview;
	List<ImageItem> list;
	ImageGridAdapter adapter;
	TextView allpic_cancle;
	TextView allpic_ok;
	TextView allpic_title;
	/**
	 * Handler created with the activity; a message with what 0 shows the OnlyPhotos text as a
	 * toast, and other codes are ignored.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(
						AllpicActivity.this,
						BaseApplication.TextValue.OnlyPhotos,
						400).show();
				break;
			}

		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allpic);
		gridview = (GridView) findViewById(R.id.allpic_grid);
		adapter = new ImageGridAdapter(AllpicActivity.this, listAlldir(),
				mHandler);
		gridview.setAdapter(adapter);
		adapter.setTextCallback(new ImageGridAdapter.TextCallback() {
			public void onListen(int count) {
				// The label reads Finish followed by the selected count over 5, so 3 selections
				// give Finish(3/5).
				allpic_ok.setText(BaseApplication.TextValue.Finish + "(" + count
						+ "/5)");
			}
		});
		allpic_cancle = (TextView) findViewById(R.id.allpic_cancle);
		allpic_cancle.setText(BaseApplication.TextValue.Cancel);
		allpic_cancle.setOnClickListener(this);
		allpic_ok = (TextView) findViewById(R.id.allpic_ok);
		allpic_ok.setText(BaseApplication.TextValue.Confirm);
		allpic_ok.setOnClickListener(this);
		allpic_title = (TextView) findViewById(R.id.allpic_title);
		allpic_title.setText(BaseApplication.TextValue.ChoosePhoto);
	}

	/**
	 * 得到多图的路径
	 */
	public ArrayList<ImageItem> listAlldir() {
		ArrayList<ImageItem> list = new ArrayList<ImageItem>();
		/**
		 * 扫描所有图片信息的Intent
		 */
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		Uri localUri = intent.getData();
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = this.getContentResolver().query(localUri, proj, null,
				null, null);
		// Each row holds the single DATA column, so getString(0) is the file path, and the
		// thumbnail is left as an empty string. An empty media store gives an empty list.
		while (cursor.moveToNext()) {
			String path = cursor.getString(0);
			list.add(new ImageItem("", new File(path).getAbsolutePath()));
		}
		cursor.close();
		return list;
	}

	/**
	 * 结束当前页面，并且回传一个ImageItem
	 * 
	 * @param mimageitem
	 */
	public void getintent(ImageItem mimageitem) {
		Intent iback = new Intent();
		iback.putExtra("IMAGEVALUE", mimageitem);
		// Confirm and cancel both use result code 10, so the caller tells them apart by whether
		// the IMAGEVALUE extra is null.
		setResult(10, iback);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back finishes with a null result first, then still passes the key on to the
			// superclass.
			getintent(null);
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.allpic_ok:
			Map<String, String> map = adapter.getImageUri();
			getintent(new ImageItem(map));
			break;
		case R.id.allpic_cancle:
			getintent(null);
			break;
		}
	}
}
