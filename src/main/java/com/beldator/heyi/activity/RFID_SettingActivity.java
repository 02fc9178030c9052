/*
 * Shows a two-page swipeable RFID settings screen and turns the entered values into command
 * strings sent through MessageCenter. On creation, every field is filled from a SharedPreferences
 * file named by the phone number plus the running activity name. The page-change listener records
 * the visible page in pageNumber. The Submit handler reads pageNumber to choose which fields to
 * validate, save and send. Page 0 sends code 321 with one value. Page 1 sends code 322 with inputs
 * 1–2 immediately and code 323 with inputs 3–4 through SendMessageLater.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class RFID_SettingActivity extends Activity {

	/**
	 * Assigned in the MyAdapter constructor, so these are null until initView builds the adapter.
	 */
	private EditText RFIDSettingActivityNoticeNumberET;
	private EditText RFIDSettingActivityInput1ET;
	private EditText RFIDSettingActivityInput2ET;
	private EditText RFIDSettingActivityInput3ET;
	private EditText RFIDSettingActivityInput4ET;
	/**
	 * Starts at 0 to match the first page, because no page-selected event arrives for the initial
	 * page.
	 */
	private Integer pageNumber = 0;
	/**
	 * tel and tagString together form the preferences file name used by every save and get helper
	 * below.
	 */
	String tel;
	String tagString;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rfid_setting_main);
		// tel and tagString must be set before initView, because the adapter constructor reads
		// saved values from the file named tel + tagString.
		tagString = GlobalFun.getRunningActivityName(RFID_SettingActivity.this);
		MessageCenter.getInstance().context = RFID_SettingActivity.this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		initView();
		bindLinstener();
	}

	public void initView() {
		// 取得滑动效果布局容器
		ViewPager Content = (ViewPager) findViewById(R.id.Content);

		// 设置适配器
		PagerAdapter pagerAdapter = new MyAdapter();
		// Building the adapter inflates both pages and fills their fields from preferences
		// straight away.
		Content.setAdapter(pagerAdapter);

		// 设置当前ViewPage，默认为0
		Content.setCurrentItem(0);

		// 设置页码变化的监听函数
		ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {

				((ImageView) findViewById(R.id.pageControl1))
						.setImageResource(R.drawable.page_sel);
				((ImageView) findViewById(R.id.pageControl2))
						.setImageResource(R.drawable.page_sel);

				// Remembered so the Submit handler knows which page's fields to validate and send.
				pageNumber = arg0;

				switch (arg0) {
				// Both indicators were just reset to page_sel, so only the selected page's
				// indicator shows page_nor.
				case 0:
					((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.RFID_SettingActivity_Title1));
					((ImageView) findViewById(R.id.pageControl1))
							.setImageResource(R.drawable.page_nor);
					break;
				case 1:
					((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.RFID_SettingActivity_Title2));
					((ImageView) findViewById(R.id.pageControl2))
							.setImageResource(R.drawable.page_nor);
					break;
				}
			}
		};

		// 绑定监听函数
		Content.setOnPageChangeListener(listener);
	}

	/**
	 * Holds both page views, inflated once and reused, rather than inflating them on demand.
	 */
	class MyAdapter extends PagerAdapter {
		private LayoutInflater mInflater;
		private View[] ViewList;

		// 初始化数据
		public MyAdapter() {
			mInflater = LayoutInflater.from(RFID_SettingActivity.this);
			// Two pages: index 0 holds the notice number field and index 1 holds the four inputs,
			// matching cases 0 and 1 in onPageSelected and Submit.
			ViewList = new View[2];

			ViewList[0] = mInflater.inflate(R.layout.activity_rfid_setting_page1, null);
			RFIDSettingActivityNoticeNumberET = (EditText) ViewList[0]
					.findViewById(R.id.RFID_SettingActivity_NoticeNumberET);

			// Saved text replaces the layout's text only when it is non-empty.
			setEditText(RFIDSettingActivityNoticeNumberET,
					"RFIDSettingActivityNoticeNumberET");

			ViewList[1] = mInflater.inflate(R.layout.activity_rfid_setting_page2, null);
			RFIDSettingActivityInput1ET = (EditText) ViewList[1]
					.findViewById(R.id.RFID_SettingActivity_Input1ET);
			RFIDSettingActivityInput2ET = (EditText) ViewList[1]
					.findViewById(R.id.RFID_SettingActivity_Input2ET);
			RFIDSettingActivityInput3ET = (EditText) ViewList[1]
					.findViewById(R.id.RFID_SettingActivity_Input3ET);
			RFIDSettingActivityInput4ET = (EditText) ViewList[1]
					.findViewById(R.id.RFID_SettingActivity_Input4ET);

			setEditText(RFIDSettingActivityInput1ET,
					"RFIDSettingActivityInput1ET");
			setEditText(RFIDSettingActivityInput2ET,
					"RFIDSettingActivityInput2ET");
			setEditText(RFIDSettingActivityInput3ET,
					"RFIDSettingActivityInput3ET");
			setEditText(RFIDSettingActivityInput4ET,
					"RFIDSettingActivityInput4ET");

			// Tapping blank space on either page hides the soft keyboard.
			ViewList[0].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					GlobalFun.HideInput(RFID_SettingActivity.this);
				}
			});

			ViewList[1].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					GlobalFun.HideInput(RFID_SettingActivity.this);
				}
			});
		}

		// 获取当前窗体界面数
		@Override
		public int getCount() {
			return ViewList.length;
		}

		// 判断是否由对象生成界面
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// the key object.
			return arg0 == arg1;
		}

		/**
		 * Adds the prebuilt view at child index 0 and returns it as its own key; destroyItem only
		 * detaches it, so typed text survives paging.
		 */
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(ViewList[arg1], 0);
			return ViewList[arg1];
		}

		// 使从ViewGroup中移除当前View
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(ViewList[arg1]);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager saves no adapter state.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	@Override
	public boolean onKeyDown(int KeyCode, KeyEvent event) {
		if (KeyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			// Returns false after finishing, so the key is not reported as consumed.
			return false;
		} else {
			return super.onKeyDown(KeyCode, event);
		}

	}

	/**
	 * 获得字节长度的方法
	 */
	public static int String_length(String value) {
		int valueLength = 0;
		// Character class for the CJK range U+4E00–U+9FA5; each such char counts 2, any other
		// UTF-16 char counts 1.
		String chinese = "[\u4e00-\u9fa5]";
		for (int i = 0; i < value.length(); i++) {
			String temp = value.substring(i, i + 1);
			if (temp.matches(chinese)) {
				// Example: "ab中" gives 1 + 1 + 2 = 4. A null value throws when value.length() is
				// called.
				valueLength += 2;
			} else {
				valueLength += 1;
			}
		}
		return valueLength;
	}
	
	/**
	 * Loops forever, sleeping 20 seconds per pass; an interrupt only prints a stack trace and the
	 * loop continues.
	 */
	class MyThread implements Runnable {  // 创建一个线程类 MyThread ，实现 Runnable 接口  

		    @Override  
		    public void run() {  
		        while (true) {  
		  
		            try {  
		                Thread.sleep(20000);  
		              
		            } catch (InterruptedException e) {  
		                e.printStackTrace();  
		            }  
		        }  
		    }  
	}

	public void bindLinstener() {

		// Tapping the root layout hides the soft keyboard.
		findViewById(R.id.RFID_SettingActivity_MainRL).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GlobalFun.HideInput(RFID_SettingActivity.this);
			}
		});

		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						RFID_SettingActivity.this.finish();
					}
				});

		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						boolean stringCheck = true;
						// Base limit for String_length counts: page 0 allows input1TS - 4 = 26,
						// and each page-1 field allows 30.
						int input1TS = 30;
						switch (pageNumber) {
						case 0:
							// Looked up with the activity's findViewById, which finds page views
							// only while the ViewPager holds them as children.
							EditText edt=(EditText)findViewById(R.id.RFID_SettingActivity_NoticeNumberET);
							// Example: 13 CJK characters measure 26 and pass; 14 measure 28 and
							// bring up the over-length dialog.
							if (String_length(edt.getText().toString()) > (input1TS - 4)) {
								stringCheck = false;
							}

							if (stringCheck) {
								// The saved value is trimmed, while the sent value is the field
								// text read directly.
								saveSetString(
										"RFIDSettingActivityNoticeNumberET",
										RFIDSettingActivityNoticeNumberET
												.getText().toString().trim());

								// Message format is password,321,notice-number, passed to
								// SendMessage together with this activity.
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ","
												+ 321
												+ ","
												+ edt
														.getText().toString(),RFID_SettingActivity.this);

							} else {
								AlertDialog.Builder builder = new AlertDialog.Builder(
										RFID_SettingActivity.this);
								builder.setTitle(
										R.string.RFID_SettingActivity_InputContentOverLengthTip);
								builder.setNegativeButton(
										R.string.Public_OK,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.show();
							}
							break;
						case 1:
							EditText edt1=(EditText)findViewById(R.id.RFID_SettingActivity_Input1ET);
							EditText edt2=(EditText)findViewById(R.id.RFID_SettingActivity_Input2ET);
							EditText edt3=(EditText)findViewById(R.id.RFID_SettingActivity_Input3ET);
							EditText edt4=(EditText)findViewById(R.id.RFID_SettingActivity_Input4ET);
							// Each field is checked on its own; if any one exceeds 30, nothing is
							// saved or sent.
							if (String_length(edt1.getText().toString()) > (input1TS)) {
								stringCheck = false;
							}
							if (String_length(edt2.getText().toString()) > (input1TS)) {
								stringCheck = false;
							}
							if (String_length(edt3.getText().toString()) > (input1TS)) {
								stringCheck = false;
							}
							if (String_length(edt4.getText().toString()) > (input1TS)) {
								stringCheck = false;
							}
							if (stringCheck) {
								// All four inputs are saved before sending, each with its own key
								// that matches what setEditText reads back at startup.
								saveSetString(
										"RFIDSettingActivityInput1ET",
										RFIDSettingActivityInput1ET.getText()
												.toString().trim());
								saveSetString(
										"RFIDSettingActivityInput2ET",
										RFIDSettingActivityInput2ET.getText()
												.toString().trim());
								saveSetString(
										"RFIDSettingActivityInput3ET",
										RFIDSettingActivityInput3ET.getText()
												.toString().trim());
								saveSetString(
										"RFIDSettingActivityInput4ET",
										RFIDSettingActivityInput4ET.getText()
												.toString().trim());
								Log.i("hjr",edt1.getText()+"/"+edt1.getText().length()+"/"+stringCheck);
								// Sends password,322,input1,input2; an empty field still leaves
								// its comma, as in "pw,322,,x".
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ","
												+ 322
												+ ","
												+ 
												((EditText) findViewById(R.id.RFID_SettingActivity_Input1ET))
														.getText().toString() + "," + ((EditText) findViewById(R.id.RFID_SettingActivity_Input2ET))
														.getText().toString(),RFID_SettingActivity.this);
								// Inputs 3 and 4 go out as a separate 323 command through
								// SendMessageLater instead of SendMessage.
								MessageCenter.getInstance().SendMessageLater(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ","
												+ 323
												+ ","
												+ 
												((EditText) findViewById(R.id.RFID_SettingActivity_Input3ET))
														.getText().toString() + "," + ((EditText) findViewById(R.id.RFID_SettingActivity_Input4ET))
														.getText().toString(), RFID_SettingActivity.this);
							} else {
								Log.i("hjr",edt1.getText()+"/"+edt1.getText().length()+"/"+stringCheck);
								AlertDialog.Builder builder = new AlertDialog.Builder(
										RFID_SettingActivity.this);
								builder.setTitle(
										R.string.RFID_SettingActivity_InputContentOverLengthTip);
								builder.setNegativeButton(
										R.string.Public_OK,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.show();
							}
							break;
						}
					}
				});
	}

	private void saveSetBool(String tempString, boolean boolTemp) {
		// Each helper reopens the same file, tel + tagString; commit writes synchronously before
		// returning.
		SharedPreferences preferences = getSharedPreferences(
				tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(tempString, boolTemp);
		editor.commit();
	}

	private Boolean getSetBool(String tempString) {
		SharedPreferences preferences = getSharedPreferences(
				tel + tagString, Activity.MODE_APPEND);
		// Returns false when the key was never saved.
		return preferences.getBoolean(tempString, false);
	}

	/**
	 * Stores the checked state as int 1 or 0 so setCheckBox can restore it; a null box saves
	 * nothing.
	 */
	private void saveCheckBox(CheckBox tempCB, String key) {
		if (tempCB != null) {
			if (tempCB.isChecked()) {
				saveSetInt(key, 1);
			} else {
				saveSetInt(key, 0);
			}
		}
	}

	private void setCheckBox(CheckBox tempCB, String key) {
		if (tempCB != null) {
			int xtemp = getSetInt(key);
			// -1 means the key was never saved, so the box keeps its layout state; stored values
			// other than 0 or 1 also leave it unchanged.
			if (xtemp == -1) {

			} else if (xtemp == 0) {
				tempCB.setChecked(false);
			} else if (xtemp == 1) {
				tempCB.setChecked(true);
			}
		}
	}

	private void saveSetString(String tempString, String tempStringValue) {
		SharedPreferences preferences = getSharedPreferences(
				tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(tempString, tempStringValue);
		editor.commit();
	}

	private String getSetString(String tempString) {
		SharedPreferences preferences = getSharedPreferences(
				tel + tagString, Activity.MODE_APPEND);
		// An empty string is returned both for a missing key and for a stored empty value.
		return preferences.getString(tempString, "");
	}

	private void setEditText(EditText temp, String key) {
		if (temp != null) {
			String xtemp = getSetString(key);
			// A stored empty string cannot be told apart from a missing key, so it leaves the
			// layout text in place.
			if (xtemp.length() != 0) {
				temp.setText(xtemp);
			}
		}
	}

	private void saveSetInt(String tempString, int tempIntValue) {
		SharedPreferences preferences = getSharedPreferences(
				tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(tempString, tempIntValue);
		editor.commit();
	}

	private int getSetInt(String tempString) {
		SharedPreferences preferences = getSharedPreferences(
				tel + tagString, Activity.MODE_APPEND);
		// -1 marks a missing key for setCheckBox and setSpinnerValue.
		return preferences.getInt(tempString, -1);
	}

	private void setSpinnerValue(Spinner tempSP, String key) {
		if (tempSP != null) {
			int xtemp = getSetInt(key);
			// Any stored value other than -1 is used directly as the spinner position.
			if (xtemp != -1) {
				tempSP.setSelection(xtemp);
			}
		}
	}
}
