/*
 * Lets the user pick a captain and vice-captain from a player list passed in as JSON, then sends
 * the whole team to the server as a create or an update. initializeComponent binds the views and
 * builds a ChooseCaptionAdapter from the decoded players and the app-wide selected match. It then
 * seeds the two roles from the players' iscap/isvcap flags. Row clicks change the adapter's
 * selection, and setupUi then restyles the save button. saveTeam builds a CreateTeamRequestModel,
 * and a successful reply finishes the screen with RESULT_OK. A match timer listener, registered
 * between onResume and onPause, refreshes the header and match details on each tick.
 */
package com.app.ui.main.cricket.myteam.selectcaption;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.MatchModel;
import com.app.model.PlayerModel;
import com.app.model.TeamModel;
import com.app.model.webrequestmodel.CreateTeamRequestModel;
import com.app.model.webresponsemodel.EmptyResponseModel;
import com.app.ui.MatchTimerListener;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.myteam.playerDetail.PlayerDetailActivity;
import com.app.ui.main.cricket.myteam.selectcaption.adapter.ChooseCaptionAdapter;
import com.dranolor.R;
import com.customviews.fancyimageviews.FancyImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvavo.retrofitwrapper.WebRequest;
import com.utilities.ItemClickSupport;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.List;

public class ChooseCaptionActivity extends AppBaseActivity implements MatchTimerListener {

    RecyclerView recycler_view;

    ChooseCaptionAdapter adapter;

    private ProgressBar pb_image_sec,pb_image;
    TextView tv_save;

    private FancyImageView iv_team_sec, iv_team_first;
    TextView tv_team_one;

    LinearLayout ll_timer;
    ImageView iv_clock;
    TextView tv_timer_time;

    /**
     * Returns false when there are no extras, so saveTeam falls back to creating a new team rather
     * than updating one.
     */
    public boolean isEdit(){
        if (getIntent().getExtras() != null) {
            return getIntent().getExtras().getBoolean(WebRequestConstants.IS_EDIT, false);
        }
        return false;
    }

    /**
     * The match comes from application state, not from the intent, and can be null; saveTeam and
     * setMatchData return early in that case.
     */
    private MatchModel getMatchModel() {
        return MyApplication.getInstance().getSelectedMatch();
    }

    /**
     * Each call parses the DATA extra afresh with Gson, using a TypeToken to keep the element
     * type, so each caller gets its own list of new objects. Flag changes the adapter makes on its
     * copy never reach the list saveTeam reads. Returns null when the string is not valid.
     */
    public List<PlayerModel> getSelectedPlayer() {
        Bundle extras = getIntent().getExtras();
        String data = extras.getString(WebRequestConstants.DATA);
        if (isValidString(data)) {
            return new Gson().fromJson(data, new TypeToken<List<PlayerModel>>() {
            }.getType());
        }
        return null;
    }

    /**
     * DATA1 holds a single team as JSON; it is only read in edit mode to supply the team id.
     */
    public TeamModel getTeamModel() {
        if (getIntent().getExtras() != null) {
            String data = getIntent().getExtras().getString(WebRequestConstants.DATA1);
            if (isValidString(data)) {
                return new Gson().fromJson(data, TeamModel.class);
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_choose_caption;
    }

    /**
     * setupUi runs last because it reads both tv_save and the adapter, and the adapter's selection
     * is only seeded inside initializeRecyclerView.
     */
    @Override
    public void initializeComponent() {
        super.initializeComponent();

        pb_image_sec = findViewById(R.id.pb_image_sec);
        pb_image = findViewById(R.id.pb_image);

        iv_team_sec = findViewById(R.id.iv_team_sec);
        iv_team_first = findViewById(R.id.iv_team_first);
        tv_team_one = findViewById(R.id.tv_team_one);

        ll_timer = findViewById(R.id.ll_timer);
        iv_clock = findViewById(R.id.iv_clock);
        tv_timer_time = findViewById(R.id.tv_timer_time);

        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        initializeRecyclerView();

        setupUi();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                saveTeam();
                break;
        }
    }

    private void initializeRecyclerView() {
        recycler_view = findViewById(R.id.recycler_view);
        adapter = new ChooseCaptionAdapter(getSelectedPlayer(), getMatchModel());

        recycler_view.setLayoutManager(getFullHeightLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(true);

        // The adapter's row views forward their clicks through performItemClick, so the clicked
        // child's id tells which control was tapped.
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                PlayerModel playerModel = adapter.getItem(position);
                switch (v.getId()) {
                    case R.id.rl_player_image:
                        if (playerModel == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putString(WebRequestConstants.DATA, new Gson().toJson(playerModel));
                        goToPlayerDetailActivity(bundle);
                        break;
                    case R.id.tv_captain:
                        // After each role change, setupUi re-checks whether both roles are filled.
                        adapter.updateCaption(position);
                        setupUi();
                        break;
                    case R.id.tv_vice_captain:
                        adapter.updateVcCaption(position);
                        setupUi();
                        break;
                }
            }
        });

        // Seeds the selection from server flags. Because of the else-if, a player flagged as both
        // becomes captain only. If several players carry iscap=1, the last one wins. Example: pid
        // "7" with iscap=1 and pid "9" with isvcap=1 give captain "7" and vice-captain "9".
        List<PlayerModel> list = getSelectedPlayer();
        for (PlayerModel playerModel : list) {
            if (playerModel.getIscap() == 1) {
                adapter.setCaption(playerModel.getPid());
            } else if (playerModel.getIsvcap() == 1) {
                adapter.setVcCaption(playerModel.getPid());
            }
        }
    }

