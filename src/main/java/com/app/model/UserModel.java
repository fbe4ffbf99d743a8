/*
 * Gson fills the user from the server's JSON, and UserPrefs stores this same object. The helpers
 * turn dob, the referral bonuses and names into display text. Only a few fields have setters, for
 * values the app changes after loading: the token, the wallet, the bonuses and istnameedit.
 */
package com.app.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The logged-in user as the server sends it, with the token that names it in later requests.
 */
public class UserModel {

    /**
     * The server sends dob as the first pattern; getFormattedDate picks one of these by index.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "dd MMM yyyy"};

    private String name;
    private String email;
    private String teamname;
    private String dob;
    private String phone;
    private String gender;
    private String city;
    private String state;
    private String address;
    private String profilepic;
    private int istnameedit;
    private String refercode;
    private float refbns;
    private float refbnsfrnd;
    private int isphoneverify;
    private int isemailverify;
    private CommonSetting setting;
    private WalletModel wallet;
    private String token;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public int getIstnameedit() {
        return istnameedit;
    }

    public void setIstnameedit(int istnameedit) {
        this.istnameedit = istnameedit;
    }

    public String getRefercode() {
        return refercode;
    }

    public float getRefbns() {
        return refbns;
    }

    public void setRefbns(float refbns) {
        this.refbns = refbns;
    }

    public float getRefbnsfrnd() {
        return refbnsfrnd;
    }

    public void setRefbnsfrnd(float refbnsfrnd) {
        this.refbnsfrnd = refbnsfrnd;
    }

    public CommonSetting getSetting() {
        return setting;
    }

    public WalletModel getWalletModel() {
        // Gson fills this from the key wallet, the field's own name, not from the getter's name.
        return wallet;
    }

    public void setWalletModel(WalletModel wallet) {
        this.wallet = wallet;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isPhoneVerify() {
        // True only when the flag is 1; 0 or a missing key means not verified.
        return isphoneverify == 1;
    }

    public boolean isEmailVerify() {
        return isemailverify == 1;
    }

    /**
     * dob in the pattern at index type of DATE_FORMATS, or "" when dob is missing or unreadable.
     */
    public String getFormattedDate(int type) {
        if (dob == null || dob.isEmpty()) return "";
        try {
            // dob is always parsed with the first pattern; only the output pattern varies.
            // Example: "1990-03-07" gives "07/03/1990" for type 1 and "07 Mar 1990" for type 3.
            SimpleDateFormat in = new SimpleDateFormat(DATE_FORMATS[0], Locale.ENGLISH);
            // type must be 0 to 3; any other index throws, because only ParseException is caught.
            return new SimpleDateFormat(DATE_FORMATS[type], Locale.ENGLISH).format(in.parse(dob));
        } catch (ParseException e) {
            return "";
        }
    }

    public String capitalize(String text) {
        if (text == null || text.isEmpty()) return "";
        // Only the first character changes: "delhi" gives "Delhi" and "nEW" gives "NEW".
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
    }

    public String getReferalBonusText() {
        return "Rs " + formatAmount(refbns);
    }

    public String getReferalBonusFriendText() {
        return "Rs " + formatAmount(refbnsfrnd);
    }

    private String formatAmount(float amount) {
        // Whole amounts drop the decimal: 50.0 gives "50" and so "Rs 50", while 12.5 stays "12.5".
        return amount == (long) amount ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
