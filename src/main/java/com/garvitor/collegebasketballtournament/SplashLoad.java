/*
 * Launch screen that decides whether the tournament schedule is downloaded before the main screen
 * opens. With a network connection it starts TalkToJSONServer with itself as the delegate, and
 * processFinish then stores the schedule, prepares the database through DBHelper and starts
 * MainActivity. Without one it shows a dialog whose OK button prepares the database and starts
 * MainActivity with no download.
 */
package com.garvitor.collegebasketballtournament;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

public class SplashLoad extends Activity implements AsyncResponse  {
    private static final String thisact = "CBB SPLASHER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before any content view is set, so it runs ahead of the
        // rest of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d(thisact,"loading the CBB app!");
        if(isNetworkAvailable()) {
                // The delegate must be set before execute, since onPostExecute calls it; "news" is
                // the only type the task turns into schedule entries.
                TalkToJSONServer asyncTask = new TalkToJSONServer(this);
                asyncTask.delegate = this;
                asyncTask.execute("news");
        }else{

            Log.d(thisact,"no internet connect!!");
            this.makeAndShowDialogBox();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by TalkToJSONServer on the UI thread. The schedule is saved as JSON under
     * "cbbskedfsa" in "cbbprefs", the same key TabSchedule reads. commit writes synchronously, so
     * the data is stored before the next screen starts. A failed download (null) stores nothing.
     */
    public void processFinish(ArrayList<ItemEntry> result, String typefile){
        SharedPreferences prefs = this.getSharedPreferences("cbbprefs", Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(result);
        if (result != null) edit.putString("cbbskedfsa", json).commit();
        Log.d(thisact,"saved sked to prefs");
        // Runs after the prefs write, so the schedule is stored even if database setup fails. An
        // IOException from createDataBase becomes an Error, which ends the app, and an
        // SQLException from openDataBase is rethrown as is.
        DBHelper myDbHelper = new DBHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        }catch(SQLException sqle){
            throw sqle;
        }
        Intent intent=new Intent("com.garvitor.collegebasketballtournament.MainActivity");
        this.startActivity(intent);
        // finish follows startActivity so that Back from MainActivity does not return to the
        // splash screen.
        finish();
    }

    /**
     * Part of AsyncResponse; this screen only logs it.
     */
    public void processFinishDB(String result){
        Log.d(thisact,"back from DB async reload");
    }

    /**
     * True only when an active network exists and reports itself connected; the server itself is
     * not checked.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Without a network no download runs. OK installs the bundled database, which the tabs open by
     * path, and opens MainActivity.
     */
    private AlertDialog makeAndShowDialogBox(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Network Error")
                .setMessage("Please note a network connection is required to update the College Basketball  app.")
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Same database setup as processFinish but without opening it, and a
                            // failure likewise ends the app through an Error.
                            new DBHelper(SplashLoad.this).createDataBase();
                        } catch (IOException ioe) {
                            throw new Error("Unable to create database");
                        }
                        Intent intent=new Intent("com.garvitor.collegebasketballtournament.MainActivity");
                        startActivity(intent);
                        Log.d(thisact,"CLICKED!");
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
