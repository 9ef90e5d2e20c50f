/*
 * Binds each ItemEntry in the list to a schedule row, copying round, date, time, matchup, TV and
 * location into their text views. The adapter keeps the same list reference it passes to
 * ArrayAdapter, so changes to that list appear after notifyDataSetChanged.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterEntry extends ArrayAdapter<ItemEntry> {
    private ArrayList<ItemEntry> items;
    private LayoutInflater vi;

    /**
     * Resource id 0 goes to the superclass because getView inflates its own row layout.
     */
    public AdapterEntry(Context context, ArrayList<ItemEntry> objects) {
        super(context, 0, objects);

        items = objects;

        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    /**
     * A new row is inflated on every call, and convertView is returned unchanged only when the
     * item at position is null. Each view lookup is null-checked, so a layout that lacks one of
     * the ids still fills the rest.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ItemEntry i = items.get(position);

        if (i != null) {
            v = vi.inflate(R.layout.sked_layout, null);
            TextView tr = v.findViewById(R.id.lround);
            TextView td = v.findViewById(R.id.ldate);
            TextView tt = v.findViewById(R.id.ltime);
            TextView tm = v.findViewById(R.id.lmatchup);
            TextView tv = v.findViewById(R.id.ltv);
            TextView tl = v.findViewById(R.id.llocation);


            if (tr != null) {
                tr.setText(i.tround);
            }

            if (td != null) {
                td.setText(i.tdate);
            }

            if (tt != null) {
                tt.setText(i.ttime);
            }
            if (tv != null) {
                tv.setText(i.ttv);
            }
            if (tm != null) {
                tm.setText(i.getTmatchup());
            }
            if (tl != null) {
                tl.setText(i.tlocation);
            }
        }
        return v;
    }



}
