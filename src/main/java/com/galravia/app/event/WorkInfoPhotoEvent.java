/*
 * Serializable event pairing a list of image strings with an int position, both set through the
 * constructor or later through setters.
 */
package com.galravia.app.event;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkInfoPhotoEvent implements Serializable {
    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private ArrayList<String> imgList;
    /**
     * position is stored as given with no bounds check against imgList's size, so readers must
     * check it before indexing.
     */
    private int position;

    public WorkInfoPhotoEvent(ArrayList<String> imgList, int position) {
        this.imgList = imgList;
        this.position = position;
    }
}
