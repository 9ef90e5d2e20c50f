/*
 * Tests the Schedule tab, which lists entries from a JSON array cached in cbbprefs under
 * cbbskedfsa. cache writes that array before the main screen opens, and row joins the six text
 * views of a list row with bars. The refresh test serves stubs/tournament.json over HTTP, then
 * stops the server and drops the network, checking the shown and stored schedule and the messages
 * that follow.
 */
package com.garvitor.collegebasketballtournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import feedserver.FeedServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Arrays;

public class ScheduleTest extends AppTestBase {
    /**
     * A played semifinal has a final result and scores; PENDING has no scores and a pending
     * result.
     */
    static final ItemEntry PLAYED = new ItemEntry("1", "2021", "National Semifinals", "South", "1", "Baylor", "78", "2",
            "Houston", "59", "", "Sat, Apr 3", "5:14pm", "Indianapolis, IN", "final", "CBS", "Baylor -5");
    static final ItemEntry PENDING = new ItemEntry("2", "2021", "National Championship", "", "1", "Gonzaga", "", "1",
            "Baylor", "", "", "Mon, Apr 5", "9:20pm", "Indianapolis, IN", "pending", "TBS", "Gonzaga -4.5");

    SharedPreferences prefs() {
        return app.getSharedPreferences("cbbprefs", Context.MODE_PRIVATE);
    }

    void cache(ItemEntry... entries) {
        // commit writes synchronously, so the prefs hold the entries before the screen reads them.
        prefs().edit().putString("cbbskedfsa", new Gson().toJson(Arrays.asList(entries))).commit();
    }

    static String row(ListView list, int position) {
        String row = "";
        for (int id : new int[]{R.id.lround, R.id.ldate, R.id.ltime, R.id.lmatchup, R.id.ltv, R.id.llocation}) {
            row += text(list, position, id) + "|";
        }
        return row;
    }

    @Test
    public void cachedScheduleShowsEachEntryAndNoCacheShowsTheMessage() throws Exception {
        // With nothing cached, the schedule shows an alert saying a network is needed.
        main();
        assertEquals("You must have a network connection to update the schedule.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        cache(PLAYED, PENDING);
        // A second main screen reads the cache just written; the first has already shown the empty
        // case.
        ListView list = tab(main(), 0);
        assertEquals(2, list.getCount());
        // A played game reads d with the score, plus a trailing space from the empty overtime
        // mark; a pending game reads v with no score.
        assertEquals("National Semifinals|Sat, Apr 3|5:14pm|1 Baylor d 2 Houston 78-59 |CBS|Indianapolis, IN|", row(list, 0));
        assertEquals("National Championship|Mon, Apr 5|9:20pm|1 Gonzaga v 1 Baylor|TBS|Indianapolis, IN|", row(list, 1));
    }

    @Test
    public void refreshFromTheMenuShowsAndStoresTheServedFeed() throws Exception {
        cache(PENDING);
        MainActivity main = main();
        ListView list = tab(main, 0);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        HttpServer server = FeedServer.start(Paths.get("stubs/tournament.json"));
        try {
            toolbar.getMenu().performIdentifierAction(R.id.refresh, 0);
            // The list grows from the one cached entry to the feed's three once the background
            // download ends.
            await(() -> list.getCount() == 3);
        } finally {
            server.stop(0);
        }
        assertEquals("National Semifinals|Sat, Apr 3|8:34pm|1 Gonzaga d 11 UCLA 93-90 OT|CBS|Indianapolis, IN|", row(list, 1));
        assertEquals(3, new Gson().fromJson(prefs().getString("cbbskedfsa", ""), ItemEntry[].class).length);

        // With the server gone the download fails, and the shown and stored schedule stay.
        toolbar.getMenu().performIdentifierAction(R.id.refresh, 0);
        // A failed download still closes its dialog; await stops once no dialog shows.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getCount());
        assertEquals(3, new Gson().fromJson(prefs().getString("cbbskedfsa", ""), ItemEntry[].class).length);

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        toolbar.getMenu().performIdentifierAction(R.id.refresh, 0);
        // With no active network, refresh shows a toast instead of starting a download.
        assertEquals("No network connection available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnEntryOpensItsDetailWhichSharesIt() throws Exception {
        cache(PLAYED, PENDING);
        MainActivity main = main();
        click(tab(main, 0), 0);

        EntryDetail detail = next(main);
        // The detail page shows the same text as getTdetail, and the toolbar title is the entry's
        // round.
        assertEquals(PLAYED.getTdetail(), ((TextView) detail.findViewById(R.id.pagetext)).getText().toString());
        assertEquals("National Semifinals", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());

        detail.findViewById(R.id.sharebutton).performClick();
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the detail and may carry more after it.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(PLAYED.getTdetail()));
    }
}
