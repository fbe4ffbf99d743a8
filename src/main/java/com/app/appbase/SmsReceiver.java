/*
 * Rebroadcasts system SMS deliveries inside the app only, under ACTION_OTP, with the joined
 * message body as EXTRA_MESSAGE.
 */
package com.app.appbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Hands the text of each incoming SMS to the screen that listens through startSMSListener.
 */
public class SmsReceiver extends BroadcastReceiver {

    public static final String ACTION_OTP = "com.app.OTP_RECEIVED";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder text = new StringBuilder();
        // A long SMS arrives in several parts, and their bodies are joined in order into one text.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            text.append(message.getMessageBody());
        }
        Intent otpIntent = new Intent(ACTION_OTP).putExtra(EXTRA_MESSAGE, text.toString());
        // A local broadcast reaches only receivers registered in this app through
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(otpIntent);
    }
}
