package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * Holds a label and a value string. The five int and one string reserved setters accept input but
 * store nothing, so it is lost on serialization.
 */
public class Page implements Serializable {
    String label;
    String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReserved1(int reserved1) {
        // Value is not kept.
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setReserved2(int reserved2) {
        // Value is not kept.
    }

    public void setReserved3(int reserved3) {
        // Value is not kept.
    }

    public void setReserved4(int reserved4) {
        // Value is not kept.
    }

    public void setReserved5(int reserved5) {
        // Value is not kept.
    }

    public void setReserved6(String reserved6) {
        // Value is not kept.
    }
}
