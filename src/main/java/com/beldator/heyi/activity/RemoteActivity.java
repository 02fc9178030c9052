/*
 * Builds a four-page swipeable control screen for the alarm panel. Buttons on page one first check
 * MessageCenter.isPermissionErr and then hand MessageCenter.SendMessage the stored password joined
 * to a two-digit command code. Three of those buttons also save an arm-status text in the
 * "devicestatus" preferences and show it in deviceStatus. Most other buttons call pushUpActivity,
 * which repeats the permission check and then starts another screen. The activity makes itself
 * MessageCenter's context in onCreate and onResume. When a page is selected, the title and the
 * four indicator dots are updated. If permission request 102 is refused, an error dialog is shown.
 */
package com.beldator.heyi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

/**
 * Lint is silenced because every page is inflated with a null root; the ViewPager attaches the
 * pages later in instantiateItem.
 */
@SuppressLint("InflateParams")
public class RemoteActivity extends Activity {

	/**
	 * Assigned in the MyAdapter constructor from page one's layout, so it stays null until
	 * initView builds the adapter. The three arm/disarm click handlers overwrite its text.
	 */
	private TextView deviceStatus;// 设备状态

	/**
	 * Inflates all four pages up front and binds their listeners once. The views live as long as
	 * the activity, and instantiateItem and destroyItem only attach and detach these same objects.
	 */
	private class MyAdapter extends PagerAdapter {
		private LayoutInflater mInflater;
		/**
		 * Indexed by page position and fixed at four entries. Adding a page means making this
		 * array larger, inflating the page here and adding a case to the switch in onPageSelected.
		 */
		private ViewGroup[] ViewList;

