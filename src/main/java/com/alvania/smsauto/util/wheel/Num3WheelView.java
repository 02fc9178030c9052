package com.alvania.smsauto.util.wheel;

import android.content.Context;

/**
 * Three wheels with the values min..max; getDateString gives the three digits joined ("305")
 */
public class Num3WheelView extends NumWheelView {

	public Num3WheelView(Context context, String _titleString, String _labelString, int _minValue, int _maxValue, int _defaultValue) {
		super(context, _titleString, _labelString, _minValue, _maxValue, _defaultValue);
	}

	@Override
	public void createDateDialog() {
		showWheels(true, true, true, false);
		for (int i = 0; i < 3; i++) {
			setWheel(i, minValue, maxValue, defaultValue);
		}
	}
}
