/*
 * Lets the user pick a value in each of eight spinners on a one-page ViewPager. It restores the
 * last choices from SharedPreferences, and on submit it stores them again and sends a command
 * through MessageCenter. onCreate reads the phone number and activity name before building the
 * page, because every preference read and write uses a file named by joining the two, and the
 * adapter constructor already reads that file. pageNumber is updated by the page listener and
 * decides which group of spinners the submit button saves and sends. The command is the password
 * string, the code 39 and the selected positions, all joined by commas.
 */
package com.beldator.heyi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.heyi.helper.GlobalFun;
import com.beldator.heyi.helper.MessageCenter;
import com.beldator.heyi.picotech_alarm_system.R;

public class ZoneTriggerTypeActivity extends Activity {

    /**
     * Only the adapter constructor in initView assigns spinner1 to spinner8; the submit handler
     * reads their positions when it saves them.
     */
    private Spinner spinner1;
    private Spinner spinner2;
    private Spinner spinner3;
    private Spinner spinner4;
    private Spinner spinner5;
    private Spinner spinner6;
    private Spinner spinner7;
    private Spinner spinner8;
    private Spinner spinner9;
    private Spinner spinner10;
    private Spinner spinner11;
    private Spinner spinner12;
    private Spinner spinner13;
    private Spinner spinner14;
    private Spinner spinner15;
    private Spinner spinner16;
    /**
     * Index of the page last reported by onPageSelected; it starts at 0, so a submit before any
     * page change uses the first group.
     */
    private Integer pageNumber = 0;

