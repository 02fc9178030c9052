/*
 * Lets the user pick a test interval in days and a time of day from wheel dialogs, restores both
 * from a preferences file named by phone number plus activity name, and on submit stores them and
 * sends a command with code 30 holding interval and time. The isCreate flag allows one dialog at a
 * time across both fields; the dialog buttons clear it, and so does the window regaining focus.
 * tel and tagString are set in onCreate before initView reads stored values.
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

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.DateWheelView;
import com.alvania.smsauto.util.wheel.TimeWheelView;

public class TimingTestActivity extends Activity
{
	/**
	 * Shared by both fields' touch listeners, so an open interval dialog also blocks the time
	 * dialog and the reverse.
	 */
	boolean isCreate=false;
	EditText timeIntervalEditText;
	EditText timeEditText;
	private TimeWheelView timeWheel;
	private DateWheelView dateWheel;
	/**
	 * Year, month, hour and minute start at 0; hour and minute change only when the time field
	 * holds four characters.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	/**
	 * Interval in days as sent in the command, without the unit label.
	 */
	String intervalString="00";
	
	String tel;
	String tagString;
	String timeString;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timingtest);
		
		tagString=GlobalFun.getRunningActivityName(this);
		MessageCenter.getInstance().context=this;
		tel=MessageCenter.getInstance().getPhoneNumber();
		initView();
		bindLinstener();
	}
	@Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);          
        // Each time the window regains focus the flag is cleared, so the fields can open a dialog
        // again even if no dialog button ran.
        if(hasFocus){
        	isCreate=false;
        }
    }       
	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context=this;
	}
	private void initView()
	{
		timeIntervalEditText=(EditText)findViewById(R.id.TimingTestActivity_TimeIntervalET);
		timeIntervalEditText.setInputType(InputType.TYPE_NULL);
		timeIntervalEditText.setText("00"+getString(R.string.TimingTestActivity_Day));
		intervalString=getSetString("timeIntervalEditText");
		// Nothing stored gives an empty string; the interval then becomes 00 and the field shows 0
		// with the day label.
		if(intervalString.length()==0){
			intervalString="00";
			timeIntervalEditText.setText("0"+getString(R.string.TimingTestActivity_Day));
		}else{
			timeIntervalEditText.setText(intervalString+getString(R.string.TimingTestActivity_Day));
		}
		
		timeEditText=(EditText)findViewById(R.id.TimingTestActivity_TimeET);
		timeEditText.setInputType(InputType.TYPE_NULL);
		// The time field keeps its layout text unless a non-empty time was saved.
		setEditText(timeEditText, "timeEditText");
		
		timeIntervalEditText.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(!isCreate){
					dateWheel = new DateWheelView(TimingTestActivity.this, getString(R.string.TimingTestActivity_Interval));
					// intervalString must hold decimal digits, e.g. 07 becomes day 7; anything
					// else makes parseInt throw.
					mDay = Integer.parseInt(intervalString);
					dateWheel.setDateTime(mYear, mMonth, mDay);
					dateWheel.setStartYear(mYear);
					dateWheel.setYearLength(24);
					dateWheel.setWeekShow(false);
					// With year, month and weekday hidden, only the day wheel is used, and its day
					// is the interval.
					dateWheel.setYearShow(false);
					dateWheel.setMonthShow(false);
					dateWheel.createDateDialog();
					
					isCreate=true;
					dateWheel.okButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The picked day is formatted by getDateString(2) and shown with the
							// day label.
							intervalString=dateWheel.getDateString(2);
							timeIntervalEditText.setText(intervalString+getString(R.string.TimingTestActivity_Day));
							dateWheel.finish();
							isCreate=false;
						}
					});
					dateWheel.cancelButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dateWheel.finish();
							isCreate=false;
						}
					});
				}
				
				return false;
			}
		});
		
		timeEditText.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(!isCreate){
					timeWheel = new TimeWheelView(TimingTestActivity.this, getString(R.string.TimingTestActivity_Time));
					timeString = timeEditText.getText().toString();
					// A saved time such as 0830 splits into hour 8 and minute 30; other lengths
					// keep the previous hour and minute.
					if (timeString.length() == 4) {
						mHour = Integer.parseInt(timeString.substring(0, 2));
						mMinute = Integer.parseInt(timeString.substring(2));
					}
					timeWheel.setDefaultTime( mHour, mMinute);
					timeWheel.setAmSecond(false);
					timeWheel.createTimeDialog();
					
					isCreate=true;
					timeWheel.okButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The text written here is what submit later saves and sends.
							timeEditText.setText(timeWheel.getHourMinuteString(1));
							timeWheel.finish();
							isCreate=false;
						}
					});
					timeWheel.cancelButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							timeWheel.finish();
							isCreate=false;
						}
					});
				}
				
				// Returning false passes the touch on to the edit text.
				return false;
			}
		});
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
				// Both values are saved before sending; the time is saved trimmed but sent as the
				// field holds it.
				saveSetString("timeIntervalEditText", intervalString);
				saveSetString("timeEditText", timeEditText.getText().toString().trim());
				// For interval 07 and time 0830 the body is the password followed by ,30,07,0830.
				MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()+",30,"
						+intervalString+","
						+((EditText)findViewById(R.id.TimingTestActivity_TimeET)).getText().toString(),
						TimingTestActivity.this);
			} 
		});
		
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) 
	{	
		 boolean flag=false;
		 // Back finishes without saving and returns false; other keys get the default handling.
		 if(keyCode==KeyEvent.KEYCODE_BACK){
			 finish();
		 }else{
			 flag = super.onKeyDown(keyCode, event);	 
		 }
		 return flag;
	}
	private void saveSetBool(String keyString,boolean set){
		// Every helper opens the same file name and mode, so values written here are read back by
		// the getters.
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
	 * Stored -1 means no saved value; only 0 or 1 set the check state, other numbers leave it
	 * alone.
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
	
	/**
	 * An empty stored string leaves the current text unchanged.
	 */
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
		// Missing keys yield -1, which setCheckBox treats as no saved value.
		return pf.getInt(keyString, -1);
	}
	
}
