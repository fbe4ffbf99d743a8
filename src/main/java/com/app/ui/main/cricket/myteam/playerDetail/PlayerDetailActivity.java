/*
 * Shows one player's detail screen. The name, credits, total points and image come from a
 * PlayerModel passed as JSON in the launching intent, and a per-item points list comes from a web
 * request. initializeComponent sets up the views and the RecyclerView first, then, if the intent
 * carries a player, starts getPlayerDetail and fills the header. onWebRequestResponse sends
 * ID_PLAYER_DETAIL results to handlePlayerPointsResponse, which refills the list backing the
 * adapter. It shows the no-record text when the server returns an empty list or an error. The
 * selected match comes from the MyApplication singleton and decides the placeholder colour.
 */
package com.app.ui.main.cricket.myteam.playerDetail;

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
import com.app.ui.main.cricket.myteam.playerDetail.adapter.PlayerPointDetailsAdapter;
import com.dranolor.R;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.utilities.ItemClickSupport;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.List;

public class PlayerDetailActivity extends AppBaseActivity {
    RecyclerView recycler_view;
    /**
     * This list is shared with the adapter. Its contents are replaced in place so the adapter sees
     * new data after notifyDataSetChanged.
     */
    List<PlayerPointsModel> list = new ArrayList<>();
    TextView tv_player_credits;

    PlayerPointDetailsAdapter adapter;
    ImageView iv_player_image;
    TextView tv_player_total_points;
    TextView tv_no_record_found;

    /**
     * Reads the DATA extra and parses it with Gson on every call. It returns null when there are
     * no extras or isValidString rejects the string.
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


    /**
     * The views and the adapter are set up before the request starts, so the response handler can
     * use them.
     */
    public void initializeComponent() {
        super.initializeComponent();
        tv_no_record_found = findViewById(R.id.tv_no_record_found);
        // Hidden at start. Only updateView shows it.
        updateViewVisibility(tv_no_record_found, View.GONE);
        tv_player_credits = findViewById(R.id.tv_player_credits);
        iv_player_image = findViewById(R.id.iv_player_image);
        tv_player_credits = findViewById(R.id.tv_player_credits);
        tv_player_total_points = findViewById(R.id.tv_player_total_points);
        initializeRecyclerView();


        //set your own player data
        if (getPlayerModel() == null) {
            return;
        }

        // The request is asynchronous, so the header below is filled before the response arrives.
        getPlayerDetail();
        PlayerModel playerModel = getPlayerModel();
        setHeaderTitle(playerModel.getPname());
        tv_player_credits.setText(playerModel.getCreditText());
        tv_player_total_points.setText(String.valueOf(playerModel.getPts()));

        MatchModel matchModel = getMatchModel();

        // Uses the same placeholder rule as the players list: red when team1 matches the player's
        // team ignoring case, otherwise blue.
        if (!playerModel.getPimg().isEmpty()) {
            if (playerModel.getPimg().contains("dummy.png")) {

                if (matchModel != null && matchModel.getTeam1().equalsIgnoreCase(playerModel.getTeamname())) {
                    iv_player_image.setImageDrawable(getResources().getDrawable(R.drawable.user_red));
                } else {
                    iv_player_image.setImageDrawable(getResources().getDrawable(R.drawable.user_blue));
                }

            } else {
                // No progress bar is passed, and no_image is the fallback.
                loadImage(PlayerDetailActivity.this, iv_player_image, null, playerModel.getPimg(), R.drawable.no_image);
            }
        } else {

            if (matchModel != null && matchModel.getTeam1().equalsIgnoreCase(playerModel.getTeamname())) {
                iv_player_image.setImageDrawable(getResources().getDrawable(R.drawable.user_red));
            } else {
                iv_player_image.setImageDrawable(getResources().getDrawable(R.drawable.user_blue));
            }

        }
    }


    private void initializeRecyclerView() {
        recycler_view = findViewById(R.id.recycler_view);
        // The adapter is given the list field itself, not a copy.
        adapter = new PlayerPointDetailsAdapter(list);

        recycler_view.setLayoutManager(getVerticalLinearLayoutManager());
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(true);
        ItemClickSupport.addTo(recycler_view).setOnItemClickListener(onItemClickListener);
    }


    ItemClickSupport.OnItemClickListener onItemClickListener = new ItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            switch (v.getId()) {
            }
        }
    };

    /**
     * Needs both a selected match and a player, and does nothing otherwise. The match's seriesid
     * is sent as the game type along with its mtype. The progress bar shown here is dismissed in
     * onWebRequestResponse.
     */
    private void getPlayerDetail() {
        MatchModel matchModel = MyApplication.getInstance().getSelectedMatch();

        if (matchModel == null || getPlayerModel() == null) {
            return;
        }
        String gameType = matchModel.getSeriesid();

        displayProgressBar(false, "Wait...");

        getWebRequestHelper().getPlayerDetail("", gameType,
                getPlayerModel(),
                matchModel.getMtype(), this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The progress bar is dismissed before anything else, so it closes for every request id.
        dismissProgressBar();

        super.onWebRequestResponse(webRequest);

        switch (webRequest.getWebRequestId()) {

            case WebRequestConstants.ID_PLAYER_DETAIL: {
                handlePlayerPointsResponse(webRequest);
                break;
            }
        }
    }

    /**
     * A null response or null data leaves the list untouched. A success with 3 items replaces the
     * list with those 3. A success with 0 items clears the list and shows the no-record text. An
     * error shows the no-record text and keeps the old items.
     */
    private void handlePlayerPointsResponse(WebRequest webRequest) {
        PlayerPointsResponse responsePojo = webRequest.getResponsePojo(PlayerPointsResponse.class);

        if (responsePojo == null) {
            return;
        }

        if (!responsePojo.isError()) {

            List<PlayerPointsModel> data = responsePojo.getData();

            if (data == null) {
                return;
            }

            list.clear();

            if (data.size() > 0) {
                list.addAll(data);
            } else {
                updateView(data);
            }


            // Skips the refresh when the activity is closing.
            if (isFinishing()) {
                return;
            }

            adapter.notifyDataSetChanged();

        } else {

            if (isFinishing()) {
                return;
            }

            updateView(null);
        }
    }

    /**
     * Shows the no-record text for null or empty data and hides it otherwise.
     */
    private void updateView(List<PlayerPointsModel> data) {
        if (data != null && data.size() > 0) {
            updateViewVisibility(tv_no_record_found, View.GONE);
        } else {
            updateViewVisibility(tv_no_record_found, View.VISIBLE);
        }
    }

    private MatchModel getMatchModel() {
        return MyApplication.getInstance().getSelectedMatch();
    }
}
