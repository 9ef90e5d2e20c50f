/*
 * Shows the detail text of one ItemEntry sent in the launching intent, sets the toolbar title to
 * its round, loads a banner ad and offers a share button. The entry must arrive as the
 * serializable extra "thisobject". If it is missing, pitem is null and onCreate throws on the next
 * line.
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

//Class that shows the entry details using the game_detail_layout template
public class EntryDetail extends BaseActivity {
    String entry;
    ItemEntry pitem;
    private String THISACTIVITY = "CBB ENTRYDETAIL";

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(THISACTIVITY, "loading TD");
        //Specifies that we will use the game_detail_layout.xml template
        setContentView(R.layout.game_detail_layout);

            pitem = (ItemEntry) getIntent().getSerializableExtra("thisobject");
            // entry holds the detail text read once here, and the share listener sends this saved
            // value as the body.
            entry = pitem.getTdetail();

            ((TextView) findViewById(R.id.pagetext)).setText(pitem.getTdetail());

        // The toolbar is installed as the action bar before the up and home flags are set, because
        // getSupportActionBar returns null until an action bar is set.
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setTitle(pitem.tround);
        myToolbar.setVisibility(View.VISIBLE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(myToolbar);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        Button share = findViewById(R.id.sharebutton);
        share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The subject is the detail text. The body is the same text, a blank line and a
                // fixed credit line. createChooser makes the user pick the target app each time.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, pitem.getTdetail());
                shareIntent.putExtra(Intent.EXTRA_TEXT,entry+" \n\n" + "(sent via the Android College Basketball Tournament app)");
                startActivity(Intent.createChooser(shareIntent, "Game Sharing Options:"));

            }
        });




    }



}
