package com.beldator.heyi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.beldator.heyi.picotech_alarm_system.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * The tests' phone: the app started from its first screen as a person starts it, the screens it opens, and the SMS it sent
 */
class Phone {

	/**
	 * The SMS permission granted, the number and password entered on the start screen, its button pressed: the remote control
	 */
	static RemoteActivity start(String number, String password) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams(); // the phone's SMS manager outlives a test
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.MainActivity_NumberET)).setText(number);
		((EditText) main.findViewById(R.id.MainActivity_PasswordET)).setText(password);
		main.findViewById(R.id.MainActivity_EnterBtn).performClick();
		return next(main, RemoteActivity.class);
	}

	/**
	 * The screen that the activity started last, opened and shown
	 */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static ShadowSmsManager.TextSmsParams sms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}
}
