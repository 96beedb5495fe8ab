package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * Plain stored totals. Nothing checks that correct plus wrong matches totalQuestions, and lastDate
 * stays an unparsed string. The reserved setters store nothing.
 */
public class DatabaseItem implements Serializable {
    int totalQuestions;
    int correctAnswers;
    int wrongAnswers;
    String lastDate;

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public int getWrongAnswers() {
        return wrongAnswers;
    }

    public String getLastDate() {
        return lastDate;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setReserved1(String reserved1) {
        // Value is not kept.
    }

    public void setCorrectAnswers(int correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setReserved2(int reserved2) {
        // Value is not kept.
    }

    public void setWrongAnswers(int wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setReserved3(String reserved3) {
        // Value is not kept.
    }
}
