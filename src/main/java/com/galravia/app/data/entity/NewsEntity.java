/*
 * Holds one article as strings plus a creation time, with plain getters and setters and no checks
 * on any value.
 */
package com.galravia.app.data.entity;

/**
 * News, knowledge or collected article; url is the page shown.
 */
public class NewsEntity extends BaseEntity {

    private String id;
    private String title;
    private String content;
    /**
     * This is the article's picture and is kept apart from url, which is the page that opens.
     */
    private String headPic;
    private String url;
    /**
     * This is a primitive long, so a missing time reads 0 rather than null.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getUrl() {
        return url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
