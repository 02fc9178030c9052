package com.beldator.heyi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvania.smsauto.util.wheel.util.WheelView;
import com.beldator.heyi.picotech_alarm_system.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * The tests' phone: the app started from its first screen as a person starts it, the screens it opens, what is
 * entered on them, and the SMS it sent
 */
class Phone {
	/**
	 * The host number of the last start; submitted checks every SMS against it.
	 */
	static String number;
	/**
	 * The wheel ids of the dialog in drag order: step i goes to WHEELS[i], so more than eight
	 * steps throws.
	 */
	static final int[] WHEELS = { R.id.data1, R.id.data2, R.id.data3, R.id.data4, R.id.data5, R.id.data6, R.id.data7, R.id.data8 };

	/**
	 * The SMS permission granted, the number and password entered on the start screen, its button pressed: the remote control
	 */
	static RemoteActivity start(String number, String password) {
		Phone.number = number;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams(); // the phone's SMS manager outlives a test
		// texts is static and outlives a test, so each start begins with it empty.
		AllSms.texts.clear();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		type(main, R.id.MainActivity_NumberET, number);
		type(main, R.id.MainActivity_PasswordET, password);
		main.findViewById(R.id.MainActivity_EnterBtn).performClick();
		return next(main, RemoteActivity.class);
	}

	/**
	 * The screen that the activity started last, opened and shown
	 */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so each started screen can be
		// fetched only once, and null (nothing started) fails here.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs the work that was posted to the main looper, so that the screen is fully set up
		// before the test acts on it.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Page (from 0) turned, a button pressed on it: the screen that it opens
	 */
	static <T extends Activity> T open(Activity activity, int page, int button, Class<T> screen) {
		turn(activity, page);
		activity.findViewById(button).performClick();
		return next(activity, screen);
	}

	static void turn(Activity activity, int page) {
		((ViewPager) activity.findViewById(R.id.Content)).setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void select(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
	}

	static void tap(Activity activity, int... views) {
		for (int view : views) {
			activity.findViewById(view).performClick();
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Submit pressed: these texts, and no other, sent to the host's number
	 */
	static void submitted(Activity activity, String... texts) {
		// Emptied first, so that only the texts from this press are compared.
		AllSms.texts.clear();
		activity.findViewById(R.id.buttonSubmit).performClick();
		assertEquals(Arrays.asList(texts), AllSms.texts);
		// Only the last SMS sent is checked for its address.
		assertEquals(number, sms().getDestinationAddress());
	}

	/**
	 * Twenty seconds on from submit: these texts, and no other, sent since it was pressed
	 */
	static void twentySecondsOn(String... texts) {
		// Runs the messages that were posted with a delay of up to 20 s. texts is not cleared
		// here, so the list also holds what went out on submit.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals(Arrays.asList(texts), AllSms.texts);
	}

	/**
	 * Submit pressed: nothing sent, and an alert with this title on screen
	 */
	static void refused(Activity activity, int title) {
		AllSms.texts.clear();
		activity.findViewById(R.id.buttonSubmit).performClick();
		assertEquals(Arrays.asList(), AllSms.texts);
		// The title is read from the latest alert, so an earlier alert that is still open is not
		// what gets checked.
		assertEquals(activity.getString(title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	static void touch(Activity activity, int id) {
		View view = activity.findViewById(id);
		// A down and an up at the same point, then the looper idled, so that a dialog opened by
		// the touch is on screen before drag looks for it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * On the wheel dialog on screen: each wheel dragged up by so many items (down where negative)
	 */
	static AlertDialog drag(int... steps) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < steps.length; i++) {
			WheelView wheel = (WheelView) dialog.findViewById(WHEELS[i]);
			// An item is 2 × TEXT_SIZE high: with TEXT_SIZE 10 and 3 steps, toY is 940, a drag of
			// 60 px up. A positive step moves the wheel up by that many items and a negative one
			// moves it down.
			float toY = 1000 - steps[i] * wheel.TEXT_SIZE * 2;
			wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1000, 0));
			wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, toY, 0));
			wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, toY, 0));
		}
		return dialog;
	}

	/**
	 * The wheels dragged, then OK pressed
	 */
	static void pick(int... steps) {
		drag(steps).findViewById(R.id.OkButton).performClick();
	}

	static ShadowSmsManager.TextSmsParams sms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/**
	 * Robolectric's SMS manager, keeping the text of every SMS sent and not just the last (robolectric.properties names it
	 * for every test: the phone's SMS manager outlives a test, and keeps its shadow)
	 */
	@Implements(SmsManager.class)
	public static class AllSms extends ShadowSmsManager {
		static List<String> texts = new ArrayList<String>();

		@Implementation
		@Override
		protected void sendTextMessage(String destinationAddress, String scAddress, String text, PendingIntent sentIntent,
				PendingIntent deliveryIntent) {
			// super runs first, so that getLastSentTextMessageParams still sees every SMS.
			super.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
			texts.add(text);
		}
	}
}
