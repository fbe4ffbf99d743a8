/*
 * Holds the caller's list by reference, treating null as zero rows. Each view holder binds one
 * PlayerPointsModel's match name, date and points by position, and sets no click handling on its
 * row.
 */
package com.app.ui.main.cricket.myteam.playerDetail.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.PlayerPointsModel;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

/**
 * A row per earlier match of the player: match, date and points.
 */
public class PlayerPointDetailsAdapter extends AppBaseRecycleAdapter {

    private final List<PlayerPointsModel> list;

    public PlayerPointDetailsAdapter(List<PlayerPointsModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_player_points));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private final TextView tv_match_name, tv_match_date, tv_points;

        ViewHolder(View itemView) {
            super(itemView);
            tv_match_name = itemView.findViewById(R.id.tv_match_name);
            tv_match_date = itemView.findViewById(R.id.tv_match_date);
            tv_points = itemView.findViewById(R.id.tv_points);
        }

        @Override
        public void setData(int position) {
            // The position indexes the shared list directly, so the list must not shrink without
            // the adapter being notified.
            PlayerPointsModel model = list.get(position);
            tv_match_name.setText(model.getMatchname());
            tv_match_date.setText(model.getMdate());
            // Converted to a String first; TextView.setText with an int argument would look it up
            // as a string resource id.
            tv_points.setText(String.valueOf(model.getPts()));
        }
    }
}
