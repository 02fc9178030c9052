/*
 * Edits a centre number picked through a Num4WheelView dialog and restores the last submitted
 * value from SharedPreferences named by tel plus the activity name. On submit it saves the trimmed
 * text and sends it through MessageCenter. As in the other settings screens, isCreate allows only
 * one wheel dialog to open per touch gesture and is cleared by the dialog's buttons or when the
 * window gets focus back.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.Num4WheelView;

public class CenterNoActivity extends Activity {
	
	String tagString;
    String tel;

	private EditText infoReportCenterNoEditText1;
    Num4WheelView numberWheelView;
	/**
	 * True while the wheel dialog is open; each touch event would otherwise build another dialog.
	 */
	boolean isCreate = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_center_no);
		this.tagString = GlobalFun.getRunningActivityName(this);
		MessageCenter.getInstance().context = this;
		// Read before findViews, because setEditText reads preferences whose file name includes
		// tel.
		this.tel = MessageCenter.getInstance().getPhoneNumber();
		findViews();
		bindListener();

	}

	private void findViews() {
		infoReportCenterNoEditText1 = (EditText)findViewById(R.id.centerNo_editText1);
		// TYPE_NULL suppresses the soft keyboard, so the value can only come from the wheel.
		infoReportCenterNoEditText1.setInputType(InputType.TYPE_NULL);
		// Fills in the last submitted number only when a non-empty one was saved.
		setEditText(infoReportCenterNoEditText1,"infoReportCenterNoEditText1");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Focus returns after the dialog closes, so the flag is reset even if the buttons were not
		// used.
		if(hasFocus) {
			isCreate = false;
		}
		Log.i("hjr", "hasFocus:"+hasFocus);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context = this;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen without saving or sending.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

    public void bindListener() {
    	

		// The center number is picked from a wheel dialog instead of the keyboard
		infoReportCenterNoEditText1.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!isCreate){
					numberWheelView = new Num4WheelView(
							CenterNoActivity.this,getString(R.string.Info_report_centerNo),"",0,9,0);
					numberWheelView.createDateDialog();
					isCreate = true;
					numberWheelView.okButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The picked value only goes into the field here; it is saved and sent
							// only when the user submits.
							infoReportCenterNoEditText1.setText(numberWheelView.getDateString(2));
							numberWheelView.finish();
							isCreate = false;
						}
					});
					numberWheelView.cancelButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							numberWheelView.finish();
							isCreate = false;
						}
					});
				}
				// Returning false leaves the touch to the EditText's own handling.
				return false;
			}
		});
    	
        findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
        findViewById(R.id.buttonBack).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	CenterNoActivity.this.finish();
                    }
                });
        
        findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
        findViewById(R.id.buttonSubmit).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The same trimmed text is saved and then sent, e.g. field "1234" becomes
                        // "<password>,40,110,123400".
                        saveSetString("infoReportCenterNoEditText1",infoReportCenterNoEditText1.getText().toString().trim());

                        MessageCenter.getInstance().SendMessage(
                        		MessageCenter.getInstance().getPasswordString() + ",40,110,"
                                        + infoReportCenterNoEditText1.getText().toString().trim()+"00"
                                , CenterNoActivity.this);
                    }
                });
    }

    /**
     * Gives the selected position of the spinner with that id as a string, e.g. "0" for the first
     * item.
     */
    public String getSpinnerValue(int id) {
        Spinner spinner = (Spinner) findViewById(id);
        return spinner.getSelectedItemPosition() + "";
    }

	// Settings are stored per device phone number and activity
	private void saveSetString(final String keyString, final String valueString) {
		SharedPreferences sharedPreferences = getSharedPreferences(tel+
				this.tagString, Context.MODE_APPEND);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(keyString, valueString);
		editor.commit();
	}

	private String getSetString(String keyString) {
		SharedPreferences sharedPreferences = this.getSharedPreferences(tel+
				this.tagString, Context.MODE_APPEND);
		// Gives "" when nothing is stored; setEditText skips empty values.
		String strString = sharedPreferences.getString(keyString, "");
		return strString;
	}

	private void setEditText(EditText tempEditText, String keyString) {
		if (tempEditText != null) {
			String valueString = getSetString(keyString);
			if (valueString.length() != 0) {
				tempEditText.setText(valueString);
			}
		}
	}

}
