/*
 * List tab of tournament years, newest first; tapping a year opens ShowBracket with that year as
 * the "category" extra.
 */
package com.garvitor.collegebasketballtournament;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class TabBrackets extends BaseArrayFragment {

    String[] listContent = new String[83];

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // j counts up while i counts down, so slot 0 holds "2021" and slot 82, the last of the 83,
        // holds "1939".
        int j=0;
        for(int i=2021;i>1938;i--){
            listContent[j]=""+i;
            j++;
        }
        setList(listContent);
        View rootView = inflater.inflate(R.layout.mainfrag, container, false);
        return rootView;
    }

    @Override
    public void onListItemClick(ListView lv, View v, int pos, long id) {
        Log.d("Item","CLICKED "+lv.getItemAtPosition(pos).toString());
        Intent intent=new Intent("com.garvitor.collegebasketballtournament.ShowBracket");
        intent.putExtra("category",lv.getItemAtPosition(pos).toString());
        // Every entry is a four-digit year, so this check always passes.
        if (lv.getItemAtPosition(pos).toString().length() > 3) {
            startActivity(intent);
        }
    }
}
