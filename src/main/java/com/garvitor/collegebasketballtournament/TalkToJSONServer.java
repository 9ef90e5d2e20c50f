/*
 * Background task that downloads the tournament schedule as a JSON array and turns it into
 * ItemEntry objects. onPreExecute shows a progress dialog on the UI thread, doInBackground fetches
 * and maps the entries off it, and onPostExecute closes the dialog and hands the list to the
 * delegate along with the type string. The result is null when the download or any entry fails.
 * The delegate must be set before execute is called.
 */
package com.garvitor.collegebasketballtournament;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkToJSONServer  extends AsyncTask<String, Integer, ArrayList<ItemEntry>> {
	private static final String thisact="CBB JSON ASYNC";
	ProgressDialog pd;
	Activity act;
	/**
	 * Set from the first execute argument in doInBackground and passed back in onPostExecute, so
	 * the delegate learns which type it asked for.
	 */
	private String typefile="";

	public AsyncResponse delegate=null;
	
	public TalkToJSONServer(Activity act) {
		this.act=act;
	}


	
	@Override
	protected void onPreExecute() {
		    super.onPreExecute();
			Log.d(thisact, "LOADING....from FSA server");
			pd = new ProgressDialog(act,ProgressDialog.THEME_HOLO_DARK);
		       pd.setTitle("Loading...");
		       pd.setMessage("Please wait...");
		       // Not cancelable, so the dialog stays until onPostExecute dismisses it.
		       pd.setCancelable(false);
		       pd.show();
		   }
	@Override
	protected ArrayList<ItemEntry> doInBackground(String... params) {
		ArrayList<ItemEntry> itemList=new ArrayList<ItemEntry>();
		Log.d(thisact, "loading parser JSON for "+params[0]+" and the typfile is "+typefile);
		typefile=params[0];
		JSONParser jParser = new JSONParser();	
		String fsurl="http://www.data-host.example/appcbb/tournament.json";
		JSONArray json = jParser.getJSONFromUrl(fsurl);
		// A failed download gives null, like a bad entry below, so callers keep their schedule.
		if (json == null) return null;
		Log.d(thisact, "getting "+json.length()+" items from JSON file");
		// An entry missing a field throws a JSONException, and null is returned instead of part
		// of the list.
		try {
			for (int j = 0; j < json.length(); j++) {
				JSONObject c = json.getJSONObject(j);
				// Only "news" yields entries; any other type gives an empty list rather than null.
				if(typefile.equals("news")){
				itemList.add(new ItemEntry(c.getString("gid"), c.getString("year"), c.getString("round"),
						c.getString("region"), c.getString("wseed"), c.getString("wteam"),
						c.getString("wscore"), c.getString("lseed"), c.getString("lteam"),
						c.getString("lscore"), c.getString("otflag"), c.getString("date"),
						c.getString("time"), c.getString("location"), c.getString("result"),
						c.getString("tv"), c.getString("odds")));
				}
			}
		} catch (JSONException e) {
			Log.d(thisact, "ERROR"+e);
			e.printStackTrace();
			return null;
		}
		return itemList;
	}
	@Override
		protected void onPostExecute(ArrayList<ItemEntry> result) {
	super.onPostExecute(result);
	pd.dismiss();
	Log.d(thisact, "WORK DONE for "+typefile+", SEND  HOME!!");
	// Runs on the UI thread, so the delegate may update views and start activities directly.
	delegate.processFinish(result, typefile);
	}
	}
