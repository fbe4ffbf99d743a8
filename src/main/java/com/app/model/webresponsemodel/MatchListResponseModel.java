/*
 * Matches plus the server's clock, which getRemainTimeText needs so that countdowns follow server
 * time rather than the device's.
 */
package com.app.model.webresponsemodel;

import com.app.model.MatchModel;

import java.util.List;

public class MatchListResponseModel extends AppBaseResponseModel {
    private List<MatchModel> data;
    private long serverdate;

    public List<MatchModel> getData() {
        return data;
    }

    public long getServerdate() {
        return serverdate;
    }
}
