/*
 * Robolectric tests of the start screen and the remote commands reached after it. Phone.start
 * hands back a RemoteActivity for a number and password, and Phone.sms gives the message a command
 * sent, or null when nothing went out. Each test clicks views, then checks that message, the
 * latest dialog or MainActivity's fields.
 */
package com.beldator.heyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void aCommandSentAfterTheStartGoesToTheNumberEnteredWithThePassword() {
		RemoteActivity remote = Phone.start("5551234", "123456");
		remote.findViewById(R.id.buttonLock).performClick();
		assertEquals("5551234", Phone.sms().getDestinationAddress());
		// The text is the password, a comma, then the code the lock button sends.
		assertEquals("123456,01", Phone.sms().getText());

		// A new MainActivity shows the values given at the start, so they outlive the
		// RemoteActivity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("5551234", ((EditText) main.findViewById(R.id.MainActivity_NumberET)).getText().toString());
		assertEquals("123456", ((EditText) main.findViewById(R.id.MainActivity_PasswordET)).getText().toString());
	}

	@Test
	public void theModelDialogPicksModel1OrClosesOnCancel() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button model = (Button) main.findViewById(R.id.MainActivity_ModelBtn);
		model.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.model_1_Rl).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Model 1", model.getText().toString());

		model.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.CancelButton).performClick();
		assertFalse(dialog.isShowing());

		// Enter still reports Model 1 after the cancel, so cancelling keeps the earlier pick.
		main.findViewById(R.id.MainActivity_EnterBtn).performClick();
		assertEquals("Model 1", MessageCenter.getInstance().getModeString());
	}

	@Test
	public void withoutANumberACommandShowsTheAlertAndSendsNothing() {
		RemoteActivity remote = Phone.start("", "888888");
		remote.findViewById(R.id.buttonUnlock).performClick();
		// With an empty number, the unlock click sends no message.
		assertNull(Phone.sms());
		assertEquals(remote.getString(R.string.Input_SIM_card_phone_number),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
