/*
 * Lets the user set two weekly arm/disarm timers, one on each of two ViewPager pages, and send the
 * chosen one through MessageCenter. Each page has an arm time field, a disarm time field and seven
 * day check boxes; the time fields open a TimeWheelView dialog when touched. Values are loaded
 * from SharedPreferences when the pages are inflated and saved back when Submit is pressed. Submit
 * acts on the page currently shown, as tracked in pageNumber by the page change listener, and
 * sends code 291 for page one or 292 for page two.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.TimeWheelView;

public class TimingArmAndDisarmActivity extends Activity {
	/**
	 * Index of the page on screen (0 or 1), read by the Submit handler to pick which timer to save
	 * and send. It starts at 0 to match setCurrentItem(0).
	 */
	private Integer pageNumber = 0;

    private int mHour;
    private int mMinute;
    /**
     * Holds the dialog opened by the latest touch on any of the four time fields; the OK and
     * Cancel handlers read it back through this shared field.
     */
    private TimeWheelView timeWheel;
    EditText armTimeEditText,armTimeEditText2;
    EditText disArmTimeEditText,disArmTimeEditText2;
    CheckBox checkBox1,checkBox11;
    CheckBox checkBox2,checkBox22;
    CheckBox checkBox3,checkBox33;
    CheckBox checkBox4,checkBox44;
    CheckBox checkBox5,checkBox55;
    CheckBox checkBox6,checkBox66;
    CheckBox checkBox7,checkBox77;
    
    /**
     * Together these form the SharedPreferences file name (tel + tagString), so saved settings are
     * kept apart for each activity name and each value returned by getPhoneNumber.
     */
    String tagString, tel;

	/**
	 * Guard shared by all four time fields so only one TimeWheelView dialog is opened at a time.
	 * It is set when a dialog is created and cleared by OK, Cancel, or the window regaining focus.
	 */
	boolean isCreate = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timing_arm_and_disarm_main);
		
		// Both tagString and tel must be set before initView, because building the pager runs
		// setEditText and setCheckBox, which open the preference file named tel + tagString.
		tagString = GlobalFun.getRunningActivityName(this);
		MessageCenter.getInstance().context = this;
        tel = MessageCenter.getInstance().getPhoneNumber();
        
		initView();
		bindLinstener();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus returning to the window clears the dialog guard, so a time field can open a new
		// dialog even if the last one closed without OK or Cancel.
		if(hasFocus){
			isCreate=false;
		}
		Log.i("hjr", "hasFocus:"+hasFocus);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Points the shared MessageCenter instance back at this activity each time it comes to the
		// front.
		MessageCenter.getInstance().context = this;
	}
	
	public void initView(){
		// Both pages are inflated once, in the adapter's constructor, so iniPage1 and iniPage2
		// fill the field references before setAdapter returns and before any touch or Submit can
		// use them.
		ViewPager Content = (ViewPager) findViewById(R.id.Content);
		//自定义适配器
		class MyAdapter extends PagerAdapter {

			private LayoutInflater mInflater = LayoutInflater.from(TimingArmAndDisarmActivity.this);
			/**
			 * The pager shows exactly these two views; position 0 is the first timer and position
			 * 1 the second.
			 */
			private View ViewList[] = new View[2];
			public MyAdapter() {
				//获得控件
				ViewList[0] = mInflater.inflate(R.layout.activity_timing_arm_and_disarm_page1, null); 
				TimingArmAndDisarmActivity.this.iniPage1(ViewList[0]);
				
				ViewList[1] = mInflater.inflate(R.layout.activity_timing_arm_and_disarm_page2, null); 
				TimingArmAndDisarmActivity.this.iniPage2(ViewList[1]);

				//设置默认页别点击事件 -- 为了隐藏键盘
				ViewList[0].setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(TimingArmAndDisarmActivity.this);
					}
				});
				
				ViewList[1].setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(TimingArmAndDisarmActivity.this);
					}
				});
			}
			
	    	/**
	    	 * PagerAdapter中的方法,
	    	 * 页面数量
	    	 */
			@Override
			public int getCount() {
				return ViewList.length;
			}

			/**
			 * PagerAdapter中的方法, 向View container中add一个View,在该方法中只要做add
			 * 的操作,不能再该方法中实现UI的显示和隐藏.
			 */
			@Override
			public Object instantiateItem(View collection, int position) {
				((ViewPager) collection).addView(ViewList[position], 0);
		        // The page object handed back to the pager is the view itself, which is why
		        // isViewFromObject below can compare by identity.
		        return ViewList[position];
			}
			
			/**
			 * PagerAdapter中的方法, 滑出position位置的页面的时候调用该方法,和instantiateItem(.)相对应,
			 */
			@Override
		    public void destroyItem(View collection, int position, Object view) {

		        ((ViewPager) collection).removeView(ViewList[position]);
		    }
			
			@Override
			public boolean isViewFromObject(View view, Object object) {
		        // Identity check works because instantiateItem returns the same View instance it
		        // added.
		        return view==(object);
		    }
			public void finishUpdate(View arg0) {}
			public void startUpdate(View container) {}
			/**
			 * Returning null means the pager saves no adapter state of its own.
			 */
			public Parcelable saveState() {return null;}
			public void restoreState(Parcelable state, ClassLoader loader) {}
		}
		
		Content.setAdapter(new MyAdapter());
		Content.setCurrentItem(0);
		// Keeps pageNumber, the title and the two page indicators in step with the page being
		// shown.
		Content.setOnPageChangeListener(new OnPageChangeListener(){
			@Override
			public void onPageSelected(int arg0) {
				((ImageView)findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_sel);
				((ImageView)findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_sel);
				// For example, swiping to the second page sets pageNumber to 1, so the next Submit
				// sends the 292 message built from the page two fields.
				pageNumber = arg0;

				switch(arg0)
				{
					// Both indicators were just set to page_sel; only the indicator of the
					// selected page is switched to page_nor, and the title shows that timer's
					// name.
					case 0:((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Arm_disarm_timer_1));
								((ImageView)findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_nor);
								break;
					case 1:((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Arm_disarm_timer_2));
								((ImageView)findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_nor);
								break;
				}
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
		});
	}
	private void iniPage1(View view){
		armTimeEditText=((EditText) view.findViewById(R.id.startInput));
		disArmTimeEditText=((EditText) view.findViewById(R.id.endInput));

		// TYPE_NULL gives the field no text input type, so times are entered through the wheel
		// dialog opened by the touch listener rather than by typing.
		armTimeEditText.setInputType(InputType.TYPE_NULL);
		disArmTimeEditText.setInputType(InputType.TYPE_NULL);
		// Restores the last saved times; keys match the ones written by saveSetString in the
		// Submit handler.
		setEditText(armTimeEditText, "armTimeEditText");
		setEditText(disArmTimeEditText, "disArmTimeEditText");
		
		checkBox1=((CheckBox)view.findViewById(R.id.check1));
		checkBox2=((CheckBox)view.findViewById(R.id.check2));
		checkBox3=((CheckBox)view.findViewById(R.id.check3));
		checkBox4=((CheckBox)view.findViewById(R.id.check4));
		checkBox5=((CheckBox)view.findViewById(R.id.check5));
		checkBox6=((CheckBox)view.findViewById(R.id.check6));
		checkBox7=((CheckBox)view.findViewById(R.id.check7));
		
		// Each box is restored from its own key; a key never saved reads as -1 and leaves the
		// layout's default state.
		setCheckBox(checkBox1, "checkBox1");
		setCheckBox(checkBox2, "checkBox2");
		setCheckBox(checkBox3, "checkBox3");
		setCheckBox(checkBox4, "checkBox4");
		setCheckBox(checkBox5, "checkBox5");
		setCheckBox(checkBox6, "checkBox6");
		setCheckBox(checkBox7, "checkBox7");
		
		this.armTimeEditText.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	// Opens the arm time dialog only when no other dialog is open. OK copies the
            	// wheel's value into armTimeEditText, and both OK and Cancel close the dialog and
            	// clear the guard.
            	if(!isCreate){
            	   timeWheel=new TimeWheelView(TimingArmAndDisarmActivity.this,getString(R.string.Arm_timer));
                   timeWheel.setDefaultTime(mHour, mMinute);
                   timeWheel.setAmSecond(false);
                   timeWheel.createTimeDialog();
                   
                   // The guard is set right after creation, so further touch events from the same
                   // gesture do not open a second dialog.
                   isCreate=true;
            	   timeWheel.okButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						armTimeEditText.setText(timeWheel.getHourMinuteString(1));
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
            	// Returning false lets the EditText still handle the touch as usual.
            	return false;
            }
        });
		// Same flow as the arm field, but titled with the disarm string and writing into
		// disArmTimeEditText.
		disArmTimeEditText.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	if(!isCreate){
            	   timeWheel=new TimeWheelView(TimingArmAndDisarmActivity.this,getString(R.string.Disarm_timer));
                   timeWheel.setDefaultTime(mHour, mMinute);
                   timeWheel.setAmSecond(false);
                   timeWheel.createTimeDialog();
                   
                   isCreate=true;
            	   timeWheel.okButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						disArmTimeEditText.setText(timeWheel.getHourMinuteString(1));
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
            	return false;
            }
        });
		
	}
	
	private void iniPage2(View view){

		((EditText) view.findViewById(R.id.startInput2)).setInputType(InputType.TYPE_NULL);
		((EditText) view.findViewById(R.id.endInput2)).setInputType(InputType.TYPE_NULL);
		
		armTimeEditText2=((EditText) view.findViewById(R.id.startInput2));
		disArmTimeEditText2=((EditText) view.findViewById(R.id.endInput2));

		// Second page mirrors iniPage1, using the ...2 field names and the check11 to check77
		// boxes and their matching preference keys.
		armTimeEditText2.setInputType(InputType.TYPE_NULL);
		disArmTimeEditText2.setInputType(InputType.TYPE_NULL);
		
		setEditText(armTimeEditText2, "armTimeEditText2");
		setEditText(disArmTimeEditText2, "disArmTimeEditText2");
		
		checkBox11=((CheckBox)view.findViewById(R.id.check11));
		checkBox22=((CheckBox)view.findViewById(R.id.check22));
		checkBox33=((CheckBox)view.findViewById(R.id.check33));
		checkBox44=((CheckBox)view.findViewById(R.id.check44));
		checkBox55=((CheckBox)view.findViewById(R.id.check55));
		checkBox66=((CheckBox)view.findViewById(R.id.check66));
		checkBox77=((CheckBox)view.findViewById(R.id.check77));
		
		setCheckBox(checkBox11, "checkBox11");
		setCheckBox(checkBox22, "checkBox22");
		setCheckBox(checkBox33, "checkBox33");
		setCheckBox(checkBox44, "checkBox44");
		setCheckBox(checkBox55, "checkBox55");
		setCheckBox(checkBox66, "checkBox66");
		setCheckBox(checkBox77, "checkBox77");
		
		// Same dialog flow as the first page, writing into armTimeEditText2.
		this.armTimeEditText2.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	if(!isCreate){
            	   timeWheel=new TimeWheelView(TimingArmAndDisarmActivity.this,getString(R.string.Arm_timer));
                   timeWheel.setDefaultTime(mHour, mMinute);
                   timeWheel.setAmSecond(false);
                   timeWheel.createTimeDialog();
                   
                   isCreate=true;
            	   timeWheel.okButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						armTimeEditText2.setText(timeWheel.getHourMinuteString(1));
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
            	return false;
            }
        });
		// Same dialog flow, writing into disArmTimeEditText2.
		disArmTimeEditText2.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	if(!isCreate){
            	   timeWheel=new TimeWheelView(TimingArmAndDisarmActivity.this,getString(R.string.Disarm_timer));
                   timeWheel.setDefaultTime(mHour, mMinute);
                   timeWheel.setAmSecond(false);
                   timeWheel.createTimeDialog();
                   
                   isCreate=true;
            	   timeWheel.okButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						disArmTimeEditText2.setText(timeWheel.getHourMinuteString(1));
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
            	return false;
            }
        });
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back closes the activity, and returning false reports the key as not consumed.
			this.finish();

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	public void bindLinstener(){

		//设置返回事件捕捉器
        findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
        // addPressedEffect is attached as the touch listener and finish as the click listener, so
        // both run on a tap.
        findViewById(R.id.buttonBack).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
        findViewById(R.id.buttonSubmit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Day digits for the checked boxes, appended in box order. For example, boxes 1, 3
				// and 7 checked give "137"; with none checked it stays empty and the message ends
				// with a bare comma.
				String day = "";
				// Only the page on screen is saved and sent; the other page's edits are left
				// unsaved.
				if (pageNumber==0) {
					if(((CheckBox)findViewById(R.id.check1)).isChecked()){
						day +="1";
					}
					if(((CheckBox)findViewById(R.id.check2)).isChecked()){
						day +="2";
					}
					if(((CheckBox)findViewById(R.id.check3)).isChecked()){
						day +="3";
					}
					if(((CheckBox)findViewById(R.id.check4)).isChecked()){
						day +="4";
					}
					if(((CheckBox)findViewById(R.id.check5)).isChecked()){
						day +="5";
					}
					if(((CheckBox)findViewById(R.id.check6)).isChecked()){
						day +="6";
					}
					if(((CheckBox)findViewById(R.id.check7)).isChecked()){
						day +="7";
					}
					
					// Saved times are trimmed, while the message below uses the field text as is.
					saveSetString("armTimeEditText", armTimeEditText.getText().toString().trim());
					saveSetString("disArmTimeEditText", disArmTimeEditText.getText().toString().trim());
					
					saveCheckBox(checkBox1,"checkBox1");
					saveCheckBox(checkBox2,"checkBox2");
					saveCheckBox(checkBox3,"checkBox3");
					saveCheckBox(checkBox4,"checkBox4");
					saveCheckBox(checkBox5,"checkBox5");
					saveCheckBox(checkBox6,"checkBox6");
					saveCheckBox(checkBox7,"checkBox7");
					// Message layout is password, code, start time, end time, days. For example,
					// with arm text A, disarm text D and days "137" it reads
					// "<password>,291,A,D,137". The fields are found through the activity's view
					// tree, which contains the pager's pages once instantiateItem has added them.
					MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString() + ",291," + 
							((EditText) findViewById(R.id.startInput)).getText().toString() + "," + 
							((EditText) findViewById(R.id.endInput)).getText().toString() + "," + 
							day , TimingArmAndDisarmActivity.this);
				}else if(pageNumber==1){
					if(((CheckBox)findViewById(R.id.check11)).isChecked()){
						day +="1";
					}
					if(((CheckBox)findViewById(R.id.check22)).isChecked()){
						day +="2";
					}
					if(((CheckBox)findViewById(R.id.check33)).isChecked()){
						day +="3";
					}
					if(((CheckBox)findViewById(R.id.check44)).isChecked()){
						day +="4";
					}
					if(((CheckBox)findViewById(R.id.check55)).isChecked()){
						day +="5";
					}
					if(((CheckBox)findViewById(R.id.check66)).isChecked()){
						day +="6";
					}
					if(((CheckBox)findViewById(R.id.check77)).isChecked()){
						day +="7";
					}
					
					// Page two saves under its own keys, so the two timers never overwrite each
					// other.
					saveSetString("armTimeEditText2", armTimeEditText2.getText().toString().trim());
					saveSetString("disArmTimeEditText2", disArmTimeEditText2.getText().toString().trim());
					saveCheckBox(checkBox11,"checkBox11");
					saveCheckBox(checkBox22,"checkBox22");
					saveCheckBox(checkBox33,"checkBox33");
					saveCheckBox(checkBox44,"checkBox44");
					saveCheckBox(checkBox55,"checkBox55");
					saveCheckBox(checkBox66,"checkBox66");
					saveCheckBox(checkBox77,"checkBox77");					
					// Same layout as the first timer, with code 292 and the page two fields.
					MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString() + ",292," + 
							((EditText) findViewById(R.id.startInput2)).getText().toString() + "," + 
							((EditText) findViewById(R.id.endInput2)).getText().toString() + "," + 
							day , TimingArmAndDisarmActivity.this);
				}
			}
		});
	}
	
	private void saveSetBool(String keyString, boolean value){
		// Every helper here opens the same preference file named tel + tagString, and each write
		// calls commit, so the value is stored before the helper returns.
		SharedPreferences name = getSharedPreferences(tel+tagString, MODE_APPEND);
    	SharedPreferences.Editor editor = name.edit();
    	editor.putBoolean(keyString, value);
    	editor.commit();
	}
    private Boolean getSetBool(String keyString){
    	SharedPreferences name = getSharedPreferences(tel+tagString,MODE_APPEND);
    	return name.getBoolean(keyString, false);
    }
    /**
     * Stores the box state as 1 (checked) or 0 (unchecked), the two values setCheckBox reads back;
     * a null box is skipped.
     */
    private void saveCheckBox(CheckBox tempCheckBox, String keyString){
    	if (tempCheckBox != null) {
    		if (tempCheckBox.isChecked()) {
    			saveSetInt(keyString, 1);
    		} else {
    			saveSetInt(keyString, 0);
    		}
    	}
    }
    /**
     * Applies a saved state to the box: 0 unchecks and 1 checks. -1, the getSetInt default for a
     * missing key, and any other value leave the box unchanged.
     */
    private void setCheckBox(CheckBox tempCheckBox, String keyString){
    	if (tempCheckBox != null) {
    		int flagInt = getSetInt(keyString);
    		if (flagInt != -1) {
	    		if (flagInt == 0) {
	    			tempCheckBox.setChecked(false);
	    		} else if (flagInt == 1) {
	    			tempCheckBox.setChecked(true);
	    		}
    		}
    	}
    }
    /**
     * Used for the four time fields, under keys named after the fields.
     */
    private void saveSetString(String keyString, String valueString){
    	SharedPreferences name = getSharedPreferences(tel+tagString, MODE_APPEND);
    	SharedPreferences.Editor editor = name.edit();
    	editor.putString(keyString, valueString);
    	editor.commit();
	}
    

    private String getSetString(String keyString){
    	SharedPreferences name = getSharedPreferences(tel+tagString, MODE_APPEND);
    	return name.getString(keyString, "");
    }
    /**
     * An empty string is treated as nothing saved, so the field keeps its layout text; that covers
     * both a missing key and a saved empty time.
     */
    private void setEditText(EditText tempEditText, String keyString){
    	if (tempEditText != null) {
    		String valueString = getSetString(keyString);
    		if(valueString.length() != 0){
    			tempEditText.setText(valueString);
    		}
    	}
    }
    /**
     * Int values hold the check box states written by saveCheckBox.
     */
    private void saveSetInt(String key, int value){
    	SharedPreferences name = getSharedPreferences(tel+tagString, MODE_APPEND);
    	SharedPreferences.Editor editor = name.edit();
    	editor.putInt(key, value);
    	editor.commit();
    }
    /**
     * -1 is returned for a key that was never saved, and callers test for it to tell an unset
     * value from 0.
     */
    private int getSetInt(String key){
    	SharedPreferences name = getSharedPreferences(tel+tagString, MODE_APPEND);
    	return name.getInt(key, -1);
    }
    /**
     * Selects the saved index on the spinner, unless the key was never saved (-1).
     */
    private void setSpinnerValue(Spinner tempSpinner, String key){
    	if (tempSpinner != null) {
	    	int selectCount = getSetInt(key);
	    	if (selectCount != -1) {
	    		tempSpinner.setSelection(selectCount);
	    	}    		
    	}
    }
    
}
