/*
 * Collects an address and a content value for a command, fills both fields from values saved
 * earlier, and sends them as one text through the shared MessageCenter. The address field opens no
 * keyboard; it is filled only from a wheel dialog, and the isCreate flag keeps one dialog open at
 * a time. On submit, both fields must be non-empty; their values are then saved and the text
 * "password,40,address,content" is sent. The saved values live in a preferences file named by the
 * current phone number plus the running activity name, so each phone number keeps its own values.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.Num3WheelView;

public class ProgramSet_Activity extends Activity {

	String tagString;

	EditText directive_AddressEditText;
	EditText directive_ContentEditText;

	/**
	 * True while a wheel dialog is open. A single tap fires several touch events, and this flag
	 * stops each of them from building another dialog; the OK and cancel handlers clear it.
	 */
	boolean isCreate = false;
	Num3WheelView Num3WheelView;

	String tel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_program_set_);
		// tagString and tel must be set before iniView, because setEditText reads the preferences
		// file named from both.
		tagString = GlobalFun.getRunningActivityName(this);
		MessageCenter.getInstance().context = ProgramSet_Activity.this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		iniView();
		bindLinstener();
	}

	/**
	 * 初始化界面组件
	 */
	private void iniView() {
		directive_AddressEditText = (EditText) findViewById(R.id.Directive_Address_EditText);
		directive_ContentEditText = (EditText) findViewById(R.id.Directive_Content_EditText);

		setEditText(directive_AddressEditText, "directive_AddressEditText");
		setEditText(directive_ContentEditText, "directive_ContentEditText");

		// With no input type and no focus, the soft keyboard never opens, so the wheel dialog is
		// the only way to enter an address.
		directive_AddressEditText.setInputType(InputType.TYPE_NULL);
		directive_AddressEditText.setFocusable(false);

		directive_AddressEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (!isCreate) {

					Num3WheelView = new Num3WheelView(ProgramSet_Activity.this,
							getString(R.string.Directive_Address), "", 0, 9, 0);
					Num3WheelView.createDateDialog();
					isCreate = true;

					Num3WheelView.okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The picked value replaces the field text, and the flag is cleared so
							// that a later tap can open a new dialog.
							directive_AddressEditText.setText(Num3WheelView.getDateString(2));
							Num3WheelView.finish();
							isCreate = false;
						}
					});
					Num3WheelView.cancelButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Num3WheelView.finish();
							isCreate = false;
						}
					});
				}
				// Returning false leaves the touch unconsumed, so the view's own touch handling
				// still runs.
				return false;
			}
		});
	}
	
	public void bindLinstener() {

		findViewById(R.id.ProgramSet_activity_RL).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				GlobalFun.HideInput(ProgramSet_Activity.this);
			}
		});

		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The fields are checked in order and only the first empty one raises an alert, so
				// an empty address hides an empty content field until the next submit.
				if (directive_AddressEditText.getText().toString().length() == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(ProgramSet_Activity.this);
					builder.setTitle(R.string.Input_Directive_Address);
					builder.setNegativeButton(R.string.Public_Submit, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					});
					builder.show();
				} else if (directive_ContentEditText.getText().toString().length() == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(ProgramSet_Activity.this);
					builder.setTitle(R.string.Input_Directive_Content);
					builder.setNegativeButton(R.string.Public_Submit, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					});
					builder.show();
				} else {
					// Both values are saved before sending, so they come back on the next visit
					// even if sending fails. For example, address 123 and content ON with password
					// P produce the text "P,40,123,ON".
					saveSetString("directive_AddressEditText", directive_AddressEditText.getText().toString());
					saveSetString("directive_ContentEditText", directive_ContentEditText.getText().toString());
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString() + ",40,"
									+ directive_AddressEditText.getText().toString() + ","
									+ directive_ContentEditText.getText().toString(), ProgramSet_Activity.this);
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context = ProgramSet_Activity.this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// The back key closes the screen directly, and the event is not passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	private void saveSetString(String keyString, String valueString) {

		// The preferences file name joins tel and tagString, so a phone number T and an activity
		// name A give the file "TA".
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
	 * Missing keys come back as "" from getSetString, and in that case the field keeps whatever
	 * text the layout gave it.
	 */
	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String valueString = getSetString(keyString);
			if (valueString.length() != 0) {
				tempEditText.setText(valueString);
			}
		}
	}

}
