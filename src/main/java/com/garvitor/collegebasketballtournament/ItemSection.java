package com.garvitor.collegebasketballtournament;

/**
 * A section header row in a list of games; the adapters show its title on the tntred colour.
 */
public class ItemSection implements Item {

    private final String title;

    public ItemSection(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
