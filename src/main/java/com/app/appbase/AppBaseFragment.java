/*
 * Every helper forwards to the host activity, so the dialog, the request helper and the user model
 * are the ones the screen itself uses, and the fragment keeps no state of its own.
 */
package com.app.appbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.model.UserModel;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;

/**
 * Base of the fragments: inflates the layout, then initializeComponent finds its views. The
 * helpers act through the host screen, an AppBaseActivity.
 */
public abstract class AppBaseFragment extends Fragment implements View.OnClickListener, WebServiceResponseListener {

    public abstract int getLayoutResourceId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so getView and view lookups work inside initializeComponent.
        initializeComponent();
    }

    public void initializeComponent() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
    }

    private AppBaseActivity getBaseActivity() {
        // Valid only while the fragment is attached to an AppBaseActivity: getActivity is null
        // once it is detached, and any other host fails this cast. Every helper below therefore
        // has the same precondition.
        return (AppBaseActivity) getActivity();
    }

    public void updateViewVisibility(View view, int visibility) {
        getBaseActivity().updateViewVisibility(view, visibility);
    }

    public UserModel getUserModel() {
        return getBaseActivity().getUserModel();
    }

    public void displayProgressBar(boolean cancelable, String message) {
        getBaseActivity().displayProgressBar(cancelable, message);
    }

    public void dismissProgressBar() {
        getBaseActivity().dismissProgressBar();
    }

    public WebRequestHelper getWebRequestHelper() {
        return getBaseActivity().getWebRequestHelper();
    }

    public boolean isValidString(String data) {
        return getBaseActivity().isValidString(data);
    }

    public void showCustomToast(String msg) {
        getBaseActivity().showCustomToast(msg);
    }

    public void showErrorMsg(String msg) {
        getBaseActivity().showErrorMsg(msg);
    }
}
