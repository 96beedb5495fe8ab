package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * Only name, iconUrl and packageName are stored. The other setters discard their argument, so
 * those values are neither readable back nor serialized.
 */
public class AppEntry implements Serializable {
    String name;
    String iconUrl;
    String packageName;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setId(String id) {
        // Value is not kept.
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setNameFull(String name) {
        this.name = name;
    }

    public void setNameSort(String nameSort) {
        // Value is not kept.
    }

    public void setImage(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setStatus(String status) {
        // Value is not kept.
    }

    public void setUpdateOn(String updateOn) {
        // Value is not kept.
    }
}
