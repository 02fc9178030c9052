/*
 * Builds an hour-and-minute picker on WheelDialog, with an optional seconds wheel. setDefaultTime
 * and setAmSecond only store values; createTimeDialog reads them when it sets up the wheels, so
 * call them before it.
 */
package com.alvania.smsauto.util.wheel;

import android.content.Context;

/**
 * Wheels for the hour (0-23) and minute (0-59), and for the second where setAmSecond(true);
 * getHourMinuteString gives "HHMM" ("0830")
 */
public class TimeWheelView extends WheelDialog {
	private int hourDate;
	private int minuteDate;
	private boolean secondShow = false;

	public TimeWheelView(Context context, String _titleString) {
		super(context, _titleString);
	}

	public void setDefaultTime(int hour, int minute) {
		hourDate = hour;
		minuteDate = minute;
	}

	public void setAmSecond(boolean secondShow) {
		this.secondShow = secondShow;
	}

	public void createTimeDialog() {
		showWheels(true, true, secondShow, false);
		setWheel(0, 0, 23, hourDate);
		setWheel(1, 0, 59, minuteDate);
		// The seconds wheel is always given the range 0-59 starting at 0, even when secondShow
		// keeps it hidden.
		setWheel(2, 0, 59, 0);
	}

	public String getHourMinuteString(int style) {
		// Hour 8 and minute 5 give "0805"; the seconds wheel is never included.
		return String.format("%02d%02d", getValue(0), getValue(1));
	}
}
