/*
 * Lets list rows report whether they are section headers; ItemGame always answers false.
 */
package com.garvitor.collegebasketballtournament;

public interface Item {
    public boolean isSection();
}
