/*
 * Builds the shared toolbar for many screens, showing or hiding its buttons and setting its title
 * according to which activity hosts the fragment. initializeComponent binds every toolbar view
 * from getView(), registers this fragment as their click listener, and then calls onCreateView,
 * which checks the host's class against a fixed chain of activity types. Clicks on the back button
 * are handled here, clicks on iv_rummy stop here, and every other registered view is passed to the
 * host through ToolbarFragmentInterFace. Hosts can later change the title, the delete-all button
 * and the notification badge through the public setters, which work only after initializeComponent
 * has bound the views.
 */
package com.app.ui.main.navmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseFragment;
import com.app.ui.forgotpassword.ForgotPasswordActivity;
import com.app.ui.forgotpassword.ForgotPasswordVerifyActivity;
import com.app.ui.login.EmailLoginActivity;
import com.app.ui.login.MobileLoginActivity;
import com.app.ui.main.allTransaction.AllTransactionsActivity;
import com.app.ui.main.cricket.allContest.AllContestsActivity;
import com.app.ui.main.cricket.contestDetail.ContestsDetailActivity;
import com.app.ui.main.cricket.contests.ContestsActivity;
import com.app.ui.main.cricket.joinedContests.JoinedContestsActivity;
import com.app.ui.main.cricket.myteam.chooseTeam.ChooseTeamActivity;
import com.app.ui.main.cricket.myteam.createTeam.CreateTeamActivity;
import com.app.ui.main.cricket.myteam.myTeams.MyTeamsActivity;
import com.app.ui.main.cricket.myteam.playerDetail.PlayerDetailActivity;
import com.app.ui.main.cricket.myteam.playerDetail.PlayerPointsDetailActivity;
import com.app.ui.main.cricket.myteam.selectcaption.ChooseCaptionActivity;
import com.app.ui.main.cricket.privateContests.InviteCodeActivity;
import com.app.ui.main.cricket.privateContests.PrivateContestActivity;
import com.app.ui.main.cricket.privateContests.ShareActivity;
import com.app.ui.main.cricket.privateContests.prizebreakup.PricePoolBreakUpActivity;
import com.app.ui.main.dashboard.DashboardActivity;
import com.app.ui.main.dashboard.ScoreWebViewActivity;
import com.app.ui.main.dashboard.myMatches.MyMatchesActivity;
import com.app.ui.main.navmenu.faq.FaqActivity;
import com.app.ui.main.navmenu.livescore.NewLiveScoreActivity;
import com.app.ui.main.navmenu.livescore.details.LiveScoreDetailActivity;
import com.app.ui.main.navmenu.myaccount.AddCashActivity;
import com.app.ui.main.navmenu.myaccount.LowBalanceActivity;
import com.app.ui.main.navmenu.myaccount.MyAccountActivity;
import com.app.ui.main.navmenu.myaccount.WithdrawActivity;
import com.app.ui.main.navmenu.profile.ChangePasswordActivity;
import com.app.ui.main.navmenu.profile.EditProfileActivity;
import com.app.ui.main.navmenu.profile.ProfileActivity;
import com.app.ui.main.navmenu.referFriend.ReferFriendActivity;
import com.app.ui.main.navmenu.support.SupportActivity;
import com.app.ui.main.navmenu.verification.VerificationActivity;
import com.app.ui.main.notification.NotificationActivity;
import com.app.ui.register.RegisterActivity;
import com.app.ui.register.RegisterVerifyActivity;
import com.dranolor.BuildConfig;
import com.dranolor.R;

/**
 * A host activity must implement ToolbarFragmentInterFace, because onClick casts the activity to
 * it for every toolbar view other than back and iv_rummy. The fragment holds no state beyond its
 * view references, so everything it shows comes from onCreateView and the public setters.
 */
