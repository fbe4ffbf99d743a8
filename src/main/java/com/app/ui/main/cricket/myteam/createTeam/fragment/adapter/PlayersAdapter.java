/*
 * Binds the players offered during team creation to RecyclerView rows. Each item_players row shows
 * the player's image, name, team and type, points, credit and an optional playing badge. The base
 * adapter gets rows from getViewHolder and the row count from getDataCount. ViewHolder.setData
 * fills a row from list and matchModel. Taps on the image or the add button go back through
 * performItemClick with the row position. setData also calls the selection-limit checks to decide
 * whether to dim a row, but in this class they all return false, so every row is drawn at full
 * opacity.
 */
package com.app.ui.main.cricket.myteam.createTeam.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.MatchModel;
import com.app.model.PlayerModel;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

public class PlayersAdapter extends AppBaseRecycleAdapter implements Filterable {
    private Context context;
    /**
     * The caller's list is stored without copying, so changes the caller makes to it appear the
     * next time rows are bound.
     */
    List<PlayerModel> list;
    /**
     * Used only to choose the placeholder colour; it may be null.
     */
    MatchModel matchModel;

    public PlayersAdapter(Context context, List<PlayerModel> list, MatchModel matchModel) {
        super();
        this.context = context;
        this.list = list;
        this.matchModel = matchModel;
    }

    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_players));
    }

    /**
     * A null list counts as zero rows, so the adapter can be created before any data arrives.
     */
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * There is no bounds or null check, so position must be below getDataCount.
     */
    public PlayerModel getItem(int position) {
        return list.get(position);
    }

    /**
     * This and the limit checks below return false in this class. setData dims an unselected row
     * only when one of them is true.
     */
    public boolean isMaxPlayerSelected() {
        return false;
    }

    public boolean isMaxFrom1Team(String teamName) {
        return false;
    }

    public boolean isMaxPlayerType() {
        return false;
    }

    /**
     * For example, team name IND and type BAT give "IND - BAT". setData parses this result as
     * HTML, so it may contain markup.
     */
    public String getPlayerTypeName(PlayerModel playerModel) {
        return playerModel.getTeamname() + " - " + playerModel.getPtype();
    }

    public boolean isMinPlayerFailed() {
        return false;
    }

    public boolean isCreditExceed(float credit) {
        return false;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Holds the views for one item_players row and binds a PlayerModel to them by position.
     */
    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private LinearLayout ll_layout;
        private RelativeLayout rl_player_image;
        private ImageView iv_player_image;
        private ProgressBar pb_image;
        private TextView tv_player_name, tv_team_type, tv_player_points,
                tv_credit;
        private ImageView iv_add_player;
        private LinearLayout ll_playing_11;
        private ImageView iv_playing;
        private TextView tv_playing;


        /**
         * Looks up every view once. The playing badge starts hidden until setData decides whether
         * to show it.
         */
        public ViewHolder(View view) {
            super(view);
            ll_layout = view.findViewById(R.id.ll_layout);
            rl_player_image = view.findViewById(R.id.rl_player_image);
            iv_player_image = view.findViewById(R.id.iv_player_image);
            pb_image = view.findViewById(R.id.pb_image);
            tv_player_name = view.findViewById(R.id.tv_player_name);
            tv_team_type = view.findViewById(R.id.tv_team_type);
            tv_player_points = view.findViewById(R.id.tv_player_points);
            tv_credit = view.findViewById(R.id.tv_credit);
            iv_add_player = view.findViewById(R.id.iv_add_player);
            ll_playing_11 = view.findViewById(R.id.ll_playing_11);
            iv_playing = view.findViewById(R.id.iv_playing);
            tv_playing = view.findViewById(R.id.tv_playing);
            updateViewVisibitity(ll_playing_11, View.GONE);
        }

        @Override
        public void setData(int position) {
            // The holder is marked not recyclable, so RecyclerView never gives this row's views to
            // another position.
            setIsRecyclable(false);


            // A null list leaves the row's views as they were inflated.
            if (list == null) {
                return;
            }

            // The position stored as the tag is what onClick reads back. Both the image and the
            // add button use this holder as their listener.
            rl_player_image.setTag(position);
            rl_player_image.setOnClickListener(this);

            iv_add_player.setTag(position);
            iv_add_player.setOnClickListener(this);
            PlayerModel playerModel = list.get(position);

            //loadImage
            if (!playerModel.getPimg().isEmpty()) {
                // The progress bar is hidden because nothing is loading for a placeholder.
                if (playerModel.getPimg().contains("dummy.png")) {
                    updateViewVisibitity(pb_image, View.GONE);

                    if (matchModel != null && matchModel.getTeam1().equalsIgnoreCase(playerModel.getTeamname())) {
                        iv_player_image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.user_red));
                    } else {
                        iv_player_image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.user_blue));
                    }

                } else {
                    ((AppBaseActivity) getContext()).loadImage(getContext(), iv_player_image, pb_image, playerModel.getPimg(), R.drawable.no_image, 100);
                }
            } else {
                updateViewVisibitity(pb_image, View.GONE);

                if (matchModel != null && matchModel.getTeam1().equalsIgnoreCase(playerModel.getTeamname())) {
                    iv_player_image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.user_red));
                } else {
                    iv_player_image.setImageDrawable(getContext().getResources().getDrawable(R.drawable.user_blue));
                }
            }

            tv_player_name.setText(playerModel.getPname());
            tv_team_type.setText(Html.fromHtml(getPlayerTypeName(playerModel)), TextView.BufferType.SPANNABLE);
            tv_player_points.setText(String.valueOf(playerModel.getPts()));
            tv_credit.setText(String.valueOf(playerModel.getCredit()));

            // When the badge is shown, it says Playing in green or Not playing in red, and the
            // activated state of ll_playing_11 follows isPlaying.
            if (playerModel.isPlayingVisible()) {
                updateViewVisibitity(ll_playing_11, View.VISIBLE);

                if (playerModel.isPlaying()) {

                    tv_playing.setText("Playing");
                    tv_playing.setTextColor(getContext().getResources().getColor(R.color.color_green_dark));
                    ll_playing_11.setActivated(true);
                    iv_playing.setBackgroundResource(R.drawable.bg_circle_green);

                } else {

                    tv_playing.setText("Not playing");
                    tv_playing.setTextColor(getContext().getResources().getColor(R.color.color_red));
                    ll_playing_11.setActivated(false);
                    iv_playing.setBackgroundResource(R.drawable.bg_circle_red);
                }

            } else {
                updateViewVisibitity(ll_playing_11, View.GONE);
            }


            // The activated state lets the button and row drawables show whether the player is
            // picked.
            if (playerModel.isSelected()) {
                iv_add_player.setActivated(true);
                ll_layout.setActivated(true);
            } else {
                iv_add_player.setActivated(false);
                ll_layout.setActivated(false);
            }


            // An unselected player is dimmed when any limit check is true. For example, if
            // isCreditExceed returned true for a 9.5 credit player, the row would get alpha 0.45.
            // Selected players always stay at 1.
            if (!playerModel.isSelected() && (isMaxPlayerSelected() || isMaxFrom1Team(playerModel.getTeamname())
                    || isMaxPlayerType() || isMinPlayerFailed() || isCreditExceed(playerModel.getCredit()))
            ) {

                itemView.setAlpha(0.45f);

            } else {
                // The alpha is set back to 1 explicitly, so a row bound again after a limit clears
                // is no longer dimmed.
                itemView.setAlpha(1f);
            }
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set in setData. The clicked view is passed along so the
            // listener can tell the image from the add button.
            performItemClick((Integer) v.getTag(), v);
        }

    }
}
