/*
 * Lets the user pick a type for each of sixteen zone spinners, shown on two swipeable pages of
 * eight, then stores and sends the choices. onCreate reads the phone number and activity name that
 * together name the preferences file. initView then builds both pages and restores each spinner's
 * saved position, which defaults to 2. The page listener records the visible page in pageNumber,
 * and the submit button saves and sends only that page's eight positions through MessageCenter as
 * one comma-separated message.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class ZoneTypeActivity extends Activity {
	
		/**
		 * Assigned only in the adapter constructor: spinner1 to spinner8 come from the first page
		 * and spinner9 to spinner16 from the second.
		 */
		private Spinner spinner1;
		private Spinner spinner2;
		private Spinner spinner3;
		private Spinner spinner4;
		private Spinner spinner5;
		private Spinner spinner6;
		private Spinner spinner7;
		private Spinner spinner8;
		private Spinner spinner9;
		private Spinner spinner10;
		private Spinner spinner11;
		private Spinner spinner12;
		private Spinner spinner13;
		private Spinner spinner14;
		private Spinner spinner15;
		private Spinner spinner16;
		/**
		 * Index of the visible page, 0 or 1. It starts at 0 to match setCurrentItem(0), because
		 * the page listener is not relied on to report the first page.
		 */
		private Integer pageNumber=0;
		/**
		 * Together with tel, names the preferences file (tel + tagString), so each phone number
		 * keeps its own saved zone settings.
		 */
		String tagString;
		String tel;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_zonetype);
			tagString=GlobalFun.getRunningActivityName(this);
			// The shared MessageCenter context is pointed at this activity before the phone number
			// is read from it.
			MessageCenter.getInstance().context=this;
			tel=MessageCenter.getInstance().getPhoneNumber();
			// Must run after tel and tagString are set, because the adapter built here reads saved
			// positions from the file they name.
			initView();
			bindLinstener();
		}
		@Override
		protected void onResume() {
			super.onResume();
			// Points the shared MessageCenter context back at this activity each time it comes to
			// the foreground.
			MessageCenter.getInstance().context=this;
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event){
			// Stays false for the back key after finish(); every other key is passed to the
			// default handling.
			boolean returnString=false;
			// 处理返回键事件，关闭窗口
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			} else {
				returnString = super.onKeyDown(keyCode, event);
			}
			return returnString;
		}
		public void bindLinstener(){
			// Each button gets the shared pressed-effect touch listener as well as its click
			// handler.
			findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
			findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
			findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// Only the page being shown is submitted; the other page's spinners are
					// neither saved nor sent.
					switch (pageNumber) {
						case 0:
							// Positions are stored before sending, so the next launch restores
							// them even if the message fails.
							saveSetInt("spinner1",spinner1.getSelectedItemPosition());
							saveSetInt("spinner2",spinner2.getSelectedItemPosition());
							saveSetInt("spinner3",spinner3.getSelectedItemPosition());
							saveSetInt("spinner4",spinner4.getSelectedItemPosition());
							saveSetInt("spinner5",spinner5.getSelectedItemPosition());
							saveSetInt("spinner6",spinner6.getSelectedItemPosition());
							saveSetInt("spinner7",spinner7.getSelectedItemPosition());
							saveSetInt("spinner8",spinner8.getSelectedItemPosition());			
							// The message is the password, the page command 231, then eight
							// two-digit positions. With password 1234 and all positions at the
							// default 2 it reads 1234,231,02,02,02,02,02,02,02,02.
							MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()
									+ ",231,"
									+ getSpinnerValue(R.id.spinner1) + ","
									+ getSpinnerValue(R.id.spinner2) + ","
									+ getSpinnerValue(R.id.spinner3) + ","
									+ getSpinnerValue(R.id.spinner4) + ","
									+ getSpinnerValue(R.id.spinner5) + ","
									+ getSpinnerValue(R.id.spinner6) + ","
									+ getSpinnerValue(R.id.spinner7) + ","
									+ getSpinnerValue(R.id.spinner8),ZoneTypeActivity.this);	
							break;
						case 1:
							saveSetInt("spinner9",spinner9.getSelectedItemPosition());	
							saveSetInt("spinner10",spinner10.getSelectedItemPosition());	
							saveSetInt("spinner11",spinner11.getSelectedItemPosition());	
							saveSetInt("spinner12",spinner12.getSelectedItemPosition());
							saveSetInt("spinner13",spinner13.getSelectedItemPosition());	
							saveSetInt("spinner14",spinner14.getSelectedItemPosition());		
							saveSetInt("spinner15",spinner15.getSelectedItemPosition());	
							saveSetInt("spinner16",spinner16.getSelectedItemPosition());	
							// Same layout as page one, but with command 232 and spinners 9 to 16.
							MessageCenter.getInstance().SendMessage(MessageCenter.getInstance().getPasswordString()
									+ ",232,"
									+ getSpinnerValue(R.id.spinner9) + ","
									+ getSpinnerValue(R.id.spinner10) + ","
									+ getSpinnerValue(R.id.spinner11) + ","
									+ getSpinnerValue(R.id.spinner12) + ","
									+ getSpinnerValue(R.id.spinner13) + ","
									+ getSpinnerValue(R.id.spinner14) + ","
									+ getSpinnerValue(R.id.spinner15) + ","
									+ getSpinnerValue(R.id.spinner16),ZoneTypeActivity.this);
							break;
					}
				}
			});
		}
		
		/**
		 * Finds the spinner through the activity's view tree and returns its selected position,
		 * padded to two digits.
		 */
		public String getSpinnerValue(int id) {
			Spinner tmpSpinner = (Spinner) findViewById(id);
			Log.i("hjr", "" + tmpSpinner.getSelectedItem().toString());
			String tmp;
			// Positions below 10 get a leading zero, so 3 becomes 03 and 12 stays 12, which keeps
			// every field two characters wide.
			if (tmpSpinner.getSelectedItemPosition() < 10) {
				tmp = "0" + tmpSpinner.getSelectedItemPosition();
			} else {
				tmp = "" + tmpSpinner.getSelectedItemPosition();
			}
			return tmp;
		}
		
		public void initView() {
			final ViewPager Content = (ViewPager) findViewById(R.id.Content); 
			// Serves two page views that are inflated once and kept, so spinner selections survive
			// the pager removing and re-adding a page.
			class MyAdapter extends PagerAdapter{
				private LayoutInflater mInflater = LayoutInflater.from(ZoneTypeActivity.this);  
				@Override
				public int getCount() {
					// Fixed at two pages, which matches the two-slot ViewList and the two cases in
					// the page listener.
					return 2;
				}
				private View[] ViewList = new View[2];
				
				/**
				 * Inflating both pages here sets every spinner field and restores its saved
				 * position before the adapter is attached.
				 */
				public  MyAdapter() {  				 
					 
					ViewList[0] = mInflater.inflate(R.layout.activity_zonetype_page1,null);
					spinner1 = (Spinner) ViewList[0].findViewById(R.id.spinner1);
					spinner2 = (Spinner) ViewList[0].findViewById(R.id.spinner2);
					spinner3 = (Spinner) ViewList[0].findViewById(R.id.spinner3);
					spinner4 = (Spinner) ViewList[0].findViewById(R.id.spinner4);
					spinner5 = (Spinner) ViewList[0].findViewById(R.id.spinner5);
					spinner6 = (Spinner) ViewList[0].findViewById(R.id.spinner6);
					spinner7 = (Spinner) ViewList[0].findViewById(R.id.spinner7);
					spinner8 = (Spinner) ViewList[0].findViewById(R.id.spinner8);
					
					setSpinnerValue(spinner1, "spinner1");
					setSpinnerValue(spinner2,"spinner2");
					setSpinnerValue(spinner3,"spinner3");
					setSpinnerValue(spinner4,"spinner4");
					setSpinnerValue(spinner5,"spinner5");
					setSpinnerValue(spinner6,"spinner6");
					setSpinnerValue(spinner7,"spinner7");
					setSpinnerValue(spinner8,"spinner8");
					
					// The second page is built like the first, using the second layout and
					// spinner9 to spinner16.
					ViewList[1] = mInflater.inflate(R.layout.activity_zonetype_page2,null);
					spinner9 = (Spinner) ViewList[1].findViewById(R.id.spinner9);
					spinner10 = (Spinner) ViewList[1].findViewById(R.id.spinner10);
					spinner11 = (Spinner) ViewList[1].findViewById(R.id.spinner11);
					spinner12 = (Spinner) ViewList[1].findViewById(R.id.spinner12);
					spinner13 = (Spinner) ViewList[1].findViewById(R.id.spinner13);
					spinner14 = (Spinner) ViewList[1].findViewById(R.id.spinner14);
					spinner15 = (Spinner) ViewList[1].findViewById(R.id.spinner15);
					spinner16 = (Spinner) ViewList[1].findViewById(R.id.spinner16);					
					
					setSpinnerValue(spinner9,"spinner9");
					setSpinnerValue(spinner10,"spinner10");
					setSpinnerValue(spinner11,"spinner11");	
					setSpinnerValue(spinner12,"spinner12");		
					setSpinnerValue(spinner13,"spinner13");	
					setSpinnerValue(spinner14,"spinner14");
					setSpinnerValue(spinner15,"spinner15");	
					setSpinnerValue(spinner16,"spinner16");	
				}
				
				/**
				 * Only detaches the view. ViewList keeps it, so instantiateItem can add back the
				 * same instance.
				 */
				@Override
				public void destroyItem(View collection, int position, Object view) {  
					((ViewPager) collection).removeView(ViewList[position]);		
				}
				@Override
				public void finishUpdate(View view) {
					
				}
				@Override
				public boolean isViewFromObject(View view, Object object) {
					return view==object;
				}
				/**
				 * The cached view is returned as the page key, which is why isViewFromObject can
				 * compare by identity.
				 */
				@Override
				public Object instantiateItem(View collection, int position) {  
					((ViewPager) collection).addView(ViewList[position], 0);  
					return ViewList[position];
				}
				@Override
				public void restoreState(Parcelable parcelable, ClassLoader classloader) {
					
				}
				/**
				 * No pager state is saved; selections are restored from preferences instead.
				 */
				@Override
				public Parcelable saveState() {  
					return null;
				}
				@Override
				public void startUpdate(View view) {
					
				}				
				
			}
			
			// Constructing the adapter inflates both pages and fills all sixteen spinner fields.
			Content.setAdapter(new MyAdapter());  
			Content.setCurrentItem(0);  
			Content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(int position) {					
					((ImageView) ZoneTypeActivity.this.findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_sel);
					((ImageView) ZoneTypeActivity.this.findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_sel);
					switch (position) {
						case 0:
							((TextView) ZoneTypeActivity.this.findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Zone_type_1));
							((ImageView) ZoneTypeActivity.this.findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_nor);
							// Keeps the submit handler in step with the page the user is looking
							// at.
							pageNumber=0;
							break;
						case 1:
							((TextView) ZoneTypeActivity.this.findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Zone_type_2));
							((ImageView) ZoneTypeActivity.this.findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_nor);
							pageNumber=1;
							break;
					}
					
				}

			});
		}
		
