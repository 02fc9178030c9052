/*
 * Lets the user set a siren duration in minutes, an on/off switch and a spinner choice, and
 * restores each of them from SharedPreferences when the screen is created. On submit it saves all
 * three and sends them as one comma-joined text through MessageCenter. The duration field never
 * opens the keyboard; touching it opens a NumWheelView dialog instead. The isCreate flag stops
 * extra dialogs from opening and is cleared by the dialog's buttons or when the window gets focus
 * back. tel and tagString are set in onCreate before initView because every preference read or
 * write uses them to name the file.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.NumWheelView;

public class AlarmVolumeAndTimeActivity extends Activity {

	/**
	 * Running activity name; joined with tel it names the preferences file.
	 */
	String tagString;
	String tel;
	Spinner spinner1;
	EditText timeEditText;
	ImageButton switchImageButton;
	NumWheelView numberWheelView;
	/**
	 * True while a wheel dialog is open, because onTouch fires for each down, move and up event of
	 * one gesture.
	 */
	boolean isCreate = false;
	/**
	 * Bare number of minutes with no unit text; this is the value that submit saves and sends.
	 */
	String timeString = "5";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_alarmvolumeandtime);
		this.tagString = GlobalFun.getRunningActivityName(this);
		// The shared MessageCenter context is pointed at this activity; onResume repeats this so
		// it follows the screen in front.
		MessageCenter.getInstance().context = this;
		// Must be read before initView, since the preference reads there build the file name from
		// tel.
		this.tel = MessageCenter.getInstance().getPhoneNumber();
		initView();
		bindLinstener();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Focus comes back once the dialog is gone, however it was closed, so the next touch can
		// open a new one.
		if(hasFocus) {
			isCreate = false;
		}
		Log.i("hjr", "hasFocus:"+hasFocus);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context = this;

	}

	private void initView(){
		switchImageButton = (ImageButton)findViewById(R.id.imageButtonSwitch);
		// Holds "0" or "1" after a submit; when it is empty or any other value, the layout's own
		// image and tag stay.
		String switchString = getSetString("switchImageButton");
		if(switchString.length() != 0){
			if(switchString.equals("0")){
				switchImageButton.setTag("0");
				switchImageButton.setImageResource(R.drawable.common_btn_switch_close);
			}else if(switchString.equals("1")){
				switchImageButton.setTag("1");
				switchImageButton.setImageResource(R.drawable.common_btn_switch_open);
			}

		}

		timeEditText = (EditText)findViewById(R.id.timeInput);
		// TYPE_NULL keeps the soft keyboard from appearing, so the wheel dialog is the only way to
		// enter a value.
		timeEditText.setInputType(InputType.TYPE_NULL);
		spinner1 = (Spinner)findViewById(R.id.spinner1);
		// Position 2 is the default; setSpinnerValue replaces it only when a saved index exists
		// (getSetInt gives -1 otherwise).
		spinner1.setSelection(2);
		setSpinnerValue(spinner1,"spinner1");
		timeString = getSetString("timeEditText");
		// Empty means nothing was saved yet; a stored "12" is shown as "12" followed by the Minute
		// string.
		if(timeString.length() == 0){
			timeString = "5";
			timeEditText.setText(timeString + getString(R.string.Minute));
		}else{
			timeEditText.setText(timeString + getString(R.string.Minute));
		}

		// The time is picked from a wheel dialog instead of the keyboard
		timeEditText.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!isCreate){
					numberWheelView = new NumWheelView(
							AlarmVolumeAndTimeActivity.this,getString(R.string.Siren_duration),getString(R.string.Minute),0,99,5);
					numberWheelView.createDateDialog();
					isCreate = true;
					numberWheelView.okButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Keeps the picked text without the unit so that save and send use the
							// bare number.
							timeString = numberWheelView.getDateString(2);
							timeEditText.setText(timeString + getString(R.string.Minute));
							numberWheelView.finish();
							isCreate = false;
						}
					});
					numberWheelView.cancelButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							numberWheelView.finish();
							isCreate = false;
						}
					});
				}
				// Returning false lets the EditText still handle the touch itself.
				return false;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only closes the screen; nothing is saved or sent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	public void bindLinstener(){

		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AlarmVolumeAndTimeActivity.this.finish();
					}
				});
		findViewById(R.id.imageButtonSwitch).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.imageButtonSwitch).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						ImageButton tempImageButton = (ImageButton)v;
						// Flips the tag between "1" and "0" and swaps the image to match; any
						// other tag, including none, turns the switch on.
						if(tempImageButton.getTag() == "1"){
							tempImageButton.setTag("0");
							tempImageButton.setImageResource(R.drawable.common_btn_switch_close);
						}else{
							tempImageButton.setTag("1");
							tempImageButton.setImageResource(R.drawable.common_btn_switch_open);
						}

					}
				});
		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Saves first and then sends password, 27, spinner index, switch tag and
						// minutes, e.g. "<password>,27,2,1,5".
						saveSetString("timeEditText", timeString);
						saveSetString("switchImageButton", switchImageButton.getTag().toString());
						saveSetInt("spinner1", spinner1.getSelectedItemPosition());

						MessageCenter.getInstance().SendMessage(
								MessageCenter.getInstance().getPasswordString() + ",27,"
										+ getSpinnerValue(R.id.spinner1)+","+findViewById(R.id.imageButtonSwitch).getTag()+","+timeString
										, AlarmVolumeAndTimeActivity.this);
					}
				});
	}

	/**
	 * Sends the selected position as a decimal string, so the third item gives "2".
	 */
	public String getSpinnerValue(int id){
		Spinner spinner = (Spinner) findViewById(id);
		return spinner.getSelectedItemPosition()+"";
	}

	// Settings are stored per device phone number and activity
	private void saveSetBool(final String keyString, final  boolean value) {
		SharedPreferences sharedPreferences = getSharedPreferences(tel+
				this.tagString, Context.MODE_APPEND);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(keyString, value);
		editor.commit();
	}
	private Boolean getSetBool(String keyString) {
		SharedPreferences sharedPreferences = this.getSharedPreferences(
				tel+this.tagString,
				Context.MODE_APPEND);
		Boolean strString = sharedPreferences.getBoolean(keyString, false);
		return strString;
	}
	/**
	 * Stores a checked box as 1 and an unchecked box as 0; a null box writes nothing.
	 */
	private void saveCheckBox(CheckBox tempCheckBox, final String keyString) {
		if (tempCheckBox != null) {
			if (tempCheckBox.isChecked()) {
				saveSetInt(keyString, 1);
			} else {
				saveSetInt(keyString, 0);
			}
		}
	}

	private void setCheckBox(CheckBox tempCheckBox, final String keyString) {
		if (tempCheckBox != null) {
			// -1 means no saved value; stored values other than 0 or 1 also leave the box as it
			// is.
			int tagInt = getSetInt(keyString);
			if (tagInt != -1) {
				if (tagInt == 0) {
					tempCheckBox.setChecked(false);
				} else if (tagInt == 1) {
					tempCheckBox.setChecked(true);
				}
			}
		}

	}

	private void saveSetString(final String keyString, final String valueString) {
		SharedPreferences sharedPreferences = getSharedPreferences(tel+
				this.tagString, Context.MODE_APPEND);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	private String getSetString(String keyString) {
		SharedPreferences sharedPreferences = this.getSharedPreferences(
				tel+this.tagString,
				Context.MODE_APPEND);
		// Gives "" when the key is absent; callers treat an empty result as not saved.
		String strString = sharedPreferences.getString(keyString, "");
		return strString;
	}
	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String valueString = getSetString(keyString);
			if (valueString.length() != 0) {
				tempEditText.setText(valueString);
			}
		}
	}

	private void saveSetInt(final String keyString, final  int value) {
		SharedPreferences sharedPreferences = getSharedPreferences(tel+
				this.tagString, Context.MODE_APPEND);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(keyString, value);
		editor.commit();
	}
	private int getSetInt(String keyString) {
		SharedPreferences sharedPreferences = this.getSharedPreferences(
				tel+this.tagString,
				Context.MODE_APPEND);
		// -1 marks a missing key, which is why saved values must not be -1.
		int strString = sharedPreferences.getInt(keyString, -1);
		return strString;
	}
	private void setSpinnerValue(Spinner tempSpinner, String keyString) {
		if (tempSpinner != null) {
			int intValue = getSetInt(keyString);
			if (intValue != -1) {
				tempSpinner.setSelection(intValue);
			}
		}
	}

}
