package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * Same fields as Topic but a separate type, so the two are not interchangeable. Its four reserved
 * setters store nothing.
 */
public class Topic2 implements Serializable {
    int id;
    String title;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void setTopicId(int topicId) {
        // Value is not kept.
    }

    public void setPosition(int position) {
        // Value is not kept.
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        // Value is not kept.
    }

    public void setTopicsId(int id) {
        this.id = id;
    }

    public void setUpdateOn(String updateOn) {
        // Value is not kept.
    }
}
