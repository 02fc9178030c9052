package com.beldator.heyi.helper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class GlobalFun {
	/**
	 * The activity's class name: each screen keeps its settings under the host number followed by it
	 */
	public static String getRunningActivityName(Activity activity) {
		return activity.getClass().getName();
	}

	/**
	 * Shows a view as pressed while it is touched; returns false, so that its click still runs
	 */
	public static View.OnTouchListener addPressedEffect = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setAlpha(0.5f);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				v.setAlpha(1f);
			}
			return false;
		}
	};

	public static View.OnTouchListener imageButtonTouchListener = addPressedEffect;

	/**
	 * Hides the soft keyboard
	 */
	public static void HideInput(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.getWindow()
				.getDecorView().getWindowToken(), 0);
	}
}
