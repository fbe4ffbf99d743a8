/*
 * Walks the cricket team flow against the server: dashboard, my teams, create team and captain
 * choice. It also covers kabaddi's tab and screens, the captain screen's rules and its countdown.
 * chosen builds the player list CreateTeamActivity passes on and selects a match starting two
 * hours after the server date, so ChooseCaptionActivity can be started directly. row forces the
 * list to lay out every row before reading one. Results are handed back by hand with
 * receiveResult, because Robolectric records started activities instead of running them.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.MatchModel;
import com.app.ui.MyApplication;
import com.app.ui.main.cricket.myteam.createTeam.CreateTeamActivity;
import com.app.ui.main.cricket.myteam.myTeams.MyTeamsActivity;
import com.app.ui.main.cricket.myteam.playerDetail.PlayerDetailActivity;
import com.app.ui.main.cricket.myteam.selectcaption.ChooseCaptionActivity;
import com.app.ui.main.dashboard.DashboardActivity;
import com.dranolor.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TeamTest extends AppTestBase {

    /** Lays the whole list out and gives the row at position. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An exact 40000-pixel height lays out every row at once, so
        // findViewHolderForAdapterPosition finds positions well down the list, such as 11 or 21,
        // which it would not return if they were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        // The list is laid out again on every call, so a row reflects clicks made since the last
        // call.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The selected players of match 1 as CreateTeamActivity hands them on: pids 101 onwards. */
    private static Intent chosen(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            // Player i gets pid 100 + i, so chosen(11) yields pids 101 to 111 named P1 to P11, all
            // on IND and marked selected.
            json.append(i > 1 ? "," : "").append("{\"pid\":\"").append(100 + i).append("\",\"pname\":\"P").append(i)
                    .append("\",\"pimg\":\"\",\"teamname\":\"IND\",\"selected\":true}");
        }
        // The start time is the server date plus 7200000 ms, two hours, which the countdown test
        // reads as 01h 59m once a second has passed.
        long start = MyApplication.getInstance().getServerdate() + 7200000;
        MyApplication.getInstance().setSelectedMatch(new Gson().fromJson(
                "{\"matchid\":\"1\",\"team1\":\"IND\",\"team2\":\"AUS\",\"starttime\":" + start + "}", MatchModel.class));
        // Game type 1 is stored for the cricket flow; picking a kabaddi match on the dashboard
        // sets it to 2, as the kabaddi test checks.
        MyApplication.getInstance().setGemeType("1");
        return new Intent().putExtra("DATA", json.append("]").toString());
    }

    /**
     * Captain and vice captain are chosen on separate rows before saving; choosing both on one row
     * is refused, as the rules test shows.
     */
    private static void pick(Activity choose, int captain, int viceCaptain) {
        row(choose, captain).findViewById(R.id.tv_captain).performClick();
        row(choose, viceCaptain).findViewById(R.id.tv_vice_captain).performClick();
        choose.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void aTeamIsPickedFromTheMatchListAndSavedWithCaptains() throws Exception {
        signIn("9000000030", "");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // The match list fills from the server, so the count of two matches is awaited before any
        // row is read.
        await(() -> rows(dashboard) == 2);
        assertEquals("IND vs AUS", text(row(dashboard, 0), R.id.tv_match_teams));
        row(dashboard, 0).performClick();
        // Clicking a match row stores that match in the application before the next screen starts.
        assertEquals("1", MyApplication.getInstance().getSelectedMatch().getMatchid());
        MyTeamsActivity myTeams = start(MyTeamsActivity.class, shadowOf(dashboard).getNextStartedActivity());
        await(() -> myTeams.findViewById(R.id.tv_no_record_found).getVisibility() == View.VISIBLE);
        myTeams.findViewById(R.id.tv_create_team).performClick();
        CreateTeamActivity create = start(CreateTeamActivity.class, shadowOf(myTeams).getNextStartedActivity());
        assertEquals("Create Team", text(create.getWindow().getDecorView(), R.id.tv_header_name));
        // Match 1 returns 22 players. Position 0 is an IND wicket keeper with the red placeholder,
        // and position 11 is the first row with the blue team2 placeholder.
        await(() -> rows(create) == 22);

        View first = row(create, 0);
        assertEquals("IND Player 1", text(first, R.id.tv_player_name));
        assertEquals("IND - WK", text(first, R.id.tv_team_type));
        assertEquals("8.5", text(first, R.id.tv_credit));
        assertEquals("Playing", text(first, R.id.tv_playing));
        // Row 9 is a player the server lists as not playing.
        assertEquals("Not playing", text(row(create, 9), R.id.tv_playing));
        assertEquals(R.drawable.user_red, shadowOf(((ImageView) first.findViewById(R.id.iv_player_image)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.user_blue, shadowOf(((ImageView) row(create, 11).findViewById(R.id.iv_player_image)).getDrawable()).getCreatedFromResId());
        // Adding positions 0 to 10 selects eleven players, and the eleventh add button then shows
        // activated.
        for (int i = 0; i < 11; i++) {
            row(create, i).findViewById(R.id.iv_add_player).performClick();
        }
        assertTrue(row(create, 10).findViewById(R.id.iv_add_player).isActivated());
        // Tapping a player's image opens the detail screen instead of changing the selection.
        row(create, 0).findViewById(R.id.rl_player_image).performClick();
        assertEquals(PlayerDetailActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        create.findViewById(R.id.tv_next).performClick();
        ChooseCaptionActivity choose = start(ChooseCaptionActivity.class, shadowOf(create).getNextStartedActivity());
        // Only the eleven selected players reach the captain screen.
        assertEquals(11, rows(choose));
        pick(choose, 0, 1);
        // Once picked, the captain row shows 2x and the vice captain row 1.5x.
        assertEquals("2x", text(row(choose, 0), R.id.tv_captain));
        assertEquals("1.5x", text(row(choose, 1), R.id.tv_vice_captain));
        await(() -> choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("Team created successfully.", ShadowToast.getTextOfLatestToast());

        // Each screen is sent RESULT_OK for the request it made, innermost first: create finishes,
        // then myTeams reloads its list from the server.
        shadowOf(create).receiveResult(shadowOf(create).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(create.isFinishing());
        shadowOf(myTeams).receiveResult(shadowOf(myTeams).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        await(() -> rows(myTeams) == 1);
        assertEquals(View.GONE, myTeams.findViewById(R.id.tv_no_record_found).getVisibility());
    }

    @Test
    public void mySavedTeamOpensWithItsPlayersAndCaptainsAndItsEditShowsOnTheList() throws Exception {
        signIn("9000000032", "");
        pick(start(ChooseCaptionActivity.class, chosen(11)), 0, 1);
        await(() -> "Team created successfully.".equals(ShadowToast.getTextOfLatestToast()));
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        await(() -> rows(dashboard) == 2);
        row(dashboard, 0).performClick();
        MyTeamsActivity myTeams = start(MyTeamsActivity.class, shadowOf(dashboard).getNextStartedActivity());
        // The team saved through ChooseCaptionActivity at the start of this test is listed under
        // match 1, with P1 as captain and P2 as vice captain.
        await(() -> rows(myTeams) == 1);
        assertEquals("Captain: IND Player 1", text(row(myTeams, 0), R.id.tv_captain));
        assertEquals("Vice captain: IND Player 2", text(row(myTeams, 0), R.id.tv_vice_captain));

        row(myTeams, 0).performClick();
        CreateTeamActivity create = start(CreateTeamActivity.class, shadowOf(myTeams).getNextStartedActivity());
        await(() -> rows(create) == 22);
        // Editing reopens the saved eleven: rows 0 to 10 are marked, row 11 is not, and the
        // captain screen keeps 2x and 1.5x on the saved pair.
        assertTrue(row(create, 10).findViewById(R.id.iv_add_player).isActivated());
        assertTrue(!row(create, 11).findViewById(R.id.iv_add_player).isActivated());
        create.findViewById(R.id.tv_next).performClick();
        ChooseCaptionActivity choose = start(ChooseCaptionActivity.class, shadowOf(create).getNextStartedActivity());
        assertEquals("2x", text(row(choose, 0), R.id.tv_captain));
        assertEquals("1.5x", text(row(choose, 1), R.id.tv_vice_captain));
        // Moving the captain to row 2 updates the team, which the list later shows as Captain: IND
        // Player 3.
        pick(choose, 2, 3);
        await(choose::isFinishing);
        assertEquals("Team updated successfully.", ShadowToast.getTextOfLatestToast());

        shadowOf(create).receiveResult(shadowOf(create).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        shadowOf(myTeams).receiveResult(shadowOf(myTeams).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        await(() -> "Captain: IND Player 3".equals(text(row(myTeams, 0), R.id.tv_captain)));
    }

    @Test
    public void theKabaddiTabListsKabaddiMatchesWhosePlayersShowKabaddiPoints() throws Exception {
        signIn("9000000033", "");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        await(() -> rows(dashboard) == 2);
        dashboard.findViewById(R.id.tv_kabaddi).performClick();
        // Only one sport tab is activated at a time.
        assertTrue(dashboard.findViewById(R.id.tv_kabaddi).isActivated() && !dashboard.findViewById(R.id.tv_cricket).isActivated());
        await(() -> rows(dashboard) == 2 && "PAT vs BEN".equals(text(row(dashboard, 0), R.id.tv_match_teams)));
        row(dashboard, 0).performClick();
        // Picking a kabaddi match sets game type 2 and opens kabaddi's create team screen straight
        // from the dashboard.
        assertEquals("2", MyApplication.getInstance().getGemeType());
        com.app.ui.main.kabaddi.myteam.createTeam.CreateTeamActivity create = start(
                com.app.ui.main.kabaddi.myteam.createTeam.CreateTeamActivity.class, shadowOf(dashboard).getNextStartedActivity());
        await(() -> rows(create) == 22);
        assertEquals("PAT - WK", text(row(create, 0), R.id.tv_team_type));

        row(create, 0).findViewById(R.id.rl_player_image).performClick();
        com.app.ui.main.kabaddi.myteam.playerDetail.PlayerDetailActivity detail = start(
                com.app.ui.main.kabaddi.myteam.playerDetail.PlayerDetailActivity.class, shadowOf(create).getNextStartedActivity());
        assertEquals("PAT Player 1 Full", text(detail.getWindow().getDecorView(), R.id.tv_header_name));
        await(() -> rows(detail) == 1);
        assertEquals("PAT vs Opponent 1", text(row(detail, 0), R.id.tv_match_name));

        // A cricket player from the shared helper has no kabaddi record, so the screen shows the
        // no_image placeholder rather than a team colour, and the empty-list view appears.
        com.app.ui.main.kabaddi.myteam.playerDetail.PlayerDetailActivity unknown = start(
                com.app.ui.main.kabaddi.myteam.playerDetail.PlayerDetailActivity.class, PlayerDetailTest.playerIntent("101", "IND", ""));
        assertEquals(R.drawable.no_image, shadowOf(((ImageView) unknown.findViewById(R.id.iv_player_image)).getDrawable()).getCreatedFromResId());
        await(() -> unknown.findViewById(R.id.tv_no_record_found).getVisibility() == View.VISIBLE);
    }

    @Test
    public void captainRulesAndTheServersChecksOnCreateAndEdit() throws Exception {
        signIn("9000000031", "");
        ChooseCaptionActivity choose = start(ChooseCaptionActivity.class, chosen(11));
        choose.findViewById(R.id.tv_save).performClick();
        // Saving with no captain is refused with a toast before anything is sent.
        assertEquals("please select captain", ShadowToast.getTextOfLatestToast());
        row(choose, 2).findViewById(R.id.tv_captain).performClick();
        // Once a row is captain, it cannot also be vice captain: it keeps C, and save stays
        // inactive.
        row(choose, 2).findViewById(R.id.tv_vice_captain).performClick();
        assertEquals("C", text(row(choose, 2), R.id.tv_captain));
        assertTrue(!choose.findViewById(R.id.tv_save).isActivated());
        choose.findViewById(R.id.tv_save).performClick();
        assertEquals("please select captain", ShadowToast.getTextOfLatestToast());

        ChooseCaptionActivity tooFew = start(ChooseCaptionActivity.class, chosen(10));
        pick(tooFew, 0, 1);
        // Ten players get past the screen's own checks, so the server refuses them and the screen
        // stays open.
        await(() -> "Please select 11 players.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!tooFew.isFinishing());

        pick(start(ChooseCaptionActivity.class, chosen(11)), 0, 1);
        await(() -> "Team created successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Each test gets a fresh server, so the team just created is id 1 and the edit with DATA1
        // id 1 updates it; id 7 does not exist, so the server answers Team not found.
        ChooseCaptionActivity edit = start(ChooseCaptionActivity.class, chosen(11).putExtra("EDIT", true).putExtra("DATA1", "{\"id\":1}"));
        pick(edit, 3, 4);
        await(edit::isFinishing);
        assertEquals("Team updated successfully.", ShadowToast.getTextOfLatestToast());
        ChooseCaptionActivity missing = start(ChooseCaptionActivity.class, chosen(11).putExtra("EDIT", true).putExtra("DATA1", "{\"id\":7}"));
        pick(missing, 3, 4);
        await(() -> "Team not found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMatchTimerWritesTheHeaderEachSecondWhileResumed() {
        // The controller is kept so the test can pause the activity later.
        ActivityController<ChooseCaptionActivity> controller = Robolectric.buildActivity(ChooseCaptionActivity.class, chosen(11)).setup();
        ChooseCaptionActivity choose = controller.get();
        View screen = choose.getWindow().getDecorView();
        // One simulated second runs the first tick: from two hours ahead, the header and timer
        // read 01h 59m and some seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String first = text(screen, R.id.tv_header_name);
        assertTrue(first, first.matches("01h 59m \\d\\ds left"));
        assertTrue(text(screen, R.id.tv_timer_time).matches("01h 59m \\d\\ds left"));
        assertEquals("IND vs AUS", text(screen, R.id.tv_team_one));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String second = text(screen, R.id.tv_header_name);
        assertTrue(!first.equals(second));
        // Pausing stops the ticks, so three more seconds leave the header unchanged.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(second, text(screen, R.id.tv_header_name));
    }
}