public class ToolBarFragment extends AppBaseFragment {
    /**
     * Title text view; onCreateView writes one fixed title per host screen, and setHeader_name
     * lets the host overwrite it afterwards.
     */
    private TextView tv_header_name;
    /**
     * All of these except iv_notification get this fragment as click listener in
     * initializeComponent; iv_notification is only bound, and taps in the notification area reach
     * onClick through rl_notification instead. iv_notification_budge is the unread badge that
     * isCountVisible toggles.
     */
    private ImageView iv_menu, iv_back, iv_wallet, iv_notification, iv_notification_budge,iv_rummy;
    /**
     * Container for the notification icon and badge; its visibility also gates isCountVisible, so
     * the badge can change only while this is visible.
     */
    private RelativeLayout rl_notification;
    /**
     * Shown only on ProfileActivity and NotificationActivity respectively, and iv_delete_all can
     * also be toggled later through isDeleteAllVisible.
     */
    private ImageView iv_edit_profile, iv_delete_all;
    /**
     * Public, so the host can read or set the score text directly; it stays null until
     * initializeComponent binds it, and onCreateView shows it only on the contest detail screens.
     */
    public TextView tv_score;

    /**
     * Layout id handed to AppBaseFragment through this override; every id looked up in
     * initializeComponent and switched on in onClick must exist in it, or findViewById returns
     * null and the next setOnClickListener throws.
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.include_toolbar;
    }

    /**
     * Binds the views, wires the clicks and applies the per-screen layout, in that order, since
     * onCreateView touches every field assigned here.
     */
    @Override
    public void initializeComponent() {
        // The base class runs its own setup first; the guards below then decide whether this
        // fragment can bind anything at all.
        super.initializeComponent();

        // With no host activity there is nothing to configure and no listener to forward clicks
        // to, so binding is skipped and every view field stays null.
        if (null == getActivity()) {
            return;
        }

        // Views come from getView(), so binding needs the fragment's view to exist already; if it
        // is null all fields stay null and later calls to setHeader_name, isDeleteAllVisible or
        // isCountVisible would throw a NullPointerException.
        if (getView() == null) {
            return;
        }
        tv_header_name = getView().findViewById(R.id.tv_header_name);
        iv_menu = getView().findViewById(R.id.iv_menu);
        iv_back = getView().findViewById(R.id.iv_back);
        iv_wallet = getView().findViewById(R.id.iv_wallet);
        rl_notification = getView().findViewById(R.id.rl_notification);
        iv_notification = getView().findViewById(R.id.iv_notification);
        iv_notification_budge = getView().findViewById(R.id.iv_notification_budge);
        iv_rummy = getView().findViewById(R.id.iv_rummy);
        // The rummy icon is wired and hidden at once; onClick handles it but passes nothing to the
        // host, and every branch of onCreateView also leaves it hidden.
        iv_rummy.setOnClickListener(this);
        updateViewVisibility(iv_rummy,View.GONE);
        iv_edit_profile = getView().findViewById(R.id.iv_edit_profile);
        iv_delete_all = getView().findViewById(R.id.iv_delete_all);
        tv_score = getView().findViewById(R.id.tv_score);
        // The badge starts hidden on every screen; only isCountVisible can show it, and only on a
        // screen where rl_notification is visible.
        updateViewVisibility(iv_notification_budge, View.GONE);
        // Each of these clicks goes to onClick below; apart from iv_back, they all fall into its
        // default branch and reach the host activity.
        iv_menu.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_wallet.setOnClickListener(this);
        rl_notification.setOnClickListener(this);
        iv_edit_profile.setOnClickListener(this);
        iv_delete_all.setOnClickListener(this);
        tv_score.setOnClickListener(this);
        if(BuildConfig.FLAVOR.equalsIgnoreCase("brdream11Dev"))
        {
        }
        else if(BuildConfig.FLAVOR.equalsIgnoreCase("fancy11Dev"))
        {
        }
        // Runs last because it sets the visibility of every view bound above; calling it earlier
        // would hit null fields.
        onCreateView();

    }


