/*
 * Lets the user pick a directive address with a Num3WheelView dialog and submit it through
 * MessageCenter. An empty field on Submit only shows an alert; otherwise the value is stored in
 * SharedPreferences, in the file named by phone number plus activity name, and sent with the
 * password string and the literal 41. The isCreate flag links the field's touch listener to the
 * picker's OK and Cancel handlers so only one dialog is open at a time.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.Num3WheelView;

public class ProgramQuery_Activity extends Activity {
	EditText directive_AddressEditText;

	String tagString;
	String tel;
	/**
	 * True while the picker dialog is open; onTouch runs for every motion event of a gesture, so
	 * this keeps one tap from opening several dialogs.
	 */
	boolean isCreate = false;

	/**
	 * The field shares its class's simple name; in expressions such as Num3WheelView.finish() the
	 * name means this field.
	 */
	Num3WheelView Num3WheelView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_program_query_);
		// tagString and tel must be set before iniView, because setEditText builds the preferences
		// file name from them.
		tagString = GlobalFun.getRunningActivityName(this);
		MessageCenter.getInstance().context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		iniView();
		bindLinstener();
	}

	private void iniView() {
		directive_AddressEditText = (EditText) findViewById(R.id.Directive_Address_EditText);
		// Restore the last submitted address; with no saved text the layout's text stays.
		setEditText(directive_AddressEditText, "directive_AddressEditText");
		// TYPE_NULL plus no focus keeps the soft keyboard out, leaving the picker as the input
		// path.
		directive_AddressEditText.setInputType(InputType.TYPE_NULL);
		directive_AddressEditText.setFocusable(false);
		directive_AddressEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!isCreate) {
					Num3WheelView = new com.alvania.smsauto.util.wheel.Num3WheelView(
							ProgramQuery_Activity.this,
							getString(R.string.Directive_Address), "", 0, 9, 0);
					Num3WheelView.createDateDialog();
					isCreate = true;

					Num3WheelView.okButton
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// The picked value goes into the field only; it is stored when
									// Submit succeeds.
									directive_AddressEditText
											.setText(Num3WheelView
													.getDateString(2));
									Num3WheelView.finish();
									isCreate = false;
								}
							});

					Num3WheelView.cancelButton
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									Num3WheelView.finish();
									isCreate = false;
								}
							});
				}
				// Returning false lets the view go on handling the touch itself.
				return false;
			}
		});
	}

	public void bindLinstener() {
		findViewById(R.id.PasswordQuery_activity_RL).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(ProgramQuery_Activity.this);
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
						// Empty input only opens an alert whose single button dismisses it;
						// nothing is saved or sent.
						if (directive_AddressEditText.getText().toString()
								.length() == 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									ProgramQuery_Activity.this);
							builder.setTitle(R.string.Input_Directive_Address);
							builder.setNegativeButton(R.string.Public_Submit,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.show();
						} else {
							// Saved under the key iniView reads, so the next visit shows this
							// address.
							saveSetString(
									"directive_AddressEditText",
									directive_AddressEditText.getText()
											.toString());

							// The message is the password string, 41 and the address, comma
							// separated: for a password string P and address 123 it is P,41,123.
							MessageCenter
									.getInstance()
									.SendMessage(
											MessageCenter.getInstance()
													.getPasswordString()
													+ ",41,"
													+ directive_AddressEditText
															.getText()
															.toString(),
											ProgramQuery_Activity.this);
						}
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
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
		// Missing keys read as an empty string, which setEditText skips.
		String value = settings.getString(KeyString, "");
		return value;
	}

	private void setEditText(EditText tempEditText, String KeyString) {
		// Nothing changes when the field is null or no text is saved.
		if (tempEditText != null) {
			String stringSet = getSetString(KeyString);
			if (stringSet.length() != 0) {
				tempEditText.setText(stringSet);
			}
		}
	}
}
