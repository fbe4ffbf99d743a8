/*
 * Gathers the helpers every screen shares and the state behind them. Requests go out through one
 * WebRequestHelper per screen, made on first use, and a single dialog field keeps at most one
 * loading dialog on screen. The user comes from the app-wide UserPrefs, so every screen reads and
 * edits the same object. Images go through one static Picasso shared by all screens, and one-time
 * codes arrive from SmsReceiver as a local broadcast once startSMSListener has run.
 */
package com.app.appbase;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.model.UserModel;
import com.app.ui.MyApplication;
import com.app.ui.main.WebViewActivity;
import com.app.ui.main.navmenu.ToolBarFragment;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Base of every screen: sets the layout, then initializeComponent finds its views. Answers to the
 * screen's requests come back through onWebRequestResponse.
 */
public class AppBaseActivity extends FragmentActivity implements View.OnClickListener, WebServiceResponseListener {

    /**
     * Static, so every screen shares one image loader; it is built from the application context
     * because it outlives any single screen.
     */
    private static Picasso picasso;

    /**
     * Made by getWebRequestHelper on first use and null until then.
     */
    private WebRequestHelper webRequestHelper;
    /**
     * Points at the dialog displayProgressBar showed last, or is null once it has been dismissed.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until startSMSListener first runs; the same receiver is then reused on every later
     * call.
     */
    private BroadcastReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since initializeComponent looks its views up in it.
        setContentView(getLayoutResourceId());
        initializeComponent();
    }

    /**
     * A screen with nothing of its own shows the toolbar alone.
     */
    public int getLayoutResourceId() {
        return R.layout.activity_toolbar;
    }

    public void initializeComponent() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
    }

    public void updateViewVisibility(View view, int visibility) {
        // A null view is ignored, so callers can pass an optional view such as an absent progress
        // bar; an unchanged visibility is not set again.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public void showErrorMsg(String msg) {
        showCustomToast(msg);
    }

    public void showCustomToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isValidString(String data) {
        // Blank text counts as invalid: "  " gives false, while " a " gives true.
        return data != null && !data.trim().isEmpty();
    }

    public WebRequestHelper getWebRequestHelper() {
        if (webRequestHelper == null) {
            webRequestHelper = new WebRequestHelper();
        }
        return webRequestHelper;
    }

    public void displayProgressBar(boolean cancelable) {
        displayProgressBar(cancelable, "Loading...");
    }

    public void displayProgressBar(boolean cancelable, String message) {
        // Closing the old dialog first means a second call replaces it, instead of leaving one on
        // screen that no field points to any more.
        dismissProgressBar();
        // Shows an indeterminate spinner. With cancelable true the user can close it, and the
        // later dismiss call then finds it not showing and only clears the field.
        progressDialog = ProgressDialog.show(this, null, message, true, cancelable);
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even if the dialog was already gone, so the field never holds a closed dialog.
        progressDialog = null;
    }

    public UserPrefs getUserPrefs() {
        return MyApplication.getInstance().getUserPrefs();
    }

    public UserModel getUserModel() {
        // Null when no user is stored yet, so callers that run before login must check for it.
        return getUserPrefs().getLoggedInUser();
    }

    public void updateUserInPrefs() {
        // getUserModel returns the object UserPrefs already holds, so this persists changes made
        // to it in place.
        getUserPrefs().updateLoggedInUser(getUserModel());
    }

    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }

    public void printLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void goToWebViewActivity(Bundle bundle) {
        Intent intent = new Intent(this, WebViewActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Must come straight after startActivity to apply to that transition.
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    public void loadImage(Context context, ImageView imageView, ProgressBar progressBar, String url, int placeholder) {
        // Size 0 means no resize, so the image keeps its own dimensions.
        loadImage(context, imageView, progressBar, url, placeholder, 0);
    }

    /**
     * Loads url into imageView, resized to size pixels when size is above 0. The placeholder shows
     * while loading and stays on failure; the progress bar is hidden once either happens.
     */
    public void loadImage(Context context, ImageView imageView, final ProgressBar progressBar, String url,
                          int placeholder, int size) {
        // A null or blank url shows the placeholder at once and makes no request.
        if (!isValidString(url)) {
            imageView.setImageResource(placeholder);
            updateViewVisibility(progressBar, View.INVISIBLE);
            return;
        }
        // Built only when the first real url arrives.
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        updateViewVisibility(progressBar, View.VISIBLE);
        RequestCreator request = picasso.load(url).placeholder(placeholder).error(placeholder);
        if (size > 0) {
            // Square crop: size 120 scales the image to fill 120 by 120 and trims whatever
            // overflows.
            request.resize(size, size).centerCrop();
        }
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                updateViewVisibility(progressBar, View.INVISIBLE);
            }

            @Override
            public void onError(Exception e) {
                updateViewVisibility(progressBar, View.INVISIBLE);
            }
        });
    }

    public boolean copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns false when there is no clipboard service or the text is null; empty text is
        // still copied.
        if (clipboard == null || text == null) {
            return false;
        }
        // The app name is used as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
        return true;
    }

    public void shareWithFriends(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "Share Via :"));
    }

    public void setHeaderTitle(String title) {
        // Does nothing when the layout has no ToolBarFragment under that id.
        Fragment fragment = getFm().findFragmentById(R.id.fragment_toolbar);
        if (fragment instanceof ToolBarFragment) {
            ((ToolBarFragment) fragment).setHeader_name(title);
        }
    }

    public LinearLayoutManager getVerticalLinearLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * For a list inside a scrolling screen: it does not scroll itself, so it lays out every row.
     */
    public LinearLayoutManager getFullHeightLinearLayoutManager() {
        // A new instance on every call, because one layout manager can serve only one
        // RecyclerView.
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    public void makeDirectCall(String number) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    public BroadcastReceiver getSmsReceiver() {
        return smsReceiver;
    }

    /**
     * Listens for the text of incoming messages, which SmsReceiver hands on, and passes it to
     * onOTPReceived.
     */
    public void startSMSListener() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // The first call creates the receiver. Later calls unregister it before registering again,
        // so it is never registered twice and one message is not delivered twice.
        if (smsReceiver == null) {
            smsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra passes null to onOTPReceived.
                    onOTPReceived(intent.getStringExtra(SmsReceiver.EXTRA_MESSAGE));
                }
            };
        } else {
            manager.unregisterReceiver(smsReceiver);
        }
        manager.registerReceiver(smsReceiver, new IntentFilter(SmsReceiver.ACTION_OTP));
    }

    /**
     * Empty hooks for subclasses to override; nothing here calls onOTPTimeOut or
     * onOTPReceivedError.
     */
    public void onOTPReceived(String otp) {
    }

    public void onOTPTimeOut() {
    }

    public void onOTPReceivedError(String error) {
    }
}
