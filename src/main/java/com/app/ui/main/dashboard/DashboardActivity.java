/*
 * initializeComponent wires both tabs and the match list, then loads cricket matches. The active
 * tab is kept only as the tab views' activated state, which isKabaddi reads back. A match response
 * sets the shared server time in MyApplication and refills the list. Tapping a match stores it and
 * its game type in MyApplication before opening the next screen, which reads them from there. The
 * toolbar's menu button opens a picker over MENU, and the notification icon opens notifications.
 */
package com.app.ui.main.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.MatchModel;
import com.app.model.webresponsemodel.MatchListResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.myteam.myTeams.MyTeamsActivity;
import com.app.ui.main.dashboard.adapter.MatchesAdapter;
import com.app.ui.main.navmenu.ToolBarFragment;
import com.app.ui.main.navmenu.faq.FaqActivity;
import com.app.ui.main.navmenu.myaccount.AddCashActivity;
import com.app.ui.main.navmenu.profile.ProfileActivity;
import com.app.ui.main.navmenu.referFriend.ReferFriendActivity;
import com.app.ui.main.navmenu.verification.VerificationActivity;
import com.app.ui.main.notification.NotificationActivity;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the cricket or kabaddi matches to make a team for, and the menu of the other screens.
 */
public class DashboardActivity extends AppBaseActivity implements ToolBarFragment.ToolbarFragmentInterFace {

    /**
     * The game types, sent with the match list and kept with the selected match.
     */
    static final String GAME_CRICKET = "1";
    static final String GAME_KABADDI = "2";
    /**
     * Matched to MENU_SCREENS by index: picking index 2, "Add Cash", opens AddCashActivity, so
     * both arrays must keep the same length and order.
     */
    static final String[] MENU = {"Profile", "Verification", "Add Cash", "Refer Friend", "More"};
    static final Class<?>[] MENU_SCREENS = {ProfileActivity.class, VerificationActivity.class,
            AddCashActivity.class, ReferFriendActivity.class, FaqActivity.class};

    TextView tv_cricket, tv_kabaddi;
    RecyclerView recycler_view;
    /**
     * Shared with MatchesAdapter and refilled in place.
     */
    List<MatchModel> list = new ArrayList<>();
    MatchesAdapter adapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_cricket = findViewById(R.id.tv_cricket);
        tv_kabaddi = findViewById(R.id.tv_kabaddi);
        tv_cricket.setOnClickListener(this);
        tv_kabaddi.setOnClickListener(this);
        recycler_view = findViewById(R.id.recycler_view);
        adapter = new MatchesAdapter(list);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Stored before starting the next screen, which reads the selected match and game
                // type from MyApplication.
                MyApplication.getInstance().setSelectedMatch(list.get(position));
                MyApplication.getInstance().setGemeType(isKabaddi() ? GAME_KABADDI : GAME_CRICKET);
                // Kabaddi goes straight to its team builder, while cricket first shows the user's
                // teams.
                startActivity(new Intent(DashboardActivity.this, isKabaddi()
                        ? com.app.ui.main.kabaddi.myteam.createTeam.CreateTeamActivity.class : MyTeamsActivity.class));
                overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
            }
        });
        loadMatches(false);
    }

    private boolean isKabaddi() {
        // The activated state set in loadMatches is the only record of the chosen tab.
        return tv_kabaddi.isActivated();
    }

    /**
     * Activates the chosen tab and loads its matches; kabaddi's come from the "/kabaddi" path.
     */
    private void loadMatches(boolean kabaddi) {
        tv_cricket.setActivated(!kabaddi);
        tv_kabaddi.setActivated(kabaddi);
        // Cleared and redrawn at once, so the other tab's matches do not show while the new ones
        // load.
        list.clear();
        adapter.notifyDataSetChanged();
        displayProgressBar(false, "Wait...");
        // Example: the kabaddi tab sends path "/kabaddi" with type "2"; cricket sends an empty
        // path with type "1".
        getWebRequestHelper().getMatchList(kabaddi ? "/kabaddi" : "", kabaddi ? GAME_KABADDI : GAME_CRICKET, this);
    }

    @Override
    public void onClick(View v) {
        // Only the two tabs register this listener, so any click other than kabaddi loads cricket.
        loadMatches(v.getId() == R.id.tv_kabaddi);
    }

    @Override
    public void onToolbarItemClick(View v) {
        if (v.getId() == R.id.iv_menu) {
            new AlertDialog.Builder(this).setItems(MENU, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(DashboardActivity.this, MENU_SCREENS[which]));
                    overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
                }
            }).show();
        } else if (v.getId() == R.id.rl_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        // Responses to other requests are ignored after the base class has seen them.
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_MATCH_FRONT) return;
        MatchListResponseModel responseModel = webRequest.getResponsePojo(MatchListResponseModel.class);
        if (responseModel == null) return;
        if (responseModel.isError() || responseModel.getData() == null) {
            showErrorMsg(responseModel.getMsg());
            return;
        }
        // Set before the list is redrawn, so the adapter's countdowns use the new server time.
        MyApplication.getInstance().setServerdate(responseModel.getServerdate());
        list.clear();
        list.addAll(responseModel.getData());
        adapter.notifyDataSetChanged();
    }
}
