/*
 * Builds one statistics page inside a WebView, chosen by the "category" string extra in the
 * launching intent. onCreate compares that string against a fixed set of labels. The matching
 * branch opens the local SQLite file, runs one query (or, for the threshold lists, a loop of
 * queries) and appends each cursor row as an HTML line or table row. It then closes the page with
 * webend and hands it to WebView.loadData. The database handle and cursor live in fields so that
 * one cleanup step after all the branches can close what the matched branch left open, and the
 * toolbar is set up last with the category as its title.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Activity whose whole job runs in onCreate: read the category, render the matching page once,
 * then set up the toolbar; nothing is recomputed later in the lifecycle.
 */
public class ShowStats extends BaseActivity {

    /**
     * Tag for the Log.d calls that trace which category was requested and matched.
     */
    private final String thisact = "CBB SHOWSTATS";

    /**
     * Set by whichever branch matches and closed once, after all the branches, in the cleanup step
     * near the end of onCreate.
     */
    private SQLiteDatabase sampleDB;
    /**
     * Holds the most recent query result; each branch reassigns it, so the final cleanup closes
     * only the last cursor opened.
     */
    Cursor cd;
    /**
     * Category label from the intent; it selects the branch, is shown as a heading in the table
     * pages and becomes the toolbar title.
     */
    String tcategory;
    private final String SAMPLE_DB_NAME = "cbb.sqlite";
    ArrayList<Item> tfull = new ArrayList<>();
    /**
     * Absolute app-private databases folder; joined with SAMPLE_DB_NAME it gives the full path
     * every branch opens.
     */
    private static String DB_PATH = "/data/data/com.garvitor.collegebasketballtournament/databases/";
    /**
     * Opening HTML shared by every page: it starts the body with black text on white and a 1.5em
     * line height, so each branch appends only its own heading and rows.
     */
    String webscreen = "<html> <head></head>" +
            "<body style='color:black;background-color:white;line-height:1.5em;'>";
    /**
     * Closing HTML: an empty paragraph adds blank space below the last row before the body and
     * document end.
     */
    String webend = " <P>&nbsp;</p></body></html>";



