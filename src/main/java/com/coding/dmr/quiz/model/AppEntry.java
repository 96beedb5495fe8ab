package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * Only title, hint and description are stored. The reserved setters discard their argument, so
 * those values are neither readable back nor serialized.
 */
public class AppEntry implements Serializable {
    String title;
    String hint;
    String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public void setReserved1(String reserved1) {
        // Value is not kept.
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReserved2(String reserved2) {
        // Value is not kept.
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setReserved3(String reserved3) {
        // Value is not kept.
    }

    public void setReserved4(String reserved4) {
        // Value is not kept.
    }
}
