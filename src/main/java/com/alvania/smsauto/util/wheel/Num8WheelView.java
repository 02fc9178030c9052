/*
 * Shows a modal dialog of eight numeric scroll wheels, each with the same min..max range and
 * starting item, and returns what the user picked. The constructor only stores settings;
 * createDateDialog builds the views and dialog, so it must run before any getter, getDataString or
 * finish, which otherwise dereference null fields. Only Cancel is wired here; callers attach their
 * own handler to the public okButton, read the wheels there, and close the dialog with finish.
 */
package com.alvania.smsauto.util.wheel;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beldator.heyi.picotech_alarm_system.R;
import com.alvania.smsauto.util.wheel.util.NumericWheelAdapter;
import com.alvania.smsauto.util.wheel.util.WheelView;

public class Num8WheelView {
    private WheelView dataWheelView1;
    private WheelView dataWheelView2;
    private WheelView dataWheelView3;
    private WheelView dataWheelView4;
    private WheelView dataWheelView5;
    private WheelView dataWheelView6;
    private WheelView dataWheelView7;
    private WheelView dataWheelView8;
    private AlertDialog dialog;
    private TextView titleTextView;
    /**
     * The constructor overwrites this default with the wheel_text_size dimension, so 24 is never
     * seen by the wheels.
     */
    private int textSize = 24;
    private Context context;
    private String titleString,labelString;
    int maxValue,minValue,defaultValue;
    /**
     * Left without a listener; callers must set one after createDateDialog returns, since the
     * field is null until then.
     */
    public View okButton;
    public View cancelButton;

    public Num8WheelView(Context context,String _titleString,String _labelString,
                         int _minValue,int _maxValue,int _defaultValue) {
        this.context = context;
        // Converts the dimension to whole pixels; setTextSizes can override it later.
        textSize = context.getResources().getDimensionPixelOffset(R.dimen.wheel_text_size);
        titleString = _titleString;
        labelString = _labelString;
        maxValue = _maxValue;
        minValue = _minValue;
        defaultValue = _defaultValue;
    }

    public void createDateDialog() {
        View dialogDate = LayoutInflater.from(context).inflate(R.layout.wheel_num8_layout, null);
        dataWheelView1 = (WheelView) dialogDate.findViewById(R.id.data1);
        dataWheelView2 = (WheelView) dialogDate.findViewById(R.id.data2);
        dataWheelView3 = (WheelView) dialogDate.findViewById(R.id.data3);
        dataWheelView4 = (WheelView) dialogDate.findViewById(R.id.data4);
        dataWheelView5 = (WheelView) dialogDate.findViewById(R.id.data5);
        dataWheelView6 = (WheelView) dialogDate.findViewById(R.id.data6);
        dataWheelView7 = (WheelView) dialogDate.findViewById(R.id.data7);
        dataWheelView8 = (WheelView) dialogDate.findViewById(R.id.data8);

        // With a null title the layout's Title view keeps whatever text the layout gives it.
        if(titleString!=null){
            titleTextView = (TextView) dialogDate.findViewById(R.id.Title);
            titleTextView.setText(titleString);
        }

        // Each wheel gets its own adapter over the same range, and defaultValue is passed to
        // setCurrentItem as given.
        dataWheelView1.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView1.setCyclic(true);
        dataWheelView1.setCurrentItem(defaultValue);
        // TEXT_SIZE is read when the wheel is set up here, so a size set by setTextSizes after
        // this call does not reach the wheels.
        dataWheelView1.TEXT_SIZE=textSize;

        dataWheelView2.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView2.setCurrentItem(defaultValue);
        dataWheelView2.setCyclic(true);
        dataWheelView2.TEXT_SIZE=textSize;

        dataWheelView3.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView3.setCurrentItem(defaultValue);
        dataWheelView3.setCyclic(true);
        dataWheelView3.TEXT_SIZE=textSize;

        dataWheelView4.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView4.setCurrentItem(defaultValue);
        dataWheelView4.setCyclic(true);
        dataWheelView4.TEXT_SIZE=textSize;

        dataWheelView5.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView5.setCurrentItem(defaultValue);
        dataWheelView5.setCyclic(true);
        dataWheelView5.TEXT_SIZE=textSize;

        dataWheelView6.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView6.setCurrentItem(defaultValue);
        dataWheelView6.setCyclic(true);
        dataWheelView6.TEXT_SIZE=textSize;

        dataWheelView7.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView7.setCurrentItem(defaultValue);
        dataWheelView7.setCyclic(true);
        dataWheelView7.TEXT_SIZE=textSize;

        dataWheelView8.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheelView8.setCurrentItem(defaultValue);
        dataWheelView8.setCyclic(true);
        dataWheelView8.TEXT_SIZE=textSize;

        dialog = new AlertDialog.Builder(context).create();
        // The content view is put on the window after show(), so the buttons are found through the
        // window rather than the inflated view.
        dialog.show();
        // Back and outside taps no longer close the dialog; only Cancel or finish do.
        dialog.setCancelable(false);
        dialog.getWindow().setContentView(dialogDate);
        okButton = dialog.getWindow().findViewById(R.id.OkButton);
        cancelButton = dialog.getWindow().findViewById(R.id.CancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }
    /**
     * Returns whatever the wheel reports as its current item; the other seven getters work the
     * same way on their wheels.
     */
    public int getData1CurrentItem(){
        return dataWheelView1.getCurrentItem();
    }

    public int getData2CurrentItem(){
        return dataWheelView2.getCurrentItem();
    }

    public int getData3CurrentItem(){
        return dataWheelView3.getCurrentItem();
    }
    public int getData4CurrentItem(){
        return dataWheelView4.getCurrentItem();
    }
    public int getData5CurrentItem(){
        return dataWheelView5.getCurrentItem();
    }
    public int getData6CurrentItem(){
        return dataWheelView6.getCurrentItem();
    }
    public int getData7CurrentItem(){
        return dataWheelView7.getCurrentItem();
    }
    public int getData8CurrentItem(){
        return dataWheelView8.getCurrentItem();
    }

    /**
     * Only changes wheels built by a later createDateDialog call.
     */
    public void setTextSizes(int size) {
        textSize = size;
    }

    /**
     * The leading empty string makes + join text instead of adding ints, so readings
     * 1,2,0,0,0,0,0,0 give "12000000". A reading of 10 or more adds two or more characters, so the
     * result is not always eight long.
     */
    public String getDataString(int style){
        return ""+getData1CurrentItem()+getData2CurrentItem()+getData3CurrentItem()+getData4CurrentItem()+
                getData5CurrentItem()+getData6CurrentItem()+getData7CurrentItem()+getData8CurrentItem();
    }

    /**
     * Dismisses the same dialog Cancel closes; calling it before createDateDialog throws because
     * dialog is still null.
     */
    public void finish(){
        dialog.dismiss();
    }

}
