/*
 * Holds one tournament game as seventeen text fields and formats them for display as a matchup
 * line, a multi-line detail block and a start time. getStartTime builds on getTcaldate, which
 * builds on getPlainDate and getRealTime. Together they read the stored date and time as Eastern
 * time and turn them into the device's local clock time, with a US zone label from getTimeZone.
 */
package com.garvitor.collegebasketballtournament;

import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ItemEntry implements Serializable{

    public final String tgid;
    public final String tyear;
    public final String tround;
    public final String tregion;
    public final String twseed;
    public final String twteam;
    public final String twscore;
    public final String tlseed;
    public final String tlteam;
    public final String tlscore;
    public final String totflag;
    public final String tdate;
    public final String ttime;
    public final String tlocation;
    /**
     * Filled from the PROJ argument; the value "pending" marks a game not yet played, as
     * getTmatchup checks.
     */
    public final String tresult;
    public final String ttv;
    public final String todds;

    public ItemEntry(String GID, String GYEAR, String ROUND, String REGION, String WSEED, String WTEAM, String WSCORE, String LSEED, String LTEAM, String LSCORE, String OT, String GDATE, String TIME, String LOCATION, String PROJ, String TV, String ODDS) {
        this.tgid = GID;
        this.tyear = GYEAR;
        this.tround = ROUND;
        this.tregion = REGION;
        this.twseed = WSEED;
        this.twteam = WTEAM;
        this.twscore = WSCORE;
        this.tlseed = LSEED;
        this.tlteam = LTEAM;
        this.tlscore = LSCORE;
        this.totflag = OT;
        this.tdate = GDATE;
        this.ttime = TIME;
        this.tlocation = LOCATION;
        this.tresult = PROJ;
        this.ttv = TV;
        this.todds = ODDS;
    }

    public String getTscore() {
        // Example: "70", "65" and an empty overtime flag give "70-65 ", with a trailing space.
        return this.twscore + "-" + this.tlscore + " " + this.totflag;
    }

    public String getTmatchup() {
        // A pending game shows seeds and teams joined by " v " with no score; any other value uses
        // " d " and adds the score, as in "1 A d 16 B 70-65 OT".
        if(this.tresult.equals("pending"))
            return this.twseed + " " + this.twteam + " v " + this.tlseed + " " + this.tlteam;
        else
            return this.twseed + " " + this.twteam + " d " + this.tlseed + " " + this.tlteam + " " + getTscore();
    }

    public String getTdetail() {
        return "ROUND: " + this.tround + " " + this.tregion + "\n" +
               "RESULT: " + this.getTmatchup() + "\n" +
               "DATE: " + this.tyear + " " + this.tdate + " " + this.ttime + "\n" +
               "ODDS: " + this.todds + "\n" +
               "TV: " + this.ttv + "\n" +
               "LOCATION: " + this.tlocation + "\n";
    }

    public String getTimeZone() {
        // maps the device's short zone name to a US zone label
        TimeZone tz = Calendar.getInstance().getTimeZone();
        String TZC = "ET";
        String theoffset = "0";

        // Passing false asks for the short standard-time name of the device's default zone, which
        // selects the code below.
        TZC = tz.getDisplayName(false, TimeZone.SHORT);
        // Daylight and standard names of one zone map to a pair of codes that the second switch
        // folds into one label, so "CST" gives "2" and then "CT". Any other name gets "-1", which
        // no later case matches, so the device's own short name is returned as is.
        switch(TZC)
        {
            case "EDT": theoffset = "1"; break;
            case "CDT": theoffset = "3"; break;
            case "MDT": theoffset = "5"; break;
            case "PDT": theoffset = "7"; break;
            case "EST": theoffset = "0"; break;
            case "CST": theoffset = "2"; break;
            case "MST": theoffset = "4"; break;
            case "PST": theoffset = "6"; break;
            default: theoffset = "-1"; break;

        }

        switch(theoffset)
        {
            case "0": case "1": TZC = "ET"; break;
            case "2": case "3": TZC = "CT"; break;
            case "4": case "5": TZC = "MT"; break;
            case "6": case "7": TZC = "PT"; break;
        }
        return TZC;
    }
    public String getRealTime(){
        // Example: "7:10pm" becomes "7:10 PM" and "Noon" becomes "12:00 PM", the forms the "hh:mm
        // a" patterns in this class parse.
        return this.ttime.replace("pm", " PM").replace("am"," AM").replace("Noon","12:00 PM");
    }

    public String getTdate() {
        return this.tdate + ", " + this.tyear;
    }

    /**
     * tdate needs a ", " with text after it, or the split index fails. Example: "Sat, Mar 21",
     * "2020", "7:10pm" gives "Mar 21, 2020 7:10 PM GMT-04:00", as Eastern time was on daylight
     * time then; "Thu, Mar 5" gives GMT-05:00.
     */
    public String getTcaldate() {

        // The DST flag says whether Eastern time is on daylight time at the game's date and time.
        SimpleDateFormat eastern = new SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.US);
        // The date and time are parsed as New York time, so the daylight check follows Eastern
        // rules and not the device's zone.
        eastern.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        String plainDate = getPlainDate();
        boolean DST = false;
        try {
            // If the parse fails, DST stays false and the offset falls back to GMT-05:00.
            DST = eastern.getTimeZone().inDaylightTime(eastern.parse(plainDate));
        } catch (ParseException e) {
            Log.i("ENTRYITEM", "no time to check for DST");
        }
        if (!DST){ Log.i("ENTRYITEM", "it's NOT DST! ");}
        //converted times are in Eastern time, GMT-05:00 or GMT-04:00 under daylight time; plainDate ends in a space
        return plainDate + (DST ? "GMT-04:00" : "GMT-05:00");
    }

    public String getPlainDate() {

        // Keeps the part of tdate after ", ", so "Sat, Mar 21" gives "Mar 21". With "2020" and
        // "7:10pm" the result is "Mar 21, 2020 7:10 PM ", and the trailing space lets getTcaldate
        // append the offset directly.
        return this.tdate.split(", ")[1] + ", " + this.tyear + " " +  this.getRealTime() + " " ;
    }

    public String getStartTime() {
        String starttime;
        // Only times with a colon are converted; others such as "Noon" skip parsing and get " ET",
        // giving "Noon ET".
        if(this.ttime.contains(":")) {
            SimpleDateFormat converter = new SimpleDateFormat("MMM d, yyyy hh:mm a Z", Locale.US);
            SimpleDateFormat convTime = new SimpleDateFormat("h:mma");

            try {
                // The appended GMT offset fixes the instant, and convTime formats it in the
                // device's default zone, so a 7:10 PM Eastern daylight-time game reads "6:10PM" on
                // a device set to Central time.
                Date TDATE = converter.parse(getTcaldate());
                starttime = convTime.format(TDATE);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.i("ENTRYITEM inside", "opps! error!!");
                // On a parse failure the time is empty, so the result is only a space and the zone
                // label, such as " CT".
                starttime = "";
            }
            starttime=starttime + " " + getTimeZone();
        }else {
            starttime=(this.ttime + " " + "ET");
        }
    return starttime;
    }
}
