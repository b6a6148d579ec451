/*
 * Pairs a title string with an int rId for one grid item; the constructor sets both, and the
 * setters can change either later.
 */
package com.galravia.app.data.entity;

public class HomeGridEntity extends BaseEntity{

    private String title;
    private int rId;

    /**
     * This is the only constructor, so every instance is built with a title and an rId already in
     * place.
     */
    public HomeGridEntity(String title, int rId) {
        this.title = title;
        this.rId = rId;
    }

    public String getTitle() {
        return title;
    }

    public int getrId() {
        return rId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }
}
