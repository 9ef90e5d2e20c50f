/*
 * Shows every game of one tournament year as an HTML page in a WebView, under a toolbar and a
 * banner ad. onCreate reads the year from the "category" extra and queries the draws table of the
 * local SQLite database for that year. It then shortens each round name and appends one line per
 * game before loading the page.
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

public class ShowBracket extends BaseActivity {
    private final String thisact = "CBB SHOWBRACKET";
    AdView mAdView;
    private SQLiteDatabase sampleDB;
    /**
     * Absolute path to the app's databases directory; joined with SAMPLE_DB_NAME it names the same
     * file that ShowTeamResults opens.
     */
    private static String DB_PATH = "/data/data/com.garvitor.collegebasketballtournament/databases/";
    private final String SAMPLE_DB_NAME = "cbb.sqlite";
    String tcategory;

    Cursor cd;

    String webscreen = "<html> <head></head><body style='color:black;background-color:white;line-height:1.5em;'>";
    String webend = " <P>&nbsp;</p></body></html>";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.statsdata_detail);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent srcIntent = getIntent();

        if (srcIntent.hasExtra("category")) {
            tcategory = srcIntent.getStringExtra("category");
        }

        Log.d(thisact, "Loading up "+tcategory);


        WebView web = findViewById(R.id.pagetext);
        WebSettings webSettings = web.getSettings();

        // The extra must be a year written in digits, because parseInt throws on null or any other
        // text; the parsed number is then placed straight into the SQL.
        int chosen = Integer.parseInt(tcategory);
        Log.d(thisact, "Found "+chosen );

        // Initialise and create database if necessary
        sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);

        String data1 = webscreen + "<strong>Full " + tcategory + " Bracket</strong><br><br>";

        String buildquery = "";
        // Seeds are shown only after 1978, as in ItemGame, so 1979 rows read like "1 A d 16 B
        // 80-60 " while 1978 rows drop both seeds.
        if (chosen >1978){
            buildquery = "SELECT WSEED || ' ' || WINNER || ' d ' || LSEED || ' ' || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult, GID, ROUND FROM draws where GYEAR="
                    + chosen + "  order by GID DESC";

        }else {
            buildquery = "SELECT WINNER || ' d '  || LOSER || ' ' || WSCORE || '-' || LSCORE || ' '|| OT as theresult, GID, ROUND FROM draws where GYEAR="
                    + chosen + "  order by GID DESC";
        }
        // Rows come back in descending GID order, so the page follows the stored game IDs and not
        // the round names.
        cd= sampleDB.rawQuery(buildquery,null);
        String tp="";

        while(cd.moveToNext()) {
            String round = cd.getString(cd.getColumnIndex("ROUND"));
            // abbreviate known round names, keep any other name as is
            switch (round) {
                case "Opening Round": tp="OR"; break;
                case "Round of 64": tp="R64"; break;
                case "Round of 32": tp="R32"; break;
                // Both third-place rounds share the code "3RD", so a line by itself does not tell
                // them apart.
                case "National Third Place": tp="3RD"; break;
                case "Sweet Sixteen": tp="16"; break;
                case "Elite Eight": tp="E8"; break;
                case "Regional Third Place": tp="3RD"; break;
                case "National Semifinals": tp="SF"; break;
                case "National Championship": tp="F"; break;
                default: tp=round; break;
            }
            // Each game adds one line to the page, such as "R64: 1 A d 16 B 80-60 ".
            data1+=tp+": "+ cd.getString(cd.getColumnIndex("theresult")) + "<br>";
        }

        // The cursor and database are closed before the page loads, since all the data is already
        // in data1.
        cd.close();
        sampleDB.close();
        data1+=webend;

        // A fixed 100% zoom keeps the page text size independent of any other zoom setting.
        webSettings.setTextZoom(100);
        web.loadData(data1, "text/html",  "UTF-8");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title repeats the year, for example "2019 Bracket".
        toolbar.setTitle(tcategory + " Bracket");
        toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);

        Log.d(thisact, "done with AB");

    }

}
