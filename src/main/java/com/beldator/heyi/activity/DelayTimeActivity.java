/*
 * Lets the user pick three numbers for the alarm unit (arm delay in seconds, alarm delay in
 * seconds and dial times). Touching a read-only field opens a NumWheelView dialog, and Submit
 * sends all three values as one comma-separated command through MessageCenter.SendMessage. The
 * chosen values live in three string fields without units, while the fields show them followed by
 * a unit string. Values are restored from and saved to a SharedPreferences file named by the
 * current phone number plus the running activity name, so each phone number keeps its own
 * settings. One isCreate flag is shared by all three fields, so only one wheel dialog is open at a
 * time.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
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
import com.alvania.smsauto.util.wheel.NumWheelView;

public class DelayTimeActivity extends Activity
{
	/**
	 * Holds whichever wheel dialog is open; all three fields reuse this one reference, and the OK
	 * and Cancel listeners read it when they fire.
	 */
	NumWheelView numberWheelView;
	EditText delayTimeInputEditText;
	EditText enterDelayTimeInputEditText;
	EditText callNumberInputEditText;
	/**
	 * tel and tagString are joined to form the preferences file name; both are set in onCreate
	 * before initView reads any saved value.
	 */
	String tel, tagString;
	/**
	 * True while a wheel dialog is open. A single touch delivers several MotionEvents (down, move,
	 * up), and without this check each of them would build another dialog.
	 */
	boolean isCreate=false;
	/**
	 * These three hold bare numbers as text, without the unit shown in the fields, because they
	 * are stored and sent exactly as held; their initial values match the defaults initView uses
	 * when nothing is saved.
	 */
	String delayTimeString="0";
	String enterString="15";
	String callNumberString="5";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delaytime);
		tagString = GlobalFun.getRunningActivityName(DelayTimeActivity.this);
		// MessageCenter is one shared instance, so its context is pointed at this activity here
		// and again in onResume, because another screen may have replaced it in the meantime.
		MessageCenter.getInstance().context = DelayTimeActivity.this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		initView();
		bindLinstener();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus){  
		super.onWindowFocusChanged(hasFocus);  
		// When the window regains focus, no wheel dialog of this activity is in front of it, so
		// isCreate is cleared and the next touch can open a wheel again.
		if(hasFocus) isCreate=false;
		Log.i("hjr", "hasFocus:"+hasFocus);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		MessageCenter.getInstance().context = this;
	}
	private void initView()
	{
		delayTimeInputEditText = (EditText) findViewById(R.id.delayTimeInput);
		enterDelayTimeInputEditText = (EditText) findViewById(R.id.enterDelayTimeInput);
		callNumberInputEditText = (EditText) findViewById(R.id.callNumberInput);
		
		// TYPE_NULL stops the soft keyboard, so the value can only change through the wheel
		// dialog.
		delayTimeInputEditText.setInputType(InputType.TYPE_NULL);
		// getSetString returns an empty string when nothing is stored, and that selects the
		// default; on a first run the field shows "0" plus the Second string, and delayTimeString
		// stays "0".
		delayTimeString=getSetString("delayTimeInputEditText");
		if(delayTimeString.length()==0){
			delayTimeString="0";
			delayTimeInputEditText.setText("0"+getString(R.string.Second));
		}
		else delayTimeInputEditText.setText(delayTimeString+getString(R.string.Second));
		enterDelayTimeInputEditText.setInputType(InputType.TYPE_NULL);
		enterString=getSetString("enterDelayTimeInputEditText");
		if(enterString.length()==0){
			enterString="15";
			enterDelayTimeInputEditText.setText("15"+getString(R.string.Second));
		}
		else enterDelayTimeInputEditText.setText(enterString+getString(R.string.Second));
		callNumberInputEditText.setInputType(InputType.TYPE_NULL);
		callNumberString=getSetString("callNumberInputEditText");
		if(callNumberString.length()==0){
			callNumberString="5";
			callNumberInputEditText.setText("5"+getString(R.string.Times));
		}
		else callNumberInputEditText.setText(callNumberString+getString(R.string.Times));
		delayTimeInputEditText.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				if(isCreate==false){
					// The last argument, 0, equals this field's default; the other two fields pass
					// their defaults 15 and 5 in the same place, and the dial-times wheel passes
					// 15 where these pass 255.
					numberWheelView=new NumWheelView(DelayTimeActivity.this,getString(R.string.Arm_delay_time),getString(R.string.Second),0,255,0);
					numberWheelView.createDateDialog();
					isCreate=true;
	    			numberWheelView.okButton.setOnClickListener(new View.OnClickListener(){
	    				public void onClick(View v) {
	    					 // OK copies the wheel's value into delayTimeString and into the
	    					 // field, closes the dialog and clears isCreate; the value is only
	    					 // stored once Submit is pressed.
	    					 delayTimeString=numberWheelView.getDateString(2);
	    					delayTimeInputEditText.setText(delayTimeString+getString(R.string.Second));
	    					numberWheelView.finish();
	    					isCreate=false;
	    				}
	    			});
	    			numberWheelView.cancelButton.setOnClickListener(new View.OnClickListener(){
	    				public void onClick(View v) {
	    					numberWheelView.finish();
	    					isCreate=false;
	    				}
	    			});
				}
				// Returning false lets the EditText go on handling the touch itself.
				return false;
			}
		});
		enterDelayTimeInputEditText.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				if(isCreate==false){
					numberWheelView=new NumWheelView(DelayTimeActivity.this,getString(R.string.Alarm_delay_time),getString(R.string.Second),0,255,15);
					numberWheelView.createDateDialog();
					isCreate=true;
	    			numberWheelView.okButton.setOnClickListener(new View.OnClickListener(){
	    				public void onClick(View v) {
	    					enterString=numberWheelView.getDateString(2);
	    					enterDelayTimeInputEditText.setText(enterString+getString(R.string.Second));
	    					numberWheelView.finish();
	    					isCreate=false;
	    				}
	    			});
	    			numberWheelView.cancelButton.setOnClickListener(new View.OnClickListener(){
	    				public void onClick(View v) {
	    					numberWheelView.finish();
	    					isCreate=false;
	    				}
	    			});
				}
				return false;
			}
		});
		callNumberInputEditText.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				if(isCreate==false){
					numberWheelView=new NumWheelView(DelayTimeActivity.this,getString(R.string.Dial_times),getString(R.string.Times),0,15,5);
					numberWheelView.createDateDialog();
					isCreate=true;
	    			numberWheelView.okButton.setOnClickListener(new View.OnClickListener(){
	    				public void onClick(View v) {
	    					callNumberString=numberWheelView.getDateString(2);
	    					callNumberInputEditText.setText(callNumberString+getString(R.string.Times));
	    					numberWheelView.finish();
	    					isCreate=false;
	    				}
	    			});
	    			numberWheelView.cancelButton.setOnClickListener(new View.OnClickListener(){
	    				public void onClick(View v) {
	    					numberWheelView.finish();
	    					isCreate=false;
	    				}
	    			});
				}
				return false;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back closes the screen without saving, so any values picked since the last Submit
			// are lost.
			finish();
			return false;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	public void bindLinstener()
	{
		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				DelayTimeActivity.this.finish();
			}
		});

		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Values are stored under the same keys initView reads, before the command is
				// handed to MessageCenter.
				saveSetString("delayTimeInputEditText", delayTimeString);
				saveSetString("enterDelayTimeInputEditText", enterString);
				saveSetString("callNumberInputEditText", callNumberString);
				// The command is the password, the code 26 and the three values, joined by commas;
				// with the defaults it reads password,26,0,15,5.
				MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()+",26,"
							+delayTimeString+","+enterString+","+callNumberString,DelayTimeActivity.this);
			}
		});
	}

	private void saveSetBool(String keyString, boolean value)
	{
		// Every preference helper opens this same file, named by tel plus tagString, so what is
		// saved here is what initView restores.
		SharedPreferences preferences = DelayTimeActivity.this.getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(keyString, value);
		editor.commit();
	}

	private Boolean getSetBool(String keyString)
	{
		SharedPreferences preferences = DelayTimeActivity.this.getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		return preferences.getBoolean(keyString, false);
	}

	private void saveCheckBox(CheckBox tempCheckBox, String keyString)
	{
		if (tempCheckBox != null)
		{
			if (tempCheckBox.isChecked())
			{
				saveSetInt(keyString, 1);
			}
			else
			{
				saveSetInt(keyString, 0);
			}
		}
	}

	private void setCheckBox(CheckBox tempCheckBox, String keyString)
	{
		if (tempCheckBox != null)
		{
			int value = getSetInt(keyString);
			if (value != -1)
			{
				if (value == 0)
					tempCheckBox.setChecked(false);
				else if (value == 1)
					tempCheckBox.setChecked(true);
			}
		}
	}

	private void saveSetString(String keyString, String valueString)
	{
		SharedPreferences preferences = DelayTimeActivity.this.getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	private String getSetString(String keyString)
	{
		SharedPreferences preferences = DelayTimeActivity.this.getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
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
		SharedPreferences preferences = DelayTimeActivity.this.getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private int getSetInt(String key)
	{
		SharedPreferences preferences = DelayTimeActivity.this.getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		// A result of -1 means no value is stored; setCheckBox and setSpinnerValue leave their
		// view unchanged in that case.
		return preferences.getInt(key, -1);
	}

	private void setSpinnerValue(Spinner tempSpinner, String key)
	{
		if (tempSpinner != null)
		{
			int value = getSetInt(key);
			if (value != -1)
				tempSpinner.setSelection(value);
		}
	}
}
