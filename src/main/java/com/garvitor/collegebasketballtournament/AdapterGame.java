/*
 * Renders a mixed list of section headers and champion rows. Headers become red title bars, and
 * every other item shows its year and result. Items whose isSection is true must be ItemSection
 * and all others must be ItemGame, or the casts throw ClassCastException.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterGame extends ArrayAdapter<Item> {
    private ArrayList<Item> items;
    private LayoutInflater vi;


    public AdapterGame(Context context, ArrayList<Item> objects) {
        super(context, 0, objects);

        items = objects;

        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    /**
     * Example: an ItemGame with tyear 1990 renders as "1990: " followed by getTresult(). Header
     * rows drop their click and long-click listeners and are not long-clickable. A fresh view is
     * inflated for each non-null item.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Item i = items.get(position);

        if (i != null) {

            if (i.isSection()) {
                ItemSection itemSection = (ItemSection) i;
                v = vi.inflate(R.layout.list_section_layout, null);

                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);

                final TextView sectionView = v.findViewById(R.id.datehead);
                v.setBackgroundResource(R.color.tntred);
                sectionView.setText(itemSection.getTitle());
            } else {

                ItemGame ci = (ItemGame) i;
                v = vi.inflate(R.layout.champs_cell_layout, null);
                TextView ct = v.findViewById(R.id.gresult);


                if (ct != null) {
                    ct.setText(ci.tyear + ": " + ci.getTresult());
                }
            }
        }
        return v;
    }



}