    /**
     * Dispatches on the clicked view's id, so only views that registered this fragment as listener
     * in initializeComponent ever arrive here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Back is handled inside the fragment by asking the host activity to perform its own
            // back action, so hosts need no code for it.
            case R.id.iv_back:
                if (null == getActivity()) {
                    return;
                }
                getActivity().onBackPressed();
                break;
                // After the null check this case just breaks, so a tap on iv_rummy is consumed
                // here and never reaches onToolbarItemClick.
                case R.id.iv_rummy:
                if (null == getActivity()) {
                    return;
                }
                break;
            // Menu, wallet, notification area, edit profile, delete all and score all land here;
            // the host receives the clicked view and tells them apart by its id. A host that does
            // not implement ToolbarFragmentInterFace makes this cast throw ClassCastException.
            default:
                if (null == getActivity()) {
                    return;
                }
                ((ToolbarFragmentInterFace) getActivity()).onToolbarItemClick(v);
                break;

        }
    }

    /**
     * Overwrites whatever title onCreateView set; it must be called after initializeComponent has
     * bound tv_header_name, otherwise it throws a NullPointerException.
     */
    public void setHeader_name(String header_name) {
        tv_header_name.setText(header_name);
    }
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * delete-all button, whatever screen onCreateView configured.
     */
    public void isDeleteAllVisible(int visibility) {
        updateViewVisibility(iv_delete_all, visibility);
    }

    /**
     * Callback the host activity implements; onClick hands it the clicked View so a single method
     * can serve every forwarded toolbar item.
     */
    public interface ToolbarFragmentInterFace {
        public void onToolbarItemClick(View v);
    }

    /**
     * Any count above 0 shows the badge, while 0 or a negative count hides it. Nothing changes
     * unless the notification area is visible, and onCreateView makes it visible only on
     * DashboardActivity, so on every other screen the badge stays hidden.
     */
    public void isCountVisible(int count) {
        if (rl_notification.getVisibility() == View.VISIBLE) {
            if (count > 0) {
                updateViewVisibility(iv_notification_budge, View.VISIBLE);
            } else {
                updateViewVisibility(iv_notification_budge, View.GONE);
            }
        }
    }

