/*
 * Lets the user set a wireless alarm's zone switch state and address code, then sends both as one
 * message. onCreate stores the running activity name and the phone number, which together name the
 * SharedPreferences file used by every save and get helper. initView restores the switch tag and
 * code from that file, and bindLinstener wires the buttons. Submit saves both values and sends
 * "password,28,switch,code" through MessageCenter. The isCreate flag stops a second code picker
 * from opening while one is already open.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.Num8WheelView;

//无线报警器
public class WirelessAlarmActivity extends Activity {
	/**
	 * Running activity name, joined after tel to form the preferences file name.
	 */
	String tagString;
	String tel;

	/**
	 * Set when a picker is created and cleared by its OK or cancel buttons or when the window
	 * regains focus, so repeated touch events on the code field open only one picker.
	 */
	boolean isCreate = false;
	ImageButton switchImageButton;// 防区属性状态切换按钮
	EditText wirelessEditText; // 无线地址的编码
	Num8WheelView numberWheelView;// 自定义组件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wirelessalarm);
		tagString = GlobalFun.getRunningActivityName(this);
		// The MessageCenter singleton's context is pointed at this screen here and again in
		// onResume.
		MessageCenter.getInstance().context = this;
		// Must be read before initView, because the helpers build the preferences file name from
		// tel plus tagString.
		tel = MessageCenter.getInstance().getPhoneNumber();
		initView();
		bindLinstener();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// When focus returns to this window, isCreate is cleared so a later touch can open a new
		// picker.
		if (hasFocus) {
			isCreate = false;
		}
		Log.i("hjr", "hasFocus:" + hasFocus);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context = this;
	}

	private void initView() {
		// 无线报警界面
		switchImageButton = (ImageButton) findViewById(R.id.imageButtonSwitch); // 防区属性状态切换按钮
		String switchString = getSetString("switchImageButton");
		// An empty string means nothing was saved, and the tag is left as it was. Saved values
		// other than "0" or "1" are ignored too.
		if (switchString.length() != 0) {
			if (switchString.equals("0")) {
				switchImageButton.setTag("0");
				switchImageButton
						.setImageResource(R.drawable.common_btn_switch_close);
			} else if (switchString.equals("1")) {
				switchImageButton.setTag("1");
				switchImageButton
						.setImageResource(R.drawable.common_btn_switch_open);
			}
		}
		wirelessEditText = (EditText) findViewById(R.id.wuxianAddress); // 无线编码文本框
		// TYPE_NULL keeps the soft keyboard from opening, so the code is entered only through the
		// picker dialog.
		wirelessEditText.setInputType(InputType.TYPE_NULL);
		setEditText(wirelessEditText, "wirelessEditText");
		wirelessEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!isCreate) {
					numberWheelView = new Num8WheelView(
							WirelessAlarmActivity.this,
							getString(R.string.Wireless_siren_code), "",
							0, 3,
							0);
					numberWheelView.createDateDialog();
					isCreate = true;
					numberWheelView.okButton
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									wirelessEditText.setText(numberWheelView
											.getDataString(2));
									numberWheelView.finish();
									isCreate = false;
								}
							});
					numberWheelView.cancelButton
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									numberWheelView.finish();
									isCreate = false;
								}
							});
				}
				// Returning false leaves the touch unconsumed, so the EditText still handles it in
				// its usual way.
				return false;
			}
		});
	}

	// 监听返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) // 监控/拦截/屏蔽返回键
		{
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void bindLinstener() {
		// 返回按钮
		findViewById(R.id.buttonBack).setOnTouchListener(
				GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}

				});
		// 切换按钮
		findViewById(R.id.imageButtonSwitch)
				.setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.imageButtonSwitch)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ImageButton imageButton = (ImageButton) view;
						// Flips between the literal tags "1" and "0" and their images. Any tag
						// other than the "1" literal, including no tag, becomes "1".
						if (imageButton.getTag() == "1") {
							imageButton.setTag("0");
							imageButton
									.setImageResource(R.drawable.common_btn_switch_close);
						} else {
							imageButton.setTag("1");
							imageButton
									.setImageResource(R.drawable.common_btn_switch_open);
						}
					}
				});
		// 提交按钮
		findViewById(R.id.buttonSubmit).setOnTouchListener(
				GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Saves the switch tag and the trimmed code so initView can restore them
						// next time.
						ImageButton imageButton = (ImageButton) switchImageButton;
						saveSetString("switchImageButton", imageButton.getTag()
								.toString());
						saveSetString("wirelessEditText", wirelessEditText
								.getText().toString().trim());
						// For password "1234", tag "1" and code "00123", the message is
						// "1234,28,1,00123". The code is read back untrimmed here, while the saved
						// copy is trimmed.
						MessageCenter.getInstance().SendMessage(
								MessageCenter.getInstance().getPasswordString()
										+ ",28," // 无线报警器：28
										+ findViewById(R.id.imageButtonSwitch)
												.getTag()
										+ ","
										+ ((EditText) findViewById(R.id.wuxianAddress))
												.getText().toString(),
								WirelessAlarmActivity.this);
					}
				});
	}

	// 保存有效的Boolean值
	private void saveSetBool(String keyString, boolean value) {
		// Each helper opens the same file, tel + tagString, so stored values are kept per phone
		// number and per screen.
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);// 写入
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(keyString, value);
		editor.commit();
	}

	// 获取有效的Boolean值
	private Boolean getSetBool(String keyString) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		// A missing key reads as false.
		return settings.getBoolean(keyString, false);
	}

	// 保存CheckBox的选择
	private void saveCheckBox(CheckBox tempCheckBox, String keyString) {
		// A checked box is stored as int 1 and an unchecked one as 0. A null box stores nothing.
		if (tempCheckBox != null) {
			if (tempCheckBox.isChecked()) {
				saveSetInt(keyString, 1);
			} else {
				saveSetInt(keyString, 0);
			}
		}
	}

	// 设置CheckBox的选择
	private void setCheckBox(CheckBox tempCheckBox, String keyString) {
		if (tempCheckBox != null) {
			int checkIndex = getSetInt(keyString);
			// -1 means the key is absent, so the box is left unchanged. Values other than 0 and 1
			// are also ignored.
			if (checkIndex != -1) {
				if (checkIndex == 0) {
					tempCheckBox.setChecked(false);
				} else if (checkIndex == 1) {
					tempCheckBox.setChecked(true);
				}
			}
		}
	}

	// 保存有效的String值
	private void saveSetString(String keyString, String valueString) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);// 写入
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	// 获取有效的String值
	private String getSetString(String keyString) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		// A missing key returns "", which callers treat as "not saved".
		return settings.getString(keyString, "");
	}

	// 设置EditText的文本
	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String text = getSetString(keyString);
			// An empty saved value leaves the field's current text in place.
			if (text.length() != 0)
				tempEditText.setText(text);
		}
	}

	// 保存有效的Int值
	private void saveSetInt(String item, int value) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);// 写入
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(item, value);
		editor.commit();
	}

	// 获取有效的Int值
	private int getSetInt(String item) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		// The default of -1 tells setCheckBox and setSpinnerValue that nothing was stored.
		return settings.getInt(item, -1);
	}

	// 设置Spinner的选择值
	private void setSpinnerValue(Spinner tempSpinner, String key) {
		if (tempSpinner != null) {
			int spinnerValue = getSetInt(key);
			// The stored int is used directly as the spinner's position.
			if (spinnerValue != -1) {
				tempSpinner.setSelection(spinnerValue);
			}
		}
	}

}
