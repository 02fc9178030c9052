/*
 * Tests the settings screens reached from the remote screen, used as a person uses them: text
 * typed, spinners set, switches and check boxes tapped, and wheels dragged through Phone.pick.
 * Each test then checks the exact SMS texts that Submit sends to the host number. Refusals are
 * checked as an alert title with nothing sent. twentySecondsOn checks a second command that
 * follows twenty seconds after the first. In Phone.drag a step of n moves a wheel n items up, to
 * the nth next value, and a negative n moves it down.
 */
package com.beldator.heyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.beldator.heyi.picotech_alarm_system.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void programAndCallNumbers() {
		// The expected text has no password before the code 20, and the untouched numbers 2 and 3
		// stay empty between the commas.
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonControl, ProgramAndCallNumberActivity.class);
		Phone.type(screen, R.id.phoneNumber1, "111");
		Phone.type(screen, R.id.phoneNumber4, "444");
		Phone.submitted(screen, "20,111,,,444");
	}

	@Test
	public void alarmNumbersPageByPage() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonPhoneNumber, AlarmNumberActivity.class);
		// Numbers 1 to 4 go out under 211. Page index 1 sends numbers 5 to 8 under 212, and page
		// index 2 sends the eight spinners under 213.
		Phone.type(screen, R.id.phoneNumber1, "111");
		Phone.type(screen, R.id.phoneNumber3, "333");
		Phone.submitted(screen, "123456,211,111,,333,");
		Phone.turn(screen, 1);
		assertEquals("Alarm numbers 5-8", Phone.text(screen, R.id.navBarTitle));
		Phone.type(screen, R.id.phoneNumber8, "888");
		Phone.submitted(screen, "123456,212,,,,888");
		Phone.turn(screen, 2);
		Phone.select(screen, R.id.spinner1, 2);
		Phone.select(screen, R.id.spinner8, 1);
		// Spinner positions go out as they are written, and untouched spinners read 0.
		Phone.submitted(screen, "123456,213,2,0,0,0,0,0,0,1");
	}

	@Test
	public void informationReportEntryWithItsThreeSwitches() {
		Activity list = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonInformation, InfoReportActivity.class);
		// The third entry of the list opens the second screen for number 3 and its address 113,
		// which the command carries after 40.
		list.findViewById(R.id.info_report_phone3).performClick();
		Activity screen = Phone.next(list, InfoReport2Activity.class);
		assertEquals("Report number 3", Phone.text(screen, R.id.navBarTitle));
		assertEquals("Program address 113", Phone.text(screen, R.id.program_address_textview));
		// Other_Switch is tapped twice, so it ends as it started, and the four switch states go
		// out as 1010.
		Phone.tap(screen, R.id.Sys_alarm_Switch, R.id.Other_Switch, R.id.Other_Switch, R.id.Arm_disarm_Switch);
		Phone.submitted(screen, "123456,40,113,1010");
	}

	@Test
	public void centerNumberPickedOnTheWheels() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonCenterNoControl, CenterNoActivity.class);
		Phone.touch(screen, R.id.centerNo_editText1);
		// The field is expected to read 3050 after the pick, and the command to carry 305000 under
		// address 110.
		Phone.pick(3, 0, -5, 2);
		assertEquals("3050", Phone.text(screen, R.id.centerNo_editText1));
		Phone.submitted(screen, "123456,40,110,305000");
	}

	@Test
	public void quickCallNumbers() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 3, R.id.quickCall_button, QuickCall_activity.class);
		Phone.type(screen, R.id.phoneNumber2, "222");
		Phone.type(screen, R.id.phoneNumber3, "333");
		// Only numbers 2 and 3 are typed, so 1 and 4 go out empty.
		Phone.submitted(screen, "123456,34,,222,333,");
	}

	@Test
	public void zoneTypesAsTwoDigitPositionsPageByPage() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonType, ZoneTypeActivity.class);
		Phone.select(screen, R.id.spinner1, 0);
		Phone.select(screen, R.id.spinner8, 5);
		// Each zone goes out as two digits of its spinner position, and untouched zones read 02.
		// Zones 9 to 16, on page index 1, go under 232.
		Phone.submitted(screen, "123456,231,00,02,02,02,02,02,02,05");
		Phone.turn(screen, 1);
		Phone.select(screen, R.id.spinner16, 1);
		Phone.submitted(screen, "123456,232,02,02,02,02,02,02,02,01");
	}

	@Test
	public void zoneNamesTwoCommandsAPage() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonName, ZoneNameActivity.class);
		Phone.type(screen, R.id.name1, "Door");
		Phone.type(screen, R.id.name4, "Hall");
		// Submit sends names 1 and 2 under 241 at once. Names 3 and 4 follow under 242 twenty
		// seconds later, so one page makes two commands.
		Phone.submitted(screen, "123456,241,Door,");
		Phone.twentySecondsOn("123456,241,Door,", "123456,242,,Hall");
		// Page index 3 carries zones 13 to 16, so its commands are 247 and 248, and Garage, name
		// 15, is the first name of the second command.
		Phone.turn(screen, 3);
		Phone.type(screen, R.id.name15, "Garage");
		Phone.submitted(screen, "123456,247,,");
		Phone.twentySecondsOn("123456,247,,", "123456,248,Garage,");
	}

	@Test
	public void zoneTriggerTypes() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 3, R.id.buttonTriggerType, ZoneTriggerTypeActivity.class);
		Phone.select(screen, R.id.spinner2, 0);
		Phone.select(screen, R.id.spinner7, 1);
		// Untouched zones read 2, and spinner positions 0 and 1 show in places 2 and 7.
		Phone.submitted(screen, "123456,39,2,0,2,2,2,2,1,2");
	}

	@Test
	public void homeArmingZonesAndTooManyOfThem() {
		Activity screen = Phone.open(Phone.start("5550001", "888888"), 1, R.id.buttonList, HomeArmingListActivity.class);
		// Zones 1, 12 and 32 go out as two digits each: 011232.
		Phone.tap(screen, R.id.check1, R.id.check12, R.id.check32);
		Phone.submitted(screen, "888888,25,011232");
		Phone.tap(screen, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.check6, R.id.check7, R.id.check8, R.id.check9,
				R.id.check10, R.id.check11, R.id.check13, R.id.check14, R.id.check15, R.id.check16);
		// Fourteen more ticks make 17 zones, and Submit is refused with the home-arming tip.
		Phone.refused(screen, R.string.HomeArmingListActivity_tip);
	}

	@Test
	public void onOffSwitchesAndZonesAndTooManyZones() {
		Activity screen = Phone.open(Phone.start("5550001", "888888"), 2, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class);
		// Tapping the second switch gives 0,1, and zones 3 and 20 go out as 0320.
		Phone.tap(screen, R.id.OnOffSetActivity_onOff_IB2, R.id.check3, R.id.check20);
		Phone.submitted(screen, "888888,33,0,1,0320");
		Phone.tap(screen, R.id.check1, R.id.check2, R.id.check4, R.id.check5, R.id.check6, R.id.check7, R.id.check8, R.id.check9,
				R.id.check10, R.id.check11, R.id.check12, R.id.check13, R.id.check14, R.id.check15, R.id.check16);
		// Fifteen more ticks make 17 zones, and the refusal uses the same home-arming tip.
		Phone.refused(screen, R.string.HomeArmingListActivity_tip);
	}

	@Test
	public void wirelessSirenSwitchAndCodePickedOnTheWheels() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.buttonWuxian, WirelessAlarmActivity.class);
		Phone.tap(screen, R.id.imageButtonSwitch);
		Phone.touch(screen, R.id.wuxianAddress);
		// The expected code takes each of the eight wheels as a digit from 0 that wraps after 3,
		// so -1 gives 3, -2 gives 2 and 5 gives 1.
		Phone.pick(1, 2, 3, 0, -1, -2, 5, 0);
		Phone.submitted(screen, "123456,28,1,12303210");
	}

	@Test
	public void relaysOnOffAndQuery() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 3, R.id.buttonRelayControl, RelayControl_Activity.class);
		screen.findViewById(R.id.relay_on_5).performClick();
		// Relay numbers go out as two digits, with 1 for on and 0 for off. A query under 43
		// carries only the number.
		assertEquals("123456,42,05,1", Phone.sms().getText());
		screen.findViewById(R.id.relay_off_16).performClick();
		assertEquals("123456,42,16,0", Phone.sms().getText());
		screen.findViewById(R.id.relay_search_9).performClick();
		assertEquals("123456,43,09", Phone.sms().getText());
	}

	@Test
	public void aScreensValuesShowAgainForTheSameHostNumberAndNotForAnother() {
		Activity screen = Phone.open(Phone.start("5550001", "888888"), 2, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class);
		Phone.tap(screen, R.id.OnOffSetActivity_onOff_IB1, R.id.check7);
		// The values are submitted before the screen is opened again under each number.
		screen.findViewById(R.id.buttonSubmit).performClick();

		screen = Phone.open(Phone.start("5550001", "888888"), 2, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class);
		// For the same host number, the switch's tag and the ticked box return. Another host
		// number sees tag 0 and no tick.
		assertEquals("1", screen.findViewById(R.id.OnOffSetActivity_onOff_IB1).getTag().toString());
		assertTrue(((CheckBox) screen.findViewById(R.id.check7)).isChecked());

		screen = Phone.open(Phone.start("5550002", "888888"), 2, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class);
		assertEquals("0", screen.findViewById(R.id.OnOffSetActivity_onOff_IB1).getTag().toString());
		assertFalse(((CheckBox) screen.findViewById(R.id.check7)).isChecked());
	}

	@Test
	public void programSetAddressOnTheWheelsAndTypedContentElseTheAlerts() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.program_set_btn, ProgramSet_Activity.class);
		// With no address, Submit is refused with the address alert. With an address but no
		// content, it is refused with the content alert.
		Phone.refused(screen, R.string.Input_Directive_Address);
		Phone.touch(screen, R.id.Directive_Address_EditText);
		// Three wheels moved up by 1, 0 and 5 give address 105.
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
		// The expected 293 has the middle wheel wrap one step down from 0 to 9.
		Phone.pick(2, -1, 3);
		Phone.submitted(screen, "123456,41,293");
	}

	@Test
	public void passwordsPickedOnTheWheels() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.PasswordSet_button, PasswordSet_activity.class);
		Phone.touch(screen, R.id.ProgramPassword_EditText);
		// The three picks go out in the one command 35, in this order: program, user, then duress.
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
		// Thirty steps on the first wheel are expected to give 30. On the second wheel, -5 gives
		// 10, five below where it opened.
		Phone.pick(30);
		Phone.touch(screen, R.id.enterDelayTimeInput);
		Phone.pick(-5);
		Phone.touch(screen, R.id.callNumberInput);
		AlertDialog dialog = Phone.drag(3);
		// Cancel only dismisses the dialog, so the dragged 3 never reaches the field. The field
		// keeps 5 times, and 5 goes out.
		dialog.findViewById(R.id.CancelButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("5 times", Phone.text(screen, R.id.callNumberInput));
		Phone.submitted(screen, "123456,26,30,10,5");
	}

	@Test
	public void alarmVolumeSirenSwitchAndMinutes() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.buttonVolumAndTime, AlarmVolumeAndTimeActivity.class);
		// Submitted untouched, the screen sends its defaults 2, 0 and 5. Ten steps up from 5
		// minutes then give 15.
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
		// Start 8 and 30 give 0830. The end hour steps 6 down from 0 and wraps to 18, giving 1805,
		// and ticked days 1 and 5 go out as 15.
		Phone.pick(8, 30);
		Phone.touch(screen, R.id.endInput);
		Phone.pick(-6, 5);
		Phone.tap(screen, R.id.check1, R.id.check5);
		Phone.submitted(screen, "123456,291,0830,1805,15");
		Phone.turn(screen, 1);
		Phone.touch(screen, R.id.startInput2);
		// Page index 1 sends under 292. An end that is never picked goes out empty, and box 77
		// goes out as 7.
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

		// Reopened, the pickers start from the saved 05 and 0745. One more step on the last
		// interval wheel gives 06, and one more hour gives 0845.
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
		// Month and day wheels open at today and wrap, 1 to 12 and 1 to 31. Calendar.MONTH counts
		// from 0, so two months on is (MONTH + 2) % 12 + 1, and 14 days on is (day + 13) % 31 + 1.
		// On 25 November that gives 01 and 08.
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
		// One step down from 00:00 wraps both wheels, to 23 and 59. Clocks 2 and 3 are never
		// picked and go out empty.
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
		// Open at 9:00 and close at 17:30 go out as 0900 and 1730, and ticked outputs 2 and 7 go
		// out as 27.
		Phone.tap(screen, R.id.check2, R.id.check7);
		Phone.submitted(screen, "123456,37,1,1,0900,1730,27");
	}

	@Test
	public void systemSettingsAndLineDetectionSeconds() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.SystemSet_btn, SystemSet_activity.class);
		Phone.select(screen, R.id.spinner1, 0);
		Phone.select(screen, R.id.spinner3, 1);
		Phone.touch(screen, R.id.time_et);
		// Spinner positions 0 and 1 go out first, and the picked 12 follows them.
		Phone.pick(12);
		Phone.submitted(screen, "123456,38,0,1,12,1");
	}

	@Test
	public void rfidNoticeNumberAndTextsElseTheLengthTip() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.RemoteActivity_RFID_SettingBtn, RFID_SettingActivity.class);
		// This 14-character text is too long for the notice number, so Submit is refused with the
		// length tip.
		Phone.type(screen, R.id.RFID_SettingActivity_NoticeNumberET, "警报主机警报主机警报主机警报");
		Phone.refused(screen, R.string.RFID_SettingActivity_InputContentOverLengthTip);
		Phone.type(screen, R.id.RFID_SettingActivity_NoticeNumberET, "13800138000");
		Phone.submitted(screen, "123456,321,13800138000");
		Phone.turn(screen, 1);
		Phone.type(screen, R.id.RFID_SettingActivity_Input1ET, "Anna");
		Phone.type(screen, R.id.RFID_SettingActivity_Input4ET, "Ben");
		// Names 1 and 2 go out under 322 at once, and names 3 and 4 under 323 twenty seconds
		// later.
		Phone.submitted(screen, "123456,322,Anna,");
		Phone.twentySecondsOn("123456,322,Anna,", "123456,323,,Ben");
		// A 31-character name is refused with the same length tip.
		Phone.type(screen, R.id.RFID_SettingActivity_Input3ET, "0123456789012345678901234567890");
		Phone.refused(screen, R.string.RFID_SettingActivity_InputContentOverLengthTip);
	}

	@Test
	public void systemLanguageTappedRowAloneCheckedSentAndShownAgain() {
		RemoteActivity remote = Phone.start("5550001", "123456");
		Activity screen = Phone.open(remote, 0, R.id.buttonCheckSignal, SystemLanguageActivity.class);
		assertTrue(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbEN)).isChecked());
		// Tapping the DE row unchecks EN, and Submit then sends 0049.
		Phone.tap(screen, R.id.DE_Rl);
		assertFalse(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbEN)).isChecked());
		Phone.tap(screen, R.id.SystemLanguage_SubmitBtn);
		assertEquals("123456,0049", Phone.sms().getText());

		// Reopened, the screen checks the language last sent. Tapping the CN row then sends 0086.
		screen = Phone.open(remote, 0, R.id.buttonCheckSignal, SystemLanguageActivity.class);
		assertTrue(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbDE)).isChecked());
		assertFalse(((RadioButton) screen.findViewById(R.id.SystemLanguage_rbEN)).isChecked());
		Phone.tap(screen, R.id.CN_RL, R.id.SystemLanguage_SubmitBtn);
		assertEquals("123456,0086", Phone.sms().getText());
	}
}
