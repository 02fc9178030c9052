/*
 * Lets the user edit sixteen zone names, spread over four swipeable pages of four text fields
 * each, and stores them locally before sending them as text commands through MessageCenter.
 * onCreate reads the activity name and phone number first, because initView builds all four pages
 * at once and fills every field from a SharedPreferences file named by those two values. Swiping
 * updates pageNumber, the title and the page dots. Submit saves the current page's four names and
 * sends two messages, each carrying the password, a command number and two names. The other
 * helpers read and write ints, booleans and strings in that same file.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

public class ZoneNameActivity extends Activity {
	/**
	 * Each of the sixteen fields is assigned in the MyAdapter constructor during initView. Each
	 * stays tied to its page view for the life of the activity, because the adapter keeps every
	 * page in its array.
	 */
	private EditText name1;
	private EditText name2;
	private EditText name3;
	private EditText name4;
	private EditText name5;
	private EditText name6;
	private EditText name7;
	private EditText name8;
	private EditText name9;
	private EditText name10;
	private EditText name11;
	private EditText name12;
	private EditText name13;
	private EditText name14;
	private EditText name15;
	private EditText name16;
	/**
	 * Index of the page on screen, 0 to 3, set by onPageSelected. It starts at 0 to match
	 * setCurrentItem(0), and Submit uses it to choose which four names to save and send.
	 */
	private Integer pageNumber = 0;
	/**
	 * Activity name and phone number, joined to name the preferences file, so names saved under
	 * one phone number are not seen under another.
	 */
	String tagString;
	String tel ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zonename);
		tagString = GlobalFun.getRunningActivityName(this);
		// Points the shared MessageCenter at this activity. onResume repeats this so it refers to
		// this activity again whenever it returns to the foreground.
		MessageCenter.getInstance(). context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		// initView must run after tel and tagString are assigned, because it loads saved names
		// from the file they name. bindListener comes after initView so that the name fields it
		// reads are already set.
		initView();
		bindListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance(). context = this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back closes the activity and returns false, so the key is reported as not consumed.
		// Every other key goes to the default handling.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;	
		default:
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	public void bindListener() {
		// Tapping empty space in the main layout hides the soft keyboard.
		findViewById(R.id.ZoneNameActivity_MainLL).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobalFun.HideInput(ZoneNameActivity.this);				
			}
		});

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
				// Only the page on screen is saved and sent. Edits on other pages stay in their
				// fields until that page is shown and submitted.
				switch (pageNumber) {
				case 0:
					saveSetString("name1", name1.getText().toString());
					saveSetString("name2", name2.getText().toString());
					saveSetString("name3", name3.getText().toString());
					saveSetString("name4", name4.getText().toString());

					// Joins the password, a command number and two names with commas. For password
					// P and names Door and Hall, this sends P,241,Door,Hall. The names are looked
					// up again by id through the activity, not taken from the fields saved above.
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()+",241," + ((EditText) findViewById(R.id.name1)).getText().toString() + ","
									+  ((EditText) findViewById(R.id.name2)).getText().toString(), ZoneNameActivity.this);
					// The second pair goes through SendMessageLater as its own message: 241
					// carries zones one and two, and 242 carries zones three and four.
					MessageCenter.getInstance().SendMessageLater(
							MessageCenter.getInstance().getPasswordString()+",242," + ((EditText) findViewById(R.id.name3)).getText().toString() + ","
									+  ((EditText) findViewById(R.id.name4)).getText().toString(), ZoneNameActivity.this);
					break;
				// Pages two to four follow the same pattern, with the command numbers rising by
				// two per page: 243 and 244 here, then 245 and 246, then 247 and 248.
				case 1:
					saveSetString("name5", name5.getText().toString());
					saveSetString("name6", name6.getText().toString());
					saveSetString("name7", name7.getText().toString());
					saveSetString("name8", name8.getText().toString());
					
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()+",243," + ((EditText) findViewById(R.id.name5)).getText().toString() + ","
									+  ((EditText) findViewById(R.id.name6)).getText().toString(), ZoneNameActivity.this);
					MessageCenter.getInstance().SendMessageLater(
							MessageCenter.getInstance().getPasswordString()+",244," + ((EditText) findViewById(R.id.name7)).getText().toString() + ","
									+  ((EditText) findViewById(R.id.name8)).getText().toString(), ZoneNameActivity.this);
					break;
				case 2:
					saveSetString("name9", name9.getText().toString());
					saveSetString("name10", name10.getText().toString());
					saveSetString("name11", name11.getText().toString());
					saveSetString("name12", name12.getText().toString());
					
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()+",245," + ((EditText) findViewById(R.id.name9)).getText().toString() + ","
									+  ((EditText) findViewById(R.id.name10)).getText().toString(), ZoneNameActivity.this);
					MessageCenter.getInstance().SendMessageLater(
							MessageCenter.getInstance().getPasswordString()+",246," + ((EditText) findViewById(R.id.name11)).getText().toString()+ ","
									+  ((EditText) findViewById(R.id.name12)).getText().toString(), ZoneNameActivity.this);
					break;
				case 3:
					saveSetString("name13", name13.getText().toString());
					saveSetString("name14", name14.getText().toString());
					saveSetString("name15", name15.getText().toString());
					saveSetString("name16", name16.getText().toString());
					
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()+",247," + ((EditText) findViewById(R.id.name13)).getText().toString() + ","
									+  ((EditText) findViewById(R.id.name14)).getText().toString(), ZoneNameActivity.this);
					MessageCenter.getInstance().SendMessageLater(
							MessageCenter.getInstance().getPasswordString()+",248," + ((EditText) findViewById(R.id.name15)).getText().toString() + ","
									+  ((EditText) findViewById(R.id.name16)).getText().toString(), ZoneNameActivity.this);
					break;
				}
			}
		});
	}

	public void initView() {
		ViewPager Content = (ViewPager) findViewById(R.id.Content);
		// Holds four page views built in advance. Pages are never inflated on demand, so every
		// name field exists as soon as the adapter is constructed.
		class MyAdapter extends PagerAdapter {
			private LayoutInflater mInflater = LayoutInflater.from(ZoneNameActivity.this);
			private View[] ViewList = new View[4];
			public MyAdapter() {
				// Inflated with no parent because instantiateItem attaches the view to the pager
				// itself.
				ViewList[0] = mInflater.inflate(R.layout.activity_zonename_page1, null);
				ZoneNameActivity.this.name1 = (EditText) ViewList[0].findViewById(R.id.name1);
				ZoneNameActivity.this.name2 = (EditText) ViewList[0].findViewById(R.id.name2);
				ZoneNameActivity.this.name3 = (EditText) ViewList[0].findViewById(R.id.name3);
				ZoneNameActivity.this.name4 = (EditText) ViewList[0].findViewById(R.id.name4);			
				
				// Fills each field from the value saved under the same key Submit writes, name1
				// through name16.
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name1, "name1");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name2, "name2");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name3, "name3");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name4, "name4");
				
				ViewList[1] = mInflater.inflate(R.layout.activity_zonename_page2, null);
				ZoneNameActivity.this.name5 = (EditText) ViewList[1].findViewById(R.id.name5);
				ZoneNameActivity.this.name6 = (EditText) ViewList[1].findViewById(R.id.name6);
				ZoneNameActivity.this.name7 = (EditText) ViewList[1].findViewById(R.id.name7);
				ZoneNameActivity.this.name8 = (EditText) ViewList[1].findViewById(R.id.name8);
								
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name5, "name5");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name6, "name6");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name7, "name7");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name8, "name8");

				ViewList[2] = mInflater.inflate(R.layout.activity_zonename_page3, null);
				ZoneNameActivity.this.name9 = (EditText) ViewList[2].findViewById(R.id.name9);
				ZoneNameActivity.this.name10 = (EditText) ViewList[2].findViewById(R.id.name10);
				ZoneNameActivity.this.name11 = (EditText) ViewList[2].findViewById(R.id.name11);
				ZoneNameActivity.this.name12 = (EditText) ViewList[2].findViewById(R.id.name12);
				
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name9, "name9");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name10, "name10");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name11, "name11");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name12, "name12");

				ViewList[3] = mInflater.inflate(R.layout.activity_zonename_page4, null);
				ZoneNameActivity.this.name13 = (EditText) ViewList[3].findViewById(R.id.name13);
				ZoneNameActivity.this.name14 = (EditText) ViewList[3].findViewById(R.id.name14);
				ZoneNameActivity.this.name15 = (EditText) ViewList[3].findViewById(R.id.name15);
				ZoneNameActivity.this.name16 = (EditText) ViewList[3].findViewById(R.id.name16);
								
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name13, "name13");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name14, "name14");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name15, "name15");
				ZoneNameActivity.this.setEditText(ZoneNameActivity.this.name16, "name16");

				// A tap on a page's blank area hides the keyboard, as on the main layout.
				ViewList[0].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(ZoneNameActivity.this);
					}
				});
				ViewList[1].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(ZoneNameActivity.this);
					}
				});

				ViewList[2].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(ZoneNameActivity.this);
					}
				});

				ViewList[3].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GlobalFun.HideInput(ZoneNameActivity.this);
					}
				});

			}

			@Override
			public int getCount() {
				return ViewList.length;
			}

			/**
			 * Adds the prebuilt view for this position and returns that same view as the page key,
			 * which isViewFromObject then matches by identity.
			 */
			@Override
			public Object instantiateItem(View collection, int position) {
				((ViewPager) collection).addView(ViewList[position], 0);
				return ViewList[position];

			}

			/**
			 * Only detaches the view. It stays in ViewList, so text typed on a page survives being
			 * scrolled away and added again.
			 */
			@Override
			public void destroyItem(View collection, int position, Object view) {
				((ViewPager) collection).removeView(ViewList[position]);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public void finishUpdate(View container) {
			}

			@Override
			public void restoreState(Parcelable state, ClassLoader loader) {
			}

			/**
			 * Returns no pager state, and restoreState does nothing, so the pager restores nothing
			 * of its own.
			 */
			@Override
			public Parcelable saveState() {
				return null;
			}

			@Override
			public void startUpdate(View container) {
			}
		}
		Content.setAdapter(new MyAdapter());
		Content.setCurrentItem(0);
		Content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Resets all four dots to page_sel, then marks only the selected page with page_nor,
			// sets the matching title and records pageNumber for Submit.
			@Override
			public void onPageSelected(int position) {
				((ImageView) findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_sel);
				((ImageView) findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_sel);
				((ImageView) findViewById(R.id.pageControl3)).setImageResource(R.drawable.page_sel);
				((ImageView) findViewById(R.id.pageControl4)).setImageResource(R.drawable.page_sel);
				switch (position) {
				case 0:
					((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Zone_name_1));
					((ImageView) findViewById(R.id.pageControl1)).setImageResource(R.drawable.page_nor);
					pageNumber = 0;
					break;
				case 1:
					((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Zone_name_2));
					((ImageView) findViewById(R.id.pageControl2)).setImageResource(R.drawable.page_nor);
					pageNumber = 1;
					break;
				case 2:
					((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Zone_name_3));
					((ImageView) findViewById(R.id.pageControl3)).setImageResource(R.drawable.page_nor);
					pageNumber = 2;
					break;
				case 3:
					((TextView) findViewById(R.id.navBarTitle)).setText(getResources().getString(R.string.Zone_name_4));
					((ImageView) findViewById(R.id.pageControl4)).setImageResource(R.drawable.page_nor);
					pageNumber = 3;
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Every preference helper opens the same file, named tel plus tagString. Each write calls
	 * commit, which writes synchronously before returning.
	 */
	private void saveSetBool(String keyString, boolean valueString) {
		SharedPreferences pref = getSharedPreferences(tel+tagString, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(keyString, valueString);
		editor.commit();
	}

	/**
	 * Returns false when the key has never been saved.
	 */
	private Boolean getSetBool(String keyString) {
		SharedPreferences pref = getSharedPreferences(tel+tagString, Context.MODE_APPEND);
		return pref.getBoolean(keyString, false);
	}

	/**
	 * Stores a check box as int 1 when checked or 0 when not. A null box stores nothing.
	 */
	private void saveCheckBox(CheckBox tempCheckBox, String keyString) {
		if (tempCheckBox != null) {
			if (tempCheckBox.isChecked()) {
				saveSetInt(keyString, 1);
			} else {
				saveSetInt(keyString, 0);
			}
		}
	}

	/**
	 * Reads the int written by saveCheckBox. -1 means nothing is stored, and any value other than
	 * 0 or 1 also leaves the box unchanged.
	 */
	private void setCheckBox(CheckBox tempCheckBox, String keyString) {
		if (tempCheckBox != null) {
			int tempResult = getSetInt(keyString);
			if (tempResult != -1) {
				if (tempResult == 0) {
					tempCheckBox.setChecked(false);
				} else if (tempResult == 1) {
					tempCheckBox.setChecked(true);
				}
			}
		}
	}

	private void saveSetString(String keyString, String valueString) {
		SharedPreferences pref = getSharedPreferences(tel+tagString, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	/**
	 * Returns an empty string when the key is absent.
	 */
	private String getSetString(String keyString) {
		SharedPreferences pref = getSharedPreferences(tel+tagString, Context.MODE_APPEND);
		return pref.getString(keyString, "");
	}

	/**
	 * An empty stored value, including a missing key, leaves the field's layout text in place
	 * instead of clearing it.
	 */
	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String tempResult = getSetString(keyString);
			if (tempResult.length() != 0) {
				tempEditText.setText(tempResult);
			}
		}
	}

	private void saveSetInt(String key, int value) {
		SharedPreferences pref = getSharedPreferences(tel+tagString, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * -1 is the missing-key marker that setCheckBox and setSpinnerValue test for.
	 */
	private int getSetInt(String key) {
		SharedPreferences pref = getSharedPreferences(tel+tagString, Context.MODE_APPEND);
		return pref.getInt(key, -1);
	}
	
	/**
	 * Uses the stored int directly as the selection position. -1, meaning nothing is stored, keeps
	 * the current selection.
	 */
	private void setSpinnerValue(Spinner tempSpinner, String key) {
		if (tempSpinner != null) {
			int tempResult = getSetInt(key);
			if (tempResult != -1) {
				tempSpinner.setSelection(tempResult);
			}
		}
	}
	
	// Idles forever, sleeping 20 seconds at a time
	class MyThread implements Runnable {
        public void run() {
            while (true) {
                try {
                    Thread.sleep(20000);     
                    	
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop goes back to sleeping and never
                    // exits.
                    e.printStackTrace();
                }
            }
        }
    }
}
