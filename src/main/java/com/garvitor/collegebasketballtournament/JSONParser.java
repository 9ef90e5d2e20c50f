package com.garvitor.collegebasketballtournament;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a URL whose body is a JSON array.
 */
public class JSONParser {

    static InputStream inputStream;
    static JSONObject jsonObject;
    static String json = "";

    /**
     * Blocks while reading. Returns null when the request or the parse fails, and failures are
     * only printed or logged.
     */
    public JSONArray getJSONFromUrl(String url){
        JSONArray jsonArray = null;
        // Make HTTP request
        try {
            //create the URL
            URL theurl = new URL(url);
            BufferedReader br = new BufferedReader(new InputStreamReader(theurl.openStream()));

            String strTemp = "";
            StringBuilder str_BuilderObj = new StringBuilder();
            while (null != (strTemp = br.readLine())) {
                // readLine strips line ends, so a newline is put back to keep the body intact.
                str_BuilderObj.append(strTemp + "\n");
            }
            json = str_BuilderObj.toString();
            jsonArray = new JSONArray(json);

            //close the reader and with it the connection
            br.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // try parse the string to a JSON array from the static stream, where one was set
        if (inputStream == null) return jsonArray;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            json = sb.toString();
            jsonArray = new JSONArray(json);

            //close the connection
            inputStream.close();

        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
        }
        // return JSON array
        return jsonArray;

    }
}
