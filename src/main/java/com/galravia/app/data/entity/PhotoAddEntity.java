/*
 * Pairs an image path with an isAdd flag that marks the entry as the add item rather than a photo;
 * the single constructor sets both.
 */
package com.galravia.app.data.entity;

public class PhotoAddEntity extends BaseEntity {
    //图片地址
    private String path;
    //是否是添加
    private boolean isAdd = false;

    /**
     * The false initializer on isAdd runs first, and this constructor then overwrites it with the
     * argument.
     */
    public PhotoAddEntity(String path, boolean isAdd) {
        this.path = path;
        this.isAdd = isAdd;
    }

    public String getPath() {
        return path;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "PhotoAddEntity{" +
                "path='" + path + '\'' +
                ", isAdd=" + isAdd +
                '}';
    }
}