    /**
     * The activated state only changes how the button looks and does not block clicks, so saveTeam
     * still checks both roles and shows a toast when one is missing.
     */
    private void setupUi() {
        if (adapter != null) {
            if (adapter.getCaption() != null && adapter.getVcCaption() != null) {
                tv_save.setActivated(true);
            } else {
                tv_save.setActivated(false);
            }
        } else {
            tv_save.setActivated(false);
        }
    }

    /**
     * Returns without any message when the match or the user is missing.
     */
    private void saveTeam() {
        if (getMatchModel() == null) return;
        if (getUserModel() == null) return;
        if (adapter.getCaption() == null) {
            showCustomToast("please select captain");
            return;
        }
        if (adapter.getVcCaption() == null) {
            showCustomToast("please select vise captain");
            return;
        }

        CreateTeamRequestModel model = new CreateTeamRequestModel();
        model.gameid = MyApplication.getInstance().getGemeType();
        model.matchid = getMatchModel().getMatchid();

        // Every player id goes into userteamplayers in list order. iscap and isvcap take the id
        // that matches the adapter's selection, compared as strings. Example: ids "3","5","8" with
        // captain "5" and vice-captain "8" give players [3,5,8], iscap "5" and isvcap "8".
        List<String> players = new ArrayList<>();
        for(PlayerModel pmodel:getSelectedPlayer()){
            String pid = String.valueOf(pmodel.getPid());
            if (pid.equals(adapter.getCaption())){
                model.iscap=pid;
            }
            if (pid.equals(adapter.getVcCaption())){
                model.isvcap = pid;
            }
            // In edit mode the team id from DATA1 is written on each pass; the value is the same
            // every time.
            if (isEdit()){
                model.userteamid = String.valueOf(getTeamModel().getId());
            }
            players.add(pid);
        }
        model.userteamplayers = players;

        // The progress dialog stays up until onWebRequestResponse dismisses it.
        displayProgressBar(false, "Wait...");
        if (isEdit()){
            getWebRequestHelper().updateTeam(model, this);
        } else {
            getWebRequestHelper().createTeam(model, this);
        }

    }

    /**
     * The dialog is dismissed before the switch, so it closes for every request id. Update replies
     * (ID_UPDATE_PLAYERS) go through the same handler as create replies.
     */
    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_CREATE_TEAM:
                handleCreateResponse(webRequest);
                break;
            case WebRequestConstants.ID_UPDATE_PLAYERS:
                handleCreateResponse(webRequest);
                break;
        }
    }

    /**
     * A null response does nothing more, because the dialog is already gone. On success it shows
     * the server message, returns RESULT_OK with empty extras and closes. On error it shows the
     * message and keeps the screen open so the user can try again.
     */
    private void handleCreateResponse(WebRequest webRequest) {
        EmptyResponseModel response = webRequest.getResponsePojo(EmptyResponseModel.class);
        if (response == null) {
            return;
        }
        if (!response.isError()) {
            String msg = response.getMsg();
            if (isValidString(msg)) {
                showCustomToast(msg);
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            supportFinishAfterTransition();
        } else {
            String msg = response.getMsg();
            if (isValidString(msg)) {
                showErrorMsg(msg);
            }
        }
    }

    private void handleUpdatePlayersResponse(WebRequest webRequest) {
        EmptyResponseModel response = webRequest.getResponsePojo(EmptyResponseModel.class);
        if (response == null) {
            return;
        }
        if (!response.isError()) {
            String msg = response.getMsg();
            if (isValidString(msg)) {
                showCustomToast(msg);
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            supportFinishAfterTransition();
        } else {
            String msg = response.getMsg();
            if (isValidString(msg)) {
                showErrorMsg(msg);
            }
        }
    }

    /**
     * The timer listener is registered only while resumed, so ticks do not update views in the
     * background; it must stay paired with the removal in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().addMatchTimerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.getInstance().removeMatchTimerListener(this);
    }

    /**
     * Each tick sets the header to the time remaining against the server date, then calls
     * setMatchData, which also reloads both logos.
     */
    @Override
    public void onMatchTimeUpdate() {
        setHeaderTitle(getMatchModel().getRemainTimeText(MyApplication.getInstance().getServerdate()));

        setMatchData();
    }

    /**
     * A team with an empty logo URL gets the app icon and its spinner hidden. The timer text and
     * the clock icon both take the colour resource the match model picks.
     */
    private void setMatchData() {
        if (getMatchModel() != null) {

            tv_team_one.setText(getMatchModel().getTeam1() + " vs " + getMatchModel().getTeam2());

            if (isValidString(getMatchModel().getTeam1logo()))
                loadImage(this, iv_team_first, pb_image, getMatchModel().getTeam1logo(), R.drawable.no_image,80);
            else {
                iv_team_first.setImageResource(R.drawable.logo_icon);
                updateViewVisibility(pb_image, View.INVISIBLE);
            }
            if (isValidString(getMatchModel().getTeam2logo()))
                loadImage(this, iv_team_sec, pb_image_sec, getMatchModel().getTeam2logo(), R.drawable.no_image,80);
            else {
                iv_team_sec.setImageResource(R.drawable.logo_icon);
                updateViewVisibility(pb_image_sec, View.INVISIBLE);
            }

            tv_timer_time.setText(getMatchModel().getRemainTimeText(MyApplication.getInstance().getServerdate()));
            tv_timer_time.setTextColor(getResources().getColor(getMatchModel().getTimerColor()));
            iv_clock.setColorFilter(ContextCompat.getColor(this, getMatchModel().getTimerColor()));
        }
    }

    /**
     * Opens the player detail screen with a fade transition; the bundle carries the player as
     * JSON.
     */
    private void goToPlayerDetailActivity(Bundle bundle) {
        Intent intent = new Intent(this, PlayerDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }
}
