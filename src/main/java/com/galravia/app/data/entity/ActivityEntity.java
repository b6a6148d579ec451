/*
 * Holds the picture and target page of one activity item as two strings, with plain accessors and
 * no checks on either value.
 */
package com.galravia.app.data.entity;

/**
 * Activity list item: its picture and the page it opens.
 */
public class ActivityEntity extends BaseEntity {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
