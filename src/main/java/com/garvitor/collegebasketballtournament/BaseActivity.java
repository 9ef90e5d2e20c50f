package com.garvitor.collegebasketballtournament;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat base of the app's screens; each sets its own Toolbar as the support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
