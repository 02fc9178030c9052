/*
 * An Android screen that edits one linkage-output setting and sends it as a text command. At
 * creation it restores two spinner positions, two time fields and seven checkboxes from a
 * SharedPreferences file named by the phone number plus the running activity name. Touching either
 * time field opens a wheel dialog that fills that field. Submit writes the current state back
 * under the same keys, then builds a comma-separated message and passes it to
 * MessageCenter.SendMessage. The isCreate flag is shared by both time fields and reset when the
 * window regains focus, so only one dialog can open at a time.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.TimeWheelView;

public class LinkageOutput_activity extends Activity{
	Spinner spinner1, spinner2;
	EditText autoOpenEditText, autoCloseEditText;
	CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7;
	String tagString, tel;
	/**
	 * True from the moment a time dialog is built until OK, Cancel or regained window focus clears
	 * it; while it is true, touches on either time field build nothing.
	 */
	boolean isCreate = false;
	
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.activity_linkage_output);
 		
 		// tagString and tel together name the preferences file, so both must be set before iniView
 		// reads any saved value.
 		tagString = GlobalFun.getRunningActivityName(LinkageOutput_activity.this);
 		MessageCenter.getInstance().context = LinkageOutput_activity.this;
 		tel = MessageCenter.getInstance().getPhoneNumber();

 		iniView();
 		bindLinstener();
	}
 	
 	private void iniView(){
 		spinner1 = (Spinner)findViewById(R.id.spinner1);
		// These defaults apply first; setSpinnerValue overrides them only when a value was saved,
		// because getSetInt returns -1 for a missing key.
		spinner1.setSelection(1);
		spinner2 = (Spinner)findViewById(R.id.spinner2);
		spinner2.setSelection(0);
		setSpinnerValue(spinner1, "spinner1");
		setSpinnerValue(spinner2, "spinner2");
		
		autoOpenEditText = (EditText)findViewById(R.id.AutoOpen_et);
		autoCloseEditText = (EditText)findViewById(R.id.AutoClose_et);
		setEditText(autoOpenEditText, "autoOpenEditText");
		setEditText(autoCloseEditText, "autoCloseEditText");
		
		checkBox1 = (CheckBox)findViewById(R.id.check1);
		checkBox2 = (CheckBox)findViewById(R.id.check2);
		checkBox3 = (CheckBox)findViewById(R.id.check3);
		checkBox4 = (CheckBox)findViewById(R.id.check4);
		checkBox5 = (CheckBox)findViewById(R.id.check5);
		checkBox6 = (CheckBox)findViewById(R.id.check6);
		checkBox7 = (CheckBox)findViewById(R.id.check7);
		setCheckBox(checkBox1, "checkBox1");
		setCheckBox(checkBox2, "checkBox2");
		setCheckBox(checkBox3, "checkBox3");
		setCheckBox(checkBox4, "checkBox4");
		setCheckBox(checkBox5, "checkBox5");
		setCheckBox(checkBox6, "checkBox6");
		setCheckBox(checkBox7, "checkBox7");	
 		
		autoOpenEditText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A single tap delivers several touch events (down, up and maybe move), so without
				// this guard each event would build another dialog; returning false still lets the
				// EditText handle the touch itself.
				if (!isCreate) {
					timeWheel = new TimeWheelView(LinkageOutput_activity.this,
							getString(R.string.TimingTestActivity_Time));
					timeWheel.setDefaultTime(mHour , mMinute );
					timeWheel.setAmSecond(false);
					timeWheel.createTimeDialog();
					isCreate = true;
					
					timeWheel.okButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Writes the wheel's time, formatted by getHourMinuteString(1), into
							// the field and closes the dialog; clearing isCreate lets the next
							// touch open a fresh one.
							autoOpenEditText.setText(timeWheel
									.getHourMinuteString(1));
							timeWheel.finish();
							isCreate = false;
						}
					});
					
					timeWheel.cancelButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							timeWheel.finish();
							isCreate = false;
						}
					});
					
					
				}
				return false;
			}
		});
		
		// Same flow as the open-time field, sharing the timeWheel field and the isCreate flag, so
		// a dialog for one field blocks the other.
		autoCloseEditText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!isCreate) {
					timeWheel = new TimeWheelView(LinkageOutput_activity.this,
							getString(R.string.TimingTestActivity_Time));
					timeWheel.setDefaultTime(mHour , mMinute );
					timeWheel.setAmSecond(false);
					timeWheel.createTimeDialog();
					isCreate = true;
					
					timeWheel.okButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							autoCloseEditText.setText(timeWheel
									.getHourMinuteString(1));
							timeWheel.finish();
							isCreate = false;
						}
					});
					
					timeWheel.cancelButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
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
    public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Resetting here means a dialog closed without OK or Cancel does not leave both time
            // fields blocked.
            if (hasFocus) {
                    isCreate = false;
            }
            Log.i("hjr", "hasFocus:" + hasFocus);
    }
    
 	@Override
 	protected void onResume() {
 		super.onResume();
 		MessageCenter.getInstance().context = LinkageOutput_activity.this;
 	}
 	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
 		boolean flag = false;
 		if (keyCode == KeyEvent.KEYCODE_BACK) {
 			finish();
 		} else
 			flag = super.onKeyDown(keyCode, keyEvent);
 		return flag;
 	}
 	
 
 	private TimeWheelView timeWheel;
 	private int mHour, 
 					mMinute;
 	
	/**
	 * Returns the selected index as text, found by view id; for example, position 2 gives "2".
	 */
	public  String getSpinnerValue(int id){
 		Spinner spinner = (Spinner)findViewById(id);
		return ""+spinner.getSelectedItemPosition();
 	}
 		
	public void bindLinstener(){
 		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
 		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
 		
 		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
 		findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// Numbers of the checked outputs, in order
				String outputString = "";
				// For example, boxes 1, 3 and 7 checked give "137"; with none checked the string
				// is empty and the message ends in a comma.
				if (((CheckBox) findViewById(R.id.check1)).isChecked())
					outputString = outputString + "1";
				if (((CheckBox) findViewById(R.id.check2)).isChecked())
					outputString = outputString + "2";
				if (((CheckBox) findViewById(R.id.check3)).isChecked())
					outputString = outputString + "3";
				if (((CheckBox) findViewById(R.id.check4)).isChecked())
					outputString = outputString + "4";
				if (((CheckBox) findViewById(R.id.check5)).isChecked())
					outputString = outputString + "5";
				if (((CheckBox) findViewById(R.id.check6)).isChecked())
					outputString = outputString + "6";
				if (((CheckBox) findViewById(R.id.check7)).isChecked())
					outputString = outputString + "7";
				
				// State is stored before the message is built, so reopening the screen shows what
				// was last submitted.
				saveSetInt("spinner1", spinner1.getSelectedItemPosition());
				saveSetInt("spinner2", spinner2.getSelectedItemPosition());
				saveSetString("autoOpenEditText", autoOpenEditText.getText().toString().trim());
				saveSetString("autoCloseEditText", autoCloseEditText.getText().toString().trim());
				saveCheckBox(checkBox1, "checkBox1");
				saveCheckBox(checkBox2, "checkBox2");
				saveCheckBox(checkBox3, "checkBox3");
				saveCheckBox(checkBox4, "checkBox4");
				saveCheckBox(checkBox5, "checkBox5");
				saveCheckBox(checkBox6, "checkBox6");
				saveCheckBox(checkBox7, "checkBox7");
				
				// The time texts are sent untrimmed, although the saved copies are trimmed.
				// Example: password 1234, spinners at 1 and 0, fields 0800 and 1800, boxes 1 and 3
				// give "1234,37,1,0,0800,1800,13".
				String contentString = MessageCenter.getInstance().getPasswordString() + 
										",37," + 
										getSpinnerValue(R.id.spinner1) + "," + 
										getSpinnerValue(R.id.spinner2) + "," +
										autoOpenEditText.getText().toString() + "," + 
										autoCloseEditText.getText().toString() + "," +
										outputString;
				
				MessageCenter.getInstance().SendMessage(contentString, LinkageOutput_activity.this);
			}
		});
 	}
 	
 	private void saveSetBool(String item, boolean data){
		// Every preference helper opens the same file, tel + tagString, so each phone number keeps
		// its own saved values.
		SharedPreferences shared = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = shared.edit();
		editor.putBoolean(item, data);
		editor.commit();
	}
	
	private Boolean getSetBool(String item){
		SharedPreferences shared = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		return shared.getBoolean(item, false);
	}
	
 	/**
 	 * Checkbox state is stored as the int 1 or 0 rather than a boolean, because setCheckBox reads
 	 * it with getSetInt and treats -1 as never saved.
 	 */
 	private void saveCheckBox(CheckBox checkBox, String item){
		if (checkBox != null) {
			if (checkBox.isChecked()) {
				saveSetInt(item, 1);
			}else {
				saveSetInt(item, 0);
			}
		}
	}
	
	/**
	 * A result of -1 (never saved), or any value other than 0 or 1, leaves the box as the layout
	 * set it.
	 */
	private void setCheckBox(CheckBox checkBox, String item){
		if (checkBox != null) {
			int tempInt = getSetInt(item);
			if (tempInt != -1) {
				if (tempInt == 0) {
					checkBox.setChecked(false);
				}else if (tempInt == 1) {
					checkBox.setChecked(true);
				}
			}
		}
	}
 	
 	private void saveSetString(String item, String data){
		SharedPreferences shared = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = shared.edit();
		editor.putString(item, data);
		editor.commit();
	}
	
	private String getSetString(String item){
		SharedPreferences shared = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		return shared.getString(item, "");
	}
	
	/**
	 * An empty saved string leaves the layout text, so a field saved empty and one never saved
	 * look the same here.
	 */
	private void setEditText(EditText editText, String item){
		if (editText != null) {
			String tempString = getSetString(item);
			if (tempString.length() != 0) {
				editText.setText(tempString);
			}
		}
	}
 	
 	/**
 	 * commit writes synchronously and blocks until the value is stored.
 	 */
 	private void saveSetInt(String item, int data){
		SharedPreferences shared = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = shared.edit();
		editor.putInt(item, data);
		editor.commit();
	}
	
	private int getSetInt(String item){
		SharedPreferences shared = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		return shared.getInt(item, -1);
	}
	
 	/**
 	 * The stored index is passed straight to setSelection, so it must lie within the spinner's
 	 * item range.
 	 */
 	private void setSpinnerValue(Spinner spinner, String item){
		if (spinner != null) {
			int tempInt = getSetInt(item);
			if (tempInt != -1) {
				spinner.setSelection(tempInt);
			}
		}
	}
 	

}
