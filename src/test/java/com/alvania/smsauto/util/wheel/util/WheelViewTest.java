/*
 * Drives WheelView with single drags on a wheel of 0 to 9, ten items: how far a drag moves the
 * current item, how a cyclic wheel wraps, and where a wheel that is not cyclic stops.
 */
package com.alvania.smsauto.util.wheel.util;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	private WheelView wheel(boolean cyclic) {
		WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
		wheel.setAdapter(new NumericWheelAdapter(0, 9));
		wheel.setCyclic(cyclic);
		wheel.TEXT_SIZE = 10; // an item is 20 high
		return wheel;
	}

	private void drag(WheelView wheel, float fromY, float toY) {
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, fromY, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, toY, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, toY, 0));
	}

	@Test
	public void aDragMovesOneStepPerItemHeightAndWrapsRoundWhenCyclic() {
		WheelView wheel = wheel(true);
		// 65 up over items 20 high is 3.25, and the int cast keeps 3.
		drag(wheel, 100, 35);
		assertEquals(3, wheel.getCurrentItem());
		// 80 down is -4 steps from 3, which gives -1 and wraps to 9.
		drag(wheel, 35, 115);
		assertEquals(9, wheel.getCurrentItem());
	}

	@Test
	public void aWheelThatIsNotCyclicStopsAtItsEndAndADisabledWheelStays() {
		WheelView wheel = wheel(false);
		// -5 steps from 0 clamp to 0.
		drag(wheel, 0, 100);
		assertEquals(0, wheel.getCurrentItem());
		drag(wheel, 100, 60);
		assertEquals(2, wheel.getCurrentItem());
		wheel.setEnabled(false);
		// A disabled wheel ignores the touch, so these 5 steps up are lost.
		drag(wheel, 100, 0);
		assertEquals(2, wheel.getCurrentItem());
	}
}
