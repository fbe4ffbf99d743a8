package com.app.model;

public class TeamModel {
    private int id;

    public int getId() {
        return id;
    }
}
