package com.beldator.heyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.RadioButton;

import com.beldator.heyi.picotech_alarm_system.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsPart2Test {

	@Test
	public void programSetAddressOnTheWheelsAndTypedContentElseTheAlerts() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.program_set_btn, ProgramSet_Activity.class);
		Phone.refused(screen, R.string.Input_Directive_Address);
		Phone.touch(screen, R.id.Directive_Address_EditText);
		Phone.pick(1, 0, 5);
		Phone.refused(screen, R.string.Input_Directive_Content);
		Phone.type(screen, R.id.Directive_Content_EditText, "1234");
		Phone.submitted(screen, "123456,40,105,1234");
	}

	@Test
	public void programQueryAddressElseTheAlert() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.program_query_btn, ProgramQuery_Activity.class);
		Phone.refused(screen, R.string.Input_Directive_Address);
		Phone.touch(screen, R.id.Directive_Address_EditText);
		Phone.pick(2, -1, 3);
		Phone.submitted(screen, "123456,41,293");
	}

	@Test
	public void passwordsPickedOnTheWheels() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.PasswordSet_button, PasswordSet_activity.class);
		Phone.touch(screen, R.id.ProgramPassword_EditText);
		Phone.pick(1, 2, 3, 4, 5, 6);
		Phone.touch(screen, R.id.UserPassword_EditText);
		Phone.pick(1, 2, 3);
		Phone.touch(screen, R.id.DuressPassword_EditText);
		Phone.pick(9, 8, 7);
		Phone.submitted(screen, "123456,35,901234,1230,9870");
	}

	@Test
	public void delayTimesFromTheirDefaultsAndCancelLeavesTheField() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.buttonDelayTime, DelayTimeActivity.class);
		Phone.touch(screen, R.id.delayTimeInput);
		Phone.pick(30);
		Phone.touch(screen, R.id.enterDelayTimeInput);
		Phone.pick(-5);
		Phone.touch(screen, R.id.callNumberInput);
		AlertDialog dialog = Phone.drag(3);
		dialog.findViewById(R.id.CancelButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("5 times", Phone.text(screen, R.id.callNumberInput));
		Phone.submitted(screen, "123456,26,30,10,5");
	}

	@Test
	public void alarmVolumeSirenSwitchAndMinutes() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.buttonVolumAndTime, AlarmVolumeAndTimeActivity.class);
		Phone.submitted(screen, "123456,27,2,0,5");
		Phone.select(screen, R.id.spinner1, 1);
		Phone.tap(screen, R.id.imageButtonSwitch);
		Phone.touch(screen, R.id.timeInput);
		Phone.pick(10);
		Phone.submitted(screen, "123456,27,1,1,15");
	}

	@Test
	public void armAndDisarmTimersPageByPage() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.buttonFixedTime, TimingArmAndDisarmActivity.class);
		Phone.touch(screen, R.id.startInput);
		Phone.pick(8, 30);
		Phone.touch(screen, R.id.endInput);
		Phone.pick(-6, 5);
		Phone.tap(screen, R.id.check1, R.id.check5);
		Phone.submitted(screen, "123456,291,0830,1805,15");
		Phone.turn(screen, 1);
		Phone.touch(screen, R.id.startInput2);
		Phone.pick(22);
		Phone.tap(screen, R.id.check77);
		Phone.submitted(screen, "123456,292,2200,,7");
	}

	@Test
	public void timingTestIntervalInDaysAndTimeThePickersOpenAtTheSavedValues() {
		RemoteActivity remote = Phone.start("5550001", "123456");
		Activity screen = Phone.open(remote, 2, R.id.RemoteActivity_TimeTestBtn, TimingTestActivity.class);
		Phone.touch(screen, R.id.TimingTestActivity_TimeIntervalET);
		Phone.pick(0, 0, 4);
		Phone.touch(screen, R.id.TimingTestActivity_TimeET);
		Phone.pick(7, 45);
		Phone.submitted(screen, "123456,30,05,0745");

		screen = Phone.open(remote, 2, R.id.RemoteActivity_TimeTestBtn, TimingTestActivity.class);
		Phone.touch(screen, R.id.TimingTestActivity_TimeIntervalET);
		Phone.pick(0, 0, 1);
		Phone.touch(screen, R.id.TimingTestActivity_TimeET);
		Phone.pick(1, 0);
		Phone.submitted(screen, "123456,30,06,0845");
	}

	@Test
	public void historyQueryMonthAndDayPickedFromToday() {
		Calendar today = Calendar.getInstance();
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.RemoteActivity_HistoryQueryBtn, HistoryQueryActivity.class);
		Phone.touch(screen, R.id.HistoryQueryActivity_ValueET);
		Phone.pick(0, 2, 14);
		Phone.submitted(screen, String.format("123456,31,%02d%02d", (today.get(Calendar.MONTH) + 2) % 12 + 1,
				(today.get(Calendar.DAY_OF_MONTH) + 13) % 31 + 1));
	}

	@Test
	public void alarmClockRingTimeAndFourClocks() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 3, R.id.AlarmClock_button, AlarmClock_activity.class);
		Phone.touch(screen, R.id.RingTime_et);
		Phone.pick(20);
		Phone.touch(screen, R.id.Clock1_et);
		Phone.pick(6, 15);
		Phone.touch(screen, R.id.Clock4_et);
		Phone.pick(-1, -1);
		Phone.submitted(screen, "123456,36,20,0615,,,2359");
	}

	@Test
	public void linkageOutputSwitchesTimesAndOutputs() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 3, R.id.LinkageOutput_button, LinkageOutput_activity.class);
		Phone.select(screen, R.id.spinner2, 1);
		Phone.touch(screen, R.id.AutoOpen_et);
		Phone.pick(9, 0);
		Phone.touch(screen, R.id.AutoClose_et);
		Phone.pick(17, 30);
		Phone.tap(screen, R.id.check2, R.id.check7);
		Phone.submitted(screen, "123456,37,1,1,0900,1730,27");
	}

	@Test
	public void systemSettingsAndLineDetectionSeconds() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.SystemSet_btn, SystemSet_activity.class);
		Phone.select(screen, R.id.spinner1, 0);
		Phone.select(screen, R.id.spinner3, 1);
		Phone.touch(screen, R.id.time_et);
		Phone.pick(12);
		Phone.submitted(screen, "123456,38,0,1,12,1");
	}

	@Test
	public void rfidNoticeNumberAndTextsElseTheLengthTip() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.RemoteActivity_RFID_SettingBtn, RFID_SettingActivity.class);
		Phone.type(screen, R.id.RFID_SettingActivity_NoticeNumberET, "警报主机警报主机警报主机警报");
		Phone.refused(screen, R.string.RFID_SettingActivity_InputContentOverLengthTip);
		Phone.type(screen, R.id.RFID_SettingActivity_NoticeNumberET, "13800138000");
		Phone.submitted(screen, "123456,321,13800138000");
		Phone.turn(screen, 1);
		Phone.type(screen, R.id.RFID_SettingActivity_Input1ET, "Anna");
		Phone.type(screen, R.id.RFID_SettingActivity_Input4ET, "Ben");
		Phone.submitted(screen, "123456,322,Anna,");
		Phone.twentySecondsOn("123456,322,Anna,", "123456,323,,Ben");
		Phone.type(screen, R.id.RFID_SettingActivity_Input3ET, "0123456789012345678901234567890");
		Phone.refused(screen, R.string.RFID_SettingActivity_InputContentOverLengthTip);
	}

	@Test
	public void systemLanguageTappedRowAloneCheckedSentAndShownAgain() {
		RemoteActivity remote = Phone.start("5550001", "123456");
		Activity screen = Phone.open(remote, 0, R.id.buttonCheckSignal, SystemLanguageActivity.class);
		assertTrue(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbEN)).isChecked());
		Phone.tap(screen, R.id.DE_Rl);
		assertFalse(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbEN)).isChecked());
		Phone.tap(screen, R.id.SystemLanguage_SubmitBtn);
		assertEquals("123456,0049", Phone.sms().getText());

		screen = Phone.open(remote, 0, R.id.buttonCheckSignal, SystemLanguageActivity.class);
		assertTrue(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbDE)).isChecked());
		assertFalse(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbEN)).isChecked());
		Phone.tap(screen, R.id.CN_RL, R.id.SystemLanguage_SubmitBtn);
		assertEquals("123456,0086", Phone.sms().getText());
	}
}
