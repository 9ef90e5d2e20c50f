/*
 * Callbacks for loaded schedule entries with their season, or a database version string.
 */
package com.garvitor.collegebasketballtournament;

import java.util.ArrayList;

public interface AsyncResponse {
    void processFinish(ArrayList<ItemEntry> table, String theseason);
    void processFinishDB(String dbversion);

}
