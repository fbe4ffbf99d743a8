/*
 * Adds nothing to the cricket adapter: the constructor hands the list straight to it, so rows are
 * built and bound exactly the same way.
 */
package com.app.ui.main.kabaddi.myteam.playerDetail.adapter;

import com.app.model.PlayerPointsModel;

import java.util.List;

/**
 * Kabaddi points show as cricket's do.
 */
public class PlayerPointDetailsAdapter extends com.app.ui.main.cricket.myteam.playerDetail.adapter.PlayerPointDetailsAdapter {

    public PlayerPointDetailsAdapter(List<PlayerPointsModel> list) {
        super(list);
    }
}
