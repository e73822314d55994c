/*
 * Pairs an update-time string with a list of background links. getAllLinkBg returns the same list
 * object that was passed in, so a change made by either side is seen by the other.
 */
package com.torrovia.videouploader.model;

import java.util.ArrayList;

public class TopBackgroundModel {
    private String timeUpdate = "";
    private ArrayList<String> arr_link_bg = new ArrayList<String>();

    public TopBackgroundModel(String timeUpdate, ArrayList<String> arr_link_bg) {
        this.timeUpdate = timeUpdate;
        this.arr_link_bg = arr_link_bg;
    }

    public String getTimeUpdate() {
        return timeUpdate;
    }

    public ArrayList<String> getAllLinkBg() {
        return arr_link_bg;
    }
}
