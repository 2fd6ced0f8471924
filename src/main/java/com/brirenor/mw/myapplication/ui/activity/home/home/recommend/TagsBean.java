package com.brirenor.mw.myapplication.ui.activity.home.home.recommend;

/**
 * A tag (id, name, is_type) as it appears in many replies; select is kept locally.
 */
public class TagsBean {
    private String id;
    private String name;
    private String is_type;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_type() {
        return is_type;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