//		保存boolean参数
		private void saveSetBool(String keyString,boolean value){
			// Every helper opens the same file, tel + tagString, and commit() writes each value
			// synchronously before returning.
			SharedPreferences	sharedPrefenre = getSharedPreferences(tel + tagString,Activity.MODE_APPEND);
			SharedPreferences.Editor editor = sharedPrefenre.edit();
			editor.putBoolean(keyString, value);
			editor.commit();
		}
//		 读取boolean参数
		private Boolean getSetBool(String keyString){
			SharedPreferences	sharedPrefenre = getSharedPreferences(tel + tagString,Activity.MODE_APPEND);
			return sharedPrefenre.getBoolean(keyString, false);	
		}
//		保存CheckBox参数
		private void saveCheckBox(CheckBox tempCheckBox,String keyString){
			// A null box is ignored; checked is stored as 1 and unchecked as 0.
			if(tempCheckBox!=null){
				if(tempCheckBox.isChecked()){
					saveSetInt(keyString,1);
				}else{
					saveSetInt(keyString,0);
				}	
			}									
		}
//		 读取CheckBox参数
		private void setCheckBox(CheckBox tempCheckBox,String keyString){
			if(tempCheckBox!=null){
				int tempIndex=getSetInt(keyString);
				// -1, the default for a missing key, leaves the box unchanged, as does any stored
				// value other than 0 or 1.
				if(tempIndex!=-1){
					if(tempIndex==0){
						tempCheckBox.setChecked(false);
					}else if(tempIndex==1){
						tempCheckBox.setChecked(true);
					}
				}	
			}
		}	
		
