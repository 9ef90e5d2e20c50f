/*
 * Schedule tab listing tournament games from a JSON copy kept in the "cbbprefs" preferences under
 * "cbbskedfsa". On creation it reads that copy into an AdapterEntry list, or shows a message if
 * nothing has been stored yet. The refresh menu item runs TalkToJSONServer with this fragment as
 * delegate, and processFinish stores the new list and rebinds the adapter. Tapping a game opens
 * EntryDetail with that ItemEntry as the "thisobject" extra.
 */
package com.garvitor.collegebasketballtournament;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class TabSchedule extends JSONBaseListFragment implements AsyncResponse {
	Context context;
	private ArrayAdapter<ItemEntry> adapter;
	final String pref_file="cbbprefs";
	private SharedPreferences prefs;
	private String THISACTIVITY="CBB TABSked";

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (savedInstanceState == null) {
			Log.d(THISACTIVITY, "Welcome to TabSked. This is your first time!");
		}else{
			Log.d(THISACTIVITY, "Welcome back, you've been here before!");
		}
		Log.i(THISACTIVITY,Calendar.getInstance().getTimeZone().getDisplayName(false,TimeZone.SHORT));

		// prefs must be set before loadFrPrefs runs, and processFinish writes through it later.
		prefs = this.getActivity().getSharedPreferences(pref_file, Context.MODE_PRIVATE);
		this.loadFrPrefs();
		View rootView = inflater.inflate(R.layout.frag2, container, false);
		return rootView;
	}

	public void loadFrPrefs(){
		Log.d(THISACTIVITY,"loading from prefs");
		if(prefs.contains("cbbskedfsa")){
			Gson gson = new Gson();
			String json = prefs.getString("cbbskedfsa", "");
			Log.d(THISACTIVITY,"prefs: "+json);
			// The TypeToken keeps the generic element type that a plain class literal would lose,
			// so Gson builds ItemEntry objects rather than maps.
			ArrayList<ItemEntry> itemList = gson.fromJson(json, new TypeToken<ArrayList<ItemEntry>>(){}.getType());

			adapter = new AdapterEntry(getActivity(),itemList);
			setListAdapter(adapter);
		}else{
			Log.d(THISACTIVITY,"no prefs file found");
			// A missing key means no download has been stored yet, so no adapter is set and the
			// list stays empty.
			this.debugBox("You must have a network connection to update the schedule.");
		}
	}

	public void loadFEED(){
		// Without a connection no task starts; only a short toast is shown and the current list
		// stays.
		if(isNetworkAvailable()) {
			Log.d(THISACTIVITY,"net avail, let's talk to the server!");
			TalkToJSONServer asyncTask = new TalkToJSONServer(getActivity());
			// The delegate must be assigned before execute because onPostExecute calls it.
			asyncTask.delegate = this;
			asyncTask.execute("news");
		}else{
			Log.d(THISACTIVITY,"no internet connection!!");
			Toast.makeText(getActivity(), "No network connection available.", Toast.LENGTH_SHORT).show();
		}
	}
	public void processFinish(ArrayList<ItemEntry> result, String typefile){
		Log.d(THISACTIVITY, "back from async reload");
		// null means the download failed; the cached schedule stays shown and stored.
		if (result == null) return;
		Gson gson = new Gson();
		String json = gson.toJson(result);
		// commit writes synchronously, so the stored copy matches the list shown after this call.
		prefs.edit().putString("cbbskedfsa", json).commit();
		Log.d(THISACTIVITY,"saved sked to prefs");
		adapter = new AdapterEntry(getActivity(), result);
		setListAdapter(adapter);
	}
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent("com.garvitor.collegebasketballtournament.EntryDetail");
		// The whole clicked ItemEntry is passed along, so EntryDetail gets the game without a
		// lookup.
		intent.putExtra("thisobject", (ItemEntry) l.getItemAtPosition(position));
		startActivity(intent);
	}
	public void processFinishDB(String result){
		Log.d(THISACTIVITY,"back from async DB reload");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.schedule_menu, menu);
	}

	/**
	 * Only the refresh item acts; every selection is reported handled by returning true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		Log.d(THISACTIVITY,"menuhit!");
		if (item.getItemId() == R.id.refresh) {
			loadFEED();
		}
		return true;
	}

	public AlertDialog debugBox(String msg){
		// Wrapping the window's context in a Holo dialog theme styles this box apart from the
		// app's own theme.
		ContextThemeWrapper ctw = new ContextThemeWrapper( getActivity().getWindow().getContext(), android.R.style.Theme_Holo_Dialog );
		AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
		builder.setTitle("MESSAGE!")
				.setMessage(msg)
				.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Log.d(THISACTIVITY, "clicked to cancel.");
						dialog.cancel();
					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}
}
