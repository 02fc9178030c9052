/*
 * Maps a wheel index to the number min + index, so index 0 is min.
 */
package com.alvania.smsauto.util.wheel.util;

/**
 * The values min..max of a wheel
 */
public class NumericWheelAdapter {
	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		// The range is inclusive: min 1 and max 12 give 12 items.
		return maxValue - minValue + 1;
	}

	public String getItem(int index) {
		return "" + (minValue + index);
	}
}
