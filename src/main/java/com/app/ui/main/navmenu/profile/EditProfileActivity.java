/*
 * Fills six fields from the stored user when the screen is built, sends their trimmed text as one
 * update request when Save is tapped, and on a successful answer stores the returned user and
 * closes. The progress bar shown at save is dismissed first in every answer, whatever its id. If
 * no user is stored, the fields start empty but saving still sends a request.
 */
package com.app.ui.main.navmenu.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.UserModel;
import com.app.model.webrequestmodel.UpdateProfileRequestModel;
import com.app.model.webresponsemodel.ProfileResponseModel;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

/**
 * Edits the stored user's name, email, team name, city, state and address. The team name can be edited
 * only until it has been set once (istnameedit).
 */
public class EditProfileActivity extends AppBaseActivity {

    EditText et_name, et_email, et_team_name, et_city, et_state, et_address;
    TextView tv_save;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_team_name = findViewById(R.id.et_team_name);
        et_city = findViewById(R.id.et_city);
        et_state = findViewById(R.id.et_state);
        et_address = findViewById(R.id.et_address);
        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        UserModel userModel = getUserModel();
        // With no stored user the fields stay blank and the team name stays enabled, since the
        // lock step below is skipped.
        if (userModel == null) return;
        et_name.setText(userModel.getName());
        et_email.setText(userModel.getEmail());
        et_team_name.setText(userModel.getTeamname());
        // An istnameedit of 0 leaves the team name editable; any other value disables the field.
        et_team_name.setEnabled(userModel.getIstnameedit() == 0);
        et_city.setText(userModel.getCity());
        et_state.setText(userModel.getState());
        et_address.setText(userModel.getAddress());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            UpdateProfileRequestModel requestModel = new UpdateProfileRequestModel();
            requestModel.name = et_name.getText().toString().trim();
            requestModel.email = et_email.getText().toString().trim();
            // Sent even while the field is disabled, so the stored team name simply goes back
            // unchanged.
            requestModel.teamname = et_team_name.getText().toString().trim();
            requestModel.city = et_city.getText().toString().trim();
            requestModel.state = et_state.getText().toString().trim();
            requestModel.address = et_address.getText().toString().trim();
            displayProgressBar(false, "Wait...");
            getWebRequestHelper().updateUserProfile(requestModel, this);
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed before the id check so that an answer to any request clears the bar.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_UPDATE_PROFILE) return;
        ProfileResponseModel responseModel = webRequest.getResponsePojo(ProfileResponseModel.class);
        // A null result, from a failed call or text Gson cannot parse, ends here with no message
        // shown.
        if (responseModel == null) return;
        // A missing data object counts as an error even when the error flag is clear, so the
        // stored user is never replaced with null.
        if (responseModel.isError() || responseModel.getData() == null) {
            showErrorMsg(responseModel.getMsg());
            return;
        }
        showCustomToast(responseModel.getMsg());
        // Stored before finishing so the screen returned to, such as the profile on resume, reads
        // the new values.
        getUserPrefs().updateLoggedInUser(responseModel.getData());
        supportFinishAfterTransition();
    }
}
