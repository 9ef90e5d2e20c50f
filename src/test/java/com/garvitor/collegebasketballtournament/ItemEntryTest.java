/*
 * Checks ItemEntry's text and time helpers on fixed games, changing the default zone and locale
 * and putting them back after each test.
 */
package com.garvitor.collegebasketballtournament;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ItemEntryTest {
    /**
     * Saved so that restoreZone can undo the setDefault calls, which would otherwise carry into
     * later tests.
     */
    final TimeZone zone = TimeZone.getDefault();
    final Locale locale = Locale.getDefault();
    /**
     * March 5, 2020 falls in Eastern standard time, so its times convert an hour apart from the
     * March 21 game.
     */
    final ItemEntry early = new ItemEntry("1", "2020", "First Four", "", "16", "Siena", "70", "16", "Iona", "60", "",
            "Thu, Mar 5", "7:10pm", "Dayton, OH", "final", "TRU", "");

    /**
     * Only the time, the overtime mark and the result vary between calls.
     */
    static ItemEntry game(String time, String ot, String result) {
        return new ItemEntry("7", "2020", "Round of 32", "East", "3", "Duke", "78", "6", "Iowa", "70", ot,
                "Sat, Mar 21", time, "Boston, MA", result, "CBS", "Duke -4");
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void textHelpersShowScoreOnlyForPlayedGames() {
        assertEquals("78-70 OT", game("7:10pm", "OT", "final").getTscore());
        // With no overtime mark the score ends in a space; a pending game shows v and no score.
        assertEquals("3 Duke d 6 Iowa 78-70 ", game("7:10pm", "", "final").getTmatchup());
        assertEquals("3 Duke v 6 Iowa", game("7:10pm", "", "pending").getTmatchup());
        assertEquals("ROUND: Round of 32 East\nRESULT: 3 Duke v 6 Iowa\nDATE: 2020 Sat, Mar 21 7:10pm\n"
                + "ODDS: Duke -4\nTV: CBS\nLOCATION: Boston, MA\n", game("7:10pm", "", "pending").getTdetail());
        assertEquals("Sat, Mar 21, 2020", game("7:10pm", "", "final").getTdate());
    }

    @Test
    public void timeHelpersConvertEasternTimesToTheDeviceZone() {
        assertEquals("7:10 PM", game("7:10pm", "", "final").getRealTime());
        assertEquals("12:00 PM", game("Noon", "", "final").getRealTime());
        assertEquals("Mar 21, 2020 7:10 PM ", game("7:10pm", "", "final").getPlainDate());
        // Eastern daylight time began on March 8, 2020.
        assertEquals("Mar 21, 2020 7:10 PM GMT-04:00", game("7:10pm", "", "final").getTcaldate());
        assertEquals("Mar 5, 2020 7:10 PM GMT-05:00", early.getTcaldate());

        // Regina keeps UTC-6 all year. 7:10pm EDT is 23:10 UTC, which gives 5:10PM, while 7:10pm
        // EST on March 5 is 00:10 UTC, which gives 6:10PM. Noon is left unconverted.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Regina"));
        assertEquals("CT", game("7:10pm", "", "final").getTimeZone());
        assertEquals("5:10PM CT", game("7:10pm", "", "final").getStartTime());
        assertEquals("6:10PM CT", early.getStartTime());
        assertEquals("Noon ET", game("Noon", "", "final").getStartTime());
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        // Los Angeles on March 21 is UTC-7, giving 4:10PM; the German locale leaves the PM text
        // unchanged.
        assertEquals("4:10PM PT", game("7:10pm", "", "final").getStartTime());
        Locale.setDefault(Locale.GERMANY);
        assertEquals("4:10PM PT", game("7:10pm", "", "final").getStartTime());
    }
}
