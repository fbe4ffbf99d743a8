/*
 * Checks ToolBarFragment as each screen configures it: the title, which icons show, which screen
 * the menu, notification and edit icons start, and that back finishes the screen. The dashboard
 * test also calls the fragment's badge, delete-all and header setters directly and reads their
 * effects back through the activity's views. Screens from the football and kabaddi packages use
 * the same toolbar with their own titles.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.ui.main.dashboard.DashboardActivity;
import com.app.ui.main.navmenu.ToolBarFragment;
import com.app.ui.main.navmenu.myaccount.AddCashActivity;
import com.app.ui.main.navmenu.profile.EditProfileActivity;
import com.app.ui.main.navmenu.profile.ProfileActivity;
import com.app.ui.main.notification.NotificationActivity;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ToolbarTest extends AppTestBase {

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_header_name)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static ToolBarFragment toolbar(DashboardActivity activity) {
        // The fragment is looked up through DashboardActivity's getFm by the container id it sits
        // in.
        return (ToolBarFragment) activity.getFm().findFragmentById(R.id.fragment_toolbar);
    }

    @Test
    public void dashboardMenuOpensTheScreensAndTheBadgeFollowsTheCount() {
        signIn("9000000001", "");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        assertEquals("Home", title(dashboard));
        // The dashboard shows the menu and the notification bell, but not back or iv_rummy.
        assertTrue(shown(dashboard, R.id.iv_menu) && shown(dashboard, R.id.rl_notification));
        assertTrue(!shown(dashboard, R.id.iv_back) && !shown(dashboard, R.id.iv_rummy));

        dashboard.findViewById(R.id.iv_menu).performClick();
        // The menu opens as an AlertDialog, and item 2 starts AddCashActivity.
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(2);
        assertEquals(AddCashActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.rl_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        ToolBarFragment toolbar = toolbar(dashboard);
        // The count decides the badge: isCountVisible(3) shows it and isCountVisible(0) hides it.
        toolbar.isCountVisible(3);
        assertTrue(shown(dashboard, R.id.iv_notification_budge));
        toolbar.isCountVisible(0);
        assertTrue(!shown(dashboard, R.id.iv_notification_budge));
        // isDeleteAllVisible takes a View visibility constant and applies it to iv_delete_all.
        toolbar.isDeleteAllVisible(View.VISIBLE);
        assertTrue(shown(dashboard, R.id.iv_delete_all));
        // setHeader_name replaces the title text in the activity's header view.
        toolbar.setHeader_name("Matches");
        assertEquals("Matches", title(dashboard));
    }

    @Test
    public void eachScreenGetsItsTitleAndIconsAndBackClosesIt() {
        signIn("9000000002", "");
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        assertEquals("Profile", title(profile));
        // Profile shows an edit icon instead of the menu, and the edit icon opens
        // EditProfileActivity.
        assertTrue(shown(profile, R.id.iv_edit_profile) && !shown(profile, R.id.iv_menu));
        profile.findViewById(R.id.iv_edit_profile).performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.iv_back).performClick();
        assertTrue(profile.isFinishing());

        NotificationActivity notifications = start(NotificationActivity.class, new Intent());
        assertEquals("Notifications", title(notifications));
        // Notifications show delete all but hide the notification bell.
        assertTrue(shown(notifications, R.id.iv_delete_all) && !shown(notifications, R.id.rl_notification));

        com.app.ui.main.football.contestDetail.ContestsDetailActivity detail =
                start(com.app.ui.main.football.contestDetail.ContestsDetailActivity.class, new Intent());
        assertEquals("Contest Details", title(detail));
        // The football contest detail screen also shows tv_score in its toolbar.
        assertTrue(shown(detail, R.id.tv_score));
        assertEquals("Contests", title(start(com.app.ui.main.kabaddi.contests.ContestsActivity.class, new Intent())));
    }
}
