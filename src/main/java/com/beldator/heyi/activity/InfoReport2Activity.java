/*
 * Edits three on/off switches for one numbered report entry, picked by the "position" extra, and
 * sends them as one command. onCreate reads the phone number and the running activity name, which
 * together name the preferences file, then initViews restores each switch's saved "0" or "1" into
 * its tag and image. Clicking a switch flips its tag and image in memory only. The submit button
 * writes all three tags back to preferences and passes a comma-separated command to MessageCenter,
 * so each button's tag is the single record of its state.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class InfoReport2Activity extends Activity
{

	/**
	 * Each switch keeps its state as a "0" or "1" tag, read by its toggle handler and by submit.
	 */
	ImageButton sysAlarmBtn;
	ImageButton otherBtn;
	ImageButton armDisarmBtn;
	
	/**
	 * Phone number and activity name are joined to name the preferences file used by
	 * saveSetString, getSetString and getSetInt.
	 */
	String tel;
	String tagString;
	
	boolean isCreate = false;
	
	int position = 1;  //具体设置哪个告警地址
	String headTitleString;  //标题
	String navBarTitleString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inforeport2);
		
		tagString = GlobalFun.getRunningActivityName(this);
		
		// The shared MessageCenter is given this screen as its context, both here and again in
		// onResume.
		MessageCenter.getInstance().context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		
		// Position selects the per-entry preference keys and the number in the titles; it defaults
		// to 1 when the extra is absent.
		position = getIntent().getIntExtra("position", 1);
		// With position 3 the heading ends in " 113", the same number that submit puts in the
		// command.
		headTitleString = getResources().getString(R.string.program_address_inforeport_headtitle)+" "+(110+position);
		navBarTitleString = getResources().getString(R.string.Number_1);
		// Drops the resource string's last character and appends the position, so the string must
		// not be empty; position 5 yields the same text ending in 5.
		navBarTitleString = navBarTitleString.substring(0, navBarTitleString.length()-1) +position;
	
		initViews();
		
		bindListener();
	}
	
	/*
	 * 初始化控件
	 */
	private void initViews()
	{
		sysAlarmBtn = (ImageButton)findViewById(R.id.Sys_alarm_Switch);
		// Keys end with the position, so each of the entries keeps separate values in the same
		// preferences file.
		String tmpString = getSetString("sysAlarmBtn"+position);
		// An empty result means nothing was saved yet, so the layout's default image and tag stay;
		// any value other than "0" or "1" is also left alone.
		if(tmpString.length() != 0)
		{
			if(tmpString.equals("0"))
			{
				sysAlarmBtn.setTag("0");
				sysAlarmBtn.setImageResource(R.drawable.common_btn_switch_close);
			}
			else if(tmpString.equals("1"))
			{
				sysAlarmBtn.setTag("1");
				sysAlarmBtn.setImageResource(R.drawable.common_btn_switch_open);
			}
		}
		
		otherBtn = (ImageButton)findViewById(R.id.Other_Switch);
		tmpString = getSetString("otherBtn"+position);
		if(tmpString.length() != 0)
		{
			if(tmpString.equals("0"))
			{
				otherBtn.setTag("0");
				otherBtn.setImageResource(R.drawable.common_btn_switch_close);
			}
			else if(tmpString.equals("1"))
			{
				otherBtn.setTag("1");
				otherBtn.setImageResource(R.drawable.common_btn_switch_open);
			}
		}
		
		armDisarmBtn = (ImageButton)findViewById(R.id.Arm_disarm_Switch);
		tmpString = getSetString("armDisarmBtn"+position);
		if(tmpString.length() != 0)
		{
			if(tmpString.equals("0"))
			{
				armDisarmBtn.setTag("0");
				armDisarmBtn.setImageResource(R.drawable.common_btn_switch_close);
			}
			else if(tmpString.equals("1"))
			{
				armDisarmBtn.setTag("1");
				armDisarmBtn.setImageResource(R.drawable.common_btn_switch_open);
			}
		}
		
		
		TextView textView = (TextView)findViewById(R.id.program_address_textview);
		textView.setText(headTitleString);
		
		textView = (TextView)findViewById(R.id.navBarTitle);
		textView.setText(navBarTitleString);
	}
	
	/**
	 * Clears isCreate whenever the window regains focus and logs each focus change.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus)
		{
			isCreate = false;
		}
		Log.i("hjr", "hasFocus:"+hasFocus);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		MessageCenter.getInstance().context = this;

	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{  
		boolean returnCode = false;
		
	    // Back closes the screen and reports the key as not consumed; every other key goes to the
	    // default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK)  
	    {  
	    	this.finish();
	    }  
	    else   
	    {  
			returnCode = super.onKeyDown(keyCode, event);  
		}
	    return returnCode;  
	} 
	
	public void bindListener()
	{
		
		sysAlarmBtn.setOnTouchListener(GlobalFun.addPressedEffect);
		// Toggling changes only the tag and image; nothing is stored until submit is pressed, so
		// leaving first drops the change.
		sysAlarmBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				ImageButton btn = (ImageButton)v;
				// A tag of "1" becomes "0" with the closed image; any other tag, including none,
				// becomes "1" with the open image.
				if(btn.getTag() == "1")
				{
					btn.setTag("0");
					btn.setImageResource(R.drawable.common_btn_switch_close);
				}
				else
				{
					btn.setTag("1");
					btn.setImageResource(R.drawable.common_btn_switch_open);
				}
			}
		});
		
		// Same toggle as the system alarm switch, applied to the second switch.
		otherBtn.setOnTouchListener(GlobalFun.addPressedEffect);
		otherBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				ImageButton btn = (ImageButton)v;
				if(btn.getTag() == "1")
				{
					btn.setTag("0");
					btn.setImageResource(R.drawable.common_btn_switch_close);
				}
				else
				{
					btn.setTag("1");
					btn.setImageResource(R.drawable.common_btn_switch_open);
				}
			}
		});
		
		// Same toggle again for the third switch.
		armDisarmBtn.setOnTouchListener(GlobalFun.addPressedEffect);
		armDisarmBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				ImageButton btn = (ImageButton)v;
				if(btn.getTag() == "1")
				{
					btn.setTag("0");
					btn.setImageResource(R.drawable.common_btn_switch_close);
				}
				else
				{
					btn.setTag("1");
					btn.setImageResource(R.drawable.common_btn_switch_open);
				}
			}
		});
		
		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				InfoReport2Activity.this.finish();
			}
		});
		
		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// All three tags are saved before sending, so the screen reopens with the
				// submitted states; each switch must hold a tag here because toString is called on
				// it.
				InfoReport2Activity.this.saveSetString("sysAlarmBtn"+position,sysAlarmBtn.getTag().toString());
				InfoReport2Activity.this.saveSetString("otherBtn"+position,otherBtn.getTag().toString());
				InfoReport2Activity.this.saveSetString("armDisarmBtn"+position,armDisarmBtn.getTag().toString());
				// The command joins the password, 40, position plus 110 and the three tag digits
				// with a trailing 0; for position 2 with tags 1, 0, 1 it reads
				// password,40,112,1010.
				MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()+",40,"+(position+110)+","+sysAlarmBtn.getTag()+otherBtn.getTag()+armDisarmBtn.getTag()+"0",InfoReport2Activity.this);
			}
		});
	}
	
	/**
	 * Returns the selected index of the given spinner as text, or "-1" when nothing is selected.
	 */
	public String getSpinnerValue(int spinnerID)
	{
		Spinner spinner = (Spinner)findViewById(spinnerID);
		int pos = spinner.getSelectedItemPosition();
		return ""+pos;
	}
	
	/**
	 * Writes synchronously with commit, so the value is on disk before the command is sent.
	 */
	private void saveSetString(String key,String value)
	{
		SharedPreferences shared = getSharedPreferences(tel+tagString, 
				Activity.MODE_APPEND);
		SharedPreferences.Editor myEditor = shared.edit();
		myEditor.putString(key, value);
		myEditor.commit();
	}
	
	private String getSetString(String key)
	{
		SharedPreferences shared = getSharedPreferences(tel+tagString, 
				Activity.MODE_APPEND);
		// Absent keys come back as the empty string, which initViews treats as never saved.
		String value = shared.getString(key, "");
		return value;
	}
	
	@SuppressWarnings("unused")
	private int getSetInt(String key)
	{
		SharedPreferences shared = getSharedPreferences(tel+tagString, 
				Activity.MODE_APPEND);
		// Returns -1 when the key has never been stored.
		int value = shared.getInt(key, -1);
		return value;
	}
}
