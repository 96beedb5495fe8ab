package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * An id with a title. Position, status and update time are not kept, so only these two fields
 * survive serialization.
 */
public class Topic implements Serializable {
    int id;
    String title;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void setName(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        // Value is not kept.
    }

    public void setStatus(int status) {
        // Value is not kept.
    }

    public void setTopicId(int id) {
        this.id = id;
    }

    public void setUpdateOn(String updateOn) {
        // Value is not kept.
    }
}
