package com.garvitor.collegebasketballtournament;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.ListFragment;

/**
 * List fragment for lists fed from the JSON server, which can tell whether a network is there.
 */
public class JSONBaseListFragment extends ListFragment {

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
