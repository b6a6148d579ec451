/*
 * Holds one case shown on a worker profile as strings, an int area and a list of photo references,
 * with plain accessors and no checks.
 */
package com.galravia.app.data.entity;

import java.util.List;

/**
 * One case on a worker profile: the order's garden, area, owner, comment and photos.
 */
public class WorkInfoProjectListEntity extends BaseEntity {

    private String community;
    /**
     * An int cannot hold a fractional area, and a missing one reads 0.
     */
    private int acreage;
    private String userNickName;
    private String commentDes;
    /**
     * The photo references are plain strings, and the list is null until set.
     */
    private List<String> imgList;

    public String getCommunity() {
        return community;
    }

    public int getAcreage() {
        return acreage;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getCommentDes() {
        return commentDes;
    }

    /**
     * Returns the live list, so edits made through it change this entity.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setAcreage(int acreage) {
        this.acreage = acreage;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setCommentDes(String commentDes) {
        this.commentDes = commentDes;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
