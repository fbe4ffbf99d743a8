/*
 * The native "rest" library behind com.rest.WebServices: each function returns the backend's
 * domain, set by the build as REST_DOMAIN, followed by the route of one request.
 */
#include <jni.h>

#ifndef REST_DOMAIN
#define REST_DOMAIN "http://localhost:18080"
#endif

#define ROUTE(method, path) \
    JNIEXPORT jstring JNICALL Java_com_rest_WebServices_##method(JNIEnv *env, jclass cls) { \
        return (*env)->NewStringUTF(env, REST_DOMAIN path); \
    }

ROUTE(GetDomain, "")
ROUTE(UserRegisterUrl, "/api/user/register")
ROUTE(userVerifyOtp, "/api/user/verify-otp")
ROUTE(UserResendOtpUrl, "/api/user/resend-otp")
ROUTE(UpdateUserProfileUrl, "/api/user/update-profile")
ROUTE(GetProfileDetailUrl, "/api/user/profile")
ROUTE(SendVerifyEmailUrl, "/api/user/send-verify-email")
ROUTE(GetReferCodeUrl, "/api/user/refer")
ROUTE(GetListMatchFrontUrl, "/api/matches")
ROUTE(GetPlayersUrl, "/api/players")
ROUTE(GetPlayerDetailsUrl, "/api/player/points")
ROUTE(GetAllTeamUrl, "/api/team/all")
ROUTE(CreateTeamUrl, "/api/team/create")
ROUTE(UpdateTeamUrl, "/api/team/update")
ROUTE(GetPromoCodeUrl, "/api/promo/apply")
ROUTE(WalletAddBalanceUrl, "/api/wallet/paytm")
ROUTE(CreateOrder, "/api/order/create")
ROUTE(GetDataDetail, "/api/order/verify")
ROUTE(FaqUrl, "/cms/%s")
