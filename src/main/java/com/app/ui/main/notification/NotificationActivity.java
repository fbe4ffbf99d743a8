/*
 * An activity that declares nothing beyond what AppBaseActivity already provides.
 */
package com.app.ui.main.notification;

import com.app.appbase.AppBaseActivity;

public class NotificationActivity extends AppBaseActivity {
}
