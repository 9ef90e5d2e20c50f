/*
 * List tab whose rows come from BaseListFragment's setData with the "FULL" selector, called before
 * the layout is inflated; saving state only logs.
 */
package com.garvitor.collegebasketballtournament;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TabChampions extends BaseListFragment {
	private final String thisact = "SBC TABCHAMPS";

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setData("FULL");
		View rootView = inflater.inflate(R.layout.mainfrag, container, false);
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle SavedState) {
		super.onSaveInstanceState(SavedState);
		Log.d(thisact, "inside Champions TAB");

	}
}
