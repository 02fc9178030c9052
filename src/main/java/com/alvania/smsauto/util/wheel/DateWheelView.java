package com.alvania.smsauto.util.wheel;

import android.content.Context;

/**
 * Wheels for the year (startYear, yearLength years), month, day and week day, each shown or hidden
 * as set (the day is always shown); getDateString gives the shown fields, two digits each ("0315")
 */
public class DateWheelView extends WheelDialog {
	private int yearLength = 20;
	private int startYear;
	private int yearDate;
	private int monthDate;
	private int dayDate;

	private boolean weekShow = true;
	private boolean monthShow = true;
	private boolean yearShow = true;

	public DateWheelView(Context context, String _titleString) {
		super(context, _titleString);
	}

	public void setDateTime(int year, int month, int day) {
		yearDate = year;
		monthDate = month;
		dayDate = day;
	}

	public void setStartYear(int years) {
		this.startYear = years;
	}

	public void setYearLength(int length) {
		this.yearLength = length;
	}

	public void setWeekShow(boolean weekShow) {
		this.weekShow = weekShow;
	}

	public void setYearShow(boolean yearShow) {
		this.yearShow = yearShow;
	}

	public void setMonthShow(boolean monthShow) {
		this.monthShow = monthShow;
	}

	public void createDateDialog() {
		showWheels(yearShow, monthShow, true, weekShow);
		setWheel(0, startYear, startYear + yearLength - 1, yearDate);
		setWheel(1, 1, 12, monthDate);
		setWheel(2, 1, 31, dayDate);
		setWheel(3, 1, 7, 1);
	}

	public String getDateString(int style) {
		return joinValues(true);
	}
}
