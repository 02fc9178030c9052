/*
 * Shows three drop-down settings and a delay in seconds, restores them from a preferences file,
 * and on submit stores them and sends them as one comma-separated command with code 38 through
 * MessageCenter. The file name is the phone number plus the running activity name, so each phone
 * number keeps its own values. onCreate must fill tel and tagString before iniView, since every
 * read and write builds the file name from them. The delay is never typed; it comes only from a
 * number wheel dialog.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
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
import com.alvania.smsauto.util.wheel.NumWheelView;

public class SystemSet_activity extends Activity
{
	/**
	 * True while a number wheel dialog is open; stops repeated touches from stacking new dialogs.
	 */
	boolean isCreate=false;
	Spinner spinner1;
	Spinner spinner2;
	Spinner spinner3;
	EditText delayTimeInputEditText;
	/**
	 * Delay in seconds as sent in the command, kept apart from the edit text, which also carries
	 * the unit label.
	 */
	String delayTimeString="0";
	NumWheelView numberWheelView;
	String tagString;
	String tel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_set_activity);
		
		tagString=GlobalFun.getRunningActivityName(this);
		// MessageCenter is pointed at this screen again in onResume, so coming back here restores
		// it.
		MessageCenter.getInstance().context=this;
		tel=MessageCenter.getInstance().getPhoneNumber();
		
		iniView();
		bindLinstener();
	}
	
	private void iniView()
	{
		spinner1=(Spinner)findViewById(R.id.spinner1);
		// These positions, 1, 1 and 0, stay in effect when setSpinnerValue finds no stored value.
		spinner1.setSelection(1);
		spinner2=(Spinner)findViewById(R.id.spinner2);
		spinner2.setSelection(1);
		spinner3=(Spinner)findViewById(R.id.spinner3);
		spinner3.setSelection(0);
		
		setSpinnerValue(spinner1, "spinner1");
		setSpinnerValue(spinner2, "spinner2");
		setSpinnerValue(spinner3, "spinner3");
		
		delayTimeInputEditText=(EditText)findViewById(R.id.time_et);
		// TYPE_NULL keeps the keyboard from editing the field; only the wheel dialog sets its
		// text.
		delayTimeInputEditText.setInputType(InputType.TYPE_NULL);
		delayTimeString=getSetString("delayTimeInputEditText");
		// With nothing stored, getSetString yields an empty string, so the delay falls back to 0.
		if (delayTimeString.length() == 0) {
			delayTimeString = "0";
			delayTimeInputEditText.setText("0"+getString(R.string.Second));
		} else {
			delayTimeInputEditText.setText(delayTimeString+ getString(R.string.Second));
		}
		
		delayTimeInputEditText.setOnTouchListener(new OnTouchListener() 
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(!isCreate){
					// The wheel offers values from 0 to 99.
					numberWheelView = new NumWheelView(SystemSet_activity.this, getString(R.string.Line_Detection),getString(R.string.Second), 0, 99, 0);
					numberWheelView.createDateDialog();
					isCreate=true;
					
					numberWheelView.okButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// For a pick of 15 the field reads 15 followed by the seconds label,
							// while delayTimeString stays 15 for the command.
							delayTimeString=numberWheelView.getDateString(2);
							delayTimeInputEditText.setText(delayTimeString+ getString(R.string.Second));
							numberWheelView.finish();
							// Clearing the flag on both OK and cancel lets the next touch open a
							// fresh dialog.
							isCreate=false;
						}
					});
					numberWheelView.cancelButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							numberWheelView.finish();
							isCreate=false;
						}
					});
				}
				
				// Returning false leaves the touch to the edit text's own handling.
				return false;
			}
		});
		
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context=this;
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) 
	{	
		 boolean flag=false;
		 // Back closes the screen without saving and reports the key as not handled; other keys
		 // get the default handling.
		 if(keyCode==KeyEvent.KEYCODE_BACK){
			 finish();
		 }else{
			 flag = super.onKeyDown(keyCode, event);	 
		 }
		 return flag;
	}
	
	/**
	 * Gives the zero-based selected position as text, e.g. the second entry yields 1.
	 */
	public String getSpinnerValue(int id)
	{
		Spinner spinner=(Spinner)findViewById(id);
		return String.valueOf(spinner.getSelectedItemPosition());
	}
	
	public void bindLinstener()
	{
		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			} 
		});

		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Positions are saved before the message is sent, so the screen reopens with these
				// choices.
				saveSetInt("spinner1",spinner1.getSelectedItemPosition());
				saveSetInt("spinner2",spinner2.getSelectedItemPosition());
				saveSetInt("spinner3",spinner3.getSelectedItemPosition());
				saveSetString("delayTimeInputEditText", delayTimeString);
				// With no stored settings and a delay of 15 the body is the password followed by
				// ,38,1,1,15,0, in the order spinner1, spinner2, delay, spinner3.
				MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()+",38,"+getSpinnerValue(R.id.spinner1)+","
						+getSpinnerValue(R.id.spinner2)+","
						+delayTimeString+","
						+getSpinnerValue(R.id.spinner3),
						SystemSet_activity.this);
			} 
		});
		
	}
	
	
	private void saveSetBool(String keyString,boolean set){
		// Every helper opens the same file name and mode, so keys written here are read back by
		// the matching getters.
		SharedPreferences pf = getSharedPreferences(tel+tagString, 32768);
		SharedPreferences.Editor editor = pf.edit();
		editor.putBoolean(keyString, set);
		editor.commit();
	}
	
	private Boolean getSetBool(String keyString){
		SharedPreferences pf = getSharedPreferences(tel+tagString, 32768); 
		return  pf.getBoolean(keyString, false);
	}
	
	private void saveCheckBox(CheckBox cb,String keyString){
		if (null != cb) {
			if (cb.isChecked()) {
				saveSetInt(keyString, 1);
			} else {
				saveSetInt(keyString, 0);
			}
		}
	}
	
	/**
	 * Stored -1 means no saved value; only 0 and 1 change the check state, any other number leaves
	 * it as is.
	 */
	private void setCheckBox(CheckBox cb,String keyString){
		if (null != cb) {
			int isChecked = getSetInt(keyString);
			if (-1 != isChecked) {
				if (0 == isChecked) {
					cb.setChecked(false);
				} else if (1 == isChecked) {
					cb.setChecked(true);
				}
			}
		}
	}
	
	private void saveSetString(String keyString,String text){
		SharedPreferences pf = getSharedPreferences(tel+tagString, 32768);
		SharedPreferences.Editor editor = pf.edit();
		editor.putString(keyString, text);
		editor.commit();
	}
	
	private String getSetString(String keyString){
    	SharedPreferences pf = getSharedPreferences(tel+tagString, 32768);
    	return pf.getString(keyString, "");
	}
	
	private void setEditText(EditText et,String keyString){
		if (null != et) {
			String string = getSetString(keyString);
			if (0 != string.length()) {
				et.setText(string);
			}
		}
	}
	private void saveSetInt(String keyString,int num){
    	SharedPreferences pf = getSharedPreferences(tel+tagString, 32768);
		SharedPreferences.Editor editor = pf.edit();
		editor.putInt(keyString, num);
		editor.commit();
	}
	private int getSetInt(String keyString){
		SharedPreferences pf = getSharedPreferences(tel+tagString, 32768);
		// -1 is returned for a missing key, which setSpinnerValue and setCheckBox treat as no
		// saved value.
		return pf.getInt(keyString, -1);
	}
	
	private void setSpinnerValue(Spinner sp,String keyString){
		if (null != sp) {
			int set = getSetInt(keyString);
			if (-1 != set) {
				sp.setSelection(set);
			}
		}
	}
}
