/*
 * The list is held by reference, so the owner refills it and notifies the adapter; getDataCount
 * treats null as zero rows. Each view holder binds by position, numbering teams from 1 and
 * scanning the team's players for the captain and vice captain flags. Row clicks go to
 * performItemClick with the position stored as the view's tag.
 */
package com.app.ui.main.cricket.myteam.myTeams.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.PlayerModel;
import com.app.model.TeamModel;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

/**
 * A row per saved team: its number, captain and vice captain. A tap on the row reaches the list's
 * click listener.
 */
public class TeamsAdapter extends AppBaseRecycleAdapter {

    private final List<TeamModel> list;

    public TeamsAdapter(List<TeamModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_team));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private final TextView tv_team_name, tv_captain, tv_vice_captain;

        ViewHolder(View itemView) {
            super(itemView);
            tv_team_name = itemView.findViewById(R.id.tv_team_name);
            tv_captain = itemView.findViewById(R.id.tv_captain);
            tv_vice_captain = itemView.findViewById(R.id.tv_vice_captain);
        }

        @Override
        public void setData(int position) {
            // Position 0 shows "Team 1", position 1 "Team 2".
            tv_team_name.setText("Team " + (position + 1));
            // Every player is checked; if two carry the same flag, the later one's name is shown.
            for (PlayerModel playerModel : list.get(position).getPlayers()) {
                if (playerModel.getIscap() == 1) tv_captain.setText("Captain: " + playerModel.getPname());
                if (playerModel.getIsvcap() == 1) tv_vice_captain.setText("Vice captain: " + playerModel.getPname());
            }
            // The tag carries the position so onClick can pass it on to performItemClick.
            itemView.setTag(position);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            performItemClick((Integer) v.getTag(), v);
        }
    }
}
