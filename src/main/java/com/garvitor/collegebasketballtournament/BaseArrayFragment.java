/*
 * List fragment that shows a string array through AdapterGeneral. setList must run before
 * onActivityCreated, because that step iterates theList and throws NullPointerException if no
 * array was set.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;

public class BaseArrayFragment extends ListFragment {
    String[] theList;
    private final String thisact = "CBB BArrF";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mainfrag, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context c = getActivity().getApplicationContext();

        // The array is copied into a new ArrayList, so the adapter gets its own resizable list and
        // the caller's array is left as it was.
        ArrayList<String> sl = new ArrayList<String>();
        for (String i : theList) {
            sl.add(i);
        }
        AdapterGeneral thisAdapter = new AdapterGeneral(c, sl);
        setListAdapter(thisAdapter);

    }


    public void setList( String[] tlist) {
        theList = tlist;
    }
}
