/*
 * Holds the fixed keys and codes that the networking code shares: string parameter or extra names,
 * two integer amount bounds, and a run of integer request codes. As interface fields they are
 * implicitly public, static and final, so any class can read them through the interface name or by
 * implementing it.
 */
package com.rest;

public interface WebRequestConstants {

    /**
     * Every String here is a compile-time constant, so the compiler copies its text into each
     * class that reads it; after changing a value, recompile every such class or it keeps the old
     * text.
     */
    String PRE_JOIN = "prejoin";
    String JOIN = "join";
    String LIVE = "live";
    String MOBILE_CODE = "+91";
    String ATYPE = "atype";
    String MATCH_ID = "matchid";
    String MOBILENO = "mobileno";
    String PASSWORD = "password";
    /**
     * Keys match by exact text, so the capital O in "Otp" and the casing of the other keys must
     * stay as written.
     */
    String OTP = "Otp";
    String VERIFICATION = "newreg";
    String FORGOT_PASSWORD = "forget";
    String MATCHLIST = "matchList";
    String SMS_SENDER = "APP";
    String DEVICE_TYPE = "android";
    String MATCH_TYPE_ID = "matchtype";
    String GAME_TYPE_ID = "seriesid";
    String USERID = "userid";
    String GAME_ID = "gameid";
    String PLAYER_ID = "pid";
    String TEAMID = "teamid";
    String SOCIAL_MODEL = "SocialModel";
    String REGISTER_MODEL = "RegisterModel";
    String IS_EDIT = "EDIT";

    /**
     * DATA through DATA5 form a numbered set of generic key names; nothing in this interface gives
     * them separate meanings.
     */
    String DATA = "DATA";
    String DATA1 = "DATA1";
    String DATA2 = "DATA2";
    String DATA3 = "DATA3";
    String DATA4 = "DATA4";
    String DATA5 = "DATA5";
    String POS_BTN = "pos_btn";
    String NEG_BTN = "neg_btn";
    String MESSAGE = "message";
    String MESSAGE_SEC = "message_sec";
    String NOT_BACK_BTN = "notification_back";
    String FIXTURES = "fixtures";
    String RESULTS = "results";
    String POOL_CONTEST_ID = "poolcontestid";
    /**
     * These two are ints rather than keys; only the numbers 200 and 10000 are fixed here, and
     * whether a bound is inclusive is up to the code that compares against them.
     */
    int MIN_AMOUNT = 200;
    int MAX_AMOUNT = 10000;
    /**
     * The ID_ codes are plain ints, also inlined at compile time, and are declared in rising order
     * from 1 to 66; a code appended after ID_AUTO_LINEUP would follow as 67.
     */
    int ID_USER_LOGIN = 1;
    int ID_REGISTER = 2;
    int ID_VERIFY_OTP = 3;
    int ID_GAME_TYPE = 4;
    int ID_FORGOT_PASSWORD = 5;
    int ID_FORGOT_PASSWORD_VERIFY = 6;
    int ID_RESEND_OTP = 7;
    int ID_COUNTRY = 8;
    int ID_UPDATE_PASSWORD = 9;
    int ID_UPDATE_PROFILE = 10;
    int ID_USER_DETAILS = 11;
    int ID_MATCH_FRONT = 12;
    int ID_MATCH_CONTEST_FRONT = 13;
    int ID_PLAYER_TYPE = 14;
    int ID_PLAYERS = 15;
    int ID_ALL_TEAM = 16;
    int ID_SLIDER_IMAGES = 17;
    int ID_TEAM_PLAYERS = 18;
    int ID_CREATE_TEAM = 19;
    int ID_CONTEST_DETAIL = 20;
    int ID_MY_MATCHES = 21;
    int ID_MY_TRANSACTION = 22;
    int ID_GET_STATE = 22;
    int ID_EDIT_PLAYERS = 23;
    int ID_CLONE_TEAM = 24;
    int ID_UPDATE_PLAYERS = 25;
    int ID_JOIN_CONTEST = 26;
    int ID_JOINED_CONTEST = 27;
    int ID_ADD_BALANCE = 28;
    int ID_UPDATE_PEN_CARD = 29;
    int ID_GET_PEN_CARD = 30;
    int ID_GET_USER_BALANCE = 31;
    int ID_GET_JOINED_CONTENTS_TEAM_ALL = 32;
    int ID_GET_CMS_PAGES = 33;
    int ID_SWITCH_TEAM = 34;
    int ID_JOINED_TEAM = 35;
    int ID_LIVE_SCORE = 36;
    int ID_WALLET_RECHARGE_PAYTM = 37;
    int ID_PRE_JOIN_CONTEST = 38;
    int ID_SEND_VERIFY_EMAIL = 39;
    int ID_FANTASY_SCORE = 40;
    int ID_GET_USER_PROFILE = 41;
    int ID_BANK_UPDATE = 42;
    int ID_GET_BANK_DETAIL = 43;
    int ID_WITHDRAW_REQUEST = 44;
    int ID_NOTIFICATION = 45;
    int ID_SOCIAL_LOGIN = 46;
    int ID_LIVE_SCORE_BOARD = 47;
    int ID_REFER_CODE = 48;
    int ID_PLAYER_DETAIL = 49;
    int ID_PROMO_CODE = 50;
    int ID_UPDATE_NOTI_STATUS = 51;
    int ID_SCORE_BOARD = 52;
    int ID_LIVE_DATA = 53;
    int ID_APP_SETTINGS = 54;
    int ID_PLAYER_POINTS_DETAILS = 55;
    int ID_CHECK_IFSC = 56;
    int ID_DELETE_ALL = 57;
    int ID_LEADERBOARD_COUNT = 58;
    int ID_PRIZE_POOL_BREAKUP = 59;
    int ID_CREATE_PRIVATE_CONTEST = 60;
    int ID_CHECK_INVITE_CODE = 61;
    int ID_MONEY_TRANSFER_RUMMY = 62;
    int ID_GET_RUMMY_AMOUNT = 63;
    int ID_CREATE_ORDER = 64;
    int ID_DATA_DETAIL = 65;
    int ID_AUTO_LINEUP = 66;
}
