/*
 * Callback that MyApplication's one-second timer calls on every tick for each registered screen.
 */
package com.app.ui;

public interface MatchTimerListener {
    void onMatchTimeUpdate();
}
