/*
 * Drives the history tabs of the main screen against the installed database. Each test turns to a
 * tab, taps a row and checks the screen that opens by its toolbar title and the text or HTML it
 * shows. The stats test first adds rows to the draws table with sql, so that known games appear in
 * each list. The teams test walks from results to a filtered list, then to stats, and back by Up.
 */
package com.garvitor.collegebasketballtournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

public class HistoryTest extends AppTestBase {

    /**
     * Titles are read from the Toolbar view itself, where each screen shows its title.
     */
    static String title(android.app.Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Substring check for pages; on failure the message shows both strings.
     */
    static void assertContains(String expected, String actual) {
        assertTrue("expected <" + expected + "> in <" + actual + ">", actual.contains(expected));
    }

    @Test
    public void championsListFinalsNewestFirstAndOpenGameDetailThatShares() throws Exception {
        MainActivity main = main();
        ListView list = tab(main, 1);
        // Row 0 is the 2021 final and row 5 is 1968, so the list runs newest first.
        assertEquals("2021: 1 Baylor d 1 Gonzaga 86-70", text(list, 0, R.id.gresult));
        assertEquals("1968: UCLA d North Carolina 78-55", text(list, 5, R.id.gresult));

        click(list, 0);
        GameDetail game = next(main);
        String entry = "YEAR: 2021\nSCORE: 1 Baylor d 1 Gonzaga 86-70\nBAYLOR COACH: Scott Drew\n"
                + "FINAL BAYLOR REC: 28-2\nTOURNAMENT MOP: Jared Butler\nFINAL SITE: Indianapolis, IN\n";
        assertEquals(entry, ((TextView) game.findViewById(R.id.pagetext)).getText().toString());
        assertEquals("2021 Final", title(game));

        game.findViewById(R.id.sharebutton).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT extra carries the send intent. Its text
        // begins with the detail entry and may go on after it, and its subject is the score line
        // alone.
        Intent shared = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(entry));
        assertEquals("1 Baylor d 1 Gonzaga 86-70", shared.getStringExtra(Intent.EXTRA_SUBJECT));

        // Up goes through BaseActivity.onOptionsItemSelected, which finishes the screen.
        shadowOf(game).clickMenuItem(android.R.id.home);
        assertTrue(game.isFinishing());
    }

    @Test
    public void mopRowsOpenTheirGame() throws Exception {
        MainActivity main = main();
        ListView list = tab(main, 2);
        // Row 1 is 2019's MOP, and tapping it opens that year's final.
        assertEquals("2019 MOP: Kyle Guy", text(list, 1, R.id.gmop));
        click(list, 1);
        assertEquals("2019 Final", title(next(main)));
    }

    @Test
    public void bracketsShowTheYearsGamesWithRoundsAbbreviated() throws Exception {
        MainActivity main = main();
        ListView list = tab(main, 3);
        // Row 2 is 2019, counting back from 2021 at row 0; the page lists rounds under short codes
        // such as F and SF.
        click(list, 2);
        ShowBracket bracket = next(main);
        assertEquals("2019 Bracket", title(bracket));
        assertContains("<strong>Full 2019 Bracket</strong><br><br>F: 1 Virginia d 3 Texas Tech 85-77 OT<br>"
                + "SF: 3 Texas Tech d 2 Michigan State 61-51 <br>SF: 1 Virginia d 5 Auburn 63-62 <br>", page(bracket));

        // Position 46 is 1975 when rows count back one year each from 2021; its page must carry
        // the third-place game under 3RD.
        click(list, 2021 - 1975);
        assertContains("3RD: Louisville d Syracuse 96-88 OT<br>", page(next(main)));
    }

