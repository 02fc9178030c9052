/*
 * Shows a grid of 32 numbered check boxes, restores each one's ticked state from per-phone-number
 * preferences, and on Submit turns the ticked numbers into one text command handed to the shared
 * MessageCenter singleton. onCreate points MessageCenter at this activity, reads the phone number
 * and activity name that together form the preference file name, then restores the boxes and wires
 * the buttons. Submit checks the command length first; only a command within the limit causes the
 * box states to be written back and the message to be sent. Too long a command only shows a tip
 * dialog and changes nothing.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class HomeArmingListActivity extends Activity {
	/**
	 * Box N is looked up from R.id.checkN and stored under the preference key "checkBoxN"; the
	 * Submit handler reads the same views again by id rather than through these fields.
	 */
	CheckBox checkBox1;
	CheckBox checkBox2;
	CheckBox checkBox3;
	CheckBox checkBox4;
	CheckBox checkBox5;
	CheckBox checkBox6;
	CheckBox checkBox7;
	CheckBox checkBox8;
	CheckBox checkBox9;
	CheckBox checkBox10;
	CheckBox checkBox11;
	CheckBox checkBox12;
	CheckBox checkBox13;
	CheckBox checkBox14;
	CheckBox checkBox15;
	CheckBox checkBox16;
	CheckBox checkBox17;
	CheckBox checkBox18;
	CheckBox checkBox19;
	CheckBox checkBox20;
	CheckBox checkBox21;
	CheckBox checkBox22;
	CheckBox checkBox23;
	CheckBox checkBox24;
	CheckBox checkBox25;
	CheckBox checkBox26;
	CheckBox checkBox27;
	CheckBox checkBox28;
	CheckBox checkBox29;
	CheckBox checkBox30;
	CheckBox checkBox31;
	CheckBox checkBox32;

	/**
	 * Suffix of the preference file name; with tel it forms the file name that every get/save
	 * helper below opens.
	 */
	String tagString;
	/**
	 * Phone number taken from MessageCenter; as the prefix of the preference file name, each
	 * number keeps its own saved box states.
	 */
	String tel;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homearminglist);
		tagString = GlobalFun.getRunningActivityName(this);
		// MessageCenter is a shared singleton, so the context is assigned before any of its other
		// calls here.
		MessageCenter.getInstance().context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		// Must come after tel and tagString are set, because restoring the boxes reads the
		// preference file named from both.
		iniView();
		bindLinstener();
	}

	/**
	 * Binds all 32 fields and then restores each from the stored value under its matching key, so
	 * boxes never saved keep the state given in the layout.
	 */
	private void iniView() {
		checkBox1 = (CheckBox) findViewById(R.id.check1);
		checkBox2 = (CheckBox) findViewById(R.id.check2);
		checkBox3 = (CheckBox) findViewById(R.id.check3);
		checkBox4 = (CheckBox) findViewById(R.id.check4);
		checkBox5 = (CheckBox) findViewById(R.id.check5);
		checkBox6 = (CheckBox) findViewById(R.id.check6);
		checkBox7 = (CheckBox) findViewById(R.id.check7);
		checkBox8 = (CheckBox) findViewById(R.id.check8);
		checkBox9 = (CheckBox) findViewById(R.id.check9);
		checkBox10 = (CheckBox) findViewById(R.id.check10);
		checkBox11 = (CheckBox) findViewById(R.id.check11);
		checkBox12 = (CheckBox) findViewById(R.id.check12);
		checkBox13 = (CheckBox) findViewById(R.id.check13);
		checkBox14 = (CheckBox) findViewById(R.id.check14);
		checkBox15 = (CheckBox) findViewById(R.id.check15);
		checkBox16 = (CheckBox) findViewById(R.id.check16);
		checkBox17 = (CheckBox) findViewById(R.id.check17);
		checkBox18 = (CheckBox) findViewById(R.id.check18);
		checkBox19 = (CheckBox) findViewById(R.id.check19);
		checkBox20 = (CheckBox) findViewById(R.id.check20);
		checkBox21 = (CheckBox) findViewById(R.id.check21);
		checkBox22 = (CheckBox) findViewById(R.id.check22);
		checkBox23 = (CheckBox) findViewById(R.id.check23);
		checkBox24 = (CheckBox) findViewById(R.id.check24);
		checkBox25 = (CheckBox) findViewById(R.id.check25);
		checkBox26 = (CheckBox) findViewById(R.id.check26);
		checkBox27 = (CheckBox) findViewById(R.id.check27);
		checkBox28 = (CheckBox) findViewById(R.id.check28);
		checkBox29 = (CheckBox) findViewById(R.id.check29);
		checkBox30 = (CheckBox) findViewById(R.id.check30);
		checkBox31 = (CheckBox) findViewById(R.id.check31);
		checkBox32 = (CheckBox) findViewById(R.id.check32);
		setCheckBox(checkBox1, "checkBox1");
		setCheckBox(checkBox2, "checkBox2");
		setCheckBox(checkBox3, "checkBox3");
		setCheckBox(checkBox4, "checkBox4");
		setCheckBox(checkBox5, "checkBox5");
		setCheckBox(checkBox6, "checkBox6");
		setCheckBox(checkBox7, "checkBox7");
		setCheckBox(checkBox8, "checkBox8");
		setCheckBox(checkBox9, "checkBox9");
		setCheckBox(checkBox10, "checkBox10");
		setCheckBox(checkBox11, "checkBox11");
		setCheckBox(checkBox12, "checkBox12");
		setCheckBox(checkBox13, "checkBox13");
		setCheckBox(checkBox14, "checkBox14");
		setCheckBox(checkBox15, "checkBox15");
		setCheckBox(checkBox16, "checkBox16");
		setCheckBox(checkBox17, "checkBox17");
		setCheckBox(checkBox18, "checkBox18");
		setCheckBox(checkBox19, "checkBox19");
		setCheckBox(checkBox20, "checkBox20");
		setCheckBox(checkBox21, "checkBox21");
		setCheckBox(checkBox22, "checkBox22");
		setCheckBox(checkBox23, "checkBox23");
		setCheckBox(checkBox24, "checkBox24");
		setCheckBox(checkBox25, "checkBox25");
		setCheckBox(checkBox26, "checkBox26");
		setCheckBox(checkBox27, "checkBox27");
		setCheckBox(checkBox28, "checkBox28");
		setCheckBox(checkBox29, "checkBox29");
		setCheckBox(checkBox30, "checkBox30");
		setCheckBox(checkBox31, "checkBox31");
		setCheckBox(checkBox32, "checkBox32");

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Another screen may have replaced the singleton's context while this one was paused, so
		// it is pointed back here each time the activity returns to the foreground.
		MessageCenter.getInstance().context = this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen without saving and reports the key as not consumed; every other
		// key goes to the default handling.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	public void bindLinstener() {

		// The same shared touch listener gives both buttons their pressed look; clicks are handled
		// separately.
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
		findViewById(R.id.buttonSubmit).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Builds the command as password, then ",25,", then the two-digit number
						// of each ticked box.
						String passwordString = MessageCenter.getInstance()
								.getPasswordString();
						String content = passwordString + ",25,";
						// Numbers are appended in fixed order from 01 to 32 with no separator, so
						// ticking boxes 3 and 12 gives a suffix of "0312", and ticking none leaves
						// the suffix empty.
						if (((CheckBox) findViewById(R.id.check1))
								.isChecked()) {
							content = content + "01";
						}

						if (((CheckBox) findViewById(R.id.check2))
								.isChecked()) {
							content = content + "02";
						}

						if (((CheckBox) findViewById(R.id.check3))
								.isChecked()) {
							content = content + "03";
						}

						if (((CheckBox) findViewById(R.id.check4))
								.isChecked()) {
							content = content + "04";
						}

						if (((CheckBox) findViewById(R.id.check5))
								.isChecked()) {
							content = content + "05";
						}

						if (((CheckBox) findViewById(R.id.check6))
								.isChecked()) {
							content = content + "06";
						}

						if (((CheckBox) findViewById(R.id.check7))
								.isChecked()) {
							content = content + "07";
						}

						if (((CheckBox) findViewById(R.id.check8))
								.isChecked()) {
							content = content + "08";
						}

						if (((CheckBox) findViewById(R.id.check9))
								.isChecked()) {
							content = content + "09";
						}

						if (((CheckBox) findViewById(R.id.check10))
								.isChecked()) {
							content = content + "10";
						}

						if (((CheckBox) findViewById(R.id.check11))
								.isChecked()) {
							content = content + "11";
						}

						if (((CheckBox) findViewById(R.id.check12))
								.isChecked()) {
							content = content + "12";
						}

						if (((CheckBox) findViewById(R.id.check13))
								.isChecked()) {
							content = content + "13";
						}

						if (((CheckBox) findViewById(R.id.check14))
								.isChecked()) {
							content = content + "14";
						}

						if (((CheckBox) findViewById(R.id.check15))
								.isChecked()) {
							content = content + "15";
						}

						if (((CheckBox) findViewById(R.id.check16))
								.isChecked()) {
							content = content + "16";
						}

						if (((CheckBox) findViewById(R.id.check17))
								.isChecked()) {
							content = content + "17";
						}

						if (((CheckBox) findViewById(R.id.check18))
								.isChecked()) {
							content = content + "18";
						}

						if (((CheckBox) findViewById(R.id.check19))
								.isChecked()) {
							content = content + "19";
						}

						if (((CheckBox) findViewById(R.id.check20))
								.isChecked()) {
							content = content + "20";
						}

						if (((CheckBox) findViewById(R.id.check21))
								.isChecked()) {
							content = content + "21";
						}

						if (((CheckBox) findViewById(R.id.check22))
								.isChecked()) {
							content = content + "22";
						}

						if (((CheckBox) findViewById(R.id.check23))
								.isChecked()) {
							content = content + "23";
						}

						if (((CheckBox) findViewById(R.id.check24))
								.isChecked()) {
							content = content + "24";
						}

						if (((CheckBox) findViewById(R.id.check25))
								.isChecked()) {
							content = content + "25";
						}

						if (((CheckBox) findViewById(R.id.check26))
								.isChecked()) {
							content = content + "26";
						}

						if (((CheckBox) findViewById(R.id.check27))
								.isChecked()) {
							content = content + "27";
						}

						if (((CheckBox) findViewById(R.id.check28))
								.isChecked()) {
							content = content + "28";
						}

						if (((CheckBox) findViewById(R.id.check29))
								.isChecked()) {
							content = content + "29";
						}

						if (((CheckBox) findViewById(R.id.check30))
								.isChecked()) {
							content = content + "30";
						}

						if (((CheckBox) findViewById(R.id.check31))
								.isChecked()) {
							content = content + "31";
						}

						if (((CheckBox) findViewById(R.id.check32))
								.isChecked()) {
							content = content + "32";
						}

						// The limit covers the whole string, password included. With a
						// four-character password the prefix takes 8 characters, so up to 17
						// ticked boxes (34 digits, total 42) pass, and an 18th makes 44 and brings
						// up the dialog instead.
						if (content.length() > 42) {

							// The dialog only shows a tip and a confirm button that dismisses it;
							// boxes stay as the user left them and nothing is saved or sent.
							AlertDialog.Builder builder = new AlertDialog.Builder(
									HomeArmingListActivity.this);
							builder.setTitle(R.string.HomeArmingListActivity_tip);
							builder.setNegativeButton(
									R.string.Public_Confirm,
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

							// States are persisted only on this accepted path and before sending,
							// so the next visit restores what was last submitted, not what was
							// last ticked.
							saveCheckBox(checkBox1, "checkBox1");
							saveCheckBox(checkBox2, "checkBox2");
							saveCheckBox(checkBox3, "checkBox3");
							saveCheckBox(checkBox4, "checkBox4");
							saveCheckBox(checkBox5, "checkBox5");
							saveCheckBox(checkBox6, "checkBox6");
							saveCheckBox(checkBox7, "checkBox7");
							saveCheckBox(checkBox8, "checkBox8");
							saveCheckBox(checkBox9, "checkBox9");
							saveCheckBox(checkBox10, "checkBox10");
							saveCheckBox(checkBox11, "checkBox11");
							saveCheckBox(checkBox12, "checkBox12");
							saveCheckBox(checkBox13, "checkBox13");
							saveCheckBox(checkBox14, "checkBox14");
							saveCheckBox(checkBox15, "checkBox15");
							saveCheckBox(checkBox16, "checkBox16");
							saveCheckBox(checkBox17, "checkBox17");
							saveCheckBox(checkBox18, "checkBox18");
							saveCheckBox(checkBox19, "checkBox19");
							saveCheckBox(checkBox20, "checkBox20");
							saveCheckBox(checkBox21, "checkBox21");
							saveCheckBox(checkBox22, "checkBox22");
							saveCheckBox(checkBox23, "checkBox23");
							saveCheckBox(checkBox24, "checkBox24");
							saveCheckBox(checkBox25, "checkBox25");
							saveCheckBox(checkBox26, "checkBox26");
							saveCheckBox(checkBox27, "checkBox27");
							saveCheckBox(checkBox28, "checkBox28");
							saveCheckBox(checkBox29, "checkBox29");
							saveCheckBox(checkBox30, "checkBox30");
							saveCheckBox(checkBox31, "checkBox31");
							saveCheckBox(checkBox32, "checkBox32");

							// The same string that passed the length check is handed to
							// MessageCenter together with this activity.
							MessageCenter.getInstance().SendMessage(content,
									HomeArmingListActivity.this);
						}
					}
				});

	}

	/**
	 * Stores a boolean under the key in the tel+tagString file; commit writes synchronously and
	 * its result is ignored.
	 */
	private void saveSetBool(String keyString, boolean valueBool) {
		SharedPreferences sheredPreferences = getSharedPreferences(tel
				+ tagString, MODE_APPEND);
		Editor editor = sheredPreferences.edit();
		editor.putBoolean(keyString, valueBool);
		editor.commit();
	}

	/**
	 * Reads a boolean from the same file, giving false when the key was never stored, and returns
	 * it boxed.
	 */
	private Boolean getSetBool(String key) {
		SharedPreferences sheredPreferences = getSharedPreferences(tel
				+ tagString, MODE_APPEND);
		return sheredPreferences.getBoolean(key, false);
	}

	/**
	 * Writes 1 for ticked and 0 for unticked as an int rather than a boolean, matching what
	 * setCheckBox reads back; a null box writes nothing.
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
	 * Reads the int stored by saveCheckBox; 0 and 1 set the box, while any other value, including
	 * the missing-key default -1, leaves the box as it is.
	 */
	private void setCheckBox(CheckBox tempCheckBox, String tag) {
		if (tempCheckBox != null) {
			int tempInt = getSetInt(tag);
			if (tempInt == -1) {

			} else if (tempInt == 0) {
				tempCheckBox.setChecked(false);
			}

			else if (tempInt == 1) {
				tempCheckBox.setChecked(true);
			}
		}
	}

	/**
	 * Stores a string under the key in the tel+tagString file, written synchronously with commit.
	 */
	private void saveSetString(String keyString, String valueString) {
		SharedPreferences sheredPreferences = getSharedPreferences(tel
				+ tagString, MODE_APPEND);
		Editor editor = sheredPreferences.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	/**
	 * Returns the stored string, or an empty string when the key is absent.
	 */
	private String getSetString(String keyString) {
		SharedPreferences sheredPreferences = getSharedPreferences(tel
				+ tagString, MODE_APPEND);
		return sheredPreferences.getString(keyString, "");
	}

	/**
	 * An empty stored value is treated the same as no value, so the field keeps its current text;
	 * otherwise the stored text replaces it.
	 */
	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String tempString = getSetString(keyString);
			if (tempString.length() == 0) {
			} else {
				tempEditText.setText(tempString);

			}
		}
	}

	/**
	 * Stores an int under the key in the tel+tagString file; saveCheckBox uses it for the box
	 * states.
	 */
	private void saveSetInt(String key, int value) {
		SharedPreferences sheredPreferences = getSharedPreferences(tel
				+ tagString, MODE_APPEND);
		Editor editor = sheredPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Returns the stored int, with -1 as the default so callers can tell a missing key apart from
	 * a stored 0.
	 */
	private int getSetInt(String key) {
		SharedPreferences sheredPreferences = getSharedPreferences(tel
				+ tagString, MODE_APPEND);
		return sheredPreferences.getInt(key, -1);
	}

	/**
	 * A stored value other than -1 is passed straight to setSelection as the item position; -1
	 * leaves the current selection unchanged.
	 */
	private void setSpinnerValue(Spinner tempSpinner, String keyString) {
		if (tempSpinner != null) {
			int tempInt = getSetInt(keyString);
			if (tempInt == -1) {

			} else {
				tempSpinner.setSelection(tempInt);

			}
		}
	}

}
