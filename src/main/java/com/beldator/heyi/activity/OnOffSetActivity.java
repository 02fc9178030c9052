/*
 * Lets the user set two on/off switches and tick any of 32 numbered checkboxes, then sends the
 * result as one text command through the MessageCenter singleton. On creation it reads the phone
 * number and the running activity's name, which together name a SharedPreferences file. iniView
 * then restores the switch and checkbox states from that file, and bindLinstener attaches the
 * click handlers. Pressing submit builds the command from the current widgets and shows a dialog
 * if it is longer than 46 characters. Otherwise it saves every widget's state back to the same
 * file and sends the command. Each switch keeps its state in its ImageButton tag as "0" or "1".
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class OnOffSetActivity extends Activity {

	/**
	 * Each switch's tag ("0" or "1") is both its displayed state and the value written into the
	 * command and into preferences.
	 */
	ImageButton switchImageButton1;
	ImageButton switchImageButton2;

    /**
     * Checkbox n is bound to R.id.check n, is stored under the key "checkBoxn", and adds the
     * two-digit code of n to the command when checked.
     */
    CheckBox    checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8;
    CheckBox    checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15,checkBox16;
    CheckBox    checkBox17,checkBox18,checkBox19,checkBox20,checkBox21,checkBox22,checkBox23,checkBox24;
    CheckBox    checkBox25,checkBox26,checkBox27,checkBox28,checkBox29,checkBox30,checkBox31,checkBox32;
    /**
     * Name of the running activity, appended to tel to form the preferences file name, so this
     * screen's settings sit in their own file.
     */
    String tagString;
    /**
     * Phone number taken from MessageCenter. It is the first part of the preferences file name, so
     * settings are kept separately for each number.
     */
    String tel;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onoffset);
		
		// Both tagString and tel must be set before iniView runs, because every preference read
		// there builds the file name from them.
		tagString = GlobalFun.getRunningActivityName(this);
        // Points the shared singleton's context at this activity before anything else uses it.
        MessageCenter.getInstance().context = this;
		tel = MessageCenter.getInstance().getPhoneNumber();
		iniView();
		bindLinstener();
	}
	
	private void iniView(){
		

		switchImageButton1 = (ImageButton)findViewById(R.id.OnOffSetActivity_onOff_IB1);
		switchImageButton2 = (ImageButton)findViewById(R.id.OnOffSetActivity_onOff_IB2);
		 // An empty string means nothing was saved, so the button keeps the image and tag from the
		 // layout. A saved value other than "0" or "1" is ignored in the same way.
		 String switchImageButton1String = getSetString("switchImageButton1");
		 String switchImageButton2String = getSetString("switchImageButton2");
		 
		 if(switchImageButton1String.length() != 0){
			 if(switchImageButton1String.equals("0")){
				 switchImageButton1.setTag("0");
				 switchImageButton1.setImageResource( R.drawable.common_btn_switch_close) ;
			 }else if(switchImageButton1String.equals("1")){
				 switchImageButton1.setTag("1");
				 switchImageButton1.setImageResource( R.drawable.common_btn_switch_open) ;
			 }
		 }
		 if(switchImageButton2String.length() != 0){
			 if(switchImageButton2String.equals("0")){
				 switchImageButton2.setTag("0");
				 switchImageButton2.setImageResource( R.drawable.common_btn_switch_close) ;
			 }else if(switchImageButton2String.equals("1")){
				 switchImageButton2.setTag("1");
				 switchImageButton2.setImageResource( R.drawable.common_btn_switch_open) ;
			 }
		 	}
	    
		 checkBox1=(CheckBox) findViewById(R.id.check1);
		 checkBox2=(CheckBox) findViewById(R.id.check2);
		 checkBox3=(CheckBox) findViewById(R.id.check3);
		 checkBox4=(CheckBox) findViewById(R.id.check4);
		 checkBox5=(CheckBox) findViewById(R.id.check5);
		 checkBox6=(CheckBox) findViewById(R.id.check6);
		 checkBox7=(CheckBox) findViewById(R.id.check7);
		 checkBox8=(CheckBox) findViewById(R.id.check8);
		 checkBox9=(CheckBox) findViewById(R.id.check9);
		 checkBox10=(CheckBox) findViewById(R.id.check10);
		 checkBox11=(CheckBox) findViewById(R.id.check11);
		 checkBox12=(CheckBox) findViewById(R.id.check12);
		 checkBox13=(CheckBox) findViewById(R.id.check13);
		 checkBox14=(CheckBox) findViewById(R.id.check14);
		 checkBox15=(CheckBox) findViewById(R.id.check15);
		 checkBox16=(CheckBox) findViewById(R.id.check16);
		 checkBox17=(CheckBox) findViewById(R.id.check17);
		 checkBox18=(CheckBox) findViewById(R.id.check18);
		 checkBox19=(CheckBox) findViewById(R.id.check19);
		 checkBox20=(CheckBox) findViewById(R.id.check20);
		 checkBox21=(CheckBox) findViewById(R.id.check21);
		 checkBox22=(CheckBox) findViewById(R.id.check22);
		 checkBox23=(CheckBox) findViewById(R.id.check23);
		 checkBox24=(CheckBox) findViewById(R.id.check24);
		 checkBox25=(CheckBox) findViewById(R.id.check25);
		 checkBox26=(CheckBox) findViewById(R.id.check26);
		 checkBox27=(CheckBox) findViewById(R.id.check27);
		 checkBox28=(CheckBox) findViewById(R.id.check28);
		 checkBox29=(CheckBox) findViewById(R.id.check29);
		 checkBox30=(CheckBox) findViewById(R.id.check30);
		 checkBox31=(CheckBox) findViewById(R.id.check31);
		 checkBox32=(CheckBox) findViewById(R.id.check32);
		
		 // Restores each box from its saved 0 or 1. A box that was never saved keeps its checked
		 // state from the layout.
		 setCheckBox(checkBox1,"checkBox1");
		 setCheckBox(checkBox2,"checkBox2");
		 setCheckBox(checkBox3,"checkBox3");
		 setCheckBox(checkBox4,"checkBox4");
		 setCheckBox(checkBox5,"checkBox5");
		 setCheckBox(checkBox6,"checkBox6");
		 setCheckBox(checkBox7,"checkBox7");
		 setCheckBox(checkBox8,"checkBox8");
		 setCheckBox(checkBox9,"checkBox9");
		 setCheckBox(checkBox10,"checkBox10");
		 setCheckBox(checkBox11,"checkBox11");
		 setCheckBox(checkBox12,"checkBox12");
		 setCheckBox(checkBox13,"checkBox13");
		 setCheckBox(checkBox14,"checkBox14");
		 setCheckBox(checkBox15,"checkBox15");
		 setCheckBox(checkBox16,"checkBox16");
		 setCheckBox(checkBox17,"checkBox17");
		 setCheckBox(checkBox18,"checkBox18");
		 setCheckBox(checkBox19,"checkBox19");
		 setCheckBox(checkBox20,"checkBox20");
		 setCheckBox(checkBox21,"checkBox21");
		 setCheckBox(checkBox22,"checkBox22");
		 setCheckBox(checkBox23,"checkBox23");
		 setCheckBox(checkBox24,"checkBox24");
		 setCheckBox(checkBox25,"checkBox25");
		 setCheckBox(checkBox26,"checkBox26");
		 setCheckBox(checkBox27,"checkBox27");
		 setCheckBox(checkBox28,"checkBox28");
		 setCheckBox(checkBox29,"checkBox29");
		 setCheckBox(checkBox30,"checkBox30");
		 setCheckBox(checkBox31,"checkBox31");
		 setCheckBox(checkBox32,"checkBox32");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Reassigned on every resume, so the singleton's context is this activity whenever it
        // comes back to the foreground.
        MessageCenter.getInstance().context = this;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // The back key finishes the activity directly and returns false instead of passing the
		 // event to the superclass.
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			    finish(); 
			return false;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	public void bindLinstener(){
		findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonBack).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		switchImageButton1.setOnTouchListener(GlobalFun.addPressedEffect);
		switchImageButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					// Each click flips the tag between "1" and "0" and swaps the image to match. A
					// tag that is not "1", including no tag at all, takes the else branch and
					// turns the switch on.
					ImageButton imageButton = (ImageButton)v;
					if(imageButton.getTag() == "1"){
						imageButton.setTag("0");
						imageButton.setImageResource( R.drawable.common_btn_switch_close) ;
					}else{
						imageButton.setTag("1");
						imageButton.setImageResource( R.drawable.common_btn_switch_open) ;
					}
			}
		});
		
		switchImageButton2.setOnTouchListener(GlobalFun.addPressedEffect);
		switchImageButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					// Same toggle as the first switch. The two buttons keep independent tags.
					ImageButton imageButton = (ImageButton)v;
					if(imageButton.getTag() == "1"){
						imageButton.setTag("0");
						imageButton.setImageResource( R.drawable.common_btn_switch_close) ;
					}else{
						imageButton.setTag("1");
						imageButton.setImageResource( R.drawable.common_btn_switch_open) ;
					}
			}
		});
		
		findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
		findViewById(R.id.buttonSubmit).setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The command is the password from MessageCenter, then ",33,", then the two switch
				// tags each followed by a comma, then the codes of the checked boxes in ascending
				// order with no separator. For example, switch 1 on, switch 2 off and boxes 3 and
				// 12 checked give password + ",33,1,0,0312".
				String messageContentSting = MessageCenter.getInstance().getPasswordString();
				messageContentSting += ",33,";
				// The views are looked up by id again here. They are the same widgets held in the
				// fields, so the tags read here match the ones saved below.
				messageContentSting += findViewById(R.id.OnOffSetActivity_onOff_IB1).getTag()+",";
				messageContentSting += findViewById(R.id.OnOffSetActivity_onOff_IB2).getTag()+",";
				// Each checked box adds exactly two characters, with one-digit numbers padded with
				// a leading zero so every code has the same width.
				if(((CheckBox)findViewById(R.id.check1)).isChecked()){
					messageContentSting = messageContentSting +"01";
				}
				if(((CheckBox)findViewById(R.id.check2)).isChecked()){
					messageContentSting = messageContentSting +"02";
				}
				if(((CheckBox)findViewById(R.id.check3)).isChecked()){
					messageContentSting = messageContentSting +"03";
				}
				if(((CheckBox)findViewById(R.id.check4)).isChecked()){
					messageContentSting = messageContentSting +"04";
				}
				if(((CheckBox)findViewById(R.id.check5)).isChecked()){
					messageContentSting = messageContentSting +"05";
				}
				if(((CheckBox)findViewById(R.id.check6)).isChecked()){
					messageContentSting = messageContentSting +"06";
				}
				if(((CheckBox)findViewById(R.id.check7)).isChecked()){
					messageContentSting = messageContentSting +"07";
				}
				if(((CheckBox)findViewById(R.id.check8)).isChecked()){
					messageContentSting = messageContentSting +"08";
				}
				if(((CheckBox)findViewById(R.id.check9)).isChecked()){
					messageContentSting = messageContentSting +"09";
				}
				if(((CheckBox)findViewById(R.id.check10)).isChecked()){
					messageContentSting = messageContentSting +"10";
				}
				if(((CheckBox)findViewById(R.id.check11)).isChecked()){
					messageContentSting = messageContentSting +"11";
				}
				if(((CheckBox)findViewById(R.id.check12)).isChecked()){
					messageContentSting = messageContentSting +"12";
				}
				if(((CheckBox)findViewById(R.id.check13)).isChecked()){
					messageContentSting = messageContentSting +"13";
				}
				if(((CheckBox)findViewById(R.id.check14)).isChecked()){
					messageContentSting = messageContentSting +"14";
				}
				if(((CheckBox)findViewById(R.id.check15)).isChecked()){
					messageContentSting = messageContentSting +"15";
				}
				
				// Boxes 16 to 32 follow the same pattern. The order of these checks fixes the
				// order of the codes in the command.
				if(((CheckBox)findViewById(R.id.check16)).isChecked()){
					messageContentSting = messageContentSting +"16";
				}
				if(((CheckBox)findViewById(R.id.check17)).isChecked()){
					messageContentSting = messageContentSting +"17";
				}
				if(((CheckBox)findViewById(R.id.check18)).isChecked()){
					messageContentSting = messageContentSting +"18";
				}
				if(((CheckBox)findViewById(R.id.check19)).isChecked()){
					messageContentSting = messageContentSting +"19";
				}
				if(((CheckBox)findViewById(R.id.check20)).isChecked()){
					messageContentSting = messageContentSting +"20";
				}
				if(((CheckBox)findViewById(R.id.check21)).isChecked()){
					messageContentSting = messageContentSting +"21";
				}
				if(((CheckBox)findViewById(R.id.check22)).isChecked()){
					messageContentSting = messageContentSting +"22";
				}
				if(((CheckBox)findViewById(R.id.check23)).isChecked()){
					messageContentSting = messageContentSting +"23";
				}
				if(((CheckBox)findViewById(R.id.check24)).isChecked()){
					messageContentSting = messageContentSting +"24";
				}
				if(((CheckBox)findViewById(R.id.check25)).isChecked()){
					messageContentSting = messageContentSting +"25";
				}
				if(((CheckBox)findViewById(R.id.check26)).isChecked()){
					messageContentSting = messageContentSting +"26";
				}
				if(((CheckBox)findViewById(R.id.check27)).isChecked()){
					messageContentSting = messageContentSting +"27";
				}
				if(((CheckBox)findViewById(R.id.check28)).isChecked()){
					messageContentSting = messageContentSting +"28";
				}
				if(((CheckBox)findViewById(R.id.check29)).isChecked()){
					messageContentSting = messageContentSting +"29";
				}
				if(((CheckBox)findViewById(R.id.check30)).isChecked()){
					messageContentSting = messageContentSting +"30";
				}
				if(((CheckBox)findViewById(R.id.check31)).isChecked()){
					messageContentSting = messageContentSting +"31";
				}
				if(((CheckBox)findViewById(R.id.check32)).isChecked()){
					messageContentSting = messageContentSting +"32";
				}

				
		    	///保存数据
				if(messageContentSting.length() > 46){
					// Reached only when the command exceeds 46 characters. With a six-character
					// password, the prefix "pppppp,33,1,0," is 14 characters, which leaves room
					// for 16 codes (32 characters). Checking a 17th box makes the command 48
					// characters long and lands here.
					AlertDialog.Builder builder = new AlertDialog.Builder(OnOffSetActivity.this);
					builder.setTitle(R.string.HomeArmingListActivity_tip);
					// The dialog has only a title and one confirm button, which just dismisses it.
					builder.setNegativeButton(R.string.Public_Confirm,new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
					
					
					// Returns before anything is saved or sent, so the stored settings keep the
					// values from the last accepted submit.
					return;
				}else{
					// Settings are saved only once the command fits, and before it is sent, so the
					// next visit restores exactly what was last submitted.
					saveSetString("switchImageButton1", switchImageButton1.getTag().toString());
					saveSetString("switchImageButton2", switchImageButton2.getTag().toString());
					
					saveCheckBox(checkBox1, "checkBox1");
					saveCheckBox(checkBox2, "checkBox2");
					saveCheckBox(checkBox3, "checkBox3");
					saveCheckBox(checkBox4, "checkBox4");
					saveCheckBox(checkBox5, "checkBox5");
					saveCheckBox(checkBox6, "checkBox6");
					saveCheckBox(checkBox7, "checkBox7");
					saveCheckBox(checkBox8, "checkBox8");
					saveCheckBox(checkBox9, "checkBox9");
					saveCheckBox(checkBox10, "checkBox10");
					saveCheckBox(checkBox11, "checkBox11");
					saveCheckBox(checkBox12, "checkBox12");
					saveCheckBox(checkBox13, "checkBox13");
					saveCheckBox(checkBox14, "checkBox14");
					saveCheckBox(checkBox15, "checkBox15");
					saveCheckBox(checkBox16, "checkBox16");
					saveCheckBox(checkBox17, "checkBox17");
					saveCheckBox(checkBox18, "checkBox18");
					saveCheckBox(checkBox19, "checkBox19");
					saveCheckBox(checkBox20, "checkBox20");
					saveCheckBox(checkBox21, "checkBox21");
					saveCheckBox(checkBox22, "checkBox22");
					saveCheckBox(checkBox23, "checkBox23");
					saveCheckBox(checkBox24, "checkBox24");
					saveCheckBox(checkBox25, "checkBox25");
					saveCheckBox(checkBox26, "checkBox26");
					saveCheckBox(checkBox27, "checkBox27");
					saveCheckBox(checkBox28, "checkBox28");
					saveCheckBox(checkBox29, "checkBox29");
					saveCheckBox(checkBox30, "checkBox30");
					saveCheckBox(checkBox31, "checkBox31");
					saveCheckBox(checkBox32, "checkBox32");
					
					// Sends the finished command, passing this activity as well.
					MessageCenter.getInstance().SendMessage(messageContentSting, OnOffSetActivity.this);
				}
		    
			}
		});
	}
	
	private void saveSetBool(String keyString, boolean valueString) {
		SharedPreferences settings = getSharedPreferences(tel+tagString,Context.MODE_APPEND);

		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(keyString, valueString);

		editor.commit();
	}

	private Boolean getSetBool(String keyString) {
		SharedPreferences settings = getSharedPreferences(tel+tagString,Context.MODE_APPEND);
		return settings.getBoolean(keyString, false);
	}
	
	/**
	 * Writes 1 for checked and 0 for unchecked, the two values setCheckBox maps back. A null box
	 * is skipped and nothing is written for it.
	 */
	private void saveCheckBox(CheckBox checkBox,String keyString){
		if(checkBox != null){
			if(checkBox.isChecked()){
				saveSetInt(keyString, 1);
			}else {
				saveSetInt(keyString, 0);
			}
		}
	}
	
	/**
	 * getSetInt returns -1 for a missing key, so a box that was never saved keeps its layout
	 * state. Stored values other than 0 and 1 also leave it unchanged.
	 */
	private void setCheckBox(CheckBox checkBox,String keyString){
		if(checkBox != null){
			int indexInt = getSetInt(keyString);
			if(indexInt == -1){
				return;
			}
			if(indexInt == 0){
				checkBox.setChecked(false);
			}else if(indexInt == 1){
				checkBox.setChecked(true);
			}
			
		}
	}
	
	
	
	/**
	 * Every helper opens the same file, named tel + tagString, so values written here are the ones
	 * getSetString reads back on the next creation.
	 */
	private void saveSetString(String keyString, String valueString) {
		SharedPreferences settings = getSharedPreferences(tel+tagString,Context.MODE_APPEND);

		SharedPreferences.Editor editor = settings.edit();
		editor.putString(keyString, valueString);

		// commit writes synchronously, so the value is stored before the submit handler goes on to
		// send the command.
		editor.commit();
	}

	/**
	 * Returns "" for a missing key, which iniView treats as "no saved switch state".
	 */
	private String getSetString(String keyString) {
		SharedPreferences settings = getSharedPreferences(tel+tagString,Context.MODE_APPEND);
	
		return settings.getString(keyString, "");
		
	}

	private void setEditText(EditText editText,String keyString){
		if(editText != null){
			String value = getSetString(keyString);
			if(value.length() != 0){
				editText.setText(value);
			}
		}
	}
	
	/**
	 * Used for the checkbox states, each stored as 0 or 1 under its "checkBoxn" key.
	 */
	private void saveSetInt(String keyString, int intString) {
		SharedPreferences settings = getSharedPreferences(tel+tagString, Context.MODE_APPEND);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(keyString, intString);

		editor.commit();
	}

	/**
	 * The default of -1 never matches a stored 0 or 1, which lets callers tell "never saved" apart
	 * from "saved unchecked".
	 */
	private int getSetInt(String keyString) {
		SharedPreferences settings = getSharedPreferences(tel+ tagString, Context.MODE_APPEND);
		
		return settings.getInt(keyString, -1);
	}

	private void setSpinnerValue(Spinner tempSpinner,String keyString){
		if(tempSpinner != null){
			int indexInt = getSetInt(keyString);
			if(indexInt == -1){
				return;
			}
			tempSpinner.setSelection(indexInt);
			
		}
	}
		
}
