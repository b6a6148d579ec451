/*
 * Holds a banner's image url, link url and title as strings, set through either constructor or the
 * setters, and Serializable through BaseEntity.
 */
package com.galravia.app.data.entity;

public class BannerEntity extends BaseEntity {
    private String linkUrl;
    private String title;
    private String url;

    public BannerEntity() {
    }

    /**
     * Takes url first and linkUrl second, so swapped arguments still compile but land in the wrong
     * fields.
     */
    public BannerEntity(String url, String linkUrl, String title) {
        this.url = url;
        this.linkUrl = linkUrl;
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
