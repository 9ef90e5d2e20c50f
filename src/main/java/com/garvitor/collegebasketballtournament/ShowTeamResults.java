/*
 * Shows one team's tournament record and its game-by-game results as an HTML page, optionally
 * limited to one round. onCreate reads the team and round filter from the intent and runs two
 * queries on the draws table: first a win-loss total, then the list of games. It loads the built
 * page into a WebView. The round filter is changed by restarting this same activity with a new
 * filter extra, and the stats button hands the team to another screen. Both buttons finish this
 * activity before starting the next one.
 */
package com.garvitor.collegebasketballtournament;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ShowTeamResults extends BaseActivity {
    private final String thisact = "CBB ShowTeamRes";
    AdView mAdView;
    private SQLiteDatabase sampleDB;
    private static String DB_PATH = "/data/data/com.garvitor.collegebasketballtournament/databases/";
    private final String SAMPLE_DB_NAME = "cbb.sqlite";
    String tcategory;
    String tfilter;

    Cursor cd;
    Button statsButton;
    Button filterButton;

    String webscreen = "<html> <head></head><body style='color:black;background-color:white;line-height:1.5em;'>";
    String webend = " <P>&nbsp;</p></body></html>";

    String roundSQL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.team_stats_layout);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Without a filter extra the screen covers all rounds; this default is also the first
        // choice in the filter dialog.
        tfilter = "All Rounds";
        Intent srcIntent = getIntent();

        if (srcIntent.hasExtra("team")) {
            tcategory = srcIntent.getStringExtra("team");
        }

        if (srcIntent.hasExtra("filter")) {
            tfilter = srcIntent.getStringExtra("filter");
        }

        // roundSQL adds one "?" placeholder only when a round is chosen, and in exactly that case
        // both argument arrays below carry tfilter as an extra last value, so the two must stay in
        // step.
        boolean allRounds = tfilter.equals("All Rounds");
        if(allRounds) {
            roundSQL = "";
        }else {
            roundSQL = " and ROUND=? ";
        }

        statsButton = findViewById(R.id.toggle1);
        statsButton.setText("Click For Team Stats");

        filterButton = findViewById(R.id.filter);
        // The filter button's label shows the round currently applied.
        filterButton.setText(tfilter);

        Log.d(thisact, "getting results for "+tcategory + " F: " + tfilter);

        WebView web = findViewById(R.id.pagetext);
        WebSettings webSettings = web.getSettings();

        String team = tcategory;

        // Initialise and create database if necessary
        sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

        String data1 = webscreen + "<strong>" + team + " Results</strong><br><br>";

        // The four team values fill the record query's placeholders in order: the Win case, the
        // Loss case, the WINNER filter and the LOSER filter. A chosen round adds a fifth value for
        // ROUND.
        String[] recordArgs = allRounds ? new String[]{team, team, team, team} : new String[]{team, team, team, team, tfilter};
        // The inner query marks each of the team's games with Win 1 or Loss 1, and the outer SUMs
        // total them. Having no GROUP BY, the outer query returns one row, so the loop below adds
        // one record line; 5 wins and 2 losses give "Tournament Record (All Rounds): 5-2".
        cd= sampleDB.rawQuery("SELECT WINNER, LOSER, SUM(Win) as wins, SUM(Loss) as losses from (" +
                        " select WINNER, LOSER, case when WINNER=? THEN 1 ELSE 0 END as Win, " +
                        "case when LOSER=? THEN 1 ELSE 0 END as Loss from draws where (WINNER=? or LOSER=?) " + roundSQL +" ) t",recordArgs);

        while(cd.moveToNext()) {
            data1 = data1 + "Tournament Record (" + tfilter + "): " + cd.getInt(cd.getColumnIndex("wins")) + "-" + cd.getInt(cd.getColumnIndex("losses")) + "<br>";
        }

        // Unlike ShowBracket, this query includes seeds for every year.
        String buildquery = "SELECT WSEED || ' ' || WINNER || ' d ' || LSEED || ' ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult, GID, ROUND, GYEAR FROM draws where (WINNER=? or LOSER=?) " + roundSQL + "  order by GID DESC";
        // Two team values fill the WINNER and LOSER filters, and a chosen round adds a third.
        String[] resultArgs = allRounds ? new String[]{team, team} : new String[]{team, team, tfilter};
        String yearbreak="";
        String tp="";

        Log.d(thisact, buildquery);

        // The record cursor is closed before the same field is reused for the results query.
        cd.close();
        cd= sampleDB.rawQuery(buildquery,resultArgs);

        // YEARTEST holds the previous row's year, and because it starts empty the first row also
        // gets a break.
        String YEARTEST = "";

        while(cd.moveToNext()) {
            String round = cd.getString(cd.getColumnIndex("ROUND"));
            String year = cd.getString(cd.getColumnIndex("GYEAR"));
            // yearbreak is reset for every row, so only a row whose GYEAR differs from the one
            // before it gets the extra break.
            yearbreak="";
            if (!year.equals(YEARTEST)) { //this is a new year so add a line break and set the year so you don't loop again
                yearbreak = "<br />";
                YEARTEST = year;
            }
            // abbreviate known round names, keep any other name as is
            switch (round) {
                case "Opening Round": tp="OR"; break;
                case "Round of 64": tp="R64"; break;
                case "Round of 32": tp="R32"; break;
                case "National Third Place": tp="3RD"; break;
                case "Sweet Sixteen": tp="16"; break;
                case "Elite Eight": tp="E8"; break;
                case "Regional Third Place": tp="3RD"; break;
                case "National Semifinals": tp="SF"; break;
                case "National Championship": tp="F"; break;
                default: tp=round; break;
            }
            // An example line is "2019 R32: 1 A d 9 B 70-64 ", with "<br />" in front when its
            // year differs from the previous row's.
            data1 = data1 + yearbreak + year + " " + tp + ": " + cd.getString(cd.getColumnIndex("theresult")) + "<br>";
        }
        cd.close();
        sampleDB.close();

        data1=data1+webend;

        webSettings.setTextZoom(100);
        web.loadData(data1, "text/html",  "UTF-8");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(tcategory + " Results");
        toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);

        Log.d(thisact, "done with AB");

        // Opens the team stats screen for the same team and finishes this one, so going back skips
        // this screen.
        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buttonText = statsButton.getText().toString();
                Log.d(thisact, "button tapped " + buttonText );

                // The intent is matched by its action name, so it reaches whichever activity
                // declares that action in its intent filter.
                Intent intent = new Intent("com.garvitor.collegebasketballtournament.ShowTeamStats");
                intent.putExtra("team", tcategory);
                finish();
                startActivity(intent);
            }
        });

        //create the filter button action
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Except "All Rounds", each choice must equal a ROUND value in draws, since it is
                // bound directly to "ROUND=?".
                String[] thelist = {"All Rounds","National Championship","National Semifinals","Elite Eight","Sweet Sixteen","Round of 32","Round of 64","Opening Round"};
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowTeamResults.this);
                builder.setTitle("Filter Results by Round");
                // Index 0, "All Rounds", is always pre-checked whatever filter is applied, and
                // tapping any item, even the current one, reloads the screen at once.
                builder.setSingleChoiceItems(thelist,0 , new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The adapter item at which is the string from thelist, so its
                                // text becomes the new filter extra.
                                ListView lw = ((AlertDialog) dialog).getListView();
                                Object checkedItem = lw.getAdapter().getItem(which);
                                Log.d(thisact, "You clicked " + checkedItem.toString() );
                                // Restarting this activity with the chosen round reruns both
                                // queries in onCreate, and finishing first keeps only one copy of
                                // the screen on the back stack.
                                Intent intent = new Intent("com.garvitor.collegebasketballtournament.ShowTeamResults");
                                intent.putExtra("team", tcategory);
                                intent.putExtra("filter", checkedItem.toString());
                                finish();
                                startActivity(intent);
                            }
                        }

                );
                AlertDialog alert = builder.create();
                // A tap outside the dialog does not dismiss it.
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            }
        });

    }

}
