/*
 * Shows the logged-in user's profile from the locally stored user model and refreshes one flag
 * from the server. initializeComponent binds the views, hides the password row and card, and sends
 * a profile-detail request. onResume refills every view from getUserModel, so the screen shows
 * whatever the stored user holds each time it comes back to the front. The server answer goes
 * through onWebRequestResponse, which copies only the name-edit flag into the stored user and
 * saves it; it does not redraw the views. The toolbar edit icon and the change-password text open
 * their screens with a fade transition.
 */
package com.app.ui.main.navmenu.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.appbase.AppBaseActivity;
import com.app.model.UserModel;
import com.app.model.webresponsemodel.ProfileResponseModel;
import com.app.ui.main.navmenu.ToolBarFragment;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

public class ProfileActivity extends AppBaseActivity implements ToolBarFragment.ToolbarFragmentInterFace {

    TextView tv_name, tv_email, tv_team_name, tv_dob, tv_mobile_number, tv_password, tv_gender,
            tv_city, tv_state, tv_address, tv_change_password;
    ImageView iv_profile_pic;
    ProgressBar pb_image;
    /**
     * Of these row containers, only ll_password has its visibility changed in this class.
     */
    LinearLayout ll_email, ll_team_name, ll_dob, ll_mobile_number, ll_password, ll_gender, ll_city, ll_state, ll_address;
    CardView cardView_password;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        iv_profile_pic = findViewById(R.id.iv_profile_pic);
        pb_image = findViewById(R.id.pb_image);
        tv_name = findViewById(R.id.tv_name);
        tv_email = findViewById(R.id.tv_email);
        tv_team_name = findViewById(R.id.tv_team_name);
        tv_dob = findViewById(R.id.tv_dob);
        tv_mobile_number = findViewById(R.id.tv_mobile_number);
        tv_password = findViewById(R.id.tv_password);
        tv_gender = findViewById(R.id.tv_gender);
        tv_city = findViewById(R.id.tv_city);
        ll_state = findViewById(R.id.ll_state);
        tv_state = findViewById(R.id.tv_state);
        tv_address = findViewById(R.id.tv_address);
        ll_email = findViewById(R.id.ll_email);
        ll_team_name = findViewById(R.id.ll_team_name);
        ll_dob = findViewById(R.id.ll_dob);
        ll_mobile_number = findViewById(R.id.ll_mobile_number);
        ll_password = findViewById(R.id.ll_password);
        ll_gender = findViewById(R.id.ll_gender);
        ll_city = findViewById(R.id.ll_city);
        ll_address = findViewById(R.id.ll_address);

        tv_change_password = findViewById(R.id.tv_change_password);
        cardView_password = findViewById(R.id.cardView_password);

        // The password row and its card are hidden on every creation; nothing in this class shows
        // them again.
        updateViewVisibility(ll_password, View.GONE);
        updateViewVisibility(cardView_password, View.GONE);

        // The activity itself is the listener, and onClick picks the action by view id.
        tv_change_password.setOnClickListener(this);

        // Sent once per creation. The answer arrives through onWebRequestResponse.
        getUserDetail();
    }

    private void getUserDetail() {
        getWebRequestHelper().getProfileDetail(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_password) {
            goToChangePasswordActivity(null);
        }
    }

    @Override
    public void onToolbarItemClick(View v) {
        if (v.getId() == R.id.iv_edit_profile) {
            goToEditProfileActivity(null);
        }
    }

    /**
     * A null bundle starts the screen with no extras; both callers here pass null.
     */
    public void goToEditProfileActivity(Bundle bundle) {
        Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    public void goToChangePasswordActivity(Bundle bundle) {
        Intent intent = new Intent(ProfileActivity.this, ChangePasswordActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on every resume, not only on creation, so values saved while another screen was
        // on top appear here.
        setupUserDetail();
    }

    private void setupUserDetail() {
        UserModel userModel = getUserModel();
        // With no stored user the views keep whatever text they already had.
        if (userModel != null) {
            tv_name.setText(userModel.getName());
            tv_email.setText(userModel.getEmail());
            tv_team_name.setText(userModel.getTeamname());
            tv_dob.setText(userModel.getFormattedDate(3));
            tv_mobile_number.setText(userModel.getPhone());
            tv_gender.setText(userModel.capitalize(userModel.getGender()));
            tv_city.setText(userModel.getCity());
            tv_state.setText(userModel.getState());
            tv_address.setText(userModel.getAddress());
            String imageUrl = userModel.getProfilepic();
            // A usable URL is loaded with pb_image as progress and no_image as fallback. Otherwise
            // the placeholder is set directly and the spinner is hidden, since no load will finish
            // it.
            if (isValidString(imageUrl)) {
                loadImage(this, iv_profile_pic, pb_image, imageUrl, R.drawable.no_image, 300);
            } else {
                iv_profile_pic.setImageResource(R.drawable.no_image);
                updateViewVisibility(pb_image, View.INVISIBLE);
            }
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The base class gets every response first. Only the profile detail is handled here.
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_GET_USER_PROFILE) {
            handleUserProfileResponse(webRequest);
        }
    }

    private void handleUserProfileResponse(WebRequest webRequest) {
        ProfileResponseModel profileResponseModel = webRequest.getResponsePojo(ProfileResponseModel.class);
        // A response that does not parse into the model ends handling quietly.
        if (profileResponseModel == null) {
            return;
        }
        if (!profileResponseModel.isError() && profileResponseModel.getData() != null) {
            // Skips the save once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            UserModel userModel = profileResponseModel.getData();
            if (userModel == null) {
                return;
            }
            // Merges into the stored user rather than replacing it: only istnameedit is taken from
            // the server, and every other stored field stays as it was.
            UserModel userModelLocal = getUserModel();
            userModelLocal.setIstnameedit(userModel.getIstnameedit());
            // Persisted so later reads of getUserModel see the new flag. The views here are not
            // redrawn from this response.
            getUserPrefs().updateLoggedInUser(userModelLocal);
        }
    }
}