    /**
     * tel and tagString together name the SharedPreferences file, so saved choices are kept apart
     * per phone number and per activity name.
     */
    String tel;
    String tagString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_trigger_type);

        tagString = GlobalFun.getRunningActivityName(this);
        // The MessageCenter singleton's context is pointed at this activity here and again in
        // onResume, so it refers to this screen whenever it comes back to the front.
        MessageCenter.getInstance().context = this;
        tel = MessageCenter.getInstance().getPhoneNumber();
        // initView must run after tel and tagString are set, since the adapter constructor reads
        // saved positions from the file they name.
        initView();
        bindLinstener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageCenter.getInstance().context = this;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without saving any selection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);

        }

    }

    public void bindLinstener() {
        findViewById(R.id.buttonBack).setOnTouchListener(GlobalFun.addPressedEffect);
        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });

        findViewById(R.id.buttonSubmit).setOnTouchListener(GlobalFun.addPressedEffect);
        findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // pageNumber selects which eight spinners are stored and sent.
                switch (pageNumber) {
                    case 0:
                        // Positions are stored before the message is built, under the same keys
                        // the adapter constructor reads back on the next launch.
                        saveSetInt("spinner1", spinner1.getSelectedItemPosition());
                        saveSetInt("spinner2", spinner2.getSelectedItemPosition());
                        saveSetInt("spinner3", spinner3.getSelectedItemPosition());
                        saveSetInt("spinner4", spinner4.getSelectedItemPosition());
                        saveSetInt("spinner5", spinner5.getSelectedItemPosition());
                        saveSetInt("spinner6", spinner6.getSelectedItemPosition());
                        saveSetInt("spinner7", spinner7.getSelectedItemPosition());
                        saveSetInt("spinner8", spinner8.getSelectedItemPosition());
                        // Sends the password, code 39 and eight comma-separated positions; with
                        // every spinner at its default index 2, the text ends in
                        // ",39,2,2,2,2,2,2,2,2".
                        MessageCenter
                                .getInstance()
                                .SendMessage(
                                        MessageCenter.getInstance().getPasswordString()
                                                + ",39," + getSpinnerValue(R.id.spinner1)
                                                + "," + getSpinnerValue(R.id.spinner2) + ","
                                                + getSpinnerValue(R.id.spinner3)
                                                + "," + getSpinnerValue(R.id.spinner4)
                                                + "," + getSpinnerValue(R.id.spinner5)
                                                + "," + getSpinnerValue(R.id.spinner6)
                                                + "," + getSpinnerValue(R.id.spinner7)
                                                + "," + getSpinnerValue(R.id.spinner8),
                                        ZoneTriggerTypeActivity.this);
                        break;
                    // Same steps as page 0 for spinner9 to spinner16, stored under their own keys
                    // and sent with the same code 39.
                    case 1:
                        saveSetInt("spinner9", spinner9.getSelectedItemPosition());
                        saveSetInt("spinner10", spinner10.getSelectedItemPosition());
                        saveSetInt("spinner11", spinner11.getSelectedItemPosition());
                        saveSetInt("spinner12", spinner12.getSelectedItemPosition());

                        saveSetInt("spinner13", spinner13.getSelectedItemPosition());
                        saveSetInt("spinner14", spinner14.getSelectedItemPosition());
                        saveSetInt("spinner15", spinner15.getSelectedItemPosition());
                        saveSetInt("spinner16", spinner16.getSelectedItemPosition());
                        MessageCenter
                                .getInstance()
                                .SendMessage(
                                        MessageCenter.getInstance().getPasswordString()
                                                + ",39," + getSpinnerValue(R.id.spinner9)
                                                + "," + getSpinnerValue(R.id.spinner10) + ","
                                                + getSpinnerValue(R.id.spinner11)
                                                + "," + getSpinnerValue(R.id.spinner12)
                                                + "," + getSpinnerValue(R.id.spinner13)
                                                + "," + getSpinnerValue(R.id.spinner14)
                                                + "," + getSpinnerValue(R.id.spinner15)
                                                + "," + getSpinnerValue(R.id.spinner16),
                                        ZoneTriggerTypeActivity.this);
                        break;
                }
            }

        });

    }

    /**
     * Looks the spinner up by id in the activity's view tree, which holds the page once the
     * ViewPager has added it. It logs the selected item's text but returns the selected position
     * as a string, for example "2" for the third entry.
     */
    public String getSpinnerValue(int spinnerRes) {
        Spinner spinnerTemp = (Spinner) findViewById(spinnerRes);
        Log.i("hjr", "" + spinnerTemp.getSelectedItem().toString());
        return "" + spinnerTemp.getSelectedItemPosition();
    }

    public void initView() {

        ViewPager Content = (ViewPager) findViewById(R.id.Content);
        // Local adapter over one prebuilt page. The view is inflated once in the constructor and
        // reused by instantiateItem, so spinner selections survive the page being removed and
        // added again.
        class MyAdapter extends PagerAdapter {

            private LayoutInflater mInflater = LayoutInflater
                    .from(ZoneTriggerTypeActivity.this);
            private View[] ViewList = new View[1];

            public MyAdapter() {
                // Inflated with a null parent because instantiateItem attaches it to the ViewPager
                // later.
                ViewList[0] = mInflater.inflate(
                        R.layout.activity_zone_trigger_type_page1, null);

                spinner1 = (Spinner) ViewList[0].findViewById(R.id.spinner1);
                spinner2 = (Spinner) ViewList[0].findViewById(R.id.spinner2);
                spinner3 = (Spinner) ViewList[0].findViewById(R.id.spinner3);
                spinner4 = (Spinner) ViewList[0].findViewById(R.id.spinner4);

                spinner5 = (Spinner) ViewList[0].findViewById(R.id.spinner5);
                spinner6 = (Spinner) ViewList[0].findViewById(R.id.spinner6);
                spinner7 = (Spinner) ViewList[0].findViewById(R.id.spinner7);
                spinner8 = (Spinner) ViewList[0].findViewById(R.id.spinner8);
                // Restores each spinner from its saved position, or index 2 when nothing is saved;
                // this runs during construction, before the page is on screen.
                setSpinnerValue(spinner1, "spinner1");
                setSpinnerValue(spinner2, "spinner2");
                setSpinnerValue(spinner3, "spinner3");
                setSpinnerValue(spinner4, "spinner4");
                setSpinnerValue(spinner5, "spinner5");
                setSpinnerValue(spinner6, "spinner6");
                setSpinnerValue(spinner7, "spinner7");
                setSpinnerValue(spinner8, "spinner8");

            }

            @Override
            public int getCount() {
                // Only one page exists, so instantiateItem and destroyItem only receive position
                // 0.
                return 1;
            }

            /**
             * Adds the stored view at child index 0 and returns the view itself as the page key,
             * which isViewFromObject compares by identity.
             */
            @Override
            public Object instantiateItem(View container, final int position) {
                ((ViewPager) container).addView(ViewList[position], 0);

                return ViewList[position];
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(ViewList[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return (view == object);
            }

            @Override
            public void finishUpdate(View view) {

            }

            @Override
            public void restoreState(Parcelable p, ClassLoader c) {
            }

            @Override
            public Parcelable saveState() {
                // No adapter state is saved; spinner positions come back from preferences instead.
                return null;
            }

            @Override
            public void startUpdate(View arg0) {

            }

        }
        // The listener is attached after setCurrentItem(0), so that call does not reach it, and
        // the title and indicators keep their layout values at start.
        Content.setAdapter(new MyAdapter());
        Content.setCurrentItem(0);
        Content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                ((ImageView) findViewById(R.id.pageControl1))
                        .setImageResource(R.drawable.page_sel);
                ((ImageView) findViewById(R.id.pageControl2))
                        .setImageResource(R.drawable.page_sel);

                // Updates the title and pageNumber, which the submit button uses to pick its
                // spinner group.
                switch (arg0) {
                    case 0:
                        ((TextView) findViewById(R.id.navBarTitle))
                                .setText(getResources().getString(
                                        R.string.Zone_type_1));
                        ((ImageView) findViewById(R.id.pageControl1))
                                .setImageResource(R.drawable.page_nor);
                        pageNumber = 0;
                        break;
                    case 1:
                        ((TextView) findViewById(R.id.navBarTitle))
                                .setText(getResources().getString(
                                        R.string.Zone_type_2));
                        ((ImageView) findViewById(R.id.pageControl2))
                                .setImageResource(R.drawable.page_nor);
                        pageNumber = 1;
                        break;
                }
            }

        });

    }

    /**
     * Each setter opens the file named tel + tagString and calls commit, which writes
     * synchronously, so the value is stored when the call returns.
     */
    private void saveSetBool(String key, boolean value) {
        SharedPreferences isReg = getSharedPreferences(tel + tagString,
                MODE_APPEND);
        SharedPreferences.Editor myEditor = isReg.edit();
        myEditor.putBoolean(key, value);
        myEditor.commit();
    }

    private Boolean getSetBool(String key) {
        SharedPreferences read = getSharedPreferences(tel + tagString,
                MODE_APPEND);
        // A missing key reads as false.
        return read.getBoolean(key, false);
    }

    /**
     * Stores the check state as int 1 or 0 rather than as a boolean, so setCheckBox reads it back
     * through getSetInt; a null box is skipped.
     */
    private void saveCheckBox(CheckBox tempCheckBox, String key) {
        if (tempCheckBox != null) {
            if (tempCheckBox.isChecked()) {
                saveSetInt(key, 1);
            } else {
                saveSetInt(key, 0);
            }
        }
    }

    private void setCheckBox(CheckBox tempCheckBox, String key) {
        if (tempCheckBox != null) {
            // -1 is getSetInt's missing-key value, so an unsaved box keeps its layout state;
            // stored values other than 0 and 1 are also left alone.
            int temp = getSetInt(key);
            if (temp != -1) {
                if (temp == 0) {
                    tempCheckBox.setChecked(false);
                } else if (temp == 1) {
                    tempCheckBox.setChecked(true);
                }
            }
        }
    }

    private void saveSetString(String key, String value) {
        SharedPreferences isReg = getSharedPreferences(tel + tagString,
                MODE_APPEND);
        SharedPreferences.Editor myEditor = isReg.edit();
        myEditor.putString(key, value);
        myEditor.commit();
    }

    private String getSetString(String key) {
        SharedPreferences read = getSharedPreferences(tel + tagString,
                MODE_APPEND);
        // A missing key reads as an empty string, which setEditText treats as nothing saved.
        return read.getString(key, "");
    }

    private void setEditText(EditText tempEditText, String key) {
        if (tempEditText != null) {
            String temp = getSetString(key);
            // Empty text is never applied, so the field keeps its layout text when nothing, or an
            // empty string, was stored.
            if (temp.length() != 0) {
                tempEditText.setText(temp);
            }
        }
    }

    private void saveSetInt(String key, int value) {
        SharedPreferences isReg = getSharedPreferences(tel + tagString,
                MODE_APPEND);
        SharedPreferences.Editor myEditor = isReg.edit();
        myEditor.putInt(key, value);
        myEditor.commit();
    }

    private int getSetInt(String key) {
        SharedPreferences read = getSharedPreferences(tel + tagString,
                MODE_APPEND);
        // -1 marks a missing key, and both setCheckBox and setSpinnerValue check for it.
        return read.getInt(key, -1);
    }

    private void setSpinnerValue(Spinner tempSpinner, String key) {
        if (tempSpinner != null) {
            int value = getSetInt(key);
            // A saved position is applied as is and must lie within the spinner's item count; for
            // example, a stored 5 selects the sixth entry.
            if (value != -1) {
                tempSpinner.setSelection(value);
            } else {
                // nothing saved yet: preselect the third entry
                tempSpinner.setSelection(2);
            }
        }
    }
}
