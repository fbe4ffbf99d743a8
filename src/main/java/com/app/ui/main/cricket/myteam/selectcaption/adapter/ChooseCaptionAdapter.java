/*
 * Holds the player rows plus the current captain and vice-captain, each stored as a player id
 * string. Each row shows the player's image, name, team and type, points, and C/VC toggles that
 * read 2x and 1.5x when selected. updateCaption and updateVcCaption keep the two roles on
 * different players and redraw every row. Clicks on row children carry the position in the view's
 * tag and reach the activity's listener through performItemClick.
 */
package com.app.ui.main.cricket.myteam.selectcaption.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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

public class ChooseCaptionAdapter extends AppBaseRecycleAdapter {

    private List<PlayerModel> list;
    MatchModel matchModel;
    /**
     * Both hold a player id as a string; null means the role has not been chosen yet.
     */
    String caption, vcCaption;

    public ChooseCaptionAdapter(List<PlayerModel> list, MatchModel matchModel) {
        super();
        this.list = list;
        this.matchModel = matchModel;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setVcCaption(String vcCaption) {
        this.vcCaption = vcCaption;
    }

    public String getCaption() {
        return caption;
    }

    public String getVcCaption() {
        return vcCaption;
    }

    /**
     * Has no bounds check, so a bad position throws.
     */
    public PlayerModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public BaseRecycleAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder(inflateLayout(R.layout.item_choose_caption));
    }

    /**
     * A null list shows zero rows.
     */
    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * A player cannot be both: if the tapped player is vice-captain, that role is cleared.
     * Example: with vice-captain "5", tapping C on pid 5 makes the captain "5" and the
     * vice-captain null, which leaves save inactive. A full refresh is used because both the old
     * and the new row change.
     */
    public void updateCaption(int pos) {
        PlayerModel playerModel = list.get(pos);
        if (vcCaption != null && vcCaption.equals(String.valueOf(playerModel.getPid()))) {
            vcCaption = null;
        }
        caption = String.valueOf(playerModel.getPid());
        notifyDataSetChanged();
    }

    /**
     * Same rule the other way round: making the current captain vice-captain clears the captain.
     */
    public void updateVcCaption(int pos) {
        PlayerModel playerModel = list.get(pos);
        if (caption != null && caption.equals(String.valueOf(playerModel.getPid()))) {
            caption = null;
        }
        vcCaption = String.valueOf(playerModel.getPid());
        notifyDataSetChanged();
    }

    private class ViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        private TextView tv_captain, tv_vice_captain;
        private ImageView iv_player_image;
        private TextView tv_player_name, tv_player_points;
        private TextView tv_team_type;
        private ProgressBar pb_image;

        private RelativeLayout rl_layout,rl_player_image;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_layout = itemView.findViewById(R.id.rl_layout);
            iv_player_image = itemView.findViewById(R.id.iv_player_image);
            pb_image = itemView.findViewById(R.id.pb_image);
            tv_player_name = itemView.findViewById(R.id.tv_player_name);
            tv_team_type = itemView.findViewById(R.id.tv_team_type);
            tv_player_points = itemView.findViewById(R.id.tv_player_points);
            tv_captain = itemView.findViewById(R.id.tv_captain);
            tv_vice_captain = itemView.findViewById(R.id.tv_vice_captain);
            rl_player_image = itemView.findViewById(R.id.rl_player_image);
        }

        @Override
        public void setData(int position) {
            if (list == null) {
                return;
            }

            // The tags store the position so onClick can report the row. Listeners are set again
            // on every bind because holders are reused.
            tv_captain.setTag(position);
            tv_captain.setOnClickListener(this);

            tv_vice_captain.setTag(position);
            tv_vice_captain.setOnClickListener(this);

            rl_player_image.setTag(position);
            rl_player_image.setOnClickListener(this);

            PlayerModel playerModel = list.get(position);
            // An empty URL or one containing dummy.png shows a placeholder: red when the player's
            // team matches team1 (ignoring case), otherwise blue. Real URLs load through the
            // hosting activity, which must be an AppBaseActivity for the cast to work.
            if (!playerModel.getPimg().isEmpty()) {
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
            // The team name is wrapped in a font tag using the gray colour's integer value,
            // followed by "-" and the player type, then rendered as HTML.
            String colorword = "<font color='" + getContext().getResources().getColor(R.color.colorGray) + "'>" + playerModel.getTeamname() + "</font>";
            String teamType = colorword + "-" + playerModel.getPtype();
            tv_team_type.setText(Html.fromHtml(teamType), TextView.BufferType.SPANNABLE);
            tv_player_points.setText(String.valueOf(playerModel.getPts()));

            // Binding also picks up server flags: with no captain chosen yet, a player with
            // iscap=1 becomes captain. Otherwise the flag on this list item is reset to 0, so the
            // flags seed the selection only once. The same holds for the vice-captain below.
            if (caption == null && playerModel.getIscap() == 1) {
                setCaption(playerModel.getPid());
            } else {
                playerModel.setIscap(0);
            }

            if (vcCaption == null && playerModel.getIsvcap() == 1) {
                setVcCaption(playerModel.getPid());
            } else {
                playerModel.setIsvcap(0);
            }

            // A selected row shows its multiplier label instead of the role letter.
            if (caption == null) {
                tv_captain.setActivated(false);
                tv_captain.setText("C");
            } else if (String.valueOf(playerModel.getPid()).equals(caption)) {
                tv_captain.setActivated(true);
                tv_captain.setText("2x");
            } else {
                tv_captain.setActivated(false);
                tv_captain.setText("C");
            }

            if (vcCaption == null) {
                tv_vice_captain.setActivated(false);
                tv_vice_captain.setText("VC");
            } else if (String.valueOf(playerModel.getPid()).equals(vcCaption)) {
                tv_vice_captain.setActivated(true);
                tv_vice_captain.setText("1.5x");
            } else {
                tv_vice_captain.setActivated(false);
                tv_vice_captain.setText("VC");
            }
        }

        /**
         * The position is the tag set in setData.
         */
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            performItemClick(position, view);
        }
    }
}
