/*
 * Builds and shows a modal dialog with four numeric wheels that share one range and one starting
 * item, and lets the caller read each wheel's current item afterwards. The constructor only stores
 * the title, the range, the default and a text size read from a dimension resource.
 * createDateDialog inflates the layout, configures the wheels, shows the dialog and makes Cancel
 * dismiss it. The getters, getDateString and finish all use fields that createDateDialog assigns,
 * so it must run first. The OK button is exposed so the caller can attach its own handler once the
 * dialog exists.
 */
package com.alvania.smsauto.util.wheel;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.util.NumericWheelAdapter;
import com.alvania.smsauto.util.wheel.util.WheelView;

public class Num4WheelView {
	/**
	 * Every wheel gets these same three values: the range goes to its NumericWheelAdapter and the
	 * default goes to setCurrentItem.
	 */
	int minValue, maxValue, defaultValue;
	private WheelView year;
	private WheelView month;
	private WheelView day;
	private WheelView week;

	
	private int yearLength = 20;

	private int startYear;
	private int yearDate;
	private int monthDate;
	private int dayDate;

	private boolean weekShow = false;
	private boolean monthShow = false;
	private boolean yearShow = false;
	private Context context;
	private AlertDialog dialog;
	public View okButton;
	public View cancelButton;
	/**
	 * The only constructor replaces this starting value with the wheel_text_size dimension.
	 */
	private int textSize = 24;
	private TextView titleTextView;
	private String titleString;
	private String labelString;
	
	public Num4WheelView(Context context,String _titleString,String _labelString,int _minValue,int _maxValue,int _defaultValue) {
		this.context = context;
		// getDimensionPixelOffset converts the dimension to whole pixels and drops any fraction.
		textSize = context.getResources().getDimensionPixelOffset(R.dimen.wheel_text_size);
		titleString = _titleString;
		labelString = _labelString;
		maxValue = _maxValue;
		minValue = _minValue;
		defaultValue = _defaultValue;
	}

	/**
	 * Each call inflates a fresh layout and builds a new dialog, replacing the wheel, button and
	 * dialog references held in the fields.
	 */
	public void createDateDialog()  {
		View dialogDate = LayoutInflater.from(context).inflate(
				R.layout.wheel_num_layout, null);
		year = (WheelView) dialogDate.findViewById(R.id.data1);
		month= (WheelView) dialogDate.findViewById(R.id.data2);
		day= (WheelView) dialogDate.findViewById(R.id.data3);
		week= (WheelView) dialogDate.findViewById(R.id.data4);
		
		// With no title, the layout's own title text stays as it is and titleTextView remains
		// null.
		if(titleString!=null){
			titleTextView = (TextView) dialogDate.findViewById(R.id.Title);
			titleTextView.setText(titleString);
		}
		
		year.setAdapter(new NumericWheelAdapter(minValue, maxValue));
		year.setCyclic(true);
		year.setCurrentItem(defaultValue);
		// The text size is copied when the wheel is set up, so a later setTextSizes call changes
		// no wheel until this method runs again.
		year.TEXT_SIZE = textSize;
		
		month.setAdapter(new NumericWheelAdapter(minValue, maxValue));
		month.setCurrentItem(defaultValue);
		month.setCyclic(true);
		month.TEXT_SIZE = textSize;
		
		day.setAdapter(new NumericWheelAdapter(minValue, maxValue));
		day.setCurrentItem(defaultValue);
		day.setCyclic(true);
		day.TEXT_SIZE = textSize;
		
		// the fourth wheel is shown but cannot be scrolled
		week.setAdapter(new NumericWheelAdapter(minValue, maxValue));
		week.setCurrentItem(defaultValue);
		week.setCyclic(true);
		week.setEnabled(false);
		week.TEXT_SIZE = textSize;
		
		dialog = new AlertDialog.Builder(context).create();
		// The dialog is shown before its window content is replaced, because AlertDialog installs
		// its own layout the first time it is shown and would overwrite a view set earlier.
		dialog.show();
		// The back key and touches outside the dialog do not close it; only Cancel, finish() or
		// the caller's OK handler can.
		dialog.setCancelable(false);
		dialog.getWindow().setContentView(dialogDate);
		
		// No listener is attached to okButton here, so the caller must add one after this method
		// returns.
		okButton = dialog.getWindow().findViewById(R.id.OkButton);
		cancelButton = dialog.getWindow().findViewById(R.id.CancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 设置年份长度
	 * 
	 * @param length
	 */
	public void setYearLength(int length) {
		this.yearLength = length;
	}

	public void setStartYear(int years) {
		this.startYear = years;
	}

	public int getYearLength() {
		return yearLength;
	}

	/**
	 * @return the year
	 */
	public int getYearCurrentItem() {
		// Throws NullPointerException if createDateDialog has not been called yet, as do the other
		// wheel getters.
		return year.getCurrentItem() ;
	}

	/**
	 * @return the month
	 */
	public int getMonthCurrentItem() {
		return month.getCurrentItem() ;
	}

	/**
	 * @return the day
	 */
	public int getDayCurrentItem() {
		return day.getCurrentItem() ;
	}
	
	/**
	 * @param size the textSize to set
	 */
	public void setTextSizes(int size) {
		// Only wheels built by a later createDateDialog call pick up this size.
		this.textSize = size;
	}

	/**
	 * @return the week
	 */
	public int getWeekCurrentItem() {
		return week.getCurrentItem() ;
	}

	/**
	 * 设置星期是否显示
	 * 
	 * @param weekShow
	 */
	public void setWeekShow(boolean weekShow) {
		this.weekShow = weekShow;
	}

	/**
	 * 获取星期是否显示
	 */
	public boolean getWeekShow() {
		return weekShow;
	}

	/**
	 * 获取年份是否显示
	 */
	public boolean isYearShow() {
		return yearShow;
	}

	/**
	 * 设置年份是否显示
	 * 
	 * @param yearShow
	 */
	public void setYearShow(boolean yearShow) {
		this.yearShow = yearShow;
	}

	/**
	 * 获取月份是否显示
	 */
	public boolean isMonthShow() {
		return monthShow;
	}

	/**
	 * 设置月份是否显示
	 * 
	 * @param monthShow
	 */
	public void setMonthShow(boolean monthShow) {
		this.monthShow = monthShow;
	}

	public String getDateString(int style) {
		// The leading empty string makes + join text instead of adding numbers, so items 1, 2, 3
		// and 4 give "1234" and not 10. There is no separator, so items 12 and 3 give "123".
		return "" + getYearCurrentItem() + getMonthCurrentItem() + getDayCurrentItem() + getWeekCurrentItem();
	}
	public void finish() {
		// Throws NullPointerException if no dialog has been created yet.
		dialog.dismiss();
	}
}
