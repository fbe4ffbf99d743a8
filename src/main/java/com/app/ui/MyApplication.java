/*
 * A single application-wide instance is stored in onCreate so screens can reach shared state
 * through getInstance; it stays null until onCreate has run. Server time is stored as an offset
 * against the device's elapsed-realtime clock, so reading it later needs no new request. The tick
 * runnable runs on the main looper only while at least one listener is registered.
 */
package com.app.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.app.appbase.UserPrefs;
import com.app.model.MatchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds what the screens share: the stored user, the selected match with its game type, and the
 * server's clock, and a one-second timer that ticks while any screen listens to it.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private UserPrefs userPrefs;
    private MatchModel selectedMatch;
    private String gemeType;
    private long serverOffset;
    private final List<MatchTimerListener> matchTimerListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Iterates over a copy so a listener can add or remove itself inside its callback
            // without a ConcurrentModificationException.
            for (MatchTimerListener listener : new ArrayList<>(matchTimerListeners)) {
                listener.onMatchTimeUpdate();
            }
            // Reposts itself, so it repeats every second until removeMatchTimerListener removes
            // the callbacks.
            handler.postDelayed(this, 1000);
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userPrefs = new UserPrefs(this);
    }

    public UserPrefs getUserPrefs() {
        return userPrefs;
    }

    public MatchModel getSelectedMatch() {
        return selectedMatch;
    }

    public void setSelectedMatch(MatchModel selectedMatch) {
        this.selectedMatch = selectedMatch;
    }

    public String getGemeType() {
        return gemeType;
    }

    public void setGemeType(String gemeType) {
        this.gemeType = gemeType;
    }

    /**
     * The server's time, kept as an offset from this device's clock.
     */
    public long getServerdate() {
        // Example: setServerdate(5000) at elapsed time 1000 stores 4000; three seconds later this
        // returns 4000 + 4000 = 8000. Values are in elapsedRealtime's milliseconds, and changes to
        // the device's wall clock do not shift it.
        return SystemClock.elapsedRealtime() + serverOffset;
    }

    public void setServerdate(long serverdate) {
        serverOffset = serverdate - SystemClock.elapsedRealtime();
    }

    public void addMatchTimerListener(MatchTimerListener listener) {
        // Checked before adding, so only the first listener posts the tick; adding the same
        // listener again finds the list non-empty and posts nothing extra.
        if (matchTimerListeners.isEmpty()) {
            handler.postDelayed(tick, 1000);
        }
        if (!matchTimerListeners.contains(listener)) {
            matchTimerListeners.add(listener);
        }
    }

    public void removeMatchTimerListener(MatchTimerListener listener) {
        matchTimerListeners.remove(listener);
        // The last listener leaving stops the tick, so no callbacks run while no screen listens.
        if (matchTimerListeners.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }
}
