/*
 * Shows one kabaddi player's header (name, credits, total points, image) above a list of that
 * player's point details. The player arrives as JSON in the launching intent's DATA extra and is
 * parsed by getPlayerModel. The header fills straight from that model, while the list is requested
 * through getPlayerDetail using the match held by MyApplication. The reply comes back through
 * onWebRequestResponse into handlePlayerPointsResponse, which refills the list the adapter was
 * built over.
 */
package com.app.ui.main.kabaddi.myteam.playerDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.appbase.AppBaseActivity;
import com.app.model.MatchModel;
import com.app.model.PlayerModel;
import com.app.model.PlayerPointsModel;
import com.app.model.webresponsemodel.PlayerPointsResponse;
import com.app.ui.MyApplication;
import com.app.ui.main.kabaddi.myteam.playerDetail.adapter.PlayerPointDetailsAdapter;
import com.dranolor.R;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.utilities.ItemClickSupport;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.List;

public class PlayerDetailActivity extends AppBaseActivity {

    TextView tv_no_record_found;
    ImageView iv_player_image;
    TextView tv_player_credits;
    TextView tv_player_total_points;
    RecyclerView recycler_view;

    List<PlayerPointsModel> list = new ArrayList<>();
    PlayerPointDetailsAdapter adapter;

    /**
     * Parses a fresh PlayerModel on every call, so each caller gets its own object; returns null
     * when extras are missing or the DATA string fails isValidString.
     */
    private PlayerModel getPlayerModel() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String data = extras.getString(WebRequestConstants.DATA);
            if (isValidString(data)) {
                return new Gson().fromJson(data, PlayerModel.class);
            }
        }
        return null;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_player_detail;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_no_record_found = findViewById(R.id.tv_no_record_found);
        // Stays hidden until a response reports no rows or an error.
        updateViewVisibility(tv_no_record_found, View.GONE);

        tv_player_credits = findViewById(R.id.tv_player_credits);
        iv_player_image = findViewById(R.id.iv_player_image);

        tv_player_credits = findViewById(R.id.tv_player_credits);
        tv_player_total_points = findViewById(R.id.tv_player_total_points);

        initializeRecyclerView();

        // Without a player nothing is requested and the header keeps its layout content.
        if (getPlayerModel() == null) return;

        getPlayerDetail();

        PlayerModel playerModel = getPlayerModel();
        setHeaderTitle(playerModel.getFullname());

        tv_player_credits.setText(playerModel.getCreditText());
        tv_player_total_points.setText(String.valueOf(playerModel.getPts()));

        loadImage(this, iv_player_image, null, playerModel.getPimg(),
                R.drawable.no_image);
    }

    private void initializeRecyclerView() {
        recycler_view = findViewById(R.id.recycler_view);
        // The adapter holds this same list instance, so handlePlayerPointsResponse edits it in
        // place and only notifies; assigning a new list to the field would leave the adapter
        // showing the old rows.
        adapter = new PlayerPointDetailsAdapter(list);
        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(true);
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                switch (v.getId()) {

                }
            }
        });
    }

    private void getPlayerDetail() {
        MatchModel selectedMatch = MyApplication.getInstance().getSelectedMatch();
        // Without a selected match no request is made and the list stays empty.
        if (selectedMatch == null) return;
        if (getPlayerModel() == null) return;

        // The match's series id is passed as the game type, together with the "/kabaddi" path
        // prefix, the player and the match type.
        String gameType = selectedMatch.getSeriesid();
        displayProgressBar(false, "Wait...");
        getWebRequestHelper().getPlayerDetail("/kabaddi", gameType, getPlayerModel(), selectedMatch.getMtype(), this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed for every response id, before the base handling runs.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_PLAYER_DETAIL) {
            handlePlayerPointsResponse(webRequest);
        }
    }

    private void handlePlayerPointsResponse(WebRequest webRequest) {
        PlayerPointsResponse responsePojo = webRequest.getResponsePojo(PlayerPointsResponse.class);
        if (responsePojo == null) return;
        if (!responsePojo.isError()) {
            List<PlayerPointsModel> data = responsePojo.getData();
            // A null data list leaves the current rows as they are.
            if (data == null) return;
            list.clear();
            // For example, three entries replace the rows with those three; an empty list clears
            // the rows and shows the no-record text, and the notify below removes the old rows
            // from the screen.
            if (data.size() > 0) {
                list.addAll(data);
            } else {
                updateView(data);
            }
            if (isFinishing()) return;
            adapter.notifyDataSetChanged();
        } else {
            if (isFinishing()) return;
            // On an error response the existing rows stay, but the no-record text is shown over
            // them.
            updateView(null);
        }
    }

    private void updateView(List<PlayerPointsModel> list) {
        // Hides the text only for a non-empty list; both callers here pass an empty list or null,
        // so from them it always shows the text.
        if (list != null && list.size() > 0) {
            updateViewVisibility(tv_no_record_found, View.GONE);
        } else {
            updateViewVisibility(tv_no_record_found, View.VISIBLE);
        }
    }
}
