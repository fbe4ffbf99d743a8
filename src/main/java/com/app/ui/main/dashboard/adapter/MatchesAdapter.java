/*
 * Holds the dashboard's list by reference, and null counts as zero rows. Each bind computes the
 * time left from MyApplication's current server time, so the text is fixed when the row is bound
 * and changes only when it is bound again. The row's position is stored as its tag and passed to
 * performItemClick on a tap.
 */
package com.app.ui.main.dashboard.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.appbase.AppBaseRecycleAdapter;
import com.app.model.MatchModel;
import com.app.ui.MyApplication;
import com.base.BaseRecycleAdapter;
import com.dranolor.R;

import java.util.List;

/**
 * A row per match: its teams and the time left before it starts. A tap on the row reaches the
 * list's click listener.
 */
public class MatchesAdapter extends AppBaseRecycleAdapter {

    private final List<MatchModel> list;

    public MatchesAdapter(List<MatchModel> list) {
        this.list = list;
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_match));
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private final TextView tv_match_teams, tv_match_time;

        ViewHolder(View itemView) {
            super(itemView);
            tv_match_teams = itemView.findViewById(R.id.tv_match_teams);
            tv_match_time = itemView.findViewById(R.id.tv_match_time);
        }

        @Override
        public void setData(int position) {
            MatchModel matchModel = list.get(position);
            tv_match_teams.setText(matchModel.getTeam1() + " vs " + matchModel.getTeam2());
            // Depends on the dashboard having stored the server date first; the remaining time is
            // measured against it.
            tv_match_time.setText(matchModel.getRemainTimeText(MyApplication.getInstance().getServerdate()));
            // getTimerColor gives a color resource id, resolved to a color through the context's
            // resources.
            tv_match_time.setTextColor(getContext().getResources().getColor(matchModel.getTimerColor()));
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
