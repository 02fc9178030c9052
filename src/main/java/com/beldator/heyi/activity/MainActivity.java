/*
 * Lets the user enter the alarm host's number, name, password and model, then opens
 * RemoteActivity. On create, the fields are filled from the MessageCenter singleton, and the model
 * is picked through a DialogModelSelectView. Pressing enter copies the trimmed texts and the model
 * into a DeviceInfo. Each value is then written back to MessageCenter before the remote screen
 * starts.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beldator.heyi.helper.DeviceInfo;
import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

/**
 * The start: sets the alarm host (number, name, password, model) and opens the remote control
 */
public class MainActivity extends Activity {
	EditText numberEditText;
	EditText nameEditText;
	EditText passwordEditText;
	Button modelButton;
	/**
	 * The model saved on enter; it starts as the stored model and changes only when model 1 is
	 * picked in the dialog.
	 */
	String modelString;
	DialogModelSelectView modelSelectView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Points the shared MessageCenter at this activity; onResume repeats this so it refers to
		// this activity again after returning from another screen.
		MessageCenter.getInstance().context = this;
		initView();
		bindLinstener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context = this;
	}

	private void initView() {
		numberEditText = (EditText) findViewById(R.id.MainActivity_NumberET);
		nameEditText = (EditText) findViewById(R.id.MainActivity_NameET);
		passwordEditText = (EditText) findViewById(R.id.MainActivity_PasswordET);
		modelButton = (Button) findViewById(R.id.MainActivity_ModelBtn);

		numberEditText.setText(MessageCenter.getInstance().getPhoneNumber());
		nameEditText.setText(MessageCenter.getInstance().getName());
		passwordEditText.setText(MessageCenter.getInstance().getPasswordString());
		modelString = MessageCenter.getInstance().getModeString();
		modelButton.setText(modelString);
	}

	public void bindLinstener() {
		modelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on each click, and the listeners are attached to its row
				// and cancel views after createSelectDialog.
				modelSelectView = new DialogModelSelectView(MainActivity.this);
				modelSelectView.createSelectDialog();
				modelSelectView.model_1_rl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the first model row is handled: it sets modelString and the button
						// text, then closes the dialog.
						modelString = getString(R.string.Host_model_1);
						modelButton.setText(modelString);
						modelSelectView.finish();
					}
				});
				modelSelectView.cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						modelSelectView.finish();
					}
				});
			}
		});

		// The pressed-effect listener returns false, so the click listener below still runs.
		findViewById(R.id.MainActivity_EnterBtn).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.MainActivity_EnterBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeviceInfo deviceInfo = new DeviceInfo();
				// Texts are trimmed, so " 0123 " is stored as "0123".
				deviceInfo.numberString = numberEditText.getText().toString().trim();
				deviceInfo.nameString = nameEditText.getText().toString().trim();
				deviceInfo.passwordString = passwordEditText.getText().toString().trim();
				deviceInfo.modelString = modelString;

				MessageCenter.getInstance().setPhoneNumber(deviceInfo.numberString);
				MessageCenter.getInstance().setName(deviceInfo.nameString);
				MessageCenter.getInstance().setPasswordString(deviceInfo.passwordString);
				// modelString is saved as it stands, without trimming.
				MessageCenter.getInstance().setModeString(deviceInfo.modelString);

				startActivity(new Intent(MainActivity.this, RemoteActivity.class));
			}
		});
	}
}
