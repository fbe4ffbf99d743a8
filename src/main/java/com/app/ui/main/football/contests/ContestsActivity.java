/*
 * Screen that adds nothing to AppBaseActivity's inherited behaviour.
 */
package com.app.ui.main.football.contests;

import com.app.appbase.AppBaseActivity;

public class ContestsActivity extends AppBaseActivity {
}
