/*
 * Builds the main screen. After the layout is set, the Toolbar becomes the action bar, and a pager
 * adapter maps each of the six positions to a new tab fragment. TITLES gives both the page count
 * and the tab labels.
 */
package com.garvitor.collegebasketballtournament;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Main screen: the six tabs in a ViewPager under the app's Toolbar, which carries the Schedule
 * tab's menu.
 */
public class MainActivity extends BaseActivity {

    /**
     * The index order must match the switch in getItem; getCount reads this length, so positions
     * run from 0 to 5.
     */
    static final String[] TITLES = {"Schedule", "Champions", "MOP", "Brackets", "Stats", "Teams"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        setSupportActionBar(findViewById(R.id.toolbar));

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new TabSchedule();
                    case 1: return new TabChampions();
                    case 2: return new TabMOP();
                    case 3: return new TabBrackets();
                    case 4: return new TabStats();
                    // Position 5, the last page, lands here.
                    default: return new TabTeams();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
