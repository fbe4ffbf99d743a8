/*
 * Body of updateUserProfile: the profile fields sent for an update.
 */
package com.app.model.webrequestmodel;

public class UpdateProfileRequestModel {
    public String name;
    public String email;
    public String teamname;
    public String city;
    public String state;
    public String address;
}
