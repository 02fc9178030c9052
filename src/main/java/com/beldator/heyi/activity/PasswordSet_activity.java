/*
 * Lets the user pick three numeric passwords (program, user and duress) with wheel pickers instead
 * of the keyboard, keeps them in SharedPreferences and submits them through MessageCenter.
 * onCreate registers this activity with MessageCenter and reads the phone number that, joined with
 * the activity name, names the preferences file. Next, iniView restores saved values and wires the
 * pickers, and bindLinstener wires the buttons. The three touch listeners share the isCreate flag
 * and the wheel fields, so only one picker dialog is open at a time. Submit stores all three texts
 * and then sends them as one comma-separated message.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.Num4WheelView;
import com.alvania.smsauto.util.wheel.Num6WheelView;

public class PasswordSet_activity extends Activity {
	/**
	 * Display-only fields: their text comes from a wheel picker or from preferences, since iniView
	 * turns off keyboard input and focus.
	 */
	EditText programPasswordEditText;
	EditText userPasswordEditText;
	EditText duressPasswordEditText;

	String tagString;
	String tel;
	/**
	 * True while a picker dialog from any of the three fields is open, and cleared by that
	 * picker's OK or Cancel handler; because onTouch runs for every motion event of a gesture,
	 * this keeps one tap from opening several dialogs.
	 */
	boolean isCreate = false;

	/**
	 * The user and duress pickers both assign num4WheelView, and their OK and Cancel handlers read
	 * the field when clicked; isCreate keeps a second picker from replacing it while the first is
	 * open.
	 */
	Num4WheelView num4WheelView;
	Num6WheelView num6WheelView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_set);
		// tagString and tel together name the preferences file used by every save and load below,
		// so both must be set before iniView restores values.
		tagString = GlobalFun.getRunningActivityName(this);
		// Point MessageCenter at this activity; onResume repeats this whenever the activity comes
		// back to the front.
		MessageCenter.getInstance().context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		iniView();
		bindLinstener();
	}

	private void iniView() {
		programPasswordEditText = (EditText) findViewById(R.id.ProgramPassword_EditText);
		userPasswordEditText = (EditText) findViewById(R.id.UserPassword_EditText);
		duressPasswordEditText = (EditText) findViewById(R.id.DuressPassword_EditText);

		// TYPE_NULL plus no focus keeps the soft keyboard from editing these fields, leaving the
		// wheel pickers as the input path.
		programPasswordEditText.setInputType(InputType.TYPE_NULL);
		programPasswordEditText.setFocusable(false);
		userPasswordEditText.setInputType(InputType.TYPE_NULL);
		userPasswordEditText.setFocusable(false);
		duressPasswordEditText.setInputType(InputType.TYPE_NULL);
		duressPasswordEditText.setFocusable(false);

		// Restore the last submitted values; a key with no saved text leaves the layout's text in
		// place.
		setEditText(programPasswordEditText, "programPasswordEditText");
		setEditText(userPasswordEditText, "userPasswordEditText");
		setEditText(duressPasswordEditText, "duressPasswordEditText");

		programPasswordEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				GlobalFun.HideInput(PasswordSet_activity.this);

				// Open a picker only if no picker from any of the three fields is open yet.
				if (!isCreate) {
					num6WheelView = new Num6WheelView(
							PasswordSet_activity.this,
							getString(R.string.ProgramPassword), "", 0, 9, 8);
					num6WheelView.createDateDialog();
					isCreate = true;

					num6WheelView.okButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Copy the picked value into the field; nothing is stored until
							// Submit.
							programPasswordEditText.setText(num6WheelView
									.getDataString(2));
							num6WheelView.finish();
							isCreate = false;
						}
					});

					num6WheelView.cancelButton
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									num6WheelView.finish();
									isCreate = false;
								}
							});
				}
				// Returning false lets the view go on handling the touch itself.
				return false;
			}
		});

		userPasswordEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!isCreate) {
					num4WheelView = new Num4WheelView(
							PasswordSet_activity.this,
							getString(R.string.UserPassword_1), "", 0, 9, 0);
					num4WheelView.createDateDialog();
					isCreate = true;

					num4WheelView.okButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							userPasswordEditText.setText(num4WheelView
									.getDateString(2));
							num4WheelView.finish();
							isCreate = false;
						}
					});

					num4WheelView.cancelButton
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									num4WheelView.finish();
									isCreate = false;
								}
							});
				}
				return false;
			}
		});

		duressPasswordEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!isCreate) {
					num4WheelView = new Num4WheelView(
							PasswordSet_activity.this,
							getString(R.string.UserPassword_2), "", 0, 9, 0);
					num4WheelView.createDateDialog();
					isCreate = true;

					num4WheelView.okButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							duressPasswordEditText.setText(num4WheelView
									.getDateString(2));
							num4WheelView.finish();
							isCreate = false;
						}
					});

					num4WheelView.cancelButton
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									num4WheelView.finish();
									isCreate = false;
								}
							});
				}
				return false;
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
		// Back closes the screen the same way as the back button, without saving.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void bindLinstener() {
		// Tapping the background dismisses the soft keyboard.
		findViewById(R.id.PasswordSet_activity_RL).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(PasswordSet_activity.this);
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
						// Save first, under the same keys iniView reads, so the next visit
						// restores these values.
						saveSetString("programPasswordEditText",
								programPasswordEditText.getText().toString());
						saveSetString("userPasswordEditText",
								userPasswordEditText.getText().toString());
						saveSetString("duressPasswordEditText",
								duressPasswordEditText.getText().toString());

						// The message is the password string, the literal 35, then program, user
						// and duress values, comma separated: for a password string P and fields
						// 111111, 2222 and 3333 it is P,35,111111,2222,3333. Fields are not
						// checked, so empty ones give empty slots, as in P,35,,,.
						MessageCenter.getInstance()
								.SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",35,"
												+ programPasswordEditText
														.getText().toString()
												+ ","
												+ userPasswordEditText
														.getText().toString()
												+ ","
												+ duressPasswordEditText
														.getText().toString(),
										PasswordSet_activity.this);

					}
				});
	}

	/**
	 * Each storage helper reopens the preferences file named tel + tagString, so all of them share
	 * one store per phone number and screen.
	 */
	private void saveSetBool(String KeyString, boolean value) {
		SharedPreferences settings = getSharedPreferences(tel + tagString,
				Context.MODE_APPEND);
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
	 * Stores the box as 1 or 0 rather than a boolean, so setCheckBox reads it back through
	 * getSetInt.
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
			// -1 is getSetInt's value for a missing key, so the box is left alone; any stored
			// value other than 0 or 1 also leaves it unchanged.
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

	/**
	 * commit writes synchronously before returning, so a following load in this class sees the new
	 * value.
	 */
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
		// -1 marks a missing key for setCheckBox and setSpinnerValue, so a stored -1 looks the
		// same as no value.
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
