package com.app.ui.main.cricket.myteam.myTeams;

import com.app.appbase.AppBaseActivity;

public class MyTeamsActivity extends AppBaseActivity {
}
