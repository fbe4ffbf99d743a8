/*
 * Answer to getPlayers: the players of one match, as PlayerModel entries.
 */
package com.app.model.webresponsemodel;

import com.app.model.PlayerModel;
import java.util.List;

public class PlayersResponseModel extends AppBaseResponseModel {
    private List<PlayerModel> data;

    public List<PlayerModel> getData() {
        return data;
    }
}
