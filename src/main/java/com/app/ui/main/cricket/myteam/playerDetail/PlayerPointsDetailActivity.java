/*
 * An activity that declares nothing beyond what AppBaseActivity already provides.
 */
package com.app.ui.main.cricket.myteam.playerDetail;

import com.app.appbase.AppBaseActivity;

public class PlayerPointsDetailActivity extends AppBaseActivity {
}
