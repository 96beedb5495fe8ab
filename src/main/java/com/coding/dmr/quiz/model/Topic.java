package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * A count with a label. The three reserved setters take input but store nothing, so only these two
 * fields survive serialization.
 */
public class Topic implements Serializable {
    int count;
    String label;

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReserved1(int reserved1) {
        // Value is not kept.
    }

    public void setReserved2(int reserved2) {
        // Value is not kept.
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReserved3(String reserved3) {
        // Value is not kept.
    }
}
