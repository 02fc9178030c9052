/*
 * Lets the user choose a date in a DateWheelView dialog, opened by touching a read-only field,
 * then sends a command carrying that date through MessageCenter. The wheel starts at today's date.
 * The last submitted date is restored from a SharedPreferences file named by the current phone
 * number plus the running activity name. A shared isCreate flag keeps the dialog to one at a time;
 * OK, Cancel or the window regaining focus clears it.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.DateWheelView;

import java.util.Calendar;

public class HistoryQueryActivity extends Activity
{
	String tel, tagString;
	/**
	 * True while the date wheel is open. One touch produces several MotionEvents, and this check
	 * keeps each of them from building its own dialog.
	 */
	boolean isCreate=false;
	private EditText dateEditText;
	private DateWheelView dateWheel;
	/**
	 * Today's date, captured once in initView; mMonth counts from 1.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historyquery);
		tagString = GlobalFun.getRunningActivityName(HistoryQueryActivity.this);
		// MessageCenter is one shared instance, so its context is pointed at this activity here
		// and again in onResume.
		MessageCenter.getInstance().context = HistoryQueryActivity.this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		initView();
		bindLinstener();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus){  
		super.onWindowFocusChanged(hasFocus);  
		if(hasFocus) isCreate=false;
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		MessageCenter.getInstance().context = this;
	}

	private void initView()
	{
		dateEditText = (EditText)findViewById(R.id.HistoryQueryActivity_ValueET);
		dateEditText.setInputType(InputType.TYPE_NULL);
		// An empty stored string leaves the field with whatever text the layout gives it.
		setEditText(dateEditText,"dateEditText");
		Calendar calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January reads 0 and is kept as 1 here before it reaches
		// setDateTime.
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		dateEditText.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				if(isCreate==false){
    				dateWheel = new DateWheelView(HistoryQueryActivity.this,getString(R.string.HistoryQueryActivity_Title));
    				dateWheel.setDateTime(mYear, mMonth, mDay);
    				dateWheel.setStartYear(mYear);
    				dateWheel.setYearLength(24);
    				dateWheel.setWeekShow(false);
    				dateWheel.setYearShow(false);
        			dateWheel.createDateDialog();
        			isCreate=true;
        			// OK writes the wheel's date string into the field, closes the dialog and
        			// clears isCreate; nothing is stored until Submit.
        			dateWheel.okButton.setOnClickListener(new View.OnClickListener(){
        				public void onClick(View v) {
        					dateEditText.setText(dateWheel.getDateString(1));
        					dateWheel.finish();
        					isCreate=false;
        				}
        			});
        			dateWheel.cancelButton.setOnClickListener(new View.OnClickListener(){
        				public void onClick(View v) {
        					dateWheel.finish();
        					isCreate=false;
        				}
        			});
				}
				// Returning false lets the EditText go on handling the touch itself.
				return false;
			}
		});
	}
	public void bindLinstener()
	{
		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				HistoryQueryActivity.this.finish();
			}
		});

		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The trimmed text is saved under the key initView restores. The command is the
				// password, ",31," and the field's text, so an empty field sends a message ending
				// in ",31,".
				saveSetString("dateEditText", dateEditText.getText().toString().trim());
				MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()
						+ ",31,"+((EditText)findViewById(R.id.HistoryQueryActivity_ValueET)).getText().toString(),HistoryQueryActivity.this);
			}
		});
	}

	private void saveSetString(String keyString, String valueString)
	{
		// All helpers here use the file named by tel plus tagString, which onCreate sets before
		// initView reads it.
		SharedPreferences preferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	private String getSetString(String keyString)
	{
		SharedPreferences preferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		return preferences.getString(keyString, "");
	}

	private void setEditText(EditText tempEditText, String keyString)
	{
		if (tempEditText != null)
		{
			String valueString = getSetString(keyString);
			if (valueString.length() != 0)
				tempEditText.setText(valueString);
		}
	}

	private void saveSetInt(String key, int value)
	{
		SharedPreferences preferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private int getSetInt(String key)
	{
		SharedPreferences preferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		// A result of -1 means no value is stored under that key.
		return preferences.getInt(key, -1);
	}
}