    @Test
    public void eachStatsCategoryOpensItsPage() throws Exception {
        // The tournament-wide lists must pick these rows: 150-115 gives 150 scored and a 265
        // total, and 110-50 gives a margin of 60.
        sql("insert into draws values (1, 1990, 'Round of 32', 'High Score U', 'Big Total', 1, 16, 150, 115, '')");
        sql("insert into draws values (2, 1991, 'Round of 64', 'Rout U', 'Blown Out', 1, 16, 110, 50, '')");
        // The 1949 game is a final, so 46-36 shows as 36 fewest points and an 82 total among
        // finals. The 1950 game's 40-35 gives 35 and 75 across the tournament.
        sql("insert into draws values (3, 1949, 'National Championship', 'Slow U', 'Stall U', 0, 0, 46, 36, '')");
        sql("insert into draws values (4, 1950, 'Round of 64', 'Zone U', 'Press U', 0, 0, 40, 35, '')");
        // Twenty wins over one opponent give Twenty U 20 wins and a 20-0 record, 1.000, and give
        // Opponent 20 games played. The ids start at 10, apart from ids 1 to 4 above.
        for (int i = 0; i < 20; i++) {
            sql("insert into draws values (?, 1990, 'Round of 64', 'Twenty U', 'Opponent', 1, 16, 80, 60, '')", 10 + i);
        }
        // Each pair holds the category heading expected in bold and one row that page must
        // contain. Finals margins come first, so 66-64 shows as 2 and 78-55 as 23.
        String[][] pages = {
                {"Most Titles - Team", "<td>UCLA</td><td style='text-align:right;'>2<"},
                {"Most Titles - Coaches", "<td>John Wooden</td><td style='text-align:right;'>2<"},
                {"Most Tournament Wins", "<td>Twenty U</td><td style='text-align:right;'>20<"},
                {"Most Tournament Games Played", "<td>Opponent</td><td style='text-align:right;'>20<"},
                {"Best Tournament Win-Loss Records", "Twenty U</td><td style='text-align:right;'>20-0</td><td style='padding-left:10px;'>1.000"},
                {"Lopsided Finals", "23 1968 UCLA d North Carolina 78-55<"},
                {"Closest Finals", "2 1985 Villanova d Georgetown 66-64<"},
                {"Lowest Seeded Champions (from 1979)", "8 1985 8 Villanova d 1 Georgetown 66-64<"},
                {"Most Lopsided Tournament Games", "60 1991 Rout U d Blown Out 110-50 (Round of 64)"},
                {"Most Points Scored - Final", "86 2021 Baylor d Gonzaga 86-70 <"},
                {"Most Points Scored - Tournament", "150 1990 High Score U d Big Total 150-115  (Round of 32)"},
                {"Highest Scoring Games - Final", "162 2019 Virginia d Texas Tech 85-77 OT<"},
                {"Highest Scoring Games - Tournament", "265 1990 High Score U d Big Total 150-115  (Round of 32)"},
                {"Fewest Points Scored - Final", "36 1949 Slow U d Stall U 46-36 <"},
                {"Fewest Points Scored - Tournament", "35 1950 Zone U d Press U 40-35  (Round of 64)"},
                {"Lowest Scoring Games - Final", "82 1949 Slow U d Stall U 46-36 <"},
                {"Lowest Scoring Games - Tournament", "75 1950 Zone U d Press U 40-35  (Round of 64)"},
                {"Biggest Upsets by Seeding (from 1979)", "2018 16 UMBC d 1 Virginia 74-54  (Round of 64)"},
                {"16 Seeds Beating 1 Seeds in 1R (from 1979)", "2018 16 UMBC d 1 Virginia 74-54 <"},
                {"15 Seeds Beating 2 Seeds in 1R (from 1979)", "2021 15 Oral Roberts d 2 Ohio State 75-72 OT<"},
                {"14 Seeds Beating 3 Seeds in 1R (from 1979)", "2021 14 Abilene Christian d 3 Texas 53-52 <"}};
        MainActivity main = main();
        ListView list = tab(main, 4);
        // The list has one row per category, 21 in all, in the same order as pages.
        assertEquals(pages.length, list.getCount());
        for (int i = 0; i < pages.length; i++) {
            click(list, i);
            ShowStats stats = next(main);
            // The tapped row's text becomes the stats screen's title.
            assertEquals(list.getItemAtPosition(i), title(stats));
            assertContains("<strong>" + pages[i][0] + "</strong>", page(stats));
            assertContains(pages[i][1], page(stats));
        }
    }

