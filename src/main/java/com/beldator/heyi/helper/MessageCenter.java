/*
 * Sends SMS texts to one stored phone number and keeps that number, a name and a password in
 * SharedPreferences. One shared instance holds the last Context given to SendMessage. The getters
 * and setters read and write preferences through that field, so a context must be set first.
 * SendMessage checks the SMS permission, then the stored number, then shows a toast and passes the
 * text to SmsManager. A missing number or a failure is reported in a dialog.
 */
package com.beldator.heyi.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.beldator.heyi.picotech_alarm_system.R;

public class MessageCenter {
        /*
   判断6.0权限
    */
    public static boolean isPermissionErr(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return false;
        boolean isErr = false;
        //检查是否有短信权限
        int permissionCheck = context.checkSelfPermission(android.Manifest.permission.SEND_SMS);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{android.Manifest.permission.SEND_SMS}, 102);
            isErr = true;
        }
        return isErr;
    }

    private static MessageCenter instance = new MessageCenter();
    private String modeString;
    private String phoneNumberString;//手机号码
    private String nameString;
    private String passwordString;

    private MessageCenter() {

    }

    public static MessageCenter getInstance() {
        return instance;
    }

    public void SendMessage(String content, final Context context) {
        // Stored first because getPhoneNumber and both dialogs below depend on this field.
        this.context = context;
        try {
            //发送短信
            if (isPermissionErr(context))
                return;
            // A number that was never saved reads back as an empty string, so the length check
            // catches it along with null.
            if (getPhoneNumber() == null || getPhoneNumber().length() < 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.Input_SIM_card_phone_number);

                builder.setNegativeButton(R.string.Public_Confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                builder.show();
                return;
            }

            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.is_send), Toast.LENGTH_LONG);
            toast.show();

            SmsManager smsManager = SmsManager.getDefault();

            // No sent or delivery intents are passed, so the result of the send is never reported
            // back. The toast above only says that sending began.
            smsManager.sendTextMessage(getPhoneNumber(), null, content, null, null);
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle(R.string.MessageCenter_SMS_SendErrorTip);
            builder.setMessage(e.getMessage());

            builder.setNegativeButton(R.string.Public_Confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            builder.show();

        }
    }

    // Sends the command in 20 seconds: the second command of a submit goes so long after the first
    public void SendMessageLater(final String content, final Context context) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SendMessage(content, context);
            }
        }, 20000);
    }

    /**
     * Public, and overwritten on every SendMessage call. Reading or writing preferences before any
     * context is set throws NullPointerException.
     */
    public Context context;

    public void setPhoneNumber(String value) {
        phoneNumberString = value;
        saveSetString("phoneNumberString_cur", phoneNumberString);
    }

    public void setName(String value) {
        nameString = value;
        saveSetString("nameString_cur", nameString);
    }

    public String getPhoneNumber() {
        // Cached after the first read. setPhoneNumber updates the cache and the preferences
        // together.
        if (phoneNumberString == null) {
            phoneNumberString = getSetString("phoneNumberString_cur");
        }

        return phoneNumberString;
    }

    public String getName() {
        if (nameString == null) {
            nameString = getSetString("nameString_cur");
        }

        return nameString;
    }

    public String getPasswordString() {
        if (passwordString == null) {
            // Falls back to a fixed default when no password has been saved.
            passwordString = getSetString("passwordString_cur", "888888");
        }

        return passwordString;
    }

    public void setPasswordString(String value) {
        passwordString = value;
        saveSetString("passwordString_cur", passwordString);
    }

    /**
     * Mode is held in memory only and is lost when the process ends, unlike the number, name and
     * password.
     */
    public String getModeString() {
        return modeString;
    }

    public void setModeString(String modeString) {
        this.modeString = modeString;
    }

    private String getSetString(String string_keyValue) {
        return getSetString(string_keyValue, "");
    }

    private String getSetString(String string_keyValue, String string_defaultValue) {
        // All keys live in one preferences file, the same one that saveSetString writes to.
        SharedPreferences share_phoneNumber_cur = context.getSharedPreferences("MessageCenter123", Context.MODE_APPEND);
        String string_id = share_phoneNumber_cur.getString(string_keyValue, string_defaultValue);

        return string_id;
    }

    private void saveSetString(String string_key, String string_value) {
        SharedPreferences shareA = context.getSharedPreferences("MessageCenter123", Context.MODE_APPEND);
        SharedPreferences.Editor editor = shareA.edit();
        editor.putString(string_key, string_value);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }
}
