/*
 * Shows each string of a list as one text cell from simple_cell.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterGeneral extends ArrayAdapter<String> {
        private ArrayList<String> items;
        private LayoutInflater vi;


        public AdapterGeneral(Context context, ArrayList<String> objects) {
            super(context, 0, objects);

            items = objects;

            vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }



        /**
         * A fresh cell is inflated for every non-null string. A null string returns convertView as
         * it came in.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            String i = items.get(position);

            if (i != null) {

                    v = vi.inflate(R.layout.simple_cell, null);

                    TextView ct = v.findViewById(R.id.maintext);


                    if (ct != null) {
                        ct.setText(i);
                    }

            }
            return v;
        }



}