    /**
     * A private no-argument helper called only from initializeComponent, not the Fragment
     * lifecycle callback of the same name. The branches are tested in order and only the first
     * match applies, so if one host class extends another, the earlier branch wins. A host
     * matching no branch gets no change here, so its views keep the state from the layout and from
     * initializeComponent.
     */
    private void onCreateView() {
        if (null == getActivity()) {
            return;
        }
        // Sign-up verification screen: back button only, no menu, wallet, notification or action
        // icons.
        if (getActivity() instanceof RegisterVerifyActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Sign Up");
        } else if (getActivity() instanceof EmailLoginActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Enter Password");
        } else if (getActivity() instanceof MobileLoginActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Enter OTP");
        } else if (getActivity() instanceof RegisterActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Sign Up");
        } else if (getActivity() instanceof DashboardActivity) {
            // The later GONE call for the same view in this branch runs after this one, so
            // iv_rummy still ends up hidden on the dashboard.
            updateViewVisibility(iv_rummy,View.VISIBLE);
            updateViewVisibility(iv_menu, View.VISIBLE);
            updateViewVisibility(iv_back, View.GONE);
            // Making rl_notification visible is what lets later isCountVisible calls take effect
            // on this screen.
            updateViewVisibility(rl_notification, View.VISIBLE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Home");
        } else if (getActivity() instanceof NotificationActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.VISIBLE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Notifications");
        } else if (getActivity() instanceof MyAccountActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("My Account");
        } else if (getActivity() instanceof AddCashActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Add Cash");
        } else if (getActivity() instanceof SupportActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Support");
        } else if (getActivity() instanceof FaqActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("More");
        } else if (getActivity() instanceof VerificationActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Verification");
        } else if (getActivity() instanceof NewLiveScoreActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Live Score");
        } else if (getActivity() instanceof LiveScoreDetailActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Live Score");
        } else if (getActivity() instanceof AllTransactionsActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Transaction History");
        } else if (getActivity() instanceof ProfileActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.VISIBLE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Profile");
        } else if (getActivity() instanceof EditProfileActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Edit Profile");
        } else if (getActivity() instanceof ChangePasswordActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Change Password");
        } else if (getActivity() instanceof ForgotPasswordActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Forgot Password");
        } else if (getActivity() instanceof ForgotPasswordVerifyActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Reset Password");
        } else if (getActivity() instanceof ReferFriendActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Refer Friend");
        } else if (getActivity() instanceof LowBalanceActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Low Balance");
        } else if (getActivity() instanceof ScoreWebViewActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("");
        } else if (getActivity() instanceof WithdrawActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Withdraw Ammount");
        } else if (getActivity() instanceof ContestsActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.contests.ContestsActivity
                || getActivity() instanceof com.app.ui.main.football.contests.ContestsActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.VISIBLE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Contests");
        } else if (getActivity() instanceof ContestsDetailActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.contestDetail.ContestsDetailActivity
                || getActivity() instanceof com.app.ui.main.football.contestDetail.ContestsDetailActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.VISIBLE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Contest Details");
        } else if (getActivity() instanceof AllContestsActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.allContest.AllContestsActivity
                || getActivity() instanceof com.app.ui.main.football.allContest.AllContestsActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.VISIBLE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Contests");
        } else if (getActivity() instanceof JoinedContestsActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.joinedContests.JoinedContestsActivity
                ||getActivity() instanceof com.app.ui.main.football.joinedContests.JoinedContestsActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.VISIBLE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Joined Contests");
        } else if (getActivity() instanceof MyMatchesActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.VISIBLE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("My Matches");
        } else if (getActivity() instanceof ChooseTeamActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.myteam.chooseTeam.ChooseTeamActivity
                || getActivity() instanceof com.app.ui.main.football.myteam.chooseTeam.ChooseTeamActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Choose Team");
        } else if (getActivity() instanceof CreateTeamActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.myteam.createTeam.CreateTeamActivity
                || getActivity() instanceof com.app.ui.main.football.myteam.createTeam.CreateTeamActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Create Team");
        } else if (getActivity() instanceof ChooseCaptionActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.myteam.selectcaption.ChooseCaptionActivity
                ||getActivity() instanceof com.app.ui.main.football.myteam.selectcaption.ChooseCaptionActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Create Team");
        } else if (getActivity() instanceof MyTeamsActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.myteam.myTeams.MyTeamsActivity
                ||getActivity() instanceof com.app.ui.main.football.myteam.myTeams.MyTeamsActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("My Teams");
        } else if (getActivity() instanceof PlayerDetailActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.myteam.playerDetail.PlayerDetailActivity
                || getActivity() instanceof com.app.ui.main.football.myteam.playerDetail.PlayerDetailActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
        } else if (getActivity() instanceof PlayerPointsDetailActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.myteam.playerDetail.PlayerPointsDetailActivity
                ||getActivity() instanceof com.app.ui.main.football.myteam.playerDetail.PlayerPointsDetailActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
        } else if (getActivity() instanceof PrivateContestActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.privateContests.PrivateContestActivity
                ||getActivity() instanceof com.app.ui.main.football.privateContests.PrivateContestActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Create Private Contest");
        } else if (getActivity() instanceof PricePoolBreakUpActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.privateContests.prizebreakup.PricePoolBreakUpActivity
                || getActivity() instanceof com.app.ui.main.football.privateContests.prizebreakup.PricePoolBreakUpActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Create Private Contest");
        } else if (getActivity() instanceof ShareActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.privateContests.ShareActivity
                || getActivity() instanceof com.app.ui.main.football.privateContests.ShareActivity) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Invite Your Friends");
        } else if ((getActivity() instanceof InviteCodeActivity
                || getActivity() instanceof com.app.ui.main.kabaddi.privateContests.InviteCodeActivity
                ||getActivity() instanceof com.app.ui.main.football.privateContests.InviteCodeActivity)) {
            updateViewVisibility(iv_menu, View.GONE);
            updateViewVisibility(iv_back, View.VISIBLE);
            updateViewVisibility(rl_notification, View.GONE);
            updateViewVisibility(iv_wallet, View.GONE);
            updateViewVisibility(iv_edit_profile, View.GONE);
            updateViewVisibility(iv_delete_all, View.GONE);
            updateViewVisibility(tv_score, View.GONE);
            updateViewVisibility(iv_rummy,View.GONE);
            tv_header_name.setText("Invite Code");
        }
    }



}
