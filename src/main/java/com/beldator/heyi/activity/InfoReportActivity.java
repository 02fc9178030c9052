/*
 * Lists eight report entries; each opens InfoReport2Activity with its own fixed position from 1 to
 * 8, and a back button closes the list. onCreate sets the layout before findViews and
 * bindListener, because both look up views in it. onResume hands this activity to the shared
 * MessageCenter as its context, matching what the settings screen does for itself.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class InfoReportActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inforeport1);
		
		findViews();
		
		bindListener();
	}
	
	/*
	 * Each report phone entry opens the settings screen for its position
	 */
	private void findViews()
	{
		// Every entry also gets the shared pressed-effect touch listener before its click handler.
		findViewById(R.id.info_report_phone1).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone1).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The position extra is the only data passed; the settings screen falls back to 1
				// if it were missing.
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 1 makes the settings screen show 111 in its heading and use keys ending
				// in 1.
				i.putExtra("position", 1);
				InfoReportActivity.this.startActivity(i);
			}
		});
		
		findViewById(R.id.info_report_phone2).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone2).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 2 leads to 112 in the heading and in the sent command.
				i.putExtra("position", 2);
				InfoReportActivity.this.startActivity(i);
			}
		});
		
		
		findViewById(R.id.info_report_phone3).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone3).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 3 leads to 113 and keys ending in 3.
				i.putExtra("position", 3);
				InfoReportActivity.this.startActivity(i);
			}
		});
		
		
		findViewById(R.id.info_report_phone4).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone4).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 4 leads to 114 and keys ending in 4.
				i.putExtra("position", 4);
				InfoReportActivity.this.startActivity(i);
			}
		});
		
		
		findViewById(R.id.info_report_phone5).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone5).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 5 leads to 115 and keys ending in 5.
				i.putExtra("position", 5);
				InfoReportActivity.this.startActivity(i);
			}
		});
		
		
		findViewById(R.id.info_report_phone6).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone6).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 6 leads to 116 and keys ending in 6.
				i.putExtra("position", 6);
				InfoReportActivity.this.startActivity(i);
			}
		});
		
		
		findViewById(R.id.info_report_phone7).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone7).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 7 leads to 117 and keys ending in 7.
				i.putExtra("position", 7);
				InfoReportActivity.this.startActivity(i);
			}
		});
		
		
		findViewById(R.id.info_report_phone8).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.info_report_phone8).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InfoReportActivity.this,InfoReport2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Position 8 is the highest entry here, leading to 118 and keys ending in 8.
				i.putExtra("position", 8);
				InfoReportActivity.this.startActivity(i);
			}
		});
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only logs focus changes; unlike the settings screen this one keeps no focus state.
		Log.i("hjr", "hasFocus:"+hasFocus);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Reassigned on each resume so the MessageCenter context points back to this list after
		// the settings screen, which set itself, is closed.
		MessageCenter.getInstance().context = this;

	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{  
		boolean returnCode = false;
		
	    // Back closes the list and reports the key as not consumed; other keys get the default
	    // handling.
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
		// The on-screen back button finishes the activity just as the hardware back key does.
		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				InfoReportActivity.this.finish();
			}
		});
	}
}
