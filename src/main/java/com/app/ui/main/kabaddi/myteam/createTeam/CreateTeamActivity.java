package com.app.ui.main.kabaddi.myteam.createTeam;

import com.app.appbase.AppBaseActivity;

public class CreateTeamActivity extends AppBaseActivity {
}
