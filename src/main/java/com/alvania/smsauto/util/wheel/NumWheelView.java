package com.alvania.smsauto.util.wheel;

import android.content.Context;

/**
 * One wheel with the values min..max, preselecting the default
 */
public class NumWheelView extends WheelDialog {
	int minValue, maxValue, defaultValue;

	public NumWheelView(Context context, String _titleString, String _labelString, int _minValue, int _maxValue, int _defaultValue) {
		super(context, _titleString);
		minValue = _minValue;
		maxValue = _maxValue;
		defaultValue = _defaultValue;
	}

	public void createDateDialog() {
		showWheels(true, false, false, false);
		setWheel(0, minValue, maxValue, defaultValue);
	}

	/**
	 * The picked number as written ("15")
	 */
	public String getDateString(int style) {
		return joinValues(false);
	}
}
