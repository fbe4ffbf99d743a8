/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.myteam.selectcaption;

import com.app.appbase.AppBaseActivity;

public class ChooseCaptionActivity extends AppBaseActivity {
}
