/*
 * Opens the main screen and checks its toolbar title, the six tab labels in order and the first
 * rows of the Brackets tab.
 */
package com.garvitor.collegebasketballtournament;

import static org.junit.Assert.assertEquals;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenShowsTheSixTabsAndTheBracketYears() throws Exception {
        MainActivity main = main();

        assertEquals("College Basketball Tournament", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        ViewPager pager = main.findViewById(R.id.pager);
        String titles = "";
        // Each label is followed by a space, hence the trailing space in the expected string.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles += pager.getAdapter().getPageTitle(i) + " ";
        }
        assertEquals("Schedule Champions MOP Brackets Stats Teams ", titles);

        ListView list = tab(main, 3);
        // The Brackets tab has 83 rows, newest year first from 2021.
        assertEquals(83, list.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(2021 - i), text(list, i, R.id.maintext));
        }
    }
}
