/*
 * Shows one game's text from intent extras under a toolbar titled with the year and a banner ad,
 * and offers a share button. The three extras are read first in onCreate and kept in fields,
 * because the click listener reads theentry and thegame later, when the user taps share.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GameDetail extends BaseActivity {

    private final String thisact = "CBB GAMEDET";
    private AdView mAdView;
    String theentry;
    String theyear;
    String thegame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent dIntent = getIntent();

        // Each extra is copied only when present, and a missing one leaves its field null.
        if (dIntent.hasExtra("thisentry")) {
            theentry = dIntent.getStringExtra("thisentry");
        }
        if (dIntent.hasExtra("thisresult")) {
            thegame = dIntent.getStringExtra("thisresult");
        }
        if (dIntent.hasExtra("thisyear")) {
            theyear = dIntent.getStringExtra("thisyear");
        }

        setContentView(R.layout.game_detail_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title joins the year extra with " Final", for example "2019 Final".
        toolbar.setTitle(theyear + " Final");
        toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);


        Log.d(thisact, "loading the view");
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView tv=findViewById(R.id.pagetext);

        // The page shows the entry text exactly as it was passed in.
        tv.setText(theentry);

        Log.d(thisact, "setting up" + theyear);
        //setup the share button
        final Button share = findViewById(R.id.sharebutton);

        //setup the onclick action for the share
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shrIntent = new Intent();

                // ACTION_SEND with a plain-text type lets any app that accepts shared text receive
                // the game.
                shrIntent.setAction(Intent.ACTION_SEND);

                shrIntent.setType("text/plain");

                // EXTRA_SUBJECT takes thegame, the game's result.
                shrIntent.putExtra(Intent.EXTRA_SUBJECT, thegame);

                // The shared body is the entry text shown on the page, followed by a blank line
                // and the app tagline.
                shrIntent.putExtra(Intent.EXTRA_TEXT, theentry + " \n\n(sent via the Android College Basketball Tournament app)");

                // Wrapping the intent in a chooser makes the system list the matching apps each
                // time instead of reusing a default.
                startActivity(Intent.createChooser(shrIntent, "Game Sharing Options:"));
            }
        });

    }

}