    @Test
    public void allScoringSplitsCountTheWholeSeason() throws Exception {
        // Two games with margins of 10 and 16, both 7 or more, so the 7+ split holds both; 2-2
        // counts a win and a loss from each game.
        sql("create table '2019nflnew' (week text, home text, visiting text, scoreh int, scorev int, gresult text, type text, ot text)");
        sql("insert into '2019nflnew' values ('1', 'Bears', 'Packers', 20, 10, 'final', 'REG', 'no')");
        sql("insert into '2019nflnew' values ('2', 'Packers', 'Bears', 30, 14, 'final', 'REG', 'no')");
        // The stats screen is opened directly with the category extra, not from the list.
        ShowStats stats = start(new Intent(ACTION + "ShowStats").putExtra("category", "All Scoring Splits"));
        assertContains("7+: 2-2 (0.500)", page(stats));
    }

    @Test
    public void teamsOpenResultsFiltersAndStatsWhoseUpGoesBack() throws Exception {
        MainActivity main = main();
        ListView list = tab(main, 5);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_FILE, null, SQLiteDatabase.OPEN_READONLY);
        // union drops duplicates, so the count is the number of distinct teams that won or lost
        // any draws game.
        Cursor teams = db.rawQuery("select WINNER from draws union select LOSER from draws", null);
        assertEquals(teams.getCount(), list.getCount());
        db.close();
        Set<String> shown = new HashSet<>();
        int villanova = -1;
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(text(list, i, R.id.maintext));
            if (list.getItemAtPosition(i).equals("Villanova")) villanova = i;
        }
        // A set of shown names as large as the list proves that no name repeats.
        assertEquals(list.getCount(), shown.size());

        click(list, villanova);
        ShowTeamResults results = next(main);
        // Each year's games follow a blank line, newest year first.
        assertContains("Tournament Record (All Rounds): 4-0<br><br />2018 F: 1 Villanova d 3 Michigan 79-62 <br>"
                + "2018 SF: 1 Villanova d 1 Kansas 95-79 <br><br />1985 F: 8 Villanova d 1 Georgetown 66-64 <br>", page(results));

        // Tapping filter opens a dialog; item 1 of its list is National Championship, as the
        // button text then shows.
        results.findViewById(R.id.filter).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Idling lets the click's work run before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Filtering opens a new results screen; only the two finals stay, 2-0, with no SF lines.
        ShowTeamResults finals = next(results);
        assertEquals("National Championship", ((TextView) finals.findViewById(R.id.filter)).getText().toString());
        assertContains("Tournament Record (National Championship): 2-0<br>", page(finals));
        assertTrue(!page(finals).contains("SF:"));

        finals.findViewById(R.id.toggle1).performClick();
        ShowTeamStats stats = next(finals);
        // Four games total 292 points: the 79, 95 and 66 shown above plus the fewest, 52, and 292
        // / 4 = 73.
        assertContains("Appearances: 2<br>Tournament Record: 4-0<br>Games Played: 4<br>Avg Points/Game: 73<br>"
                + "Most Points Scored: 95<br>Fewest Points Scored: 52<br>Avg Pts Scored in Wins: 73<br>", page(stats));

        shadowOf(stats).clickMenuItem(android.R.id.home);
        // Up on the stats screen starts a results screen for the team, unlike BaseActivity's plain
        // finish.
        ShowTeamResults back = next(stats);
        assertEquals("Villanova Results", title(back));
    }
}
