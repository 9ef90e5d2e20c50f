/*
 * Holds one national final as a list item, keeping the score both as display text and as separate
 * integers, and builds a result line and a multi-line detail block from them.
 */
package com.garvitor.collegebasketballtournament;

public class ItemGame implements Item {

    public final String tchampion;
    public final String tsite;
    public final String tcoach;
    public final int twinnerscore;
    public final String tfinalist;
    public final int tyear;
    public final int tloserscore;
    public final String tmop;
    /**
     * getTresult prints this text score, not twinnerscore and tloserscore.
     */
    public final String tscore;
    public final String tchampionrec;
    public final String totflag;
    public final int twseed;
    public final int tlseed;

    /**
     * The parameters are named after the finals table's columns, in the order BaseListFragment
     * reads them.
     */
    public ItemGame(int GYEAR, String CHAMPION,String CHAMPIONREC, String COACH, String MOP, String SCORE, int WINNERSCORE, int LOSERSCORE,
                    String OTFLAG, String FINALIST,
                    String SITE, int WSEED, int LSEED) {
        this.tchampion = CHAMPION;
        this.tsite=SITE;
        this.tcoach=COACH;
        this.twinnerscore=WINNERSCORE;
        this.tfinalist=FINALIST;
        this.tyear=GYEAR;
        this.tloserscore=LOSERSCORE;
        this.tmop=MOP;
        this.tscore=SCORE;
        this.tchampionrec=CHAMPIONREC;
        this.totflag=OTFLAG;
        this.twseed=WSEED;
        this.tlseed=LSEED;
    }

    public String getTresult() {
        // Seeds are prefixed only for years after 1978, so 1979 yields "1 A d 2 B " plus the
        // score, while 1978 yields "A d B " plus the score.
        if(this.tyear>1978) {
            return this.twseed + " " + this.tchampion + " d " + this.tlseed + " " + this.tfinalist + " " + this.tscore;
        }else{
            return  this.tchampion + " d "  + this.tfinalist + " " + this.tscore;
        }
    }

    public String getTgame() {
        return this.tyear + "";
    }

    public String getTdetail() {
        return "YEAR: " + this.getTgame() + "\n" +
                "SCORE: " + this.getTresult() + "\n" +
                this.tchampion.toUpperCase() + " COACH: " +  this.tcoach + "\n" +
                "FINAL " + this.tchampion.toUpperCase() + " REC: " +  this.tchampionrec + "\n" +
                "TOURNAMENT MOP: " + this.tmop + "\n" +
                "FINAL SITE: " + this.tsite + "\n";
    }
    @Override
    public boolean isSection() {
        // Every game row is a plain entry and never a section header.
        return false;
    }
}
