/*
 * Turns each server call into a WebRequest. newRequest attaches the stored user's token, each
 * public method picks a request id, a URL from WebServices and a body, and the request is then
 * sent to the given listener. The listener receives the WebRequest itself, with its id and any
 * extras, so one listener can tell several calls apart. Two calls also attach an extra for the
 * listener to read back.
 */
package com.app.appbase;

import com.app.model.PlayerModel;
import com.app.model.UserModel;
import com.app.model.webrequestmodel.CreateTeamRequestModel;
import com.app.model.webrequestmodel.DataOrderRequestModel;
import com.app.model.webrequestmodel.RegisterRequestModel;
import com.app.model.webrequestmodel.ResendOtpRequestModel;
import com.app.model.webrequestmodel.UpdateProfileRequestModel;
import com.app.model.webrequestmodel.VerifyOtpRequestModel;
import com.app.model.webresponsemodel.CreateOrderRequestModel;
import com.app.ui.MyApplication;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;
import com.rest.WebRequestConstants;
import com.rest.WebServices;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds and sends the app's requests. Each carries the logged-in user's token.
 */
public class WebRequestHelper implements WebRequestConstants {

    private WebRequest newRequest(int id, String url, Object body) {
        WebRequest webRequest = new WebRequest(id, url, body);
        // The user is read again for every request, so a token saved after login is used from the
        // next request on.
        UserModel userModel = MyApplication.getInstance().getUserPrefs().getLoggedInUser();
        // No header is added when no user is stored or the stored user has no token.
        if (userModel != null && userModel.getToken() != null) {
            webRequest.addHeader("token", userModel.getToken());
        }
        return webRequest;
    }

    /**
     * Used by calls that need no extra; getPromoCodeUrl and createOrder build their request by
     * hand so they can add one.
     */
    private void send(int id, String url, Object body, WebServiceResponseListener listener) {
        newRequest(id, url, body).send(listener);
    }

    public void userRegister(RegisterRequestModel requestModel, WebServiceResponseListener listener) {
        send(ID_REGISTER, WebServices.UserRegisterUrl(), requestModel, listener);
    }

    public void userVerifyOtp(VerifyOtpRequestModel requestModel, WebServiceResponseListener listener) {
        send(ID_VERIFY_OTP, WebServices.userVerifyOtp(), requestModel, listener);
    }

    public void userResendOtp(ResendOtpRequestModel requestModel, WebServiceResponseListener listener) {
        send(ID_RESEND_OTP, WebServices.UserResendOtpUrl(), requestModel, listener);
    }

    public void updateUserProfile(UpdateProfileRequestModel requestModel, WebServiceResponseListener listener) {
        send(ID_UPDATE_PROFILE, WebServices.UpdateUserProfileUrl(), requestModel, listener);
    }

    public void getProfileDetail(WebServiceResponseListener listener) {
        // These calls pass a null body and rely on the token header alone.
        send(ID_GET_USER_PROFILE, WebServices.GetProfileDetailUrl(), null, listener);
    }

    public void sendVerifyEmail(WebServiceResponseListener listener) {
        send(ID_SEND_VERIFY_EMAIL, WebServices.SendVerifyEmailUrl(), null, listener);
    }

    public void getReferCodeUrl(WebServiceResponseListener listener) {
        send(ID_REFER_CODE, WebServices.GetReferCodeUrl(), null, listener);
    }

    /**
     * sportPath ("" for cricket, "/kabaddi") goes between the domain and the route.
     */
    private String sportUrl(String sportPath, String url) {
        String domain = WebServices.GetDomain();
        // The url must start with the domain. Example: with domain D and a route D + R, sportPath
        // "/kabaddi" gives D + "/kabaddi" + R, while "" returns the route unchanged.
        return domain + sportPath + url.substring(domain.length());
    }

    public void getMatchList(String sportPath, String gameid, WebServiceResponseListener listener) {
        Map<String, String> body = new HashMap<>();
        // The body is a plain map keyed by the shared constants, not a request class.
        body.put(GAME_ID, gameid);
        send(ID_MATCH_FRONT, sportUrl(sportPath, WebServices.GetListMatchFrontUrl()), body, listener);
    }

    public void getPlayers(String sportPath, String matchid, WebServiceResponseListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put(MATCH_ID, matchid);
        send(ID_PLAYERS, sportUrl(sportPath, WebServices.GetPlayersUrl()), body, listener);
    }

    public void getAllTeam(String matchid, WebServiceResponseListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put(MATCH_ID, matchid);
        // Unlike the match and player calls, this one takes no sportPath and always uses the route
        // exactly as WebServices gives it.
        send(ID_ALL_TEAM, WebServices.GetAllTeamUrl(), body, listener);
    }

    public void getPlayerDetail(String sportPath, String seriesid, PlayerModel playerModel, String mtype,
                                WebServiceResponseListener listener) {
        Map<String, String> body = new HashMap<>();
        // seriesid is sent under the GAME_TYPE_ID key, and mtype under the literal key "mtype".
        body.put(GAME_TYPE_ID, seriesid);
        // playerModel must not be null; only its pid is sent.
        body.put(PLAYER_ID, playerModel.getPid());
        body.put("mtype", mtype);
        send(ID_PLAYER_DETAIL, sportUrl(sportPath, WebServices.GetPlayerDetailsUrl()), body, listener);
    }

    public void createTeam(CreateTeamRequestModel requestModel, WebServiceResponseListener listener) {
        send(ID_CREATE_TEAM, WebServices.CreateTeamUrl(), requestModel, listener);
    }

    public void updateTeam(CreateTeamRequestModel requestModel, WebServiceResponseListener listener) {
        // Uses the same body class as createTeam; only the id and the URL differ.
        send(ID_UPDATE_PLAYERS, WebServices.UpdateTeamUrl(), requestModel, listener);
    }

    /**
     * The code travels as the request's DATA extra, for the screen to keep once it is accepted.
     */
    public void getPromoCodeUrl(String amount, String promoCode, WebServiceResponseListener listener) {
        CreateOrderRequestModel requestModel = new CreateOrderRequestModel();
        requestModel.amount = amount;
        requestModel.pcode = promoCode;
        WebRequest webRequest = newRequest(ID_PROMO_CODE, WebServices.GetPromoCodeUrl(), requestModel);
        webRequest.addExtra(DATA, promoCode);
        webRequest.send(listener);
    }

    public void walletRechargePaytm(CreateOrderRequestModel requestModel, WebServiceResponseListener listener) {
        send(ID_WALLET_RECHARGE_PAYTM, WebServices.WalletAddBalanceUrl(), requestModel, listener);
    }

    public void createOrder(CreateOrderRequestModel requestModel, WebServiceResponseListener listener) {
        WebRequest webRequest = newRequest(ID_CREATE_ORDER, WebServices.CreateOrder(), requestModel);
        // The whole request model rides along with the request, so the listener still has the
        // amount and promo code when the order answer arrives.
        webRequest.addExtra(DATA, requestModel);
        webRequest.send(listener);
    }

    public void getDataDetail(DataOrderRequestModel requestModel, WebServiceResponseListener listener) {
        send(ID_DATA_DETAIL, WebServices.GetDataDetail(), requestModel, listener);
    }
}
