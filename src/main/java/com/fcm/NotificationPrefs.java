/*
 * Each getInstance builds a new wrapper over the private notification_prefs file, so every
 * instance reads the same stored values while holding no state of its own.
 */
package com.fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push notification token; "" while none is stored.
 */
public class NotificationPrefs {

    private final SharedPreferences preferences;

    private NotificationPrefs(Context context) {
        preferences = context.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE);
    }

    public static NotificationPrefs getInstance(Context context) {
        return new NotificationPrefs(context);
    }

    public String getNotificationToken() {
        return preferences.getString("token", "");
    }
}
