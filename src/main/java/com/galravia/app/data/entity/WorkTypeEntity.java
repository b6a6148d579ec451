/*
 * Holds a work type's id and name, which the only constructor sets, plus a select flag for
 * dialogs.
 */
package com.galravia.app.data.entity;

/**
 * Work type (工种); select is the choice state in the work-type dialogs.
 */
public class WorkTypeEntity extends BaseEntity {

    private String id;
    private String name;
    /**
     * The constructor leaves this flag alone, so every new instance starts unselected until
     * setSelect changes it in place.
     */
    private boolean select;

    /**
     * There is no no-argument constructor, so code that builds instances must pass an id and a
     * name.
     */
    public WorkTypeEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
