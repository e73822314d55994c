/*
 * Mutable holder of a title id, a name and an int selection value; the no-argument constructor
 * leaves both ints at 0 and the name null.
 */
package com.torrovia.videouploader.utility;

public class PhraseObject {

    private int titleId;
    private String name;
    private int selected;

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * The first parameter is stored as titleId.
     */
    public PhraseObject(int title, String name, int selected) {
        this.titleId = title;
        this.selected = selected;
        this.name = name;
    }

    public PhraseObject() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
