/*
 * Fixed menu of 21 record categories; tapping one opens ShowStats with the row's label text as the
 * "category" extra.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class TabStats extends BaseArrayFragment {

	/**
	 * The label text itself is the value ShowStats receives, so editing a label changes the
	 * category sent to it.
	 */
	String[] listContent={"Most Titles - Team","Most Titles - Coaches","Most Tournament Wins","Most Tournament Games Played","Best Win-Loss Records",
			"Lopsided Finals","Closest Finals","Lowest Seeded Champions","Most Lopsided Tournament Games",
			"Most Points Scored - Final","Most Points Scored - Tournament","Highest Scoring Games - Final",
			"Highest Scoring Games - Tournament","Fewest Points Scored - Final","Fewest Points Scored - Tournament",
			"Lowest Scoring Games - Final","Lowest Scoring Games - Tournament","Biggest Upsets","16s Beating 1s",
			"15s Beating 2s","14s Beating 3s"};

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		setList(listContent);
		View rootView = inflater.inflate(R.layout.mainfrag, container, false);
		return rootView;
	}

	@Override
	public void onListItemClick(ListView lv, View v, int pos, long id) {
		Log.d("CBB TABSTATS","CLICK "+lv.getItemAtPosition(pos).toString());
		Intent intent=new Intent("com.garvitor.collegebasketballtournament.ShowStats");
		intent.putExtra("category",lv.getItemAtPosition(pos).toString());
		// Every label is longer than three characters, so the check always lets the screen open.
		if (lv.getItemAtPosition(pos).toString().length() > 3) {
			startActivity(intent);
		}
	}

}
