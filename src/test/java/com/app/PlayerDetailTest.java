/*
 * Builds a player intent and selects a fixed cricket match in the application, then checks the
 * player detail screen. The checks cover the header, credit and points text, the placeholder image
 * chosen by the player's side, and the points list that loads from the server.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.MatchModel;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.myteam.playerDetail.PlayerDetailActivity;
import com.dranolor.R;
import com.google.gson.Gson;

import org.junit.Test;

public class PlayerDetailTest extends AppTestBase {

    static final String MATCH = "{\"matchid\":\"1\",\"team1\":\"IND\",\"team2\":\"AUS\",\"seriesid\":\"1\",\"mtype\":\"t20\"}";

    static Intent playerIntent(String pid, String team, String pimg) {
        // Values are pasted into the JSON without escaping, so pid, team and pimg must hold no
        // quotes or backslashes.
        String player = "{\"pid\":\"" + pid + "\",\"pname\":\"P" + pid + "\",\"fullname\":\"Player " + pid
                + "\",\"teamname\":\"" + team + "\",\"pimg\":\"" + pimg + "\",\"pts\":12.0,\"credit\":8.5}";
        // Selecting the match is a side effect, so every caller gets the same match, including
        // TeamTest, which reuses this helper for the kabaddi screen.
        MyApplication.getInstance().setSelectedMatch(new Gson().fromJson(MATCH, MatchModel.class));
        return new Intent().putExtra("DATA", player);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void cricketPlayerShowsHeaderPlaceholderAndPoints() throws Exception {
        signIn("9000000020", "");
        PlayerDetailActivity detail = start(PlayerDetailActivity.class, playerIntent("103", "IND", "http://localhost/img/dummy.png"));
        assertEquals("P103", text(detail, R.id.tv_header_name));
        assertEquals("8.5 Cr", text(detail, R.id.tv_player_credits));
        assertEquals("12.0", text(detail, R.id.tv_player_total_points));
        ImageView image = detail.findViewById(R.id.iv_player_image);
        // A team1 player shows the user_red drawable, and a team2 player shows user_blue, as the
        // second screen below checks.
        assertEquals(R.drawable.user_red, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The server answers pid 103 with three rows and pid 112 with none, which the second half
        // checks through the no-record view.
        await(() -> rows(detail) == 3);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_no_record_found).getVisibility());

        PlayerDetailActivity other = start(PlayerDetailActivity.class, playerIntent("112", "AUS", ""));
        assertEquals(R.drawable.user_blue, shadowOf(((ImageView) other.findViewById(R.id.iv_player_image)).getDrawable()).getCreatedFromResId());
        await(() -> other.findViewById(R.id.tv_no_record_found).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(other));
    }
}
