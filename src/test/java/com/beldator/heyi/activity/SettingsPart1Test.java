package com.beldator.heyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.beldator.heyi.picotech_alarm_system.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsPart1Test {

	@Test
	public void programAndCallNumbers() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonControl, ProgramAndCallNumberActivity.class);
		Phone.type(screen, R.id.phoneNumber1, "111");
		Phone.type(screen, R.id.phoneNumber4, "444");
		Phone.submitted(screen, "20,111,,,444");
	}

	@Test
	public void alarmNumbersPageByPage() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonPhoneNumber, AlarmNumberActivity.class);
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
		Phone.submitted(screen, "123456,213,2,0,0,0,0,0,0,1");
	}

	@Test
	public void informationReportEntryWithItsThreeSwitches() {
		Activity list = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonInformation, InfoReportActivity.class);
		list.findViewById(R.id.info_report_phone3).performClick();
		Activity screen = Phone.next(list, InfoReport2Activity.class);
		assertEquals("Report number 3", Phone.text(screen, R.id.navBarTitle));
		assertEquals("Program address 113", Phone.text(screen, R.id.program_address_textview));
		Phone.tap(screen, R.id.Sys_alarm_Switch, R.id.Other_Switch, R.id.Other_Switch, R.id.Arm_disarm_Switch);
		Phone.submitted(screen, "123456,40,113,1010");
	}

	@Test
	public void centerNumberPickedOnTheWheels() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonCenterNoControl, CenterNoActivity.class);
		Phone.touch(screen, R.id.centerNo_editText1);
		Phone.pick(3, 0, -5, 2);
		assertEquals("3050", Phone.text(screen, R.id.centerNo_editText1));
		Phone.submitted(screen, "123456,40,110,305000");
	}

	@Test
	public void quickCallNumbers() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 3, R.id.quickCall_button, QuickCall_activity.class);
		Phone.type(screen, R.id.phoneNumber2, "222");
		Phone.type(screen, R.id.phoneNumber3, "333");
		Phone.submitted(screen, "123456,34,,222,333,");
	}

	@Test
	public void zoneTypesAsTwoDigitPositionsPageByPage() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 1, R.id.buttonType, ZoneTypeActivity.class);
		Phone.select(screen, R.id.spinner1, 0);
		Phone.select(screen, R.id.spinner8, 5);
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
		Phone.submitted(screen, "123456,241,Door,");
		Phone.twentySecondsOn("123456,241,Door,", "123456,242,,Hall");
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
		Phone.submitted(screen, "123456,39,2,0,2,2,2,2,1,2");
	}

	@Test
	public void homeArmingZonesAndTooManyOfThem() {
		Activity screen = Phone.open(Phone.start("5550001", "888888"), 1, R.id.buttonList, HomeArmingListActivity.class);
		Phone.tap(screen, R.id.check1, R.id.check12, R.id.check32);
		Phone.submitted(screen, "888888,25,011232");
		Phone.tap(screen, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.check6, R.id.check7, R.id.check8, R.id.check9,
				R.id.check10, R.id.check11, R.id.check13, R.id.check14, R.id.check15, R.id.check16);
		Phone.refused(screen, R.string.HomeArmingListActivity_tip);
	}

	@Test
	public void onOffSwitchesAndZonesAndTooManyZones() {
		Activity screen = Phone.open(Phone.start("5550001", "888888"), 2, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class);
		Phone.tap(screen, R.id.OnOffSetActivity_onOff_IB2, R.id.check3, R.id.check20);
		Phone.submitted(screen, "888888,33,0,1,0320");
		Phone.tap(screen, R.id.check1, R.id.check2, R.id.check4, R.id.check5, R.id.check6, R.id.check7, R.id.check8, R.id.check9,
				R.id.check10, R.id.check11, R.id.check12, R.id.check13, R.id.check14, R.id.check15, R.id.check16);
		Phone.refused(screen, R.string.HomeArmingListActivity_tip);
	}

	@Test
	public void wirelessSirenSwitchAndCodePickedOnTheWheels() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 2, R.id.buttonWuxian, WirelessAlarmActivity.class);
		Phone.tap(screen, R.id.imageButtonSwitch);
		Phone.touch(screen, R.id.wuxianAddress);
		Phone.pick(1, 2, 3, 0, -1, -2, 5, 0);
		Phone.submitted(screen, "123456,28,1,12303210");
	}

	@Test
	public void relaysOnOffAndQuery() {
		Activity screen = Phone.open(Phone.start("5550001", "123456"), 3, R.id.buttonRelayControl, RelayControl_Activity.class);
		screen.findViewById(R.id.relay_on_5).performClick();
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
		screen.findViewById(R.id.buttonSubmit).performClick();

		screen = Phone.open(Phone.start("5550001", "888888"), 2, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class);
		assertEquals("1", screen.findViewById(R.id.OnOffSetActivity_onOff_IB1).getTag().toString());
		assertTrue(((CheckBox) screen.findViewById(R.id.check7)).isChecked());

		screen = Phone.open(Phone.start("5550002", "888888"), 2, R.id.RemoteActivity_OnOff_SettingBtn, OnOffSetActivity.class);
		assertEquals("0", screen.findViewById(R.id.OnOffSetActivity_onOff_IB1).getTag().toString());
		assertFalse(((CheckBox) screen.findViewById(R.id.check7)).isChecked());
	}
}
