/*
 * Shows one screen of buttons for sixteen relay channels plus a back button, and turns each press
 * into a comma-separated command string handed to the shared MessageCenter singleton. onCreate
 * inflates the layout, records the activity name, points MessageCenter's context at this activity,
 * reads the phone number and then calls bindLinstener, which wires every button. Each channel 1 to
 * 16 has exactly three buttons, on, off and search, giving 48 command buttons in all. Every
 * command starts with the password as MessageCenter reports it at the moment of the click,
 * followed by fixed fields typed into each listener, and is passed to SendMessage together with
 * this activity.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

/**
 * All work happens in onCreate, so whenever Android recreates the activity, for example on a
 * configuration change, the layout is inflated again and all 49 listeners are built afresh.
 */
public class RelayControl_Activity extends Activity{
	/**
	 * Holds whatever GlobalFun.getRunningActivityName returns for this activity; it is set once in
	 * onCreate and not read again inside this class.
	 */
	String tagString;
	/**
	 * Phone number read from MessageCenter once in onCreate; a number changed in MessageCenter
	 * later is not reflected here until the activity is created again.
	 */
	String tel;
	/**
	 * The order of steps matters: the layout must be set before bindLinstener runs, and
	 * MessageCenter's context is assigned before any other MessageCenter call is made.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before bindLinstener, because findViewById returns null until a content view
		// is set, and every setOn...Listener call below would then throw a NullPointerException.
		setContentView(R.layout.activity_relay_control_);
		tagString = GlobalFun.getRunningActivityName(this);
		// MessageCenter is a shared singleton, so this field is global state; it points at this
		// activity until another screen assigns its own context, and whichever activity is created
		// last wins.
		MessageCenter.getInstance().context = RelayControl_Activity.this;
		// Read after the context assignment above, so any lookup MessageCenter makes for the
		// number already sees this activity as its context.
		tel = MessageCenter.getInstance().getPhoneNumber();
		// Called once per creation; calling it a second time would simply replace each button's
		// listeners, since a view keeps only one click and one touch listener.
		bindLinstener();
	}

	/**
	 * Wires the back button and the 48 relay buttons by hand, one block per button, with the
	 * channel number written twice into each block, once in the view id and once in the string
	 * literal. When editing, keep the two in step: a slip would send a command for a different
	 * channel and no error would show, because the id and the string are never checked against
	 * each other.
	 */
	public void bindLinstener(){
		//连接返回按钮
		this.findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
		// Back only closes this activity; nothing is sent to MessageCenter, and control returns to
		// whatever activity lies beneath it on the back stack.
		this.findViewById(R.id.buttonBack).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() ends the activity, but the MessageCenter context set in onCreate is not
				// cleared here and keeps pointing at this activity until another screen replaces
				// it.
				finish();
			}
		});

		// The on, off and search buttons share a format: the password, then ",42" for on and off
		// or ",43" for search, then the channel as two digits. On and off add a last field, 1 for
		// on and 0 for off; search has no last field.
		this.findViewById(R.id.relay_on_1).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// The password is fetched at click time rather than cached, so a change made
				// through MessageCenter while this screen is open is used by the next press. For
				// example, with a password of 1234 this button builds "1234,42,01,1".
				msString = MessageCenter.getInstance().getPasswordString() + ",42,01,1";
				// The activity itself is passed along with the string, so the call gets this
				// screen as its second argument regardless of what MessageCenter's context field
				// currently holds.
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		// Differs from the on button for channel 1 only in the final field, so the two strings
		// share the same ",42,01" prefix.
		this.findViewById(R.id.relay_off_1).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// With a password of 1234 this gives "1234,42,01,0"; only the trailing 0 separates
				// it from the matching on command.
				msString = MessageCenter.getInstance().getPasswordString() + ",42,01,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		// Search buttons send one field fewer than on and off: there is no trailing 0 or 1 after
		// the channel.
		this.findViewById(R.id.relay_search_1).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// With a password of 1234 this gives "1234,43,01", three comma-separated fields
				// after the password being "43" and "01" only, so two in total.
				msString = MessageCenter.getInstance().getPasswordString() + ",43,01";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});		

		// Channel 2 repeats the channel 1 pattern; channels below 10 are written with a leading
		// zero, here "02".
		this.findViewById(R.id.relay_on_2).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// With a password of 1234 this gives "1234,42,02,1".
				msString = MessageCenter.getInstance().getPasswordString() + ",42,02,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_2).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,02,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_2).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,02";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});		

		// Channel 3 on, off and search follow the same pattern, with "03" in every string.
		this.findViewById(R.id.relay_on_3).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,03,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_3).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,03,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_3).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,03";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		this.findViewById(R.id.relay_on_4).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// For channel 4 the on string ends ",42,04,1"; the zero padding keeps every
				// channel field exactly two characters for channels 1 to 9.
				msString = MessageCenter.getInstance().getPasswordString() + ",42,04,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_4).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,04,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_4).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,04";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});		

		this.findViewById(R.id.relay_on_5).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_5).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,05,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_5).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_5).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,05,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_5).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_5).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,05";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});		

		// Channel 6 block; as with the others, the button id relay_on_6 and the literal "06" must
		// stay matched.
		this.findViewById(R.id.relay_on_6).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_6).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,06,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_6).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_6).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,06,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_6).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_6).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,06";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		this.findViewById(R.id.relay_on_7).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_7).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// With a password of 1234 the channel 7 on command is "1234,42,07,1".
				msString = MessageCenter.getInstance().getPasswordString() + ",42,07,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_7).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_7).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,07,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_7).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_7).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,07";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});		

		this.findViewById(R.id.relay_on_8).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_8).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,08,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_8).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_8).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,08,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_8).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_8).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,08";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		// Channel 9 is the last one written with a leading zero; from channel 10 on the number
		// already fills two digits.
		this.findViewById(R.id.relay_on_9).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_9).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,09,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_9).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_9).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,09,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_9).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_9).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,09";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		// From channel 10 upward no padding is needed, so the field is just the decimal number,
		// here "10".
		this.findViewById(R.id.relay_on_10).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_10).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// With a password of 1234 this gives "1234,42,10,1", the same length as the
				// single-digit channels' strings thanks to the padding used there.
				msString = MessageCenter.getInstance().getPasswordString() + ",42,10,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_10).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_10).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,10,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_10).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_10).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// With a password of 1234 the channel 10 search command is "1234,43,10".
				msString = MessageCenter.getInstance().getPasswordString() + ",43,10";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		this.findViewById(R.id.relay_on_11).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_11).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,11,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_11).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_11).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,11,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_11).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_11).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,11";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		// Channel 12 block; nothing is shared between channels except the touch listener, so each
		// of these three listeners can be changed alone.
		this.findViewById(R.id.relay_on_12).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_12).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,12,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_12).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_12).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,12,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_12).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_12).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,12";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		
		// Channels 13 to 16 continue the identical three-button pattern; only the two-digit
		// channel field changes.
		this.findViewById(R.id.relay_on_13).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_13).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,13,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_13).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_13).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,13,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_13).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_13).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,13";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		// Channel 14 on, off and search send ",42,14,1", ",42,14,0" and ",43,14" after the
		// password.
		this.findViewById(R.id.relay_on_14).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_14).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,14,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_14).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_14).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,14,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_14).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_14).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,14";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		// Channel 15 block, following the same format as every other channel.
		this.findViewById(R.id.relay_on_15).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_15).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,15,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_15).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_15).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,15,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_15).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_15).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",43,15";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
		
		// Channel 16 is the highest channel on this screen; no id or string for a higher number
		// exists here.
		this.findViewById(R.id.relay_on_16).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_on_16).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				msString = MessageCenter.getInstance().getPasswordString() + ",42,16,1";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_off_16).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_off_16).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// With a password of 1234 this gives "1234,42,16,0", the off command for the last
				// channel.
				msString = MessageCenter.getInstance().getPasswordString() + ",42,16,0";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});
		
		this.findViewById(R.id.relay_search_16).setOnTouchListener(GlobalFun.addPressedEffect);
		this.findViewById(R.id.relay_search_16).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msString = "";
				// Last search command on the screen; with a password of 1234 it builds
				// "1234,43,16".
				msString = MessageCenter.getInstance().getPasswordString() + ",43,16";
				MessageCenter.getInstance().SendMessage(msString,RelayControl_Activity.this);
			}
		});	
	}	
}
