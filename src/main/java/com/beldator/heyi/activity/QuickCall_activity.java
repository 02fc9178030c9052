/*
 * Edits four phone numbers, restores them from a preferences file named by the current phone
 * number plus the running activity name, and on submit saves and sends them through MessageCenter.
 * The sent text is "password,34,n1,n2,n3,n4", with each number trimmed. Empty fields are neither
 * rejected nor skipped, so they are sent as empty slots between commas. The same preferences file
 * also has helpers for booleans, for check box states stored as 0 or 1, and for spinner positions
 * stored as ints, all sharing the tel plus tagString naming.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class QuickCall_activity extends Activity {

	private EditText phoneNumber1, phoneNumber2, phoneNumber3, phoneNumber4;
	String tagString;
	String tel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_call);
		// tagString and tel must be set before findViews, because restoring the fields reads the
		// preferences file named from them.
		tagString = GlobalFun.getRunningActivityName(this);
		MessageCenter.getInstance().context = QuickCall_activity.this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		findViews();
		bindLinstener();
	}

	/**
	 * 获取组件
	 */
	private void findViews() {
		phoneNumber1 = (EditText) findViewById(R.id.phoneNumber1);
		phoneNumber2 = (EditText) findViewById(R.id.phoneNumber2);
		phoneNumber3 = (EditText) findViewById(R.id.phoneNumber3);
		phoneNumber4 = (EditText) findViewById(R.id.phoneNumber4);
		setEditText(phoneNumber1, "phoneNumber1");
		setEditText(phoneNumber2, "phoneNumber2");
		setEditText(phoneNumber3, "phoneNumber3");
		setEditText(phoneNumber4, "phoneNumber4");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context = QuickCall_activity.this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	public void bindLinstener() {

		findViewById(R.id.QuickCall_activity_RL).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				GlobalFun.HideInput(QuickCall_activity.this);
			}
		});

		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				QuickCall_activity.this.finish();
			}
		});

		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each number is trimmed before saving, so surrounding spaces are not stored or
				// restored.
				saveSetString("phoneNumber1", phoneNumber1.getText().toString().trim());
				saveSetString("phoneNumber2", phoneNumber2.getText().toString().trim());
				saveSetString("phoneNumber3", phoneNumber3.getText().toString().trim());
				saveSetString("phoneNumber4", phoneNumber4.getText().toString().trim());
				// The text is rebuilt from views fetched again by id; these are the same views
				// saved above, so the sent numbers match the saved ones. For example, with only
				// the first two numbers filled, the text ends in "n1,n2,,".
				MessageCenter.getInstance().SendMessage(
						MessageCenter.getInstance().getPasswordString() + ",34,"
								+ ((EditText) findViewById(R.id.phoneNumber1)).getText().toString().trim() + ","
								+ ((EditText) findViewById(R.id.phoneNumber2)).getText().toString().trim() + ","
								+ ((EditText) findViewById(R.id.phoneNumber3)).getText().toString().trim() + ","
								+ ((EditText) findViewById(R.id.phoneNumber4)).getText().toString().trim(), QuickCall_activity.this);
			}
		});
	}

	private void saveSetBool(String keyString, boolean boolValue) {
		SharedPreferences sp = getSharedPreferences(tel + tagString, MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(keyString, boolValue);
		editor.commit();
	}

	/**
	 * A missing key yields false, so an unset flag and a stored false cannot be told apart.
	 */
	private Boolean getSetBool(String keyString) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString, MODE_APPEND);
		return preferences.getBoolean(keyString, false);
	}

	/**
	 * The check state is stored as an int, 1 for checked and 0 for unchecked, and setCheckBox
	 * reads it back with the same mapping.
	 */
	private void saveCheckBox(CheckBox tempCheckBox, String keyString) {
		if (tempCheckBox != null) {
			if (tempCheckBox.isChecked()) {
				saveSetInt(keyString, 1);
			} else {
				saveSetInt(keyString, 0);
			}
		}
	}

	/**
	 * Only 0 and 1 change the box. The default of -1 for a missing key, or any other value, leaves
	 * the box in its layout state.
	 */
	private void setCheckBox(CheckBox tempCheckBox, String keyString) {
		if (tempCheckBox != null) {
			int value = getSetInt(keyString);
			switch (value) {
			case 0:
				tempCheckBox.setChecked(false);
				break;
			case 1:
				tempCheckBox.setChecked(true);
				break;
			}
		}
	}

	private void saveSetString(String keyString, String valueString) {
		SharedPreferences sp = getSharedPreferences(tel + tagString, MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	private String getSetString(String keyString) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString, MODE_APPEND);
		return preferences.getString(keyString, "");
	}

	/**
	 * getSetString returns "" for a missing key, and an empty value leaves the field's existing
	 * text in place.
	 */
	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String valueString = getSetString(keyString);
			if (valueString.length() != 0) {
				tempEditText.setText(valueString);
			}
		}
	}

	private void saveSetInt(String key, int value) {
		SharedPreferences sp = getSharedPreferences(tel + tagString, MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * The default of -1 marks a key that was never saved; setSpinnerValue and setCheckBox both
	 * rely on it.
	 */
	private int getSetInt(String key) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString, MODE_APPEND);
		return preferences.getInt(key, -1);
	}

	/**
	 * The stored int is used directly as the spinner position. When nothing is stored, -1 leaves
	 * the current selection untouched.
	 */
	private void setSpinnerValue(Spinner sp, String key) {

		if (sp != null) {
			int value = getSetInt(key);
			if (value != -1) {
				sp.setSelection(value);
			}
		}

	}

}
