/*
 * Lets the user pick a ring duration in seconds and four clock times through wheel dialogs, then
 * stores them and sends them as one comma-separated command through MessageCenter. onCreate reads
 * the phone number and screen name, loads the saved values into the read-only fields, and installs
 * touch listeners that open the dialogs. A dialog's OK button writes its result into the field,
 * and the submit button saves every field and sends the message. The isCreate flag is shared by
 * all the listeners, so only one dialog is open at a time. All stored settings go to a preferences
 * file named from tel plus tagString, so both must be set before any load or save.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.NumWheelView;
import com.alvania.smsauto.util.wheel.TimeWheelView;

public class AlarmClock_activity extends Activity {
	String tel;
	String tagString;

	/**
	 * True while a wheel dialog is open. It is cleared by the dialog's OK or Cancel button and
	 * whenever the window regains focus.
	 */
	boolean isCreate = false;
	EditText ringTimeEditText;
	EditText clock1EditText;
	EditText clock2EditText;
	EditText clock3EditText;
	EditText clock4EditText;
	/**
	 * Holds the bare number of seconds with no unit text. This is the value saved and sent, while
	 * the field shows the number followed by the unit string.
	 */
	String ringTimeString = "0";

	private int mHour;
	private int mMinute;
	NumWheelView numberWheelView;
	private TimeWheelView timeWheel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_clock);

		// tel and tagString together name the preferences file, so they are set here before
		// iniView reads the saved values.
		tagString = GlobalFun.getRunningActivityName(this);
		// Points MessageCenter at this activity. onResume assigns it again so that it refers to
		// this screen whenever the screen is in front.
		MessageCenter.getInstance().context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		iniView();
		bindLinstener();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Focus comes back when a dialog closes or the screen reappears. Clearing the flag here
		// means the fields can still open a dialog even if the last one closed without its own
		// buttons.
		if (hasFocus == true) {
			isCreate = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		MessageCenter.getInstance().context = this;
	}

	private void iniView() {
		ringTimeEditText = (EditText) this.findViewById(R.id.RingTime_et);
		clock1EditText = (EditText) this.findViewById(R.id.Clock1_et);
		clock2EditText = (EditText) this.findViewById(R.id.Clock2_et);
		clock3EditText = (EditText) this.findViewById(R.id.Clock3_et);
		clock4EditText = (EditText) this.findViewById(R.id.Clock4_et);

		// values are chosen through the wheel dialogs, not typed
		ringTimeEditText
				.setInputType(android.text.InputType.TYPE_NULL);
		clock1EditText
				.setInputType(android.text.InputType.TYPE_NULL);
		clock2EditText
				.setInputType(android.text.InputType.TYPE_NULL);
		clock3EditText
				.setInputType(android.text.InputType.TYPE_NULL);
		clock4EditText
				.setInputType(android.text.InputType.TYPE_NULL);

		// An empty result means nothing was saved yet, so the ring time falls back to "0". A saved
		// "30" is shown as "30" plus the seconds label.
		ringTimeString = getSetString("ringTimeEditText");
		if (ringTimeString.length() == 0) {
			ringTimeString = "0";
			ringTimeEditText.setText("0" + getString(R.string.Second));
		} else {
			ringTimeEditText.setText(ringTimeString+ getString(R.string.Second));
		}

		// A clock field keeps its layout text when no value has been saved for it.
		setEditText(clock1EditText, "clock1EditText");
		setEditText(clock2EditText, "clock2EditText");
		setEditText(clock3EditText, "clock3EditText");
		setEditText(clock4EditText, "clock4EditText");

		ringTimeEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// One touch delivers several events (down, move, up), and the flag lets only the
				// first one open a dialog. Returning false leaves each event to the EditText's
				// normal handling.
				if (isCreate == false) {
					// The picker spans 0 to 255 seconds.
					numberWheelView = new NumWheelView(
							AlarmClock_activity.this,
							getString(R.string.Arm_delay_time),
							getString(R.string.Second),0, 255, 0);
					numberWheelView.createDateDialog();
					isCreate = true;

					numberWheelView.okButton
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// The picked value replaces ringTimeString, which submit will
									// save and send. The unit label is added for display only.
									ringTimeString = numberWheelView
											.getDateString(2);
									ringTimeEditText.setText(ringTimeString
											+ getString(R.string.Second));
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
				return false;
			}
		});


		// The four clock listeners differ only in the field they fill. They share the single
		// timeWheel field, and isCreate keeps a second dialog from replacing it while one is open.
		clock1EditText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (isCreate == false) {
					timeWheel = new TimeWheelView(AlarmClock_activity.this,
							getString(R.string.TimingTestActivity_Time));
					timeWheel.setDefaultTime(mHour, mMinute);
					timeWheel.setAmSecond(false);
					timeWheel.createTimeDialog();
					isCreate = true;

					timeWheel.okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The dialog's text is stored in the field as-is. Submit saves and
							// sends that text without parsing it as a time.
							clock1EditText.setText(timeWheel
									.getHourMinuteString(1));
							timeWheel.finish();
							isCreate = false;
						}
					});

					timeWheel.cancelButton
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									timeWheel.finish();
									isCreate = false;
								}
							});
				}
				return false;
			}
		});
		// Same flow as the first clock field, filling clock2EditText.
		clock2EditText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (isCreate == false) {
					timeWheel = new TimeWheelView(AlarmClock_activity.this,
							getString(R.string.TimingTestActivity_Time));
					timeWheel.setDefaultTime(mHour, mMinute);
					timeWheel.setAmSecond(false);
					timeWheel.createTimeDialog();
					isCreate = true;

					timeWheel.okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							clock2EditText.setText(timeWheel
									.getHourMinuteString(1));
							timeWheel.finish();
							isCreate = false;
						}
					});

					timeWheel.cancelButton
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									timeWheel.finish();
									isCreate = false;
								}
							});
				}
				return false;
			}
		});
		
		// Same flow, filling clock3EditText.
		clock3EditText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (isCreate == false) {
					timeWheel = new TimeWheelView(AlarmClock_activity.this,
							getString(R.string.TimingTestActivity_Time));
					timeWheel.setDefaultTime(mHour, mMinute);
					timeWheel.setAmSecond(false);
					timeWheel.createTimeDialog();
					isCreate = true;

					timeWheel.okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							clock3EditText.setText(timeWheel
									.getHourMinuteString(1));
							timeWheel.finish();
							isCreate = false;
						}
					});

					timeWheel.cancelButton
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									timeWheel.finish();
									isCreate = false;
								}
							});
				}
				return false;
			}
		});
		
		// Same flow, filling clock4EditText.
		clock4EditText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (isCreate == false) {
					timeWheel = new TimeWheelView(AlarmClock_activity.this,
							getString(R.string.TimingTestActivity_Time));
					timeWheel.setDefaultTime(mHour, mMinute);
					timeWheel.setAmSecond(false);
					timeWheel.createTimeDialog();
					isCreate = true;

					timeWheel.okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							clock4EditText.setText(timeWheel
									.getHourMinuteString(1));
							timeWheel.finish();
							isCreate = false;
						}
					});

					timeWheel.cancelButton
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									timeWheel.finish();
									isCreate = false;
								}
							});
				}
				return false;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen without saving and returns false, so the key is reported as not
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	public void bindLinstener() {
		// addPressedEffect gives the button its pressed look on touch. The click listener is
		// attached separately and does the action.
		findViewById(R.id.buttonBack).setOnTouchListener(
				GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		
				findViewById(R.id.buttonSubmit).setOnTouchListener(
						GlobalFun.addPressedEffect);
				findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Values are saved before sending so they reload next time whatever the
						// send does. Saved clock texts are trimmed, but the sent ones are taken
						// untrimmed.
						saveSetString("ringTimeEditText", ringTimeString);
						saveSetString("clock1EditText", clock1EditText.getText().toString().trim());
						saveSetString("clock2EditText", clock2EditText.getText().toString().trim());
						saveSetString("clock3EditText", clock3EditText.getText().toString().trim());
						saveSetString("clock4EditText", clock4EditText.getText().toString().trim());
						
						// The message is password, "36", ring seconds and the four clock texts,
						// joined by commas. For example, a ring time of 10 with all clocks empty
						// gives the password followed by ",36,10,,,,".
						MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()+
								",36,"+ringTimeString+","
								+ clock1EditText.getText().toString() + ","
								+ clock2EditText.getText().toString() + ","
								+ clock3EditText.getText().toString() + ","
								+ clock4EditText.getText().toString(), AlarmClock_activity.this);
					}
				});
	}
	/**
	 * Every preference helper opens the same file named tel + tagString, so settings are kept
	 * apart per phone number and per screen.
	 */
	private void saveSetBool(String keyString, boolean valueBoolean) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString,
				Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(keyString, valueBoolean);
		editor.commit();
	}
	private Boolean getSetBool(String keyString) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString,
				Activity.MODE_APPEND);
		return preferences.getBoolean(keyString, false);
	}

	/**
	 * A checkbox is stored as int 1 when checked and 0 when not. A null box stores nothing.
	 */
	private void saveCheckBox(CheckBox tempCheckBox, String keyString) {
		if (tempCheckBox != null) {
			if (tempCheckBox.isChecked() == true) {
				saveSetInt(keyString, 1);
			} else {
				saveSetInt(keyString, 0);
			}
		}
	}

	/**
	 * A result of -1 means the key was never saved, and any value other than 0 or 1 also leaves
	 * the box unchanged.
	 */
	private void setCheckBox(CheckBox tempCheckBox, String keyString) {
		if (tempCheckBox != null) {
			int valueInt = getSetInt(keyString);
			if (valueInt != -1) {
				if (valueInt == 0) {
					tempCheckBox.setChecked(false);
				} else if (valueInt == 1) {
					tempCheckBox.setChecked(true);
				}
			}
		}
	}

	private void saveSetString(String keyString, String valueString) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString,
				Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(keyString, valueString);
		// commit writes synchronously and returns a success flag, which is not checked here.
		editor.commit();
	}

	private String getSetString(String keyString) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString,
				Activity.MODE_APPEND);
		// The "" default lets callers detect a missing key by its zero length.
		return preferences.getString(keyString, "");
	}

	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String valueString = getSetString(keyString);
			// A missing or empty saved value leaves the field's current text in place.
			if (valueString.length() != 0) {
				tempEditText.setText(valueString);
			}
		}
	}

	private void saveSetInt(String key, int value) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString,
				Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private int getSetInt(String key) {
		SharedPreferences preferences = getSharedPreferences(tel + tagString,
				Activity.MODE_APPEND);
		// -1 marks a missing key, so a stored -1 cannot be told apart from no value.
		return preferences.getInt(key, -1);
	}

	private void setSpinnerValue(Spinner tempSpinner, String keyString) {
		if (tempSpinner != null) {
			int valueInt = getSetInt(keyString);
			if (valueInt != -1) {
				// The saved int is used directly as the spinner position.
				tempSpinner.setSelection(valueInt);
			}
		}
	}
}