		public MyAdapter() {
			mInflater = LayoutInflater.from(RemoteActivity.this);
			ViewList = new ViewGroup[4];
			ViewList[0] = (ViewGroup) mInflater.inflate(
					R.layout.activity_remote_page1, null);
			// Has to follow the inflation of page one, because the label is looked up inside that
			// page's view tree rather than the activity layout.
			deviceStatus = (TextView) ViewList[0].findViewById(R.id.deviceStatus);
			// 更新设备状态
			SharedPreferences mySharedPreferences = RemoteActivity.this
					.getSharedPreferences("devicestatus", Activity.MODE_APPEND);
			// The key is the phone number with "devicestatus" appended, so each number keeps its
			// own status; for example, number 5551234 gives key "5551234devicestatus". The default
			// "" leaves the label blank until a status has been saved.
			String status = mySharedPreferences.getString(MessageCenter
					.getInstance().getPhoneNumber() + "devicestatus", "");
			deviceStatus.setText(status);
			// The GlobalFun touch listener gives the pressed look, and the click listener set next
			// does the work; every page-one button is wired in these two steps.
			ViewList[0].findViewById(R.id.buttonLock).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonLock).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// If isPermissionErr returns true, the handler does nothing: no
							// message is sent and the stored status is left as it was.
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// The command is the password string followed by ",01"; with
								// password "1234" the text passed on is "1234,01".
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",01",
										RemoteActivity.this);
								// 更新最新状态
								SharedPreferences mySharedPreferences = RemoteActivity.this
										.getSharedPreferences("devicestatus",
												Activity.MODE_APPEND);
								// The status is saved right after sending and does not wait for
								// any reply, so it shows the last command sent from this app.
								SharedPreferences.Editor editor = mySharedPreferences.edit();
								editor.putString(
										MessageCenter
												.getInstance()
												.getPhoneNumber()
												+ "devicestatus",
										getResources().getString(
												R.string.arm_status)
												+ getResources().getString(
														R.string.Away_arm));
								// commit writes synchronously; its boolean result is ignored, and
								// the label is updated whatever it returns.
								editor.commit();
								// The label gets exactly the string that was just saved, so the
								// constructor reads back the same text the next time this screen
								// is built.
								deviceStatus.setText(getResources().getString(
										R.string.arm_status)
										+ getResources().getString(
												R.string.Away_arm));
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonHomeLock).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonHomeLock).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// Same flow as buttonLock but with code ",02", and the Home_arm
								// string is saved.
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",02",
										RemoteActivity.this);
								// 更新最新状态
								SharedPreferences mySharedPreferences = RemoteActivity.this
										.getSharedPreferences("devicestatus",
												Activity.MODE_APPEND);
								SharedPreferences.Editor editor = mySharedPreferences.edit();
								editor.putString(
										MessageCenter
												.getInstance()
												.getPhoneNumber()
												+ "devicestatus",
										getResources().getString(
												R.string.arm_status)
												+ getResources().getString(
														R.string.Home_arm));
								editor.commit();
								deviceStatus.setText(getResources().getString(
										R.string.arm_status)
										+ getResources().getString(
												R.string.Home_arm));
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonUnlock).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonUnlock).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// Same flow with code ",03", and the Disarm string is saved.
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",03",
										RemoteActivity.this);
								// 更新最新状态
								SharedPreferences mySharedPreferences = RemoteActivity.this
										.getSharedPreferences("devicestatus",
												Activity.MODE_APPEND);
								SharedPreferences.Editor editor = mySharedPreferences.edit();
								editor.putString(
										MessageCenter
												.getInstance()
												.getPhoneNumber()
												+ "devicestatus",
										getResources().getString(
												R.string.arm_status)
												+ getResources().getString(
														R.string.Disarm));
								editor.commit();
								deviceStatus.setText(getResources().getString(
										R.string.arm_status)
										+ getResources().getString(
												R.string.Disarm));
							}
						}
					});
			// Buttons from here to buttonCheckStatus only send a command and leave the stored
			// status alone.
			ViewList[0].findViewById(R.id.buttonListener).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonListener).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// buttonListener sends ",04".
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",04",
										RemoteActivity.this);
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonOpenSound).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonOpenSound)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// buttonOpenSound sends ",05".
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",05",
										RemoteActivity.this);
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonCloseSound).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonCloseSound)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// buttonCloseSound sends ",06".
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",06",
										RemoteActivity.this);
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonOpenLink).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonOpenLink).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// buttonOpenLink sends ",10" and buttonCloseLink sends ",11"; each
								// code is a fixed literal in its own handler, not built from an
								// index.
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",10",
										RemoteActivity.this);
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonCloseLink).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonCloseLink).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",11",
										RemoteActivity.this);
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonSyncTime).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonSyncTime).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// buttonSyncTime sends ",07".
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",07",
										RemoteActivity.this);
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonCheckStatus)
					.setOnTouchListener(GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonCheckStatus)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (!MessageCenter
									.isPermissionErr(RemoteActivity.this)) {
								// buttonCheckStatus sends ",08".
								MessageCenter.getInstance().SendMessage(
										MessageCenter.getInstance()
												.getPasswordString()
												+ ",08",
										RemoteActivity.this);
							}
						}
					});
			ViewList[0].findViewById(R.id.buttonCheckSignal).setOnTouchListener(
					GlobalFun.imageButtonTouchListener);
			ViewList[0].findViewById(R.id.buttonCheckSignal)
			.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// This button sends nothing: it opens SystemLanguageActivity through
					// pushUpActivity.
					pushUpActivity(SystemLanguageActivity.class);					
				}
			});

			// Page two holds navigation buttons only; each calls pushUpActivity with its target
			// class and gets no pressed-effect touch listener.
			ViewList[1] = (ViewGroup) mInflater.inflate(
					R.layout.activity_remote_page2, null);
			ViewList[1].findViewById(R.id.buttonControl).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(ProgramAndCallNumberActivity.class);
						}
					});

			ViewList[1].findViewById(R.id.buttonPhoneNumber).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(AlarmNumberActivity.class);
						}
					});

			ViewList[1].findViewById(R.id.buttonInformation).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(InfoReportActivity.class);
						}
					});
			ViewList[1].findViewById(R.id.buttonType).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(ZoneTypeActivity.class);
						}
					});
			ViewList[1].findViewById(R.id.buttonName).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(ZoneNameActivity.class);
						}
					});

			ViewList[1].findViewById(R.id.program_set_btn)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							pushUpActivity(ProgramSet_Activity.class);
						}
					});
			ViewList[1].findViewById(R.id.program_query_btn)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							pushUpActivity(ProgramQuery_Activity.class);
						}
					});

			ViewList[1].findViewById(R.id.buttonList).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(HomeArmingListActivity.class);
						}
					});

			// Opens CenterNoActivity, also subject to pushUpActivity's permission check.
			ViewList[1].findViewById(R.id.buttonCenterNoControl).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pushUpActivity(CenterNoActivity.class);					
				}
			});
			// Page three is also navigation only, with the same pattern of one pushUpActivity call
			// per button.
			ViewList[2] = (ViewGroup) mInflater.inflate(
					R.layout.activity_remote_page3, null);
			ViewList[2].findViewById(R.id.buttonDelayTime).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(DelayTimeActivity.class);
						}
					});
			ViewList[2].findViewById(R.id.buttonVolumAndTime).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(AlarmVolumeAndTimeActivity.class);
						}
					});

			ViewList[2].findViewById(R.id.buttonWuxian).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(WirelessAlarmActivity.class);
						}
					});
			
			ViewList[2].findViewById(R.id.buttonFixedTime).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(TimingArmAndDisarmActivity.class);
						}
					});
			
			// This button and the ones below use ids with an activity-name prefix, but they are
			// wired the same way.
			ViewList[2].findViewById(R.id.RemoteActivity_TimeTestBtn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pushUpActivity(TimingTestActivity.class);
				}
			});
			
			ViewList[2].findViewById(R.id.RemoteActivity_HistoryQueryBtn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pushUpActivity(HistoryQueryActivity.class);
				}
			});
			
			ViewList[2].findViewById(R.id.RemoteActivity_RFID_SettingBtn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pushUpActivity(RFID_SettingActivity.class);
				}
			});
			
			ViewList[2].findViewById(R.id.RemoteActivity_OnOff_SettingBtn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pushUpActivity(OnOffSetActivity.class);
				}
			});
			
			ViewList[2].findViewById(R.id.PasswordSet_button).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pushUpActivity(PasswordSet_activity.class);
				}
			});
			
			ViewList[2].findViewById(R.id.SystemSet_btn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pushUpActivity(SystemSet_activity.class);
				}
			});

			// Page four, the last page, also navigates only.
			ViewList[3] = (ViewGroup) mInflater.inflate(
					R.layout.activity_remote_page4, null);
			ViewList[3].findViewById(R.id.buttonTriggerType)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(ZoneTriggerTypeActivity.class);
						}
					});
			ViewList[3].findViewById(R.id.buttonRelayControl)
			.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pushUpActivity(RelayControl_Activity.class);
				}
			});
			
			ViewList[3].findViewById(R.id.quickCall_button)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(QuickCall_activity.class);
						}
					});
			ViewList[3].findViewById(R.id.AlarmClock_button)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(AlarmClock_activity.class);
						}
					});
			ViewList[3].findViewById(R.id.LinkageOutput_button)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pushUpActivity(LinkageOutput_activity.class);
						}
					});
		}

		// 获得当前界面数
		@Override
		public int getCount() {
			// Always 4, because the array is sized once in the constructor.
			return ViewList.length;
		}

		// 判断是否由对象生成界面
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page view is its own key object, since instantiateItem returns the view itself.
			return arg0 == arg1;
		}

		// 使从ViewGroup中移出当前View
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(ViewList[arg1]);
		}

		// 初始化position位置的界面
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			try {
				// A view that still has a parent is not added again, because addView would throw
				// for a child that is already attached. The same cached view is reused every time
				// the page comes back into range.
				if (ViewList[arg1].getParent() == null) {
					((ViewPager) arg0).addView(ViewList[arg1], 0);
				}
			} catch (Exception e) {
				// An exception from addView is only printed, and the view is still returned as the
				// page key.
				e.printStackTrace();
			}
			return ViewList[arg1];
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, and restoreState ignores its input; the pages are rebuilt
			// in the constructor whenever the activity is created.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote);
		// MessageCenter keeps this activity as its context. onResume sets it again so it points
		// back here each time the screen returns to the foreground.
		MessageCenter.getInstance().context = this;
		// Both calls depend on setContentView having run first, since they look up views in
		// activity_remote.
		initView();
		bindLinstener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageCenter.getInstance().context = this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key closes the screen and returns false; every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	public void bindLinstener() {
		// The back button uses GlobalFun.addPressedEffect, not imageButtonTouchListener as the
		// page-one buttons do.
		this.findViewById(R.id.buttonBack).setOnTouchListener(
				GlobalFun.addPressedEffect);

		this.findViewById(R.id.buttonBack).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	/**
	 * Used by every navigation button. When isPermissionErr returns true, no screen is started.
	 */
	public void pushUpActivity(Class<?> cs) {
		if (!MessageCenter.isPermissionErr(this)) {
			Intent intent = new Intent();
			intent.setClass(this, cs);
			// FLAG_ACTIVITY_NEW_TASK is added to every launch made through this method.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	public void initView() {
		ViewPager mViewPager = (ViewPager) this.findViewById(R.id.Content);
		// Building the adapter inflates all four pages and assigns deviceStatus as a side effect.
		mViewPager.setAdapter(new MyAdapter());
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			// First sets all four dots to page_sel, then switches the selected one to page_nor.
			// For example, position 2 leaves pageControl3 as page_nor and the other three as
			// page_sel.
			@Override
			public void onPageSelected(int arg0) {
				((ImageView) RemoteActivity.this.findViewById(R.id.pageControl1))
						.setImageResource(R.drawable.page_sel);
				((ImageView) RemoteActivity.this.findViewById(R.id.pageControl2))
						.setImageResource(R.drawable.page_sel);
				((ImageView) RemoteActivity.this.findViewById(R.id.pageControl3))
						.setImageResource(R.drawable.page_sel);
				((ImageView) RemoteActivity.this.findViewById(R.id.pageControl4))
						.setImageResource(R.drawable.page_sel);
				// Only positions 0 to 3 can arrive, because getCount is 4; each case sets the
				// title from a string resource and marks its own dot.
				switch (arg0) {
				case 0:
					((TextView) RemoteActivity.this.findViewById(R.id.navBarTitle))
							.setText(getResources().getString(
									R.string.Remote_operation));
					((ImageView) RemoteActivity.this.findViewById(R.id.pageControl1))
							.setImageResource(R.drawable.page_nor);
					break;
				case 1:
					((TextView) RemoteActivity.this.findViewById(R.id.navBarTitle))
							.setText(getResources().getString(
									R.string.Program_table_0));
					((ImageView) RemoteActivity.this.findViewById(R.id.pageControl2))
							.setImageResource(R.drawable.page_nor);
					break;
				case 2:
					((TextView) RemoteActivity.this.findViewById(R.id.navBarTitle))
							.setText(getResources().getString(
									R.string.Program_table_2));
					((ImageView) RemoteActivity.this.findViewById(R.id.pageControl3))
							.setImageResource(R.drawable.page_nor);
					break;
				case 3:
					((TextView) RemoteActivity.this.findViewById(R.id.navBarTitle))
							.setText(getResources().getString(
									R.string.Program_table_3));
					((ImageView) RemoteActivity.this.findViewById(R.id.pageControl4))
							.setImageResource(R.drawable.page_nor);
					break;
				}
			}
		});
		// Makes the first page, index 0, the starting page.
		mViewPager.setCurrentItem(0);// 设置开机默认首页
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		// 102 is the only request code handled; any other code falls through and nothing happens.
		case 102: {
			// An empty grantResults array is treated as a refusal. When permission is granted
			// nothing is resent, so the user has to tap the command again.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 申请成功，可以发送短信
			} else {
				// The refusal dialog has the app name as its title and one confirm button, which
				// only dismisses it.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.app_name);
				builder.setMessage(R.string.MessageCenter_SMS_SendErrorTip2);
				builder.setNegativeButton(R.string.Public_Confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.show();
			}
			break;
		}
		}
	}

}
