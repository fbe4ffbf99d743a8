/*
 * initializeComponent wires the list and calls getAllTeam, which shows progress and requests the
 * teams for MyApplication's selected match. onWebRequestResponse replaces the shared list and
 * shows the empty message when no team came back. Both ways into the team screen go through
 * openTeam with REQUEST_TEAM, so an OK result after creating or editing a team triggers getAllTeam
 * again.
 */
package com.app.ui.main.cricket.myteam.myTeams;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.TeamModel;
import com.app.model.webresponsemodel.AllTeamResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.myteam.createTeam.CreateTeamActivity;
import com.app.ui.main.cricket.myteam.myTeams.adapter.TeamsAdapter;
import com.dranolor.R;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.utilities.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's teams for the selected match. A team opens the team screen to edit it,
 * Create Team opens it for a new one, and a saved team reloads the list.
 */
public class MyTeamsActivity extends AppBaseActivity {

    /**
     * Matched in onActivityResult to recognise the team screen's result.
     */
    private static final int REQUEST_TEAM = 1;

    RecyclerView recycler_view;
    TextView tv_no_record_found, tv_create_team;
    /**
     * The same instance is given to TeamsAdapter, so it is refilled in place.
     */
    List<TeamModel> list = new ArrayList<>();
    TeamsAdapter adapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_my_teams;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_no_record_found = findViewById(R.id.tv_no_record_found);
        tv_create_team = findViewById(R.id.tv_create_team);
        tv_create_team.setOnClickListener(this);
        recycler_view = findViewById(R.id.recycler_view);
        adapter = new TeamsAdapter(list);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Intent intent = new Intent(MyTeamsActivity.this, CreateTeamActivity.class);
                intent.putExtra(WebRequestConstants.IS_EDIT, true);
                // The team is sent as JSON under DATA1 alongside IS_EDIT true; CreateTeamActivity
                // reads DATA1 only when IS_EDIT is set.
                intent.putExtra(WebRequestConstants.DATA1, new Gson().toJson(list.get(position)));
                openTeam(intent);
            }
        });
        getAllTeam();
    }

    private void getAllTeam() {
        displayProgressBar(false, "Wait...");
        // Requires a selected match in MyApplication; its id chooses whose teams the server
        // returns.
        getWebRequestHelper().getAllTeam(MyApplication.getInstance().getSelectedMatch().getMatchid(), this);
    }

    private void openTeam(Intent intent) {
        startActivityForResult(intent, REQUEST_TEAM);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_create_team) {
            // No extras, so CreateTeamActivity starts with nothing preselected.
            openTeam(new Intent(this, CreateTeamActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEAM && resultCode == RESULT_OK) {
            getAllTeam();
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed before the id filter, so any response ends the wait.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_ALL_TEAM) return;
        AllTeamResponseModel responseModel = webRequest.getResponsePojo(AllTeamResponseModel.class);
        if (responseModel == null) return;
        // On an error the previous list stays on screen.
        if (responseModel.isError() || responseModel.getData() == null) {
            showErrorMsg(responseModel.getMsg());
            return;
        }
        list.clear();
        list.addAll(responseModel.getData());
        adapter.notifyDataSetChanged();
        // Updated only after a successful load, so an error leaves the empty message as it was.
        updateViewVisibility(tv_no_record_found, list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
