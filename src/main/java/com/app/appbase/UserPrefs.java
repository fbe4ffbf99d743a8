/*
 * Saves the user as one JSON string in a private preferences file and caches the parsed object, so
 * every read after the first skips parsing.
 */
package com.app.appbase;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.UserModel;
import com.google.gson.Gson;

/**
 * Stores the logged-in user as JSON and keeps one copy of it in memory, which screens change in
 * place before storing it again.
 */
public class UserPrefs {

    private static final String KEY_USER = "logged_in_user";

    private final SharedPreferences preferences;
    private UserModel loggedInUser;

    public UserPrefs(Context context) {
        preferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public UserModel getLoggedInUser() {
        if (loggedInUser == null) {
            // With nothing stored the string is null, Gson gives null and the cache stays null, so
            // each call reads the preferences again until a user is saved.
            loggedInUser = new Gson().fromJson(preferences.getString(KEY_USER, null), UserModel.class);
        }
        return loggedInUser;
    }

    public void saveLoggedInUser(UserModel userModel) {
        updateLoggedInUser(userModel);
    }

    public void updateLoggedInUser(UserModel userModel) {
        loggedInUser = userModel;
        // The cache is set first and apply then writes to disk in the background, so reads see the
        // new user at once.
        preferences.edit().putString(KEY_USER, new Gson().toJson(userModel)).apply();
    }
}
