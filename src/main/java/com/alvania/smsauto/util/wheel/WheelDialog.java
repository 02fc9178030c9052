package com.alvania.smsauto.util.wheel;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.util.NumericWheelAdapter;
import com.alvania.smsauto.util.wheel.util.WheelView;

/**
 * The dialog of NumWheelView, Num3WheelView, DateWheelView and TimeWheelView: the title and the four
 * wheels of wheel_num_layout, of which it shows those that it is given; Cancel closes it.
 */
class WheelDialog {
	private Context context;
	private AlertDialog dialog;
	public View okButton;
	public View cancelButton;
	private String titleString;
	private int textSize;
	private WheelView[] wheels = new WheelView[4];
	private int[] minValues = new int[4];

	WheelDialog(Context context, String _titleString) {
		this.context = context;
		titleString = _titleString;
		textSize = context.getResources().getDimensionPixelOffset(R.dimen.wheel_text_size);
	}

	/**
	 * shown needs at least four entries, one per wheel in order; fewer throws. Call this before
	 * setWheel, getValue, joinValues or finish, since it fills the wheels and the dialog they use.
	 */
	void showWheels(boolean... shown) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.wheel_num_layout, null);
		((TextView) dialogView.findViewById(R.id.Title)).setText(titleString);
		int[] ids = { R.id.data1, R.id.data2, R.id.data3, R.id.data4 };
		for (int i = 0; i < wheels.length; i++) {
			wheels[i] = (WheelView) dialogView.findViewById(ids[i]);
			wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
		}

		dialog = new AlertDialog.Builder(context).create();
		// The content view is set only after show(): showing creates the AlertDialog, which puts
		// its own layout in the window and would replace a view set earlier.
		dialog.show();
		dialog.setCancelable(false);
		dialog.getWindow().setContentView(dialogView);

		// OK gets no listener here, so what it does is up to the caller; Cancel only closes the
		// dialog.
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
	 * Wheel i takes the values min..max, preselecting value
	 */
	void setWheel(int i, int min, int max, int value) {
		// Kept so that getValue can turn the item index back into a value.
		minValues[i] = min;
		wheels[i].setAdapter(new NumericWheelAdapter(min, max));
		wheels[i].setCyclic(true);
		// The item index counts from min: with min 1 and value 5 the wheel opens on item 4.
		wheels[i].setCurrentItem(value - min);
		wheels[i].TEXT_SIZE = textSize;
	}

	int getValue(int i) {
		return minValues[i] + wheels[i].getCurrentItem();
	}

	/**
	 * The values of the shown wheels joined, as written or with two digits each
	 */
	String joinValues(boolean twoDigits) {
		String valuesString = "";
		for (int i = 0; i < wheels.length; i++) {
			if (wheels[i].getVisibility() == View.VISIBLE) {
				// % 100 keeps two digits when twoDigits is set: 7 gives "07" and 2024 gives "24".
				valuesString += twoDigits ? String.format("%02d", getValue(i) % 100) : "" + getValue(i);
			}
		}
		return valuesString;
	}

	public void finish() {
		dialog.dismiss();
	}
}
