/*
 * Screen that adds nothing to AppBaseActivity's inherited behaviour.
 */
package com.app.ui.main.football.allContest;

import com.app.appbase.AppBaseActivity;

public class AllContestsActivity extends AppBaseActivity {
}
