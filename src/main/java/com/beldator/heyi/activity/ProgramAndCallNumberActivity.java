/*
 * Lets the user type up to four phone numbers, restores them from SharedPreferences when the
 * screen opens and, on Submit, saves them and passes them to MessageCenter as one comma-separated
 * message. onCreate registers the activity with MessageCenter and reads its phone number before
 * findViews, because that number together with the activity name selects the preferences file the
 * restore step reads. Each storage helper reopens that file by name, so all of them share one
 * store per phone number and screen.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class ProgramAndCallNumberActivity extends Activity {

	/**
	 * Ordinary editable fields; each one's saved text is stored under its own field name as key.
	 */
	private EditText phoneNumber1;
	private EditText phoneNumber2;
	private EditText phoneNumber3;
	private EditText phoneNumber4;

	String tagString;
	String tel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_program_and_callnumber);
		// Must run before findViews, since setEditText builds the preferences file name from
		// tagString and tel.
		tagString = GlobalFun.getRunningActivityName(this);
		MessageCenter.getInstance().context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		findViews();
		bindLinstener();
	}

	private void findViews() {
		phoneNumber1 = (EditText) findViewById(R.id.phoneNumber1);
		phoneNumber2 = (EditText) findViewById(R.id.phoneNumber2);
		phoneNumber3 = (EditText) findViewById(R.id.phoneNumber3);
		phoneNumber4 = (EditText) findViewById(R.id.phoneNumber4);
		// Keys here must match the ones Submit saves under; a key with no saved text leaves the
		// field as laid out.
		setEditText(phoneNumber1, "phoneNumber1");
		setEditText(phoneNumber2, "phoneNumber2");
		setEditText(phoneNumber3, "phoneNumber3");
		setEditText(phoneNumber4, "phoneNumber4");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-register on return to the front so MessageCenter again holds this activity.
		MessageCenter.getInstance().context = this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen without saving, like the back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void bindLinstener() {
		// Tapping the background dismisses the soft keyboard.
		findViewById(R.id.ProgramAndCallNumberActivity_RL).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(ProgramAndCallNumberActivity.this);
					}
				});

		findViewById(R.id.buttonBack).setOnTouchListener(
				GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		findViewById(R.id.buttonSubmit).setOnTouchListener(
				GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Stored values are trimmed, so spaces around a number are not kept across
						// visits.
						saveSetString("phoneNumber1", phoneNumber1.getText()
								.toString().trim());
						saveSetString("phoneNumber2", phoneNumber2.getText()
								.toString().trim());
						saveSetString("phoneNumber3", phoneNumber3.getText()
								.toString().trim());
						saveSetString("phoneNumber4", phoneNumber4.getText()
								.toString().trim());
						// The message is the literal 20 followed by the four numbers, comma
						// separated, with no password prefix. It re-reads each view by id and uses
						// the untrimmed text, so 111 with a trailing space is sent with that space
						// though stored as 111. Blank fields give empty slots, as in 20,111,,,
						// when only the first is filled.
						MessageCenter
								.getInstance()
								.SendMessage(
										"20,"
												+ ((EditText) findViewById(R.id.phoneNumber1))
														.getText().toString()
												+ ","
												+ ((EditText) findViewById(R.id.phoneNumber2))
														.getText().toString()
												+ ","
												+ ((EditText) findViewById(R.id.phoneNumber3))
														.getText().toString()
												+ ","
												+ ((EditText) findViewById(R.id.phoneNumber4))
														.getText().toString(),
										ProgramAndCallNumberActivity.this);
					}
				});
	}

	private void saveSetBool(String KeyString, boolean value) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		// commit writes synchronously before returning.
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(KeyString, value);
		editor.commit();
	}

	private Boolean getSetBool(String KeyString) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		// Missing keys read as false.
		boolean value = settings.getBoolean(KeyString, false);
		return value;
	}

	/**
	 * Stores the box as 1 or 0, so setCheckBox reads it back through getSetInt.
	 */
	private void saveCheckBox(CheckBox tempCheckBox, String KeyString) {
		if (tempCheckBox != null) {
			if (tempCheckBox.isChecked() == true) {
				saveSetInt(KeyString, 1);
			} else {
				saveSetInt(KeyString, 0);
			}
		}
	}

	private void setCheckBox(CheckBox tempCheckBox, String KeyString) {
		if (tempCheckBox != null) {
			int intString = getSetInt(KeyString);
			// -1 means no saved value, so the box is left alone; values other than 0 or 1 also
			// change nothing.
			if (intString != -1) {
				if (intString == 0) {
					tempCheckBox.setChecked(false);
				} else if (intString == 1) {
					tempCheckBox.setChecked(true);
				}
			}
		}
	}

	private void saveSetString(String KeyString, String value) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(KeyString, value);
		editor.commit();
	}

	private String getSetString(String KeyString) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		// Missing keys read as an empty string, so setEditText cannot tell an unsaved key from a
		// saved empty value.
		String value = settings.getString(KeyString, "");
		return value;
	}

	private void setEditText(EditText tempEditText, String KeyString) {
		if (tempEditText != null) {
			String stringSet = getSetString(KeyString);
			if (stringSet.length() != 0) {
				tempEditText.setText(stringSet);
			}
		}
	}

	private void saveSetInt(String key, int value) {// 非异步提交存储数据
		SharedPreferences sp = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private int getSetInt(String key) {
		SharedPreferences sp = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
		// -1 marks a missing key for setCheckBox and setSpinnerValue.
		int value = sp.getInt(key, -1);
		return value;
	}

	private void setSpinnerValue(Spinner tempSpinner, String key) {
		if (tempSpinner != null) {
			int intString = getSetInt(key);
			if (intString != -1) {
				// The stored int is used directly as the spinner position.
				tempSpinner.setSelection(intString);
			}
		}
	}
}
