/*
 * Reads every row of the finals table from the app's SQLite file, newest year first, and turns
 * each row into an ItemGame. The rows are shown with the MOP adapter or the game adapter,
 * depending on the selector string. Tapping a non-header row sends its result, year, detail, site,
 * tmop and coach to an activity started through an action string. setData must be called before
 * onActivityCreated, because the adapter choice calls equals on the selector.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Context;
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

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;

public class BaseListFragment extends ListFragment {
    /**
     * Selects the adapter: exactly "MOP" picks AdapterMOP, and any other value picks AdapterGame.
     */
    String theselector;
    /**
     * Backing list shared with whichever adapter is set. Click handling indexes into it by list
     * position, so the list and the adapter must stay in step.
     */
    ArrayList<Item> tfull = new ArrayList<Item>();
    private final String SAMPLE_DB_NAME = "cbb.sqlite";
    private SQLiteDatabase sampleDB;
    /**
     * Same file path the database helper copies its asset to. If the file is not there yet,
     * openOrCreateDatabase creates an empty database and the finals query then throws
     * SQLiteException.
     */
    private static String DB_PATH = "/data/data/com.garvitor.collegebasketballtournament/databases/";
    private final String thisact = "CBB BLF";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mainfrag, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context c = getActivity().getApplicationContext();

        // The list is cleared first, so running onActivityCreated again does not add duplicate
        // rows.
        tfull.clear();
        Log.d(thisact, "Loading database into emulator");
        try {
            sampleDB = SQLiteDatabase.openOrCreateDatabase(DB_PATH + SAMPLE_DB_NAME, null);
            Log.d(thisact, "connected to DB");

            Log.d(thisact, "Outputting  database results from base");
            Cursor cursor = sampleDB
                    .rawQuery("SELECT * from 'finals' order by GYEAR DESC", null);

            Log.d(thisact, "Outputting  database results from base");
            // counter starts at 1 and grows by one per row, so the final log shows the row count
            // plus one; for 3 rows it prints 4.
            int counter = 1;
            while (cursor.moveToNext()) {
                // Columns are looked up by name on each row, and the argument order must match the
                // ItemGame constructor.
                tfull.add(new ItemGame(cursor.getInt(cursor.getColumnIndex("GYEAR")),
                        cursor.getString(cursor.getColumnIndex("CHAMPION")),
                        cursor.getString(cursor.getColumnIndex("CHAMPIONREC")),
                        cursor.getString(cursor.getColumnIndex("COACH")),
                        cursor.getString(cursor.getColumnIndex("MOP")),
                        cursor.getString(cursor.getColumnIndex("SCORE")),
                        cursor.getInt(cursor.getColumnIndex("WINNERSCORE")),
                        cursor.getInt(cursor.getColumnIndex("LOSERSCORE")),
                        cursor.getString(cursor.getColumnIndex("OTFLAG")),
                        cursor.getString(cursor.getColumnIndex("FINALIST")),
                        cursor.getString(cursor.getColumnIndex("SITE")),
                        cursor.getInt(cursor.getColumnIndex("WSEED")),
                        cursor.getInt(cursor.getColumnIndex("LSEED"))
                        ));
                counter++;
            }
            // A null selector throws NullPointerException here. The SQLiteException handler does
            // not catch it, but the finally block still closes the database.
            if (theselector.equals("MOP")) {
            AdapterMOP thisAdapter = new AdapterMOP(c, tfull);
                setListAdapter(thisAdapter);}
            else {
                AdapterGame thisAdapter = new AdapterGame(c, tfull);
                setListAdapter(thisAdapter);
            }
            Log.d(thisact, "DONE Outputting " + counter);
            // The cursor is closed only when the query succeeds; the finally block closes the
            // database in every case.
            cursor.close();

        } catch (SQLiteException se) {
            // After a failure no list adapter is set, so the fragment shows no rows.
            Log.e(getClass().getSimpleName(), "F! " + theselector + "- Could not create or Open the database");
        } finally {
            if (sampleDB != null) {
                sampleDB.close();
            }
        }

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Log.d(thisact, "Here is where you clicked " + position);

          // position maps straight into tfull because the adapter was built over the same list
          // with no extra rows.
          if (tfull.get(position).isSection()) {
          //do nothing if header
        } else {
            // The target activity is found through this action string. "thisyear" carries tyear as
            // a string, and "thisdate" carries the tyear field as it is.
            Intent intent = new Intent("com.garvitor.collegebasketballtournament.GameDetail");
            intent.putExtra("thisresult", ((ItemGame)tfull.get(position)).getTresult() );
            intent.putExtra("thisyear", ""+((ItemGame)tfull.get(position)).tyear  );
            intent.putExtra("thisentry", ((ItemGame)tfull.get(position)).getTdetail());
            intent.putExtra("thisdate", ((ItemGame)tfull.get(position)).tyear );
            intent.putExtra("thissite", ((ItemGame)tfull.get(position)).tsite );
            intent.putExtra("thismop", ((ItemGame)tfull.get(position)).tmop );
            intent.putExtra("thiscoach", ((ItemGame)tfull.get(position)).tcoach );
            Log.d(thisact, "You clicked a game");
            startActivity(intent);
        }

    }

    public void setData( String tlist) {
        theselector = tlist;
    }
}