    /**
     * Banner view from the layout; it is filled by the ad request sent at the start of onCreate.
     */
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statsdata_detail);
        // The layout must be set first; findViewById returns views only from the content view set
        // just above.
        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting; loadAd fetches asynchronously and does not
        // hold up the page building below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        // Callers must supply this extra: without it tcategory stays null and the first equals
        // comparison below throws a NullPointerException.
        if (intent.hasExtra("category")) {
            tcategory = intent.getStringExtra("category");
        }
        Log.d(thisact, "Loading up " + tcategory);
        // Every branch writes its page into this single WebView, so at most one page of HTML is
        // shown.
        WebView wv= findViewById(R.id.pagetext);
        // Branches set the text zoom here as a percentage of normal size, for example 120 for the
        // short two-column tables and 100 for the long one-line-per-game lists.
        WebSettings webSettings = wv.getSettings();



        //TOURNAMENT

        if (tcategory.equals("Most Titles - Team")) {
            // The categories are tested with separate if statements, not else-if; since the labels
            // differ, at most one branch runs for a given extra.
            Log.d(thisact, "Found " + tcategory);

            // openOrCreateDatabase makes an empty file if none exists at the path, so the queries
            // below rely on the file already holding the finals and draws tables.
            sampleDB = SQLiteDatabase.openOrCreateDatabase( DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;
            myresults = webscreen;
            myresults += "<strong>" + tcategory + "</strong>" + "<br>";
            myresults += "<table width='300' cellpadding='0' cellspacing='0'>";
            // Counts rows per champion in finals, most titles first; a team that appears in three
            // rows is listed with 3.
            cd=sampleDB.rawQuery("select CHAMPION, count(*) as titles from finals group by CHAMPION order by titles desc"  , null);
            // moveToNext starts before the first row, so the loop visits every row; an empty
            // result leaves only the heading and an empty table.
            while(cd.moveToNext()) {
                String name = cd.getString(cd.getColumnIndex("CHAMPION"));
                int count=cd.getInt(cd.getColumnIndex("titles"));
                // Each result becomes one two-cell row with the count right-aligned; names are
                // inserted as raw text into the HTML.
                myresults += "<tr>" + "<td>" + name + "</td><td style='text-align:right;'>" + count
                        +"</td></tr>";

            }
            myresults += "</table>" + webend;
           webSettings.setTextZoom(120);
            // loadData takes the page as a plain string with the given MIME type and encoding; no
            // base URL is set.
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Most Titles - Coaches")) {
            Log.d(thisact, "Found " + tcategory);

            sampleDB = SQLiteDatabase.openOrCreateDatabase( DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;
            myresults = webscreen;
            myresults += "<strong>" + tcategory + "</strong>" + "<br>";
            myresults += "<table width='300' cellpadding='0' cellspacing='0'>";
            // Same grouping as the team list but keyed on the COACH column, so each coach's count
            // is the number of finals rows naming that coach.
            cd=sampleDB.rawQuery("select COACH, count(*) as titles from finals group by COACH order by titles desc"  , null);
            while(cd.moveToNext()) {
                String name = cd.getString(cd.getColumnIndex("COACH"));
                int count=cd.getInt(cd.getColumnIndex("titles"));
                myresults += "<tr>" + "<td>" + name + "</td><td style='text-align:right;'>" + count
                        +"</td></tr>";

            }
            myresults += "</table>" + webend;
            webSettings.setTextZoom(120);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Lopsided Finals")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Lopsided Finals</strong><br>";
            // SQLite allows the margin alias inside WHERE; margin > 14 keeps finals won by 15 or
            // more, for example 98-72 gives 26 and is listed first among smaller margins.
            cd = sampleDB.rawQuery("SELECT abs(WINNERSCORE -LOSERSCORE) as margin, GYEAR || ' ' || CHAMPION || ' d ' || FINALIST || ' ' || SCORE  as theresult FROM finals where  margin >14  order by margin desc", null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                // Each line starts with the margin, then the year, champion, "d", runner-up and
                // the stored score text.
                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Closest Finals")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Closest Finals</strong><br>";
            // margin < 3 keeps finals decided by 0, 1 or 2 points, listed from the smallest margin
            // up.
            cd = sampleDB.rawQuery("SELECT abs(WINNERSCORE -LOSERSCORE) as margin, GYEAR || ' ' || CHAMPION || ' d ' || FINALIST || ' ' || SCORE as theresult FROM finals where  margin <3  order by margin asc", null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Lowest Seeded Champions")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Lowest Seeded Champions (from 1979)</strong><br>";
            // Here the margin alias is the winner's seed, so seeds 4 and worse are kept, from 1979
            // on, with the highest seed number first.
            cd = sampleDB.rawQuery("SELECT WSEED as margin, GYEAR || ' ' || WSEED || ' ' || CHAMPION || ' d ' || LSEED || ' ' || FINALIST || ' ' || SCORE  as theresult FROM finals where  margin >3 and GYEAR>1978  order by margin desc", null);
            while (cd.moveToNext()) {
                // The number printed before each line is the champion's seed, not a point gap.
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Most Lopsided Tournament Games")) {
           sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Most Lopsided Tournament Games</strong><br>";
            // Works on draws, one row per game, and keeps games won by 40 or more; the round name
            // in parentheses says which stage each was played in.
            cd = sampleDB.rawQuery("SELECT abs(WSCORE -LSCORE) as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' (' || ROUND || ')' as theresult " +
                            "FROM draws where  margin >39  order by margin DESC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
          myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
       }

        if (tcategory.equals("Highest Scoring Games - Final")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Highest Scoring Games - Final</strong><br>";
            // Here margin is the sum of both scores, and abs has no effect for non-negative
            // scores; only the championship round with at least 150 total points is kept, for
            // example 80-71 gives 151.
            cd = sampleDB.rawQuery("SELECT abs(WSCORE +LSCORE) as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult " +
                            "FROM draws where  margin >149 and round ='National Championship' order by margin DESC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
        }

        if (tcategory.equals("Highest Scoring Games - Tournament")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Highest Scoring Games - Tournament</strong><br>";
            // Same combined total across every round, with a higher cut: only games above 189
            // total points are listed.
            cd = sampleDB.rawQuery("SELECT abs(WSCORE +LSCORE) as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT || ' (' || ROUND || ')' as theresult " +
                            "FROM draws where  margin >189  order by margin DESC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");

        }

        if (tcategory.equals("Lowest Scoring Games - Final")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Lowest Scoring Games - Final</strong><br>";
            // Lowest combined totals in the championship round, below 121 points, listed from the
            // lowest up.
            cd = sampleDB.rawQuery("SELECT abs(WSCORE +LSCORE) as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult " +
                            "FROM draws where  margin <121 and round ='National Championship' order by margin ASC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");

        }
        if (tcategory.equals("Lowest Scoring Games - Tournament")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Lowest Scoring Games - Tournament</strong><br>";
            // Lowest combined totals across all rounds, below 80 points, for example 41-37 gives
            // 78 and is listed.
            cd = sampleDB.rawQuery("SELECT abs(WSCORE +LSCORE) as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT || ' (' || ROUND || ')' as theresult " +
                            "FROM draws where  margin<80  order by margin ASC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");


        }

        if (tcategory.equals("Fewest Points Scored - Final")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Fewest Points Scored - Final</strong><br>";
            // Here margin is the loser's score alone; championship games where the loser scored 50
            // or fewer are listed from the lowest.
            cd = sampleDB.rawQuery("SELECT LSCORE as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult " +
                            "FROM draws where  margin <51 and round ='National Championship' order by margin ASC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");

        }
        if (tcategory.equals("Fewest Points Scored - Tournament")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Fewest Points Scored - Tournament</strong><br>";
            // Loser's score below 41 in any round, from the lowest; the OT column text and round
            // name are appended to each line.
            cd = sampleDB.rawQuery("SELECT LSCORE as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT || ' (' || ROUND || ')' as theresult " +
                            "FROM draws where  margin<41  order by margin ASC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");

        }
        if (tcategory.equals("Most Points Scored - Final")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Most Points Scored - Final</strong><br>";
            // Here margin is the winner's score; championship games where the winner scored 80 or
            // more are listed from the highest.
            cd = sampleDB.rawQuery("SELECT WSCORE as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult " +
                            "FROM draws where  margin >79 and round ='National Championship' order by margin DESC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");

        }

        if (tcategory.equals("Most Points Scored - Tournament")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Most Points Scored - Tournament</strong><br>";
            // Winner's score above 104 in any round, from the highest; the line starts with that
            // score.
            cd = sampleDB.rawQuery("SELECT WSCORE as margin, " +
                            "GYEAR || ' ' || WINNER || ' d ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT || ' (' || ROUND || ')' as theresult " +
                            "FROM draws where  margin>104  order by margin DESC"
                    , null);
            while (cd.moveToNext()) {
                int diff = cd.getInt(cd.getColumnIndex("margin"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += diff + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Biggest Upsets")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Biggest Upsets by Seeding (from 1979)</strong><br>";
            // Upset size is winner seed minus loser seed, so a 12 beating a 1 gives 11; only gaps
            // of 10 or more from 1979 on are kept, largest first.
            cd = sampleDB.rawQuery("SELECT (WSEED-LSEED) as margin, " +
                            "GYEAR || ' ' || WSEED || ' ' || WINNER || ' d ' || LSEED || ' ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT || ' (' || ROUND || ')' as theresult " +
                            "FROM draws where  margin>9 and GYEAR>1978  order by margin DESC"
                    , null);
            while (cd.moveToNext()) {

                // Unlike the other lists, the margin is not printed; each line is only the
                // composed result, which already shows both seeds.
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults +=  theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("16s Beating 1s")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>16 Seeds Beating 1 Seeds in 1R (from 1979)</strong><br>";
            // Exact seed pair filter rather than a margin, newest year first; the heading says
            // first round, but the query itself does not filter on round.
            cd = sampleDB.rawQuery("SELECT " +
                            "GYEAR || ' ' || WSEED || ' ' || WINNER || ' d ' || LSEED || ' ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult " +
                            "FROM draws where  WSEED=16 and LSEED=1 and GYEAR>1978  order by GYEAR DESC"
                    , null);
            while (cd.moveToNext()) {

                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults +=  theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
        }

        if (tcategory.equals("15s Beating 2s")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>15 Seeds Beating 2 Seeds in 1R (from 1979)</strong><br>";
            // Same form as the 16-over-1 list, with seeds 15 and 2.
            cd = sampleDB.rawQuery("SELECT " +
                            "GYEAR || ' ' || WSEED || ' ' || WINNER || ' d ' || LSEED || ' ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult " +
                            "FROM draws where  WSEED=15 and LSEED=2 and GYEAR>1978  order by GYEAR DESC"
                    , null);
            while (cd.moveToNext()) {

                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults +=  theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
        }

        if (tcategory.equals("14s Beating 3s")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>14 Seeds Beating 3 Seeds in 1R (from 1979)</strong><br>";
            // Same form again, with seeds 14 and 3.
            cd = sampleDB.rawQuery("SELECT " +
                            "GYEAR || ' ' || WSEED || ' ' || WINNER || ' d ' || LSEED || ' ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult " +
                            "FROM draws where  WSEED=14 and LSEED=3 and GYEAR>1978  order by GYEAR DESC"
                    , null);
            while (cd.moveToNext()) {

                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults +=  theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
        }

        if (tcategory.equals("Most Tournament Wins")) {

            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;
            myresults = webscreen;
            myresults += "<strong>Most Tournament Wins</strong>" + "<br>";
            myresults += "<table width='300' cellpadding='0' cellspacing='0'>";
            // Counts rows per winner in draws, so each game won adds 1; ties in the count keep
            // whatever order SQLite gives, and only the first 40 rows are returned.
            cd=sampleDB.rawQuery("select WINNER, count(*) as wins from draws group by WINNER order by wins desc limit 40"  , null);
            while(cd.moveToNext()) {
                String name = cd.getString(cd.getColumnIndex("WINNER"));
                int count=cd.getInt(cd.getColumnIndex("wins"));
                myresults += "<tr>" + "<td>" + name + "</td><td style='text-align:right;'>" + count
                        +"</td></tr>";

            }
            myresults += "</table>" + webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Most Tournament Games Played")) {

            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;
            myresults = webscreen;
            myresults += "<strong>Most Tournament Games Played</strong>" + "<br>";
            myresults += "<table width='300' cellpadding='0' cellspacing='0'>";
            // UNION ALL stacks every winner and every loser into one column, so each game adds 1
            // to both of its teams, for example a 5-3 tournament record gives 8 games; duplicates
            // must be kept, which a plain UNION would drop.
            cd=sampleDB.rawQuery("select team, count(*) games from (select WINNER as team from draws union all  select loser as team from draws ) myTab group by team order by games desc"  , null);
            while(cd.moveToNext()) {
                String name = cd.getString(cd.getColumnIndex("team"));
                int count=cd.getInt(cd.getColumnIndex("games"));
                myresults += "<tr>" + "<td>" + name + "</td><td style='text-align:right;'>" + count
                        +"</td></tr>";

            }
            myresults += "</table>" + webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");
        }

        if (tcategory.equals("Best Win-Loss Records")) {

            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;
            myresults = webscreen;
            myresults += "<strong>Best Tournament Win-Loss Records</strong>" + "<br>(20+ games played)<br>";
            myresults += "<table width='300' cellpadding='0' cellspacing='0'>";
            // The inner union makes one wins row and one losses row per team, and the outer group
            // adds them; the 0.0 forces real division, so 30-10 gives 0.75 instead of integer 0.
            cd=sampleDB.rawQuery("select team, sum(win) as wins, sum(loss) as losses, " +
                    "round((sum(win)+0.0)/(sum(win)+sum(loss)),3) as pct from " +
                    "(select WINNER team, count(WINNER) win, 0 as loss from draws group by team " +
                    "UNION ALL  select LOSER team, 0 as win, count(LOSER) loss  from draws group by team) t " +
                    "group by team having sum(win)+sum(loss)>19 order by pct desc, losses asc limit 40"  , null);
            while(cd.moveToNext()) {
                int win=cd.getInt(cd.getColumnIndex("wins"));
                int los=cd.getInt(cd.getColumnIndex("losses"));
                float pct=cd.getFloat(cd.getColumnIndex("pct"));
                // The SQL already keeps only teams with 20 or more games, before its limit of 40.
                if (win+los>19) {
                    String name = cd.getString(cd.getColumnIndex("team"));
                    // Three decimals, then a leading "0." becomes "." so 0.75 shows as ".750"; a
                    // perfect 1.0 stays "1.000" because the pattern needs a leading zero.
                    String pctstring = String.format("%.03f", pct).replaceFirst("^0\\.", ".");
                    // Each row has three cells: team, the record as wins-losses, and the
                    // percentage padded from the record.
                    myresults += "<tr>" + "<td>" + name + "</td><td style='text-align:right;'>" + win
                            + "-" + los + "</td><td style='padding-left:10px;'>" + pctstring + "</td></tr>";
                }

            }
            myresults += "</table>" + webend;
            webSettings.setTextZoom(100);
            wv.loadData(myresults, "text/html", "UTF-8");
        }

        if (tcategory.equals("Points Scored - Combined")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Points Scored - Combined</strong><br>";
            // Reads the sbchamps table; totalpts is the sum of both scores and each line shows the
            // score text, game number and year, from the highest total down.
            cd = sampleDB.rawQuery("SELECT (ZWINNERSCORE+ZLOSERSCORE) as totalpts, " +
                            "ZWINNER || ' d ' || ZLOSER || ' ' || ZSCORE || ' (Super Bowl ' || ZSBID || ', ' || ZYEAR ||')' as theresult " +
                            "FROM 'sbchamps'  order by totalpts DESC"
                    , null);
            while (cd.moveToNext()) {
                int totalpts = cd.getInt(cd.getColumnIndex("totalpts"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));
                myresults += totalpts + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");

        }

        if (tcategory.equals("Highest Rated")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Highest TV Ratings</strong><br>";
            // Only the ten highest ZRATING rows are returned; the rating is read with getFloat and
            // printed by Java's default float formatting.
            cd = sampleDB.rawQuery("SELECT ZRATING as rat," +
                            "'SB ' || ZSBID || ', ' || ZYEAR ||': ' || ZREALWINNER || ' d ' || ZREALLOSER as theresult " +
                            " from 'sbchamps' order by ZRATING DESC limit 10"
                    , null);
            while (cd.moveToNext()) {
                float rating = cd.getFloat(cd.getColumnIndex("rat"));
                String theresult = cd.getString(cd.getColumnIndex("theresult"));

                myresults += rating + " " + theresult + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");

        }
        if (tcategory.equals("Averages")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>Averages</strong><br>";
            // Aggregates with no GROUP BY return exactly one row, so the loop below runs once;
            // round without a digit count yields a whole-valued real, while the spread and rating
            // keep one decimal.
            cd = sampleDB.rawQuery("SELECT round(avg(ZWINNERSCORE)) as winavg, round(avg(ZLOSERSCORE)) as lossavg," +
                            "round(avg(ZPOINTSPREAD),1) as attpts," +
                            "round(avg(ZATTENDANCE)) as attavg, round(avg(ZRATING),1) as avgrat "
                            +" from sbchamps"
                    , null);
            while (cd.moveToNext()) {
                int winavg = cd.getInt(cd.getColumnIndex("winavg"));
                // winavg is read as an int, so it prints without a decimal part; lossavg is read
                // as a string, so it prints the stored value as text.
                myresults += "Average score: "+winavg + "-"+cd.getString(cd.getColumnIndex("lossavg")) + "<br>";
                myresults += "Average point spread: "+cd.getFloat(cd.getColumnIndex("attpts")) + "<br>";
                myresults += "Average attendance: "+cd.getString(cd.getColumnIndex("attavg")) + "<br>";
                myresults += "Average TV rating: "+cd.getString(cd.getColumnIndex("avgrat")) + "<br>";
            }
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");
        }
        if (tcategory.equals("Point Differential")) {

            // Unlike the branches above, the heading is appended before the database is opened;
            // the order does not matter since the header is plain text.
            String myresults=webscreen;
            myresults += "<strong>2019 NFL Point Differential</strong><br>";
            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);
            // ptsdiff is points for minus points against over all finished games, for example 300
            // for and 250 against gives 50.
            String sd="SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, sum(score4)-sum(scoreag) as ptsdiff, ";
            // avgdiff subtracts two per-game averages, each rounded to one decimal first: 300/16 =
            // 18.75 gives 18.8, 250/16 = 15.625 gives 15.6, so avgdiff is 3.2; ties count in
            // neither wins nor losses and so are left out of the divisor.
            sd=sd+"ROUND(CAST(sum(score4) as FLOAT)/(SUM(Win)+Sum(Loss)),1) - ROUND(CAST(sum(scoreag) as FLOAT)/(SUM(Win)+Sum(Loss)),1) as avgdiff FROM ( ";
            // The first half turns each home game into one row from the home team's view: its
            // score as score4, the visitor's as scoreag.
            sd=sd+"SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win, scorev as scoreag,";
            sd=sd+"CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss, scoreh as score4  FROM '2019nflnew'  where gresult<>'pending' ";
            // The second half does the same from the visitor's side, so every finished game adds
            // one row for each of its two teams.
            sd=sd+"UNION ALL SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win,  ";
            sd=sd+"scoreh as scoreag,  CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss, scorev as score4  FROM '2019nflnew'  where gresult<>'pending' ";
            // Grouping by team collapses those rows, and the teams are ordered by average
            // differential rather than total.
            sd=sd+") t  GROUP BY team ORDER By avgdiff DESC ";
            cd=sampleDB.rawQuery(sd, null);
            myresults += "<br><table width='315' cellpadding='0' cellspacing='0'>";
            // Header cells have an empty first title over the team column; the widths fix the
            // column layout within the 315-pixel table.
            myresults += "<tr><th width=200 align=left></th><th width=20 align=right>Tot Diff</th><th width=60  align=right>Avg Diff</th></tr>";
            while(cd.moveToNext()) {
                String team=cd.getString(cd.getColumnIndex("team"));
                int ptsdiff=cd.getInt(cd.getColumnIndex("ptsdiff"));
                float avgdiff=cd.getFloat(cd.getColumnIndex("avgdiff"));
                myresults += "<tr><td  align=left>" + team + "</td><td align=right>" + ptsdiff
                        +"</td><td align=right>" + String.format("%.1f",avgdiff) + "</td></tr>";

            }
            myresults += "</table>" + webend;
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");


        }
        if (tcategory.equals("Home Records")) {

            String myresults=webscreen;
            myresults += "<strong>2019 NFL Best Home Records</strong><br>";
            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);
            // Win percentage is wins over wins plus losses, for example 6-2 gives 0.75; a tie
            // raises neither count, since CASE gives 0 to both on equal scores.
            String sd="SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, ROUND(CAST(SUM(Win) AS FLOAT)/(SUM(Win)+Sum(Loss)), 3) as Pct FROM ( ";
            // Only home games are taken, so each team's record covers the games it hosted, with
            // pending games excluded.
            sd=sd+"SELECT home as team, CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win, scorev as scoreag, CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss, scoreh as score4  FROM '2019nflnew'  where gresult<>'pending'";
            // Teams level on percentage are ordered by more wins, for example 6-2 before 3-1.
            sd=sd+") t  GROUP BY team ORDER By Pct DESC, Won DESC ";
            cd=sampleDB.rawQuery(sd, null);
            myresults += "<br><table width='315' cellpadding='0' cellspacing='0'>";
            myresults += "<tr><th width=200 align=left></th><th width=20 align=right>W</th><th width=30  align=right>L</th><th width=60  align=right>Pct</th></tr>";
            while(cd.moveToNext()) {
                String team=cd.getString(cd.getColumnIndex("team"));
                int won=cd.getInt(cd.getColumnIndex("Won"));
                int lost=cd.getInt(cd.getColumnIndex("Lost"));
                float pct=cd.getFloat(cd.getColumnIndex("Pct"));
                myresults += "<tr><td  align=left>" + team + "</td><td align=right>" + won
                        +"</td><td align=right>" + lost+"</td><td align=right>" + String.format("%.3f",pct) + "</td></tr>";

            }
            myresults += "</table>" + webend;
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");


        }


        if (tcategory.equals("Road Records")) {

            String myresults=webscreen;
            myresults += "<strong>2019 NFL Best Road Records</strong><br>";
            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);
            String sd="SELECT team, SUM(Win) As Won, SUM(Loss) as Lost, ROUND(CAST(SUM(Win) AS FLOAT)/(SUM(Win)+Sum(Loss)), 3) as Pct FROM ( ";
            // Mirror of the home query using the visiting columns, so each team's record covers
            // only its road games.
            sd=sd+"SELECT visiting as team, CASE WHEN scorev > scoreh THEN 1 ELSE 0 END as Win,  scoreh as scoreag, CASE WHEN scorev < scoreh THEN 1 ELSE 0 END as Loss, scorev as score4  FROM '2019nflnew' where gresult<>'pending'";
            sd=sd+") t  GROUP BY team ORDER By Pct DESC, Won DESC ";
            cd=sampleDB.rawQuery(sd, null);
            myresults += "<br><table width='315' cellpadding='0' cellspacing='0'>";
            myresults += "<tr><th width=200 align=left></th><th width=20 align=right>W</th><th width=30  align=right>L</th><th width=60  align=right>Pct</th></tr>";
            while(cd.moveToNext()) {
                String team=cd.getString(cd.getColumnIndex("team"));
                int won=cd.getInt(cd.getColumnIndex("Won"));
                int lost=cd.getInt(cd.getColumnIndex("Lost"));
                float pct=cd.getFloat(cd.getColumnIndex("Pct"));
                myresults += "<tr><td  align=left>" + team + "</td><td align=right>" + won
                        +"</td><td align=right>" + lost+"</td><td align=right>" + String.format("%.3f",pct) + "</td></tr>";

            }
            myresults += "</table>" + webend;
            myresults += webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");


        }

        if (tcategory.equals("Scoring Splits")) {

            String myresults=webscreen;
            myresults += "<strong>2019 NFL Scoring Splits</strong><br>";
            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);
            // Each WinN/LossN pair counts a team's wins and losses when it scored in a band; bands
            // overlap, so a 35-point win adds to 30+ and 20+ together.
            String sd="SELECT type,team, SUM(Win30) As Won30, SUM(Loss30) as Lost30, ROUND(CAST(SUM(Win30) AS FLOAT)/(SUM(Win30)+Sum(Loss30)), 3) as Pct30, ";
            sd=sd+"SUM(Win40) As Won40, SUM(Loss40) as Lost40, ROUND(CAST(SUM(Win40) AS FLOAT)/(SUM(Win40)+Sum(Loss40)), 3) as Pct40, ";
            sd=sd+"SUM(Win20) As Won20, SUM(Loss20) as Lost20, ROUND(CAST(SUM(Win20) AS FLOAT)/(SUM(Win20)+Sum(Loss20)), 3) as Pct20, ";
            sd=sd+"SUM(Win19) As Won19, SUM(Loss19) as Lost19, ROUND(CAST(SUM(Win19) AS FLOAT)/(SUM(Win19)+Sum(Loss19)), 3) as Pct19, ";
            sd=sd+"SUM(Win15) As Won15, SUM(Loss15) as Lost15, ROUND(CAST(SUM(Win15) AS FLOAT)/(SUM(Win15)+Sum(Loss15)), 3) as Pct15 ";
            sd=sd+"FROM ( SELECT home as team, type, ";
            // For home rows the band is tested on the home score; >29 means 30 or more, so this
            // pair feeds the 30+ line.
            sd=sd+"CASE WHEN scoreh > scorev and scoreh>29 THEN 1 ELSE 0 END as Win30, ";
            sd=sd+"CASE WHEN scoreh < scorev and scoreh>29 THEN 1 ELSE 0 END as Loss30, ";
            sd=sd+"CASE WHEN scoreh > scorev and scoreh>39 THEN 1 ELSE 0 END as Win40, ";
            sd=sd+"CASE WHEN scoreh < scorev and scoreh>39 THEN 1 ELSE 0 END as Loss40, ";
            sd=sd+"CASE WHEN scoreh > scorev and scoreh>19 THEN 1 ELSE 0 END as Win20, ";
            sd=sd+"CASE WHEN scoreh < scorev and scoreh>19 THEN 1 ELSE 0 END as Loss20, ";
            // The 19 pair uses scoreh < 20, meaning 19 or fewer, the complement of the 20+ pair;
            // the 15 pair uses < 15.
            sd=sd+"CASE WHEN scoreh > scorev and scoreh<20 THEN 1 ELSE 0 END as Win19, ";
            sd=sd+"CASE WHEN scoreh < scorev and scoreh<20 THEN 1 ELSE 0 END as Loss19, ";
            sd=sd+"CASE WHEN scoreh > scorev and scoreh<15 THEN 1 ELSE 0 END as Win15, ";
            sd=sd+"CASE WHEN scoreh < scorev and scoreh<15 THEN 1 ELSE 0 END as Loss15 ";
            sd=sd+"FROM '2019nflnew' where gresult<>'pending' ";
            sd=sd+" UNION ALL SELECT visiting as team, type, ";
            sd=sd+"CASE WHEN scorev > scoreh and scorev>29 THEN 1 ELSE 0 END as Win30,  "; // <-v, -h
            sd=sd+" CASE WHEN scorev < scoreh and scorev>29 THEN 1 ELSE 0 END as Loss30, ";
            sd=sd+"CASE WHEN scorev > scoreh and scorev>39 THEN 1 ELSE 0 END as Win40,  ";
            sd=sd+" CASE WHEN scorev < scoreh and scorev>39 THEN 1 ELSE 0 END as Loss40, ";
            sd=sd+"CASE WHEN scorev > scoreh and scorev>19 THEN 1 ELSE 0 END as Win20,  ";
            sd=sd+" CASE WHEN scorev < scoreh and scorev>19 THEN 1 ELSE 0 END as Loss20, ";
            sd=sd+"CASE WHEN scorev > scoreh and scorev<20 THEN 1 ELSE 0 END as Win19,  ";
            sd=sd+" CASE WHEN scorev < scoreh and scorev<20 THEN 1 ELSE 0 END as Loss19, ";
            sd=sd+"CASE WHEN scorev > scoreh and scorev<15 THEN 1 ELSE 0 END as Win15,  ";
            sd=sd+" CASE WHEN scorev < scoreh and scorev<15 THEN 1 ELSE 0 END as Loss15 ";
            sd=sd+"FROM '2019nflnew' where gresult<>'pending' ";
            // The outer SELECT has aggregates but no GROUP BY, so all teams' home and road rows
            // fold into a single league-wide row, and type and team come from an arbitrary row;
            // the ORDER BY has no effect on one row.
            sd=sd+") t ORDER By Won30 DESC, Lost30";
            cd=sampleDB.rawQuery(sd, null);

            myresults += "Win-loss record by points scored<br><br>";
            // With that single row the loop body runs once and prints five summary lines, from 40+
            // down to under 15.
            while(cd.moveToNext()) {
                int won=cd.getInt(cd.getColumnIndex("Won40"));
                int lost=cd.getInt(cd.getColumnIndex("Lost40"));
                // A band with no wins and no losses divides by zero in SQLite, which yields NULL
                // rather than an error.
                float pct=cd.getFloat(cd.getColumnIndex("Pct40"));
                myresults+="When Scoring 40+: "+won+"-"+lost+" ("+String.format("%.3f",pct)+") <br>";
                won=cd.getInt(cd.getColumnIndex("Won30"));
                lost=cd.getInt(cd.getColumnIndex("Lost30"));
                pct=cd.getFloat(cd.getColumnIndex("Pct30"));
                myresults+="When Scoring 30+: "+won+"-"+lost+" ("+String.format("%.3f",pct)+") <br>";
                won=cd.getInt(cd.getColumnIndex("Won20"));
                lost=cd.getInt(cd.getColumnIndex("Lost20"));
                pct=cd.getFloat(cd.getColumnIndex("Pct20"));
                myresults+="When Scoring 20+: "+won+"-"+lost+" ("+String.format("%.3f",pct)+") <br>";
                won=cd.getInt(cd.getColumnIndex("Won19"));
                lost=cd.getInt(cd.getColumnIndex("Lost19"));
                pct=cd.getFloat(cd.getColumnIndex("Pct19"));
                myresults+="When Scoring under 20: "+won+"-"+lost+" ("+String.format("%.3f",pct)+") <br>";
                won=cd.getInt(cd.getColumnIndex("Won15"));
                lost=cd.getInt(cd.getColumnIndex("Lost15"));
                pct=cd.getFloat(cd.getColumnIndex("Pct15"));
                myresults+="When Scoring under 15: "+won+"-"+lost+" ("+String.format("%.3f",pct)+") <br>";
            }

            myresults += webend;

            myresults += webend;
            webSettings.setTextZoom(120);
            wv.loadData(myresults, "text/html", "UTF-8");


        }
        if (tcategory.equals("All Scoring Splits")) {

            String myresults=webscreen;
            myresults += "<strong>2019 NFL Scoring Splits</strong><br>";
            myresults+="Win-loss record by points scored<br><br>";
            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);
            String sd;

            // one win-loss line per points threshold, first scoring above it
            for (int i=6; i<40; i++){
                sd="SELECT type,team, SUM(Win30) As Won30, SUM(Loss30) as Lost30, ROUND(CAST(SUM(Win30) AS FLOAT)/(SUM(Win30)+Sum(Loss30)), 3) as Pct30 FROM ( SELECT home as team, type, ";
                sd=sd+"CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win30, ";
                sd=sd+"CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss30 ";
                sd=sd+"FROM '2019nflnew' where gresult<>'pending' ";
                // The threshold is concatenated into the SQL; i is an int loop counter, so only
                // digits are inserted.
                sd=sd+ " and scoreh > " + i;
                sd=sd+" UNION ALL SELECT visiting as team, type, ";
                sd=sd+"CASE WHEN scorev > scoreh  THEN 1 ELSE 0 END as Win30,  "; // <-v, -h
                sd=sd+" CASE WHEN scorev < scoreh  THEN 1 ELSE 0 END as Loss30 ";
                sd=sd+"FROM '2019nflnew' where gresult<>'pending'  and scorev > "+i;
                // No GROUP BY, so each query returns one league-wide row, one record line per
                // threshold.
                sd=sd+" ) t ";

                cd=sampleDB.rawQuery(sd, null);
                while(cd.moveToNext()) {
                    int won=cd.getInt(cd.getColumnIndex("Won30"));
                    int lost=cd.getInt(cd.getColumnIndex("Lost30"));
                    float pct=cd.getFloat(cd.getColumnIndex("Pct30"));
                    myresults+=(i+1)+"+: "+won+"-"+lost+" ("+String.format("%.3f",pct)+") <br>";
                }
                // Each pass closes its own cursor before cd is reassigned on the next pass.
                cd.close();
            }
            myresults += "<br><br>Now when scoring UNDER<br><br>";
            // Counts games where a team scored below i, so i = 30 yields "29-" (29 or fewer) and
            // the last pass, i = 1, gives "0-".
            for (int i=30; i>0; i--){
                sd="SELECT type,team, SUM(Win30) As Won30, SUM(Loss30) as Lost30, ROUND(CAST(SUM(Win30) AS FLOAT)/(SUM(Win30)+Sum(Loss30)), 3) as Pct30 FROM ( SELECT home as team, type, ";
                sd=sd+"CASE WHEN scoreh > scorev THEN 1 ELSE 0 END as Win30, ";
                sd=sd+"CASE WHEN scoreh < scorev THEN 1 ELSE 0 END as Loss30 ";
                sd=sd+"FROM '2019nflnew' where gresult<>'pending' ";
                // The same threshold is applied to the home score here and the visiting score
                // below, so each team is judged on its own points.
                sd=sd+ "and scoreh < " + i;
                sd=sd+" UNION ALL SELECT visiting as team, type, ";
                sd=sd+"CASE WHEN scorev > scoreh  THEN 1 ELSE 0 END as Win30,  "; // <-v, -h
                sd=sd+" CASE WHEN scorev < scoreh  THEN 1 ELSE 0 END as Loss30 ";
                sd=sd+"FROM '2019nflnew' where gresult<>'pending'  and scorev < "+i;
                sd=sd+" ) t ";

                cd=sampleDB.rawQuery(sd, null);
                while(cd.moveToNext()) {
                    int won=cd.getInt(cd.getColumnIndex("Won30"));
                    int lost=cd.getInt(cd.getColumnIndex("Lost30"));
                    float pct=cd.getFloat(cd.getColumnIndex("Pct30"));
                    // The label uses i-1 because "< i" means at most i-1 points.
                    myresults+=(i-1)+"-: "+won+"-"+lost+" ("+String.format("%.3f",pct)+") <br>";
                }
                cd.close();
            }
            myresults += webend;

            myresults += webend;
            webSettings.setTextZoom(120);
            wv.loadData(myresults, "text/html", "UTF-8");


        }
        if (tcategory.equals("Overtime Games")) {


            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH+SAMPLE_DB_NAME, null);

            String myresults;

            myresults = webscreen;
            myresults += "<strong>2019 NFL Overtime Games</strong>" + "<br><br>WK/Game<br>";
            // Rows come in week order, and total counts them for the total line.
            cd = sampleDB.rawQuery("SELECT week,gresult from '2019nflnew' where ot = 'yes' order by week ASC", null);
            int total=0;
            while (cd.moveToNext()) {
                int week = cd.getInt(cd.getColumnIndex("week"));
                String theresult = cd.getString(cd.getColumnIndex("gresult"));

                myresults += week + "  " + theresult + " (OT)<br>";
                // total counts the printed lines, so with no overtime games the page shows only
                // the heading and "Total: 0".
                total++;
            }
            myresults += "<br>Total: " + total + "<br>" + webend;
            webSettings.setTextZoom(110);
            wv.loadData(myresults, "text/html", "UTF-8");
        }

        // The page is built, so its cursor and database are released.
        if (cd != null) cd.close();
        // Closing here is why every branch stores its handle in the sampleDB field instead of a
        // local variable.
        if (sampleDB != null) sampleDB.close();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come before getSupportActionBar below, which otherwise returns
        // no bar for this activity.
        setSupportActionBar(toolbar);
        // Uses the raw category string as the title, even when the page heading says more, as with
        // the seed-gap pages.
        toolbar.setTitle(tcategory);
        toolbar.setVisibility(View.VISIBLE);
        // Shows the up arrow; what it navigates to depends on the activity's parent setting and
        // any handling in BaseActivity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);

        // Marks the end of onCreate in the log under a tag separate from thisact.
        Log.d("results", "done with AB");


    }

}
