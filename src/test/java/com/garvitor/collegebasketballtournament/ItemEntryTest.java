package com.garvitor.collegebasketballtournament;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ItemEntryTest {
    final TimeZone zone = TimeZone.getDefault();

    static ItemEntry game(String time, String ot, String result) {
        return new ItemEntry("7", "2020", "Round of 32", "East", "3", "Duke", "78", "6", "Iowa", "70", ot,
                "Sat, Mar 21", time, "Boston, MA", result, "CBS", "Duke -4");
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void textHelpersShowScoreOnlyForPlayedGames() {
        assertEquals("78-70 OT", game("7:10pm", "OT", "final").getTscore());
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
        assertEquals("Mar 21, 2020 7:10 PM GMT-05:00", game("7:10pm", "", "final").getTcaldate());

        TimeZone.setDefault(TimeZone.getTimeZone("America/Regina"));
        assertEquals("CT", game("7:10pm", "", "final").getTimeZone());
        assertEquals("6:10PM CT", game("7:10pm", "", "final").getStartTime());
        assertEquals("Noon ET", game("Noon", "", "final").getStartTime());
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        assertEquals("5:10PM PT", game("7:10pm", "", "final").getStartTime());
    }
}
