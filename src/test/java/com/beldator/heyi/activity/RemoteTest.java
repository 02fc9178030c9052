/*
 * Tests the remote-control screen reached through Phone.start: the SMS of each command button, the
 * arm status kept per host number, what happens without the SMS permission, and the buttons,
 * titles and dots of its pages. Each Phone.start builds a fresh start screen, so anything shown
 * after a restart must have been kept between starts.
 */
package com.beldator.heyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.beldator.heyi.picotech_alarm_system.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {

	@Test
	public void eachDirectCommandGoesOutAsPasswordAndCode() {
		RemoteActivity remote = Phone.start("5550001", "123456");
		int[] buttons = { R.id.buttonLock, R.id.buttonHomeLock, R.id.buttonUnlock, R.id.buttonListener, R.id.buttonOpenSound,
				R.id.buttonCloseSound, R.id.buttonSyncTime, R.id.buttonCheckStatus, R.id.buttonOpenLink, R.id.buttonCloseLink };
		// Codes pair with the buttons by position, and each SMS is the password, a comma and the
		// code.
		String[] codes = { "01", "02", "03", "04", "05", "06", "07", "08", "10", "11" };
		for (int i = 0; i < buttons.length; i++) {
			remote.findViewById(buttons[i]).performClick();
			// Phone.sms reads only the last SMS sent, so each button is checked right after its
			// click.
			assertEquals("5550001", Phone.sms().getDestinationAddress());
			assertEquals("123456," + codes[i], Phone.sms().getText());
		}
	}

	@Test
	public void theArmStatusIsKeptPerHostNumberAndShowsAgainOnReopening() {
		RemoteActivity remote = Phone.start("5550001", "888888");
		remote.findViewById(R.id.buttonHomeLock).performClick();
		assertEquals("Status: Home arm", Phone.text(remote, R.id.deviceStatus));
		// A command sent for a second host number must not change the status shown for the first.
		Phone.start("5550002", "888888").findViewById(R.id.buttonLock).performClick();

		assertEquals("Status: Home arm", Phone.text(Phone.start("5550001", "888888"), R.id.deviceStatus));
		assertEquals("Status: Away arm", Phone.text(Phone.start("5550002", "888888"), R.id.deviceStatus));
		// A host number that has sent nothing shows an empty status.
		assertEquals("", Phone.text(Phone.start("5550003", "888888"), R.id.deviceStatus));
	}

	@Test
	public void withoutTheSmsPermissionNothingIsSentAndARefusalShowsTheTip() {
		RemoteActivity remote = Phone.start("5550001", "888888");
		// Phone.start grants the permission, so it is denied only once the remote screen is open.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS);
		remote.findViewById(R.id.buttonUnlock).performClick();
		// Phone.start cleared the last sent SMS, so null here means the click sent nothing.
		assertNull(Phone.sms());
		assertEquals("", Phone.text(remote, R.id.deviceStatus));
		assertEquals(102, shadowOf(remote).getLastRequestedPermission().requestCode);

		// The refusal is fed straight to the screen with the request code it used. The screen must
		// answer with the second send-error tip as the alert's message.
		remote.onRequestPermissionsResult(102, new String[] { Manifest.permission.SEND_SMS },
				new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals(remote.getString(R.string.MessageCenter_SMS_SendErrorTip2),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void everyButtonOfPages2To4OpensItsScreenAndTurningThePageSetsTheTitle() {
		RemoteActivity remote = Phone.start("5550001", "888888");
		// Each row is one page, by index: its title string, then pairs of a button and the screen
		// class that button must start.
		Object[][] pages = {
				{ R.string.Remote_operation, R.id.buttonCheckSignal, SystemLanguageActivity.class },
				{ R.string.Program_table_0, R.id.buttonControl, ProgramAndCallNumberActivity.class, R.id.buttonPhoneNumber, AlarmNumberActivity.class,
						R.id.buttonInformation, InfoReportActivity.class, R.id.buttonType, ZoneTypeActivity.class, R.id.buttonName, ZoneNameActivity.class,
						R.id.program_set_btn, ProgramSet_Activity.class, R.id.program_query_btn, ProgramQuery_Activity.class,
						R.id.buttonList, HomeArmingListActivity.class, R.id.buttonCenterNoControl, CenterNoActivity.class },
				{ R.string.Program_table_2, R.id.buttonDelayTime, DelayTimeActivity.class, R.id.buttonVolumAndTime, AlarmVolumeAndTimeActivity.class,
						R.id.buttonWuxian, WirelessAlarmActivity.class, R.id.buttonFixedTime, TimingArmAndDisarmActivity.class,
						R.id.RemoteActivity_TimeTestBtn, TimingTestActivity.class, R.id.RemoteActivity_HistoryQueryBtn, HistoryQueryActivity.class,
						R.id.RemoteActivity_RFID_SettingBtn, RFID_SettingActivity.class, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class,
						R.id.PasswordSet_button, PasswordSet_activity.class, R.id.SystemSet_btn, SystemSet_activity.class },
				{ R.string.Program_table_3, R.id.buttonTriggerType, ZoneTriggerTypeActivity.class, R.id.buttonRelayControl, RelayControl_Activity.class,
						R.id.quickCall_button, QuickCall_activity.class, R.id.AlarmClock_button, AlarmClock_activity.class,
						R.id.LinkageOutput_button, LinkageOutput_activity.class } };
		int[] dots = { R.id.pageControl1, R.id.pageControl2, R.id.pageControl3, R.id.pageControl4 };
		ViewPager pager = (ViewPager) remote.findViewById(R.id.Content);
		// Pages go from the last down to the first, so each setCurrentItem names a page other than
		// the one before.
		for (int page = pages.length - 1; page >= 0; page--) {
			pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(remote.getString((Integer) pages[page][0]), Phone.text(remote, R.id.navBarTitle));
			for (int dot = 0; dot < dots.length; dot++) {
				// The dot of the page shown expects page_nor, and every other dot expects
				// page_sel.
				assertEquals(dot == page ? R.drawable.page_nor : R.drawable.page_sel,
						shadowOf(((ImageView) remote.findViewById(dots[dot])).getDrawable()).getCreatedFromResId());
			}
			// i starts at 1 and steps by 2, skipping the title. getNextStartedActivity takes each
			// started screen off the queue, so every click is matched with its own screen.
			for (int i = 1; i < pages[page].length; i += 2) {
				remote.findViewById((Integer) pages[page][i]).performClick();
				assertEquals(((Class<?>) pages[page][i + 1]).getName(),
						shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}
}
