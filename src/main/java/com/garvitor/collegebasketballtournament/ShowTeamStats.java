/*
 * Builds an HTML stats page for one tournament team, named by the "team" extra, and shows it in a
 * WebView under a toolbar titled with that name. onCreate runs three queries in turn on the draws
 * table of the on-device database, and appends each result to one HTML string. The queries share
 * one cursor field, which is closed before the next query reuses it. The win and loss counts from
 * the second query are kept in locals because the third query's averages in wins and in losses
 * divide by them. Choosing Up reopens the team's results screen for the same team.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ShowTeamStats extends BaseActivity {
    AdView mAdView;
    Cursor cd;
    String webscreen,webend;

    /**
     * Absolute path to the app's databases folder; TabTeams opens the same cbb.sqlite file from
     * this folder.
     */
    private static String DB_PATH = "/data/data/com.garvitor.collegebasketballtournament/databases/";
    String tcategory;
    private final String thisact="CBB ShowTeamStats";
    private SQLiteDatabase sampleDB;
    private final String SAMPLE_DB_NAME = "cbb.sqlite";

    /**
     * The opening and closing HTML wrap the page built in onCreate; the closing part carries the
     * footnote on how far the data reaches.
     */
    public ShowTeamStats(){
        webscreen="<html> <head></head><body style='color:black;background-color:white;line-height:1.5em;'>";
        webend=" <P>*** Through 2021 tournament</p></body></html>";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statsdata_detail);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        if (intent.hasExtra("team")) {
            tcategory=intent.getStringExtra("team");
        }

        Log.d(thisact,"getting results for "+tcategory);

        WebView wv=this.findViewById(R.id.pagetext);
        WebSettings ws = wv.getSettings();
        String holder="";

        int aw=0,ap=0;
        String qry="";
        // The file is opened in place, so it must already hold the draws table before the queries
        // below run.
        sampleDB =  SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);
        holder=webscreen+"<strong>"+tcategory+" Tournament Stats</strong><br><br>";

        // team name is bound as a parameter so names with apostrophes work
        qry="select count(*) as totala from (SELECT WINNER, LOSER from draws where WINNER=? or LOSER=?  group by GYEAR) t";
        // Grouping by GYEAR leaves one row per year in which the team played at least one game, so
        // the outer count is its number of appearances; for example games in 2019, 2019 and 2021
        // give 2.
        cd=sampleDB.rawQuery(qry, new String[]{tcategory, tcategory});
        while(cd.moveToNext()){
            holder=holder+"Appearances: "+cd.getInt(cd.getColumnIndex("totala"))+"<br>";
        }
        // Each of the team's games gets Win=1 if it won and Loss=1 if it lost, and the outer SUMs
        // total them; with no GROUP BY the outer select yields a single row, so the loop below
        // runs once.
        qry="SELECT WINNER, LOSER, SUM(Win) as wins, SUM(Loss) as losses from " +
                "( select WINNER, LOSER, case when WINNER=? THEN 1 ELSE 0 END as Win, " +
                "case when LOSER=? THEN 1 ELSE 0 END as Loss " +
                "from draws where WINNER=? or LOSER=? ) t";
        cd.close();
        cd=sampleDB.rawQuery(qry, new String[]{tcategory, tcategory, tcategory, tcategory});
        while(cd.moveToNext()){
            // aw and ap outlive this loop because the third query's per-win and per-loss averages
            // divide by them.
            aw=cd.getInt(cd.getColumnIndex("wins"));
            ap=cd.getInt(cd.getColumnIndex("losses"));
            holder=holder+"Tournament Record: "+aw+"-"+ap+"<br>";
        }
      // Both branches give one row per game: wins put the team's score in wintotal and losses put
      // it in losstotal, so ptscored is every point the team scored and gamesplayed counts every
      // game. Result names come from the first SELECT of a UNION ALL, so the second branch's
      // aliases do not change them.
      qry="select team, max(score) as maxscore, sum(wintotal) as ptswon, sum(wintotal)+sum(losstotal) as ptscored, "+
              "sum(losstotal) as ptslost, min(score) as minscore, count(margin) as gamesplayed, round(avg(margin),2) as ptdiff from "+
              "(select winner as team, wscore as score, wscore as wintotal, 0 as losstotal, (wscore-LSCORE) as margin from draws where winner=? "+
              "union ALL "+
              "select loser as team, LSCORE as score, 0 as wintotal, lscore as losstotal, (wscore-LSCORE) as magin from draws where LOSER=?)";
        cd.close();
        cd=sampleDB.rawQuery(qry, new String[]{tcategory, tcategory});
        while(cd.moveToNext()){
            holder=holder+"Games Played: "+cd.getInt(cd.getColumnIndex("gamesplayed"))+"<br>";
            int tscored=cd.getInt(cd.getColumnIndex("ptscored"));
            // Integer division drops the fraction: 250 points over 4 games shows 62.
            int tavg=tscored/cd.getInt(cd.getColumnIndex("gamesplayed"));
            holder=holder+"Avg Points/Game: "+tavg+"<br>";
            holder=holder+"Most Points Scored: "+cd.getInt(cd.getColumnIndex("maxscore"))+"<br>";
            holder=holder+"Fewest Points Scored: "+cd.getInt(cd.getColumnIndex("minscore"))+"<br>";
            // Skipped when there are no wins, so no division by zero; for example ptswon 300 over
            // 4 wins shows 75.
            if(aw>0){
                tscored=cd.getInt(cd.getColumnIndex("ptswon"));
                tavg=tscored/aw;
                holder=holder+"Avg Pts Scored in Wins: "+tavg+"<br>";
            }
            if(ap>0){
                tscored=cd.getInt(cd.getColumnIndex("ptslost"));
                tavg=tscored/ap;
                holder=holder+"Avg Pts Scored in Losses: "+tavg+"<br>";
            }
        }
        // All reads are done by here and the page is a plain string, so the cursor and database
        // can be closed.
        cd.close();
        sampleDB.close();
        holder=holder+webend;

        ws.setTextZoom(100);
        wv.loadData(holder, "text/html","UTF-8");



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(tcategory+" Team Stats");
        toolbar.setVisibility(View.VISIBLE);
        // Showing the home-as-up button is what makes android.R.id.home reach
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);
        Log.d(thisact, "done with AB");
    }
    /**
     * Up starts ShowTeamResults with the same "team" extra so that screen rebuilds for this team,
     * and finishes this one so it leaves the back stack; every other item is also reported handled
     * by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.d(thisact, "you click to go home!");
                Intent intent = new Intent("com.garvitor.collegebasketballtournament.ShowTeamResults");
                intent.putExtra("team", tcategory);
                finish();
                startActivity(intent);
                return true;
        }
        return true;
    }
}
