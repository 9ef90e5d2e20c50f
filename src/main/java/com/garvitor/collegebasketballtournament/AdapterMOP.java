/*
 * Renders section headers as red title bars and each ItemGame as its year plus its tmop value in
 * mop_cell_layout. Items whose isSection is true must be ItemSection and all others ItemGame, or
 * the casts throw ClassCastException.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterMOP extends ArrayAdapter<Item> {
    private ArrayList<Item> items;
    private LayoutInflater vi;


    public AdapterMOP(Context context, ArrayList<Item> objects) {
        super(context, 0, objects);

        items = objects;

        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    /**
     * Example: an item with tyear 2015 renders "2015 MOP: " followed by its tmop text. If tmop is
     * null, string concatenation shows the word "null".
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
                v = vi.inflate(R.layout.mop_cell_layout, null);

                TextView ct = v.findViewById(R.id.gmop);


                if (ct != null) {
                    ct.setText(ci.tyear + " MOP: " + ci.tmop);
                }
            }
        }
        return v;
    }



}
