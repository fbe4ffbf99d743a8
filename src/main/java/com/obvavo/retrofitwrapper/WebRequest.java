/*
 * Posts a Gson-serialised body, with any added headers, through one shared Retrofit service, and
 * hands the answer to a WebServiceResponseListener on the main thread. Headers must be added
 * before send, since they are read when the call is built. Extras are never sent; they only travel
 * with the object to the listener. Error answers are read like successful ones, so a listener sees
 * the server's error text too. responseString stays null until delivery and is set just before the
 * listener runs.
 */
package com.obvavo.retrofitwrapper;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * One request: its id, a JSON body posted to its URL, the extras its sender keeps with it and,
 * once answered, the answer's text. The answer reaches the listener on the main thread; a failed
 * call arrives with no text, so getResponsePojo gives null.
 */
public class WebRequest {

    interface Api {
        @POST
        Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Api api;

    private final int webRequestId;
    private final String url;
    private final Object body;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, Object> extraData = new HashMap<>();
    private String responseString;

    public WebRequest(int webRequestId, String url, Object body) {
        this.webRequestId = webRequestId;
        this.url = url;
        this.body = body;
    }

    /**
     * synchronized so that two first calls on different threads cannot build two services.
     */
    private static synchronized Api getApi() {
        if (api == null) {
            // Every request names its whole URL, so the base URL is never used.
            api = new Retrofit.Builder().baseUrl("http://localhost/").build().create(Api.class);
        }
        return api;
    }

    public int getWebRequestId() {
        return webRequestId;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addExtra(String key, Object value) {
        extraData.put(key, value);
    }

    public Object getExtraData(String key) {
        return extraData.get(key);
    }

    public String getResponseString() {
        return responseString;
    }

    public <T> T getResponsePojo(Class<T> type) {
        try {
            // Gson returns null for null text, so a failed call gives null here rather than an
            // exception.
            return new Gson().fromJson(responseString, type);
        } catch (JsonParseException e) {
            // Malformed text also gives null, so callers must check the result before use.
            return null;
        }
    }

    public void send(final WebServiceResponseListener listener) {
        // A null body is sent as an empty JSON object, {}, rather than the literal null.
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(body == null ? new HashMap<>() : body));
        getApi().post(url, headers, requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An HTTP error's body is read too, so a 400 answer carrying a JSON message still
                // reaches the listener as text.
                ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                String text = null;
                try {
                    // string() reads the whole body and closes it, so it can be called only once.
                    text = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    // The answer is delivered without text.
                }
                deliver(text, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                deliver(null, listener);
            }
        });
    }

    private void deliver(final String text, final WebServiceResponseListener listener) {
        // Posting to the main looper lets listeners touch views whatever thread the callback ran
        // on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Set inside the posted task so the field changes on the main thread, the same
                // thread the listener reads it on.
                responseString = text;
                listener.onWebRequestResponse(WebRequest.this);
            }
        });
    }
}