//		保存string参数
		private void saveSetString(String keyString,String valueString){
			SharedPreferences	sharedPrefenre = getSharedPreferences(tel + tagString,Activity.MODE_APPEND);
			SharedPreferences.Editor editor = sharedPrefenre.edit();
			editor.putString(keyString, valueString);
			editor.commit();
		}
//		 读取string参数
		private String getSetString(String keyString){
			SharedPreferences	sharedPrefenre = getSharedPreferences(tel + tagString,Activity.MODE_APPEND);
			// A missing key reads as an empty string.
			return sharedPrefenre.getString(keyString, "");			
		}
//		 读取EditText数据
		private void setEditText(EditText tempEditText,String keyString){
			if(tempEditText!=null){
				String valueString=getSetString(keyString);
				// An empty stored string, including a missing key, leaves the field's existing
				// text untouched.
				if(valueString.length()!=0){
					tempEditText.setText(valueString);
				}
			}				
		}
//		保存整型参数
		private void saveSetInt(String key,int value){
			SharedPreferences	sharedPrefenre = getSharedPreferences(tel + tagString,Activity.MODE_APPEND);
			SharedPreferences.Editor editor = sharedPrefenre.edit();
			editor.putInt(key, value);	
			editor.commit();
		}
//		 读取整形参数
		private int getSetInt(String keyString){
			SharedPreferences	sharedPrefenre = getSharedPreferences(tel + tagString,Activity.MODE_APPEND);
			// -1 is returned for a missing key and serves as the "never saved" marker for the
			// callers.
			return sharedPrefenre.getInt(keyString, -1);	
		}
//		 读取Spinner数据
		private void setSpinnerValue(Spinner tempSpinner,String key){
			if(tempSpinner!=null){
				int drivingSensitivity=getSetInt(key);
				// A saved position is applied as is. A spinner with nothing saved starts at
				// position 2, so an unsaved zone is sent as 02.
				if(-1 != drivingSensitivity){
					tempSpinner.setSelection(drivingSensitivity);
				}else{
					tempSpinner.setSelection(2);
				}
			}
		}	
		
	}
