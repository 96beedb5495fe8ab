package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * Same fields as Topic but a separate type, so the two are not interchangeable. Its four reserved
 * setters store nothing.
 */
public class Topic2 implements Serializable {
    int count;
    String label;

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setReserved1(int reserved1) {
        // Value is not kept.
    }

    public void setReserved2(int reserved2) {
        // Value is not kept.
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReserved3(int reserved3) {
        // Value is not kept.
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReserved4(String reserved4) {
        // Value is not kept.
    }
}
