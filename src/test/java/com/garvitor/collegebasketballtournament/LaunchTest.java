/*
 * Runs SplashLoad from an empty database folder under three network cases and checks what it
 * leaves behind: the schedule stored in cbbprefs, the version row of the installed database and
 * the screen it starts. The last test calls DBHelper.createDataBase alone, which keeps the
 * installed file while the stored version matches and copies it again when the version differs.
 */
package com.garvitor.collegebasketballtournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import feedserver.FeedServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Paths;

public class LaunchTest extends AppTestBase {

    /**
     * Reads the first row of dbversion; 2021.6 is the version every install here ends with.
     */
    static String storedVersion() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_FILE, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select version from dbversion", null);
        c.moveToFirst();
        String version = c.getString(0);
        db.close();
        return version;
    }

    @Test
    public void launchDownloadsScheduleInstallsDatabaseAndOpensMainScreen() throws Exception {
        // The base set-up already installed the database, so it is deleted to let SplashLoad
        // install it.
        new File(DB_FILE).delete();
        HttpServer server = FeedServer.start(Paths.get("stubs/tournament.json"));
        try {
            SplashLoad splash = Robolectric.buildActivity(SplashLoad.class).setup().get();
            // The download runs in the background, so the main looper is turned until the splash
            // finishes.
            await(splash::isFinishing);

            String json = app.getSharedPreferences("cbbprefs", Context.MODE_PRIVATE).getString("cbbskedfsa", null);
            // The feed's three entries are stored as one JSON array, which Gson reads back as
            // ItemEntry objects.
            ItemEntry[] entries = new Gson().fromJson(json, ItemEntry[].class);
            assertEquals(3, entries.length);
            assertEquals("Gonzaga", entries[1].twteam);
            assertEquals("pending", entries[2].tresult);
            assertEquals("2021.6", storedVersion());
            assertTrue(next(splash) instanceof MainActivity);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void launchWithoutNetworkShowsDialogWhoseOkInstallsDatabaseAndOpensMainScreen() throws Exception {
        new File(DB_FILE).delete();
        // With no active network the splash shows a Network Error dialog instead of downloading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashLoad splash = Robolectric.buildActivity(SplashLoad.class).setup().get();

        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Error", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("2021.6", storedVersion());
        assertTrue(start(started) instanceof MainActivity);
    }

    @Test
    public void launchWhenTheFeedCannotBeReadStoresNoScheduleAndOpensMainScreen() throws Exception {
        new File(DB_FILE).delete();
        // Starting and stopping the server at once leaves nothing listening, so the download
        // fails.
        FeedServer.start(Paths.get("stubs/tournament.json")).stop(0);
        SplashLoad splash = Robolectric.buildActivity(SplashLoad.class).setup().get();
        await(splash::isFinishing);
        assertFalse(app.getSharedPreferences("cbbprefs", Context.MODE_PRIVATE).contains("cbbskedfsa"));
        assertEquals("2021.6", storedVersion());
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void createDataBaseRecopiesOnlyWhenTheStoredVersionDiffers() throws Exception {
        // With the same stored version, the extra row survives and the count reads 7.
        sql("insert into tournaments values (1900, 4)");
        new DBHelper(app).createDataBase();
        assertEquals(7, tournamentRows());

        // A changed stored version makes createDataBase copy the shipped file again, which drops
        // the extra row and restores 2021.6.
        sql("update dbversion set version = '2020.1'");
        new DBHelper(app).createDataBase();
        assertEquals("2021.6", storedVersion());
        assertEquals(6, tournamentRows());
    }

    /** Rows of the tournaments table as DBHelper's public query gives them. */
    int tournamentRows() {
        // Opens through the helper's own openDataBase and query rather than by path.
        DBHelper helper = new DBHelper(app);
        helper.openDataBase();
        Cursor c = helper.query("finals", null, "GYEAR=?", new String[]{"2021"}, null, null, null);
        int rows = c.getCount();
        assertFalse(c.getColumnIndex("GYEAR") < 0);
        helper.close();
        return rows;
    }
}
