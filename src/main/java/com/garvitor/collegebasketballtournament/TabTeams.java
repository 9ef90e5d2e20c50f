/*
 * Teams tab listing every team that appears in the draws table, as winner or loser, read from the
 * on-device database when the view is created. The names fill a fixed-size array that is trimmed
 * to the filled count before being handed to setList. Tapping a name opens ShowTeamResults with it
 * as the "team" extra.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class TabTeams extends BaseArrayFragment {
    private final String thisact="CBB TabTeam";
    private SQLiteDatabase sampleDB;
    private final String SAMPLE_DB_NAME = "cbb.sqlite";
    ArrayList<Item> tfull = new ArrayList<Item>();
    String theselector,DB_PATH;
    /**
     * Room for 327 names; countr in onCreateView marks how many slots the query filled.
     */
    String teamList[] = new String[327];

    public TabTeams() {
        DB_PATH = "/data/data/com.garvitor.collegebasketballtournament/databases/";
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Cursor cd;
        int countr=0;

        try {
            sampleDB =  SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);
            Log.d(thisact,"connected to DB");



            // UNION, unlike UNION ALL, drops duplicates, so a team that both won and lost is
            // listed once.
            String qry="SELECT WINNER as team FROM draws UNION SELECT LOSER as team FROM draws";
            Log.d(thisact, "Outputting  database results from base");
            cd=sampleDB.rawQuery(qry, null);
            Log.d(thisact,"Outputting  database results from base");
            while(cd.moveToNext()){
                String ateam=cd.getString(cd.getColumnIndex("team"));
                teamList[countr]=ateam;
                countr++;
            }

            Log.d(thisact,"DONE Outputting "+countr);
            cd.close();

        } catch (SQLiteException se) {
            Log.e(getClass().getSimpleName(), "F! " + theselector + "- Could not create or Open the database");
        } finally {
            if (sampleDB != null)
                sampleDB.close();
        }

        // Only the slots the query filled are listed; if it failed, the list is empty.
        setList(java.util.Arrays.copyOf(teamList, countr));
        View rootView = inflater.inflate(R.layout.mainfrag, container, false);
        return rootView;
    }

    @Override
    public void onListItemClick(ListView lv, View v, int pos, long id) {
        Log.d("CBB TabTeam","CLICK "+lv.getItemAtPosition(pos).toString());
        Intent intent=new Intent("com.garvitor.collegebasketballtournament.ShowTeamResults");
        intent.putExtra("team", lv.getItemAtPosition(pos).toString());
        // Any name longer than one character opens the results screen.
        if (lv.getItemAtPosition(pos).toString().length() > 1) {
            startActivity(intent);
        }
    }

}
