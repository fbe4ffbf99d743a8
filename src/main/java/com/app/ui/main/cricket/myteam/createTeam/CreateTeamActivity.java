/*
 * initializeComponent wires the list and sends the players request; onWebRequestResponse fills the
 * shared list, marks the edited team's players and refreshes the adapter. Selection state lives on
 * the PlayerModel objects themselves, so the adapter and the next button read the same flags.
 * Tapping next gathers the selected players for the captain screen, and an OK result from it is
 * passed back to whoever started this screen. Subclasses can change the sport path and the player
 * detail screen by overriding the two protected methods.
 */
package com.app.ui.main.cricket.myteam.createTeam;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.PlayerModel;
import com.app.model.TeamModel;
import com.app.model.webresponsemodel.PlayersResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.myteam.createTeam.fragment.adapter.PlayersAdapter;
import com.app.ui.main.cricket.myteam.playerDetail.PlayerDetailActivity;
import com.app.ui.main.cricket.myteam.selectcaption.ChooseCaptionActivity;
import com.dranolor.R;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The players of the selected match, to pick a team from; the picked players go on to the
 * captain choice, and a saved team closes this screen too. Started with EDIT=true and the team
 * as DATA1, its players start selected with their captain and vice captain, and both extras go on
 * to the captain choice.
 */
public class CreateTeamActivity extends AppBaseActivity {

    /**
     * Matched in onActivityResult to recognise the captain screen's result.
     */
    private static final int REQUEST_CHOOSE_CAPTION = 1;

    RecyclerView recycler_view;
    TextView tv_next;
    /**
     * The same instance is handed to PlayersAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<PlayerModel> list = new ArrayList<>();
    PlayersAdapter adapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_create_team;
    }

    /**
     * The sport's path before each route, "" for cricket.
     */
    protected String getSportPath() {
        // Passed as the first argument of getPlayers; subclasses for other sports override it.
        return "";
    }

    protected Class<?> getPlayerDetailActivity() {
        return PlayerDetailActivity.class;
    }

    private TeamModel getEditTeam() {
        // Returns null unless IS_EDIT is true, so a DATA1 extra alone does not start edit mode.
        if (!getIntent().getBooleanExtra(WebRequestConstants.IS_EDIT, false)) return null;
        return new Gson().fromJson(getIntent().getStringExtra(WebRequestConstants.DATA1), TeamModel.class);
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        recycler_view = findViewById(R.id.recycler_view);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        // Requires MyApplication's selected match to be set before this screen starts; it is read
        // here and again for the players request.
        adapter = new PlayersAdapter(this, list, MyApplication.getInstance().getSelectedMatch());
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                PlayerModel playerModel = adapter.getItem(position);
                switch (v.getId()) {
                    case R.id.iv_add_player:
                        // Toggles the flag on the model itself; nothing here limits how many
                        // players can be selected.
                        playerModel.setSelected(!playerModel.isSelected());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rl_player_image:
                        Intent intent = new Intent(CreateTeamActivity.this, getPlayerDetailActivity());
                        intent.putExtra(WebRequestConstants.DATA, new Gson().toJson(playerModel));
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
                        break;
                }
            }
        });
        displayProgressBar(false, "Wait...");
        // The progress bar shown above is dismissed in onWebRequestResponse.
        getWebRequestHelper().getPlayers(getSportPath(), MyApplication.getInstance().getSelectedMatch().getMatchid(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            List<PlayerModel> selected = new ArrayList<>();
            for (PlayerModel playerModel : list) {
                if (playerModel.isSelected()) selected.add(playerModel);
            }
            Intent intent = new Intent(this, ChooseCaptionActivity.class);
            // Copies all of the starting intent's extras, including IS_EDIT and DATA1; the DATA
            // put next replaces any DATA copied here.
            intent.putExtras(getIntent());
            // Keeps the list's order and may be an empty array when nothing is selected.
            intent.putExtra(WebRequestConstants.DATA, new Gson().toJson(selected));
            startActivityForResult(intent, REQUEST_CHOOSE_CAPTION);
            overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_CAPTION && resultCode == RESULT_OK) {
            // Passes the OK on so the screen that started this one, such as MyTeamsActivity, can
            // reload.
            setResult(RESULT_OK);
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed before the id check, so any response ends the wait.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        // Responses to other requests are ignored after the base class has seen them.
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_PLAYERS) return;
        PlayersResponseModel responseModel = webRequest.getResponsePojo(PlayersResponseModel.class);
        if (responseModel == null) return;
        if (responseModel.isError() || responseModel.getData() == null) {
            showErrorMsg(responseModel.getMsg());
            return;
        }
        list.clear();
        list.addAll(responseModel.getData());
        // Parsed again on every players response; null when not editing, which leaves every player
        // as the server sent it.
        TeamModel team = getEditTeam();
        for (PlayerModel playerModel : list) {
            // Example: a team holding pids 7 and 9, with 7 as captain, selects players 7 and 9 and
            // copies the captain flag onto player 7; other players keep the state from the
            // response.
            PlayerModel teamPlayer = team == null ? null : team.getPlayer(playerModel.getPid());
            if (teamPlayer == null) continue;
            playerModel.setSelected(true);
            playerModel.setIscap(teamPlayer.getIscap());
            playerModel.setIsvcap(teamPlayer.getIsvcap());
        }
        adapter.notifyDataSetChanged();
    }
}
