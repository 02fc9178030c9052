/*
 * Lets the user choose one of ten languages with radio buttons, saves the choice in the
 * "languagestatus" shared preferences under "nowstatus", and reports it through MessageCenter.
 * onCreate finds the views, calls loadSystemLanguage to check the stored language, and calls
 * bindLinstener to wire the back and submit buttons. It then makes each row layout check its
 * button, and makes each button uncheck the other nine when it turns on. The submit handler writes
 * the same short codes that loadSystemLanguage reads back, so the two sets of strings must stay in
 * step. The checked state of the radio buttons is the only state the handlers share.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

import java.util.Locale;

public class SystemLanguageActivity extends Activity {

	/**
	 * The ten language buttons, which the listeners set up in onCreate keep to at most one
	 * checked. Each button's stored code and message suffix: en "en"/0001, zh_CN "cn"/0086, zh_TW
	 * "rtw"/0886, vi "rtv"/0084, nl "nl"/0031, tr "tu"/0090, es "res"/0034, de "de"/0049, fr
	 * "fr"/0033, it "it"/0039.
	 */
	RadioButton enRadioButton;// 英语
	RadioButton zh_CN_RadioButton;// 大陆
	RadioButton zh_TW_RadioButton;// 台湾
	RadioButton viRadioButton;// 越南
	RadioButton nlRadioButton;// 荷兰
	RadioButton trRadioButton;// 土耳其
	RadioButton esRadioButton;// 西班牙
	RadioButton deRadioButton;//德国
	RadioButton frRadioButton;//法国
	RadioButton itRadioButton;//意大利
	/**
	 * Submit saves and sends the checked language, and back closes the screen without saving.
	 */
	Button submitButton;// 提交
	Button backButton;// 返回

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or the lookups below find no views.
		setContentView(R.layout.activity_system_language);
		enRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbEN);
		zh_CN_RadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbCN);
		zh_TW_RadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbRTW);
		trRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbTU);
		viRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbRTV);
		nlRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbNl);
		esRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbRes);
		deRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbDE);
		frRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbFR);
		itRadioButton = (RadioButton) findViewById(R.id.SystemLanguage_rbIT);
		submitButton = (Button) findViewById(R.id.SystemLanguage_SubmitBtn);
		backButton = (Button) findViewById(R.id.SystemLanguage_BackBtn);
		// loadSystemLanguage runs before any check-change listener is attached, so its
		// setChecked(true) fires none of them. bindLinstener needs submitButton and backButton,
		// which are looked up above.
		loadSystemLanguage();
		bindLinstener();

		// Each row layout makes its whole row tappable. The tap only checks the row's button, and
		// that button's own listener then clears the others.
		RelativeLayout enRelativeLayout = (RelativeLayout) findViewById(R.id.EN_RL);
		enRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				// setChecked(true) on a button that is already checked changes nothing and fires
				// no listener, so repeated taps on the same row are harmless.
				enRadioButton.setChecked(true);
				
			}
		});
		RelativeLayout cnRelativeLayout = (RelativeLayout) findViewById(R.id.CN_RL);
		cnRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				zh_CN_RadioButton.setChecked(true);
				
			}
		});
		RelativeLayout rtwRelativeLayout = (RelativeLayout) findViewById(R.id.RTW_RL);
		rtwRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				zh_TW_RadioButton.setChecked(true);
				
			}
		});
		RelativeLayout rtvRelativeLayout = (RelativeLayout) findViewById(R.id.RTV_RL);
		rtvRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				viRadioButton.setChecked(true);
				
			}
		});
		RelativeLayout nlRelativeLayout = (RelativeLayout) findViewById(R.id.NL_RL);
		nlRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				nlRadioButton.setChecked(true);
				
			}
		});
		RelativeLayout tuRelativeLayout = (RelativeLayout) findViewById(R.id.TU_RL);
		tuRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				trRadioButton.setChecked(true);
				
			}
		});
		RelativeLayout resRelativeLayout = (RelativeLayout) findViewById(R.id.Res_RL);
		resRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				esRadioButton.setChecked(true);
				
			}
		});
		// The DE and FR row ids end in a lowercase "l", unlike the other row ids, and must match
		// the layout exactly.
		RelativeLayout deRelativeLayout = (RelativeLayout)findViewById(R.id.DE_Rl);
		deRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View pV) {
				deRadioButton.setChecked(true);
				
			}
		});
		RelativeLayout frRelativeLayout = (RelativeLayout)findViewById(R.id.FR_Rl);
		frRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View pV) {
				frRadioButton.setChecked(true);
				
			}
		});
		RelativeLayout itRelativeLayout = (RelativeLayout)findViewById(R.id.IT_RL);
		itRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View pV) {
				itRadioButton.setChecked(true);
			}
		});

		// Each of the ten listeners below acts only when its own button has just become checked,
		// and then clears the other nine. Clearing fires those buttons' listeners, but each sees
		// its button unchecked and returns, so the chain stops after one level. Example: tapping
		// the French row checks frRadioButton, whose listener clears the other nine. Their
		// listeners see isChecked() false and do nothing.
		enRadioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						// Reading the field gives the same value as pIsChecked, because this
						// listener is attached to this button only.
						if (enRadioButton.isChecked()) {

							zh_CN_RadioButton.setChecked(false);
							zh_TW_RadioButton.setChecked(false);
							viRadioButton.setChecked(false);
							nlRadioButton.setChecked(false);
							trRadioButton.setChecked(false);
							esRadioButton.setChecked(false);
							deRadioButton .setChecked(false);
							frRadioButton.setChecked(false);
							itRadioButton.setChecked(false);
						}
					}
				});
		zh_CN_RadioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						if (zh_CN_RadioButton.isChecked()) {

							enRadioButton.setChecked(false);
							zh_TW_RadioButton.setChecked(false);
							viRadioButton.setChecked(false);
							nlRadioButton.setChecked(false);
							trRadioButton.setChecked(false);
							esRadioButton.setChecked(false);
							deRadioButton.setChecked(false);
							frRadioButton.setChecked(false);
							itRadioButton.setChecked(false);
						}
					}
				});
		zh_TW_RadioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						if (zh_TW_RadioButton.isChecked()) {

							enRadioButton.setChecked(false);
							zh_CN_RadioButton.setChecked(false);
							viRadioButton.setChecked(false);
							nlRadioButton.setChecked(false);
							trRadioButton.setChecked(false);
							esRadioButton.setChecked(false);
							deRadioButton.setChecked(false);
							frRadioButton.setChecked(false);
							itRadioButton.setChecked(false);

						}
					}
				});
		viRadioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						if (viRadioButton.isChecked()) {

							enRadioButton.setChecked(false);
							zh_CN_RadioButton.setChecked(false);
							zh_TW_RadioButton.setChecked(false);
							nlRadioButton.setChecked(false);
							trRadioButton.setChecked(false);
							esRadioButton.setChecked(false);
							deRadioButton.setChecked(false);
							frRadioButton.setChecked(false);
							itRadioButton.setChecked(false);
						}
					}
				});
		nlRadioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						if (nlRadioButton.isChecked()) {

							enRadioButton.setChecked(false);
							zh_CN_RadioButton.setChecked(false);
							zh_TW_RadioButton.setChecked(false);
							viRadioButton.setChecked(false);
							trRadioButton.setChecked(false);
							esRadioButton.setChecked(false);
							deRadioButton.setChecked(false);
							frRadioButton.setChecked(false);
							itRadioButton.setChecked(false);
						}
					}
				});
		trRadioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						if (trRadioButton.isChecked()) {

							enRadioButton.setChecked(false);
							zh_CN_RadioButton.setChecked(false);
							zh_TW_RadioButton.setChecked(false);
							viRadioButton.setChecked(false);
							nlRadioButton.setChecked(false);
							esRadioButton.setChecked(false);
							deRadioButton.setChecked(false);
							frRadioButton.setChecked(false);
							itRadioButton.setChecked(false);
						}
					}
				});
		esRadioButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						if (esRadioButton.isChecked()) {

							enRadioButton.setChecked(false);
							zh_CN_RadioButton.setChecked(false);
							zh_TW_RadioButton.setChecked(false);
							viRadioButton.setChecked(false);
							nlRadioButton.setChecked(false);
							trRadioButton.setChecked(false);
							deRadioButton.setChecked(false);
							frRadioButton.setChecked(false);
							itRadioButton.setChecked(false);
							
						}
					}
				});
		// The de, fr and it listeners follow the same pattern. Adding a language means adding a
		// button and its row, adding a clearing call for the new button to every listener, and
		// adding matching branches in loadSystemLanguage and the submit handler.
		deRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton pButtonView,
					boolean pIsChecked) {
				if (deRadioButton.isChecked()) {
					enRadioButton.setChecked(false);
					zh_CN_RadioButton.setChecked(false);
					zh_TW_RadioButton.setChecked(false);
					viRadioButton.setChecked(false);
					nlRadioButton.setChecked(false);
					trRadioButton.setChecked(false);
					esRadioButton.setChecked(false);
					frRadioButton.setChecked(false);
					itRadioButton.setChecked(false);
				}
			}
		});
		frRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton pButtonView,
					boolean pIsChecked) {
				if (frRadioButton.isChecked()) {
					enRadioButton.setChecked(false);
					zh_CN_RadioButton.setChecked(false);
					zh_TW_RadioButton.setChecked(false);
					viRadioButton.setChecked(false);
					nlRadioButton.setChecked(false);
					trRadioButton.setChecked(false);
					esRadioButton.setChecked(false);
					deRadioButton.setChecked(false);
					itRadioButton.setChecked(false);
				}
			}
		});
		itRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton pButtonView,
					boolean pIsChecked) {
				if (itRadioButton.isChecked()) {
					enRadioButton.setChecked(false);
					zh_CN_RadioButton.setChecked(false);
					zh_TW_RadioButton.setChecked(false);
					viRadioButton.setChecked(false);
					nlRadioButton.setChecked(false);
					trRadioButton.setChecked(false);
					esRadioButton.setChecked(false);
					deRadioButton.setChecked(false);
					frRadioButton.setChecked(false);

				}
			}
		});

	}

	/**
	 * Restores the saved choice by comparing the stored string against each known code in turn and
	 * checking the first button that matches.
	 */
	private void loadSystemLanguage() {
		SharedPreferences shared = this.getSharedPreferences("languagestatus",
				Context.MODE_APPEND);
		// When the key has never been written, the default "0" matches no code. It falls through
		// to the final else, as any unknown value does, so English is checked.
		String currentLang = shared.getString("nowstatus", "0");
		// Values are trimmed before comparing, so a stored " de " still selects German. The
		// comparison is case-sensitive, so "DE" falls back to English.
		if (currentLang.trim().equals("en")) {
			enRadioButton.setChecked(true);
		} else if (currentLang.trim().equals("cn")) {
			zh_CN_RadioButton.setChecked(true);
		} else if (currentLang.trim().equals("rtw")) {
			zh_TW_RadioButton.setChecked(true);
		} else if (currentLang.trim().equals("rtv")) {
			viRadioButton.setChecked(true);
		} else if (currentLang.trim().equals("nl")) {
			nlRadioButton.setChecked(true);
		} else if (currentLang.trim().equals("tu")) {
			trRadioButton.setChecked(true);
		} else if (currentLang.trim().equals("res")) {
			esRadioButton.setChecked(true);
		} else if (currentLang.trim().equals("de")) {
			deRadioButton.setChecked(true);
		} else if (currentLang.trim().equals("fr")) {
			frRadioButton.setChecked(true);
		} else if (currentLang.trim().equals("it")) {
			itRadioButton.setChecked(true);
		} else {
			enRadioButton.setChecked(true);
		}
	}

	private Locale[] getSystemLanguageList() {
		// Returns every locale the runtime reports as installed. Nothing in the screen's flow
		// builds the button list from it.
		Locale[] mLanguagelist = Locale.getAvailableLocales();
		return mLanguagelist;
	}

	// 获取目前系统语言
	private static String getCurrentLauguage() {
		// Returns only the language part of the default locale, for example "zh" when the default
		// is zh_CN, without the country.
		String mCurrentLanguage = Locale.getDefault().getLanguage();
		return mCurrentLanguage;
	}

	/**
	 * Takes the language from the resources' configuration locale and the country from the default
	 * locale. For example "zh" and "TW" give "zh_TW"; when the two locales differ, the result
	 * mixes them.
	 */
	private String getCurrentLauguageUseResources() {
		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		return language + "_" + Locale.getDefault().getCountry();
	}

	// 绑定事件
	public void bindLinstener() {

		// Back closes the screen without writing preferences or sending anything, so an
		// unsubmitted selection is lost.
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View pV) {
				finish();
			}
		});
		// 提交语言
		submitButton.setOnClickListener(new View.OnClickListener() {
			// The chain tests the buttons in a fixed order and acts on the first checked one. If
			// no button is checked, nothing is saved or sent. Each branch commits the code
			// synchronously before it sends, so the preference is already written when the send
			// starts.
			public void onClick(View pV) {
				if (enRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					// loadSystemLanguage compares against this exact string, so changing it here
					// without changing it there stops the choice from being restored.
					editor.putString("nowstatus", "en");
					editor.commit();
					// The message is MessageCenter's password string, a comma, then the language's
					// four-digit code. For example, a password of "1234" with English selected
					// gives "1234,0001". The activity is passed as the context for sending.
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0001", SystemLanguageActivity.this);
				} else if (zh_CN_RadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "cn");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0086", SystemLanguageActivity.this);
				} else if (zh_TW_RadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					// Traditional Chinese is stored as "rtw", Vietnamese as "rtv", Turkish as "tu"
					// and Spanish as "res". These are not standard language tags, and
					// loadSystemLanguage expects exactly these strings.
					editor.putString("nowstatus", "rtw");
					editor.commit();
					// Each branch differs only in its stored code and four-digit suffix. A new
					// language needs a new branch with its own pair, plus the matching check in
					// loadSystemLanguage.
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0886", SystemLanguageActivity.this);

				} else if (viRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "rtv");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0084", SystemLanguageActivity.this);

				} else if (nlRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "nl");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0031", SystemLanguageActivity.this);

				} else if (trRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "tu");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0090", SystemLanguageActivity.this);

				} else if (esRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "res");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0034", SystemLanguageActivity.this);

				} else if (deRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "de");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0049", SystemLanguageActivity.this);

				} else if (frRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "fr");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0033", SystemLanguageActivity.this);

				} else if (itRadioButton.isChecked()) {
					SharedPreferences shared = getSharedPreferences(
							"languagestatus", Context.MODE_APPEND);
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("nowstatus", "it");
					editor.commit();
					MessageCenter.getInstance().SendMessage(
							MessageCenter.getInstance().getPasswordString()
									+ ",0039", SystemLanguageActivity.this);

				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_system_language, menu);
		// Returning true lets the menu inflated above be shown.
		return true;
	}

}
