package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * Holds the content and keys strings. The five int and one string other setters accept input but
 * store nothing, so it is lost on serialization.
 */
public class Page implements Serializable {
    String content;
    String keys;

    public String getContent() {
        return content;
    }

    public String getKeys() {
        return keys;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPageId(int pageId) {
        // Value is not kept.
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setTopicsId(int topicsId) {
        // Value is not kept.
    }

    public void setContentId(int contentId) {
        // Value is not kept.
    }

    public void setPosition(int position) {
        // Value is not kept.
    }

    public void setStatus(int status) {
        // Value is not kept.
    }

    public void setUpdateOn(String updateOn) {
        // Value is not kept.
    }
}
