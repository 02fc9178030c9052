/*
 * Lets the user edit eight alarm phone numbers and eight number types on three swipeable pages,
 * store them, and send them as comma-separated commands through MessageCenter.SendMessage.
 * onCreate registers this activity as MessageCenter's context, reads the phone number, and then
 * builds a ViewPager whose adapter inflates all three pages at once and fills their fields from
 * SharedPreferences. The page listener keeps pageNumber current, and the submit button uses it to
 * choose which page's fields to save and send. The preferences file is named tel + tagString, so
 * each phone number keeps its own stored values.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class AlarmNumberActivity extends Activity {

	/**
	 * Index of the page on screen, 0 to 2; only onPageSelected writes it and only the submit
	 * handler reads it. It starts at 0 to match the first page.
	 */
	Integer pageNumber = 0;
	/**
	 * Set by the adapter constructor inside initView, so they are null until initView has run.
	 */
	EditText editText1,editText2,editText3,editText4,editText5,editText6,editText7,editText8;
	Spinner spinner1,spinner2,spinner3,spinner4,spinner5,spinner6,spinner7,spinner8; 

	/**
	 * Joined as tel + tagString to name the preferences file; both must be set before initView,
	 * because the adapter constructor already reads preferences.
	 */
	String tagString,tel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarmnumber);
		
		//初始化相关变量
		tagString = GlobalFun.getRunningActivityName(this);
		// Assigned before getPhoneNumber is called, assigned again at the end of onCreate and
		// again in onResume, so MessageCenter points at this activity each time it returns to the
		// front.
		MessageCenter.getInstance().context = this;
		// Must be read before initView, since every preference read and write builds its file name
		// from tel.
		tel = MessageCenter.getInstance().getPhoneNumber();
		this.initView();
		this.bindLinstener();
		
		//挂接消息处理
		MessageCenter.getInstance().context = this;
		
	}
	
	@Override    
	protected void onResume() {    
	    // Another activity may have replaced MessageCenter's context while this one was in the
	    // background.
	    super.onResume();
	    
	    //挂接消息处理
	    MessageCenter.getInstance().context = this;
	} 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back finishes the activity and returns false, so the key is not passed on to super.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	finish();
	    	return false;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	public void bindLinstener()
	{
		// Tapping the empty background hides the soft keyboard.
		findViewById(R.id.AlarmNumberActivity_MainLL).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
                GlobalFun.HideInput(AlarmNumberActivity.this);
            }
		});
		
		
		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
                finish();
            }
		});		
		
		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
                
				// Each page submits only its own fields. On page 0 with all four numbers empty,
				// the text sent is the password followed by ",211,,,,". Stored values are trimmed,
				// while the sent text is read untrimmed from the same fields.
				switch (pageNumber) {
				case 0:
					saveSetString("editText1",editText1.getText().toString().trim());
					saveSetString("editText2",editText2.getText().toString().trim());
					saveSetString("editText3",editText3.getText().toString().trim());
					saveSetString("editText4",editText4.getText().toString().trim());
					MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString() + ",211," + 
							((EditText)findViewById(R.id.phoneNumber1)).getText().toString() + "," + 
							((EditText)findViewById(R.id.phoneNumber2)).getText().toString() + "," + 
							((EditText)findViewById(R.id.phoneNumber3)).getText().toString() + "," + 
							((EditText)findViewById(R.id.phoneNumber4)).getText().toString(), AlarmNumberActivity.this);
					break;
				// Same as page 0, but for numbers 5 to 8, with command code 212.
				case 1:
					saveSetString("editText5",editText5.getText().toString().trim());
					saveSetString("editText6",editText6.getText().toString().trim());
					saveSetString("editText7",editText7.getText().toString().trim());
					saveSetString("editText8",editText8.getText().toString().trim());
					MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString() + ",212," + 
							((EditText)findViewById(R.id.phoneNumber5)).getText().toString() + "," + 
							((EditText)findViewById(R.id.phoneNumber6)).getText().toString() + "," + 
							((EditText)findViewById(R.id.phoneNumber7)).getText().toString() + "," + 
							((EditText)findViewById(R.id.phoneNumber8)).getText().toString(), AlarmNumberActivity.this);
					break;
				// Spinner positions are stored as ints and sent as position indices; with every
				// spinner on its first item the text is the password followed by
				// ",213,0,0,0,0,0,0,0,0".
				case 2:
					saveSetInt("spinner1",spinner1.getSelectedItemPosition());
					saveSetInt("spinner2",spinner2.getSelectedItemPosition());
					saveSetInt("spinner3",spinner3.getSelectedItemPosition());
					saveSetInt("spinner4",spinner4.getSelectedItemPosition());
					saveSetInt("spinner5",spinner5.getSelectedItemPosition());
					saveSetInt("spinner6",spinner6.getSelectedItemPosition());
					saveSetInt("spinner7",spinner7.getSelectedItemPosition());
					saveSetInt("spinner8",spinner8.getSelectedItemPosition());
					
					MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString() + ",213," + 
							getSpinnerValue(R.id.spinner1) + "," + 
							getSpinnerValue(R.id.spinner2) + "," + 
							getSpinnerValue(R.id.spinner3) + "," + 
							getSpinnerValue(R.id.spinner4) + "," + 
							getSpinnerValue(R.id.spinner5) + "," + 
							getSpinnerValue(R.id.spinner6) + "," + 
							getSpinnerValue(R.id.spinner7) + "," + 
							getSpinnerValue(R.id.spinner8), AlarmNumberActivity.this);
					break;

				default:
					break;
				}
				
            }
		});			
	}
	
	/**
	 * Finds the spinner by id in the activity and returns its selected position as a decimal
	 * string, so the third item gives "2".
	 */
	public String getSpinnerValue(int id)
	{
		Spinner spinner = (Spinner)findViewById(id);
		return spinner.getSelectedItemPosition()+ "";
	}
	
	public void initView()
	{
		final ViewPager Content = (ViewPager) findViewById(R.id.Content);
		// Holds all three pages inflated for the life of the activity; instantiateItem and
		// destroyItem only attach and detach the same views, so typed text survives paging away
		// and back.
		class MyAdapter extends PagerAdapter{
			private LayoutInflater mInflater;  
			private View[] ViewList = new View[3];/// View集合  
			public MyAdapter()  
			{  
				mInflater = LayoutInflater.from(AlarmNumberActivity.this);         
				// Inflated with no parent; instantiateItem attaches the view to the pager later.
				ViewList[0] = mInflater.inflate(R.layout.activity_alarmnumber_page1, null);
				editText1 = (EditText)ViewList[0].findViewById(R.id.phoneNumber1);
				editText2 = (EditText)ViewList[0].findViewById(R.id.phoneNumber2);
				editText3 = (EditText)ViewList[0].findViewById(R.id.phoneNumber3);
				editText4 = (EditText)ViewList[0].findViewById(R.id.phoneNumber4);
				// setEditText keeps the layout's default text when nothing non-empty has been
				// stored under the key.
				setEditText(editText1,"editText1");
				setEditText(editText2,"editText2");
				setEditText(editText3,"editText3");
				setEditText(editText4,"editText4");
				
				ViewList[1] = mInflater.inflate(R.layout.activity_alarmnumber_page2, null);
				editText5 = (EditText)ViewList[1].findViewById(R.id.phoneNumber5);
				editText6 = (EditText)ViewList[1].findViewById(R.id.phoneNumber6);
				editText7 = (EditText)ViewList[1].findViewById(R.id.phoneNumber7);
				editText8 = (EditText)ViewList[1].findViewById(R.id.phoneNumber8);
				setEditText(editText5,"editText5");
				setEditText(editText6,"editText6");
				setEditText(editText7,"editText7");
				setEditText(editText8,"editText8");
				
				ViewList[2] = mInflater.inflate(R.layout.activity_alarmnumber_page3, null);
				spinner1 = (Spinner)ViewList[2].findViewById(R.id.spinner1);
				spinner2 = (Spinner)ViewList[2].findViewById(R.id.spinner2);
				spinner3 = (Spinner)ViewList[2].findViewById(R.id.spinner3);
				spinner4 = (Spinner)ViewList[2].findViewById(R.id.spinner4);
				spinner5 = (Spinner)ViewList[2].findViewById(R.id.spinner5);
				spinner6 = (Spinner)ViewList[2].findViewById(R.id.spinner6);
				spinner7 = (Spinner)ViewList[2].findViewById(R.id.spinner7);
				spinner8 = (Spinner)ViewList[2].findViewById(R.id.spinner8);
				// setSpinnerValue restores the saved position, or keeps the layout default when
				// the key was never saved.
				setSpinnerValue(spinner1,"spinner1");
				setSpinnerValue(spinner2,"spinner2");
				setSpinnerValue(spinner3,"spinner3");
				setSpinnerValue(spinner4,"spinner4");
				setSpinnerValue(spinner5,"spinner5");
				setSpinnerValue(spinner6,"spinner6");
				setSpinnerValue(spinner7,"spinner7");
				setSpinnerValue(spinner8,"spinner8");
				
				// Only the two number pages hide the keyboard when their background is tapped.
				ViewList[0].setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						GlobalFun.HideInput(AlarmNumberActivity.this);
                    }
				});	
				ViewList[1].setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						GlobalFun.HideInput(AlarmNumberActivity.this);
                    }
				});
			}  
	  
			@Override  
			public int getCount()  
			{  
				return ViewList.length;//返回View集合的长度，也就是个数  
			}  
	  
			@Override  
			public Object instantiateItem(View collection, int position)  
			{  
				  
				((ViewPager) collection).addView(ViewList[position],0);
				return ViewList[position];//返回该View  
			}  
	  
			@Override  
			public void destroyItem(View collection, int position, Object view)  
			{  
				((ViewPager) collection).removeView(ViewList[position]);//删除页卡  
			}  
	  
	  
			@Override  
			public boolean isViewFromObject(View view, Object object)  
			{
				// Page keys are the views themselves, so identity comparison is enough.
				return view ==object;
			}  
	  
	  
			/**
			 * No pager state is kept; on recreation onCreate runs initView again and reloads the
			 * fields from preferences.
			 */
			@Override  
			public void restoreState(Parcelable arg0, ClassLoader arg1)  
			{
			}  
	  
			@Override  
			public Parcelable saveState()  
			{
				return null;
			}  
	  
			@Override  
			public void startUpdate(View arg0)  
			{
			}  
			@Override
			public void finishUpdate(View container) {
			}  

		}  
		Content.setAdapter(new MyAdapter());
		Content.setOnPageChangeListener(new OnPageChangeListener(){
			  @Override
			  public void onPageScrollStateChanged(int arg0) {
			  }
			   
			  @Override
			  public void onPageScrolled(int arg0, float arg1, int arg2) {
			  }
			 
			  // First sets all three indicators to page_sel, then sets the selected one to
			  // page_nor, updates the title and records pageNumber.
			  @Override
			  public void onPageSelected(int arg0) { 
				//全部重置为未选中状态
				((ImageView)findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_sel);
				((ImageView)findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_sel);
				((ImageView)findViewById(R.id.pageControl3)).setImageResource(R.drawable.page_sel);
				switch (arg0) {  
				case 0:
					((TextView)findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Alarm_phone_number1));  
					((ImageView)findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_nor);
					pageNumber = 0;
					break;
				case 1:
					((TextView)findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Alarm_phone_number2));  
					((ImageView)findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_nor);
					pageNumber = 1;
					break;
				case 2:
					((TextView)findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Alarm_phone_type));  
					((ImageView)findViewById(R.id.pageControl3)).setImageResource(R.drawable.page_nor);
					pageNumber = 2;
					break;
				default:
					break;
				}
			  }  
			}); 
		// Opens the pager on the first page, which matches the starting value of pageNumber.
		Content.setCurrentItem(0);
		
	}
	
	/**
	 * Stores a boolean in the same per-number preferences file; commit writes it synchronously
	 * before returning.
	 */
	private void saveSetBool(String keyString,boolean value) {
		SharedPreferences mySharedPreferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putBoolean(keyString, value);
		editor.commit();
	}
	private Boolean getSetBool(String keyString) {	
		SharedPreferences mySharedPreferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		// Returns false when the key was never stored.
		Boolean tempStrString = mySharedPreferences.getBoolean(keyString, false);
		return tempStrString;
	}

	/**
	 * Stores checked as 1 and unchecked as 0 through the int store; a null box is ignored.
	 */
	private void saveCheckBox(CheckBox tempCheckBox,String keyString) {
		if (tempCheckBox != null)
		{
			if (tempCheckBox.isChecked()) {
				saveSetInt(keyString,1);
			}else
			{
				saveSetInt(keyString,0);
			}		
		}
	}
	private void setCheckBox(CheckBox tempCheckBox,String keyString) {
		if (tempCheckBox != null)
		{
			int value = getSetInt(keyString);
			// -1 means the key was never saved; any stored value other than 0 or 1 also leaves the
			// box unchanged.
			if (value != -1)
			{
				if (value == 0) {
					tempCheckBox.setChecked(false);
				}
				else if (value == 1) {
					tempCheckBox.setChecked(true);
				}
			}
		}
	}
	
	/**
	 * Every setting goes through a fresh lookup of the file named tel + tagString, so all the save
	 * and get helpers share one file per phone number.
	 */
	private void saveSetString(String keyString,String valueString) {
		SharedPreferences mySharedPreferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}
	private String getSetString(String keyString) {	
		SharedPreferences mySharedPreferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		// The empty-string default makes a missing key and an empty saved number look the same to
		// setEditText.
		String tempStrString = mySharedPreferences.getString(keyString, "");
		return tempStrString;
	}
	private void setEditText(EditText tempEditText,String keyString) {
		if (tempEditText != null)
		{
			String valueString = getSetString(keyString);
			if (valueString.length() != 0)
			{
				tempEditText.setText(valueString);
			}
		}
	}
	
	private void saveSetInt(String key,int value) {
		SharedPreferences mySharedPreferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	private int getSetInt(String key) {	
		SharedPreferences mySharedPreferences = getSharedPreferences(tel + tagString, Activity.MODE_APPEND);
		// -1 is the missing-key sentinel that setCheckBox and setSpinnerValue check for.
		int tempStrString = mySharedPreferences.getInt(key, -1);
		return tempStrString;
	}
	
	private void setSpinnerValue(Spinner tempSpinner,String keyString) {
		if (tempSpinner != null)
		{
			int value = getSetInt(keyString);
			if (value != -1)
			{
				// The stored value is a position taken from getSelectedItemPosition, so it is
				// restored as a position and not as an item value.
				tempSpinner.setSelection(value);
			}
		}
	}
}
