/*
 * List tab whose rows come from BaseListFragment's setData with the "MOP" selector, called after
 * the layout is inflated.
 */
package com.garvitor.collegebasketballtournament;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TabMOP extends BaseListFragment {
	private static final String thisact = "CBB TabMOP";

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.mainfrag, container, false);
		setData("MOP");
		return rootView;
	}

	/**
	 * Saving state marks the fragment as visible to the user and logs; nothing is added to the
	 * bundle.
	 */
	@Override
	public void onSaveInstanceState(Bundle SavedState) {
		super.onSaveInstanceState(SavedState);
		setUserVisibleHint(true);
		Log.d(thisact, "inside MOP");
	}
}
