package com.garvitor.collegebasketballtournament;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

    /**
     * Ships a prebuilt cbb.sqlite in assets. The device file is replaced whenever it is missing or
     * its dbversion table differs from DBVERSION.
     */
    public class DBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase myDataBase;
    /**
     * Must equal the version stored in the bundled asset's dbversion table; otherwise every
     * createDataBase call copies the asset again.
     */
    private String DBVERSION="2021.6";

    private final Context myContext;

    /**
     * The Android's default system path of your application database.
     */
    private static String DB_PATH = "/data/data/com.garvitor.collegebasketballtournament/databases/";

    private static String DB_NAME = "cbb.sqlite";

    private static final String thisact = "CBB DBHelper";

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DBHelper(Context context) {

        // Schema version 1 with empty onCreate and onUpgrade: the helper never builds or migrates
        // tables, so all content comes from the asset copy.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException{

        //first, check to see if data base is loaded
        boolean dbExist = checkDataBase();

        // Set when the file exists but its stored version differs from DBVERSION.
        boolean dbreallyexist = false;

        if(dbExist){
            //if it does exist, check to see if it is the same version number
            //if it is not a match, then copy a new database over the existing one
            Log.d(thisact, "dbase exists, lets see if its updated");
            // getLatest opens the file by path itself, so myDataBase need not be open here.
            String storedVersion = getLatest(myDataBase);
            Log.d(thisact, "contains " + storedVersion+ " but should be "+DBVERSION);
            // Any difference, whether older or newer, triggers a recopy.
            if (!storedVersion.equals(DBVERSION)) {
                dbreallyexist=true;
                Log.d(thisact, "database needs to be updated");
            } else {
                Log.d(thisact, "this is in date");
            }
        }

        if(!dbExist || dbreallyexist){
            Log.d(thisact, "reloading database");

            //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();

            // Releases the helper's handles, including myDataBase if it is open, before the file
            // is overwritten.
            close();
            try {
                Log.d(thisact, "going to copy over the database");
                newcopyDataBase();
            } catch (IOException e) {
                // A copy failure becomes an Error, which callers catching IOException will not
                // catch.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        Log.d(thisact, "checking if database exits");
        SQLiteDatabase checkDB = null;
        try {
            // A successful read-only open is the existence test; a missing file and an unopenable
            // file both count as absent.
            checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch (SQLiteException ignored) {
            Log.d(thisact, "no database found");
        }
        if(checkDB != null){
            checkDB.close();
        }

        return checkDB != null;
    }


    //copies the bundled database asset over the database file on the device
    private void newcopyDataBase() throws IOException {
        Log.d(thisact, "starting newcopy of database");
        //Open your local db as the input stream
        InputStream backFileInputStream = myContext.getAssets().open(DB_NAME);
        Log.d(thisact, "opened asset");

        //Path to the database
        String backDBPath = DB_PATH + DB_NAME;
        Log.d(thisact, "opened device file " + backDBPath);

        //Open the empty db as the output stream
        OutputStream backFileOutputStream = new FileOutputStream(backDBPath);

        //copy the bytes from one stream to the other
        byte[] buffer = new byte[1024];
        int length;

        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read.
        while ((length = backFileInputStream.read(buffer)) > 0) {
            backFileOutputStream.write(buffer, 0, length);
        }

        // Close the streams
        backFileOutputStream.flush();
        backFileOutputStream.close();
        backFileInputStream.close();
    }


    /**
     * Opens the file read-only. This must run before query, which uses myDataBase.
     */
    public void openDataBase() throws SQLException{
        //Open the database
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        Log.d(thisact, "just opened the database");

    }

    @Override
    public synchronized void close() {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * The arguments are not used; this always returns every row of the tournaments table.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return myDataBase.query("tournaments", null, null, null, null, null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {  /* LEAVE THIS EMPTY */ }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { /* LEAVE THIS EMPTY */ }


    //*****************************************************************
    //***this method is to retrieve the data base version number locally
    //*****************************************************************
    String getLatest(SQLiteDatabase ddb) {


        // Reads the version column from the first row of dbversion. An empty table leaves the
        // cursor unpositioned, and getString then throws.
        SQLiteDatabase checkDB = null;
                String myPath = DB_PATH+DB_NAME;
        Log.d(thisact, "Getting version ");


        // Uses its own read-only connection, so the ddb argument plays no part.
        checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Log.d(thisact, "opening... ");
        Cursor cursor = checkDB
                .rawQuery("Select * from 'dbversion'", null);
        cursor.moveToNext();

        String storedDBVERSION = cursor.getString(cursor.getColumnIndex("version"));
        Log.d(thisact, "DB VERSION: " + storedDBVERSION);
        cursor.close();
        checkDB.close();

        return storedDBVERSION;

    }



}
