/*
 * One screen serves two jobs, chosen by the SIGN extra. It either edits a nickname or signature
 * and hands the text back as a result, or composes a square post with pictures and a tagged city
 * for the submit service. initView sets the texts and hides the tools per mode, and onClick acts
 * on the buttons. onActivityResult fills the picture list and city fields that the send path
 * reads.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.chosepic.AllpicActivity;
import com.garnetix.chosepic.ImageItem;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.CustomHoldView;
import com.garnetix.util.SPFutil;
import com.garnetix.util.SumbmitService;
import com.garnetix.view.CityList;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑页：SIGN为"NAME"/"SIGNATURE"时修改昵称、个人签名，结果以"VALUE"返回；
 * SIGN为""时发表广场信息（最多5张图片，可@城市），成功后关闭
 */
public class WritePage extends Activity implements View.OnClickListener {
	/**
	 * Request codes that tell onActivityResult which picker answered.
	 */
	private final static int CHOSEPIC = 10;
	private final static int CHOSECITY = 0;

	String sign = "";
	TextView write_title, write_describe, write_cancel, write_ok, write_addpic, write_at;
	EditText write_content;
	GridView write_pictures;
	SumbmitService submit;
	/** 已选图片的路径 */
	List<String> pictures = new ArrayList<String>();
	/** @的城市 */
	String relation_person = "", relation_name = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_page);
		// A missing SIGN yields null, which matches neither mode string and so opens the posting
		// mode.
		sign = getIntent().getStringExtra("SIGN");
		initView();
	}

	public void initView() {
		submit = new SumbmitService(this);
		write_title = (TextView) findViewById(R.id.write_title);
		write_describe = (TextView) findViewById(R.id.write_describe);
		write_content = (EditText) findViewById(R.id.write_content);
		write_pictures = (GridView) findViewById(R.id.write_pictures);
		write_cancel = (TextView) findViewById(R.id.write_cancel);
		write_cancel.setText(BaseApplication.TextValue.Cancel);
		write_cancel.setOnClickListener(this);
		write_ok = (TextView) findViewById(R.id.write_ok);
		write_ok.setOnClickListener(this);
		write_addpic = (TextView) findViewById(R.id.write_addpic);
		write_addpic.setText(BaseApplication.TextValue.ChoosePhoto);
		write_addpic.setOnClickListener(this);
		write_at = (TextView) findViewById(R.id.write_at);
		write_at.setOnClickListener(this);
		if ("NAME".equals(sign) || "SIGNATURE".equals(sign)) {
			write_title.setText("NAME".equals(sign) ? BaseApplication.TextValue.Nickname
					: BaseApplication.TextValue.Signature);
			write_describe.setText("NAME".equals(sign) ? BaseApplication.TextValue.NicknameDes
					: BaseApplication.TextValue.SignatureDes);
			// Prefills the current value so the user edits it rather than retyping it.
			write_content.setText(getIntent().getStringExtra("SIGNVALUE"));
			write_ok.setText(BaseApplication.TextValue.Finish);
			findViewById(R.id.write_tools).setVisibility(View.GONE);
		} else {
			write_title.setText(BaseApplication.TextValue.Edit);
			write_describe.setVisibility(View.GONE);
			write_content.setHint(BaseApplication.TextValue.Saysomething);
			write_ok.setText(BaseApplication.TextValue.Send);
			write_at.setText("@");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.write_cancel:
			finish();
			break;
		case R.id.write_ok:
			String value = write_content.getText().toString();
			// Edit mode hands back the text untouched, blank included; only the posting path
			// rejects whitespace-only input.
			if ("NAME".equals(sign) || "SIGNATURE".equals(sign)) {
				Intent back = new Intent();
				back.putExtra("VALUE", value);
				setResult(RESULT_OK, back);
				finish();
			} else if (value.trim().isEmpty()) {
				Toast.makeText(this, BaseApplication.TextValue.sendnull, Toast.LENGTH_SHORT).show();
			} else {
				// An empty picture list is sent as null. The language setting and the tagged city
				// id and name go along, and the city fields are still empty strings if no city was
				// ever picked.
				submit.sendMes(value, pictures.isEmpty() ? null : pictures,
						SPFutil.getConfigure("LANGUAGE", this), relation_person, relation_name);
			}
			break;
		case R.id.write_addpic:
			startActivityForResult(new Intent(this, AllpicActivity.class), CHOSEPIC);
			break;
		case R.id.write_at:
			startActivityForResult(new Intent(this, CityList.class), CHOSECITY);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker must finish with result code 10, not RESULT_OK, for its choice to be read.
		if (requestCode == CHOSEPIC && resultCode == 10) {
			// 取消时IMAGEVALUE为null
			ImageItem item = (ImageItem) data.getSerializableExtra("IMAGEVALUE");
			if (item != null) {
				// Each pick replaces the whole list with the picker's paths rather than adding to
				// it, and a new adapter is bound to show them.
				pictures = new ArrayList<String>(item.map.values());
				write_pictures.setAdapter(new CustomAdapter<String>(this, pictures,
						R.layout.item_published_grida, 0) {
					@Override
					public void convert(CustomHoldView helper, String item, int position) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Decodes each thumbnail at a quarter of its width and height, one
						// sixteenth of the pixels, to keep grid memory low.
						options.inSampleSize = 4;
						((ImageView) helper.getView(R.id.item_grida_image))
								.setImageBitmap(BitmapFactory.decodeFile(item, options));
					}
				});
			}
		} else if (requestCode == CHOSECITY) {
			// 返回键时CITY、CITYID为空
			relation_person = data.getStringExtra("CITYID");
			relation_name = data.getStringExtra("CITY");
			write_at.setText("@" + relation_name);
		}
	}
}
