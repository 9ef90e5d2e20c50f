package com.garvitor.collegebasketballtournament;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat base of the app's screens; each sets its own Toolbar as the support action bar, and
 * its Up arrow takes the user back.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
