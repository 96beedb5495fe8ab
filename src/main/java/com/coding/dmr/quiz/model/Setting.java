/*
 * The settings row read by the alarm receivers and NotificationService. It holds two quizzes, each
 * with a name, an enabled flag and a time, plus a sound flag and a notification flag. Status and
 * update time are accepted but dropped.
 */
package com.coding.dmr.quiz.model;

import java.io.Serializable;

public class Setting implements Serializable {
    int id;
    int notification;
    /**
     * The service arms quiz 1's alarm only when this equals 1. Any other value skips it.
     */
    int quiz1Enabled;
    int quiz2Enabled;
    /**
     * Exactly 1 adds the default notification sound. Any other value leaves notifications silent.
     */
    int soundEnabled;

    /**
     * This name plus " Quiz" becomes the notification title.
     */
    String quiz1Name;
    String quiz2Name;
    /**
     * Consumers split this on ':' and parse both parts as ints, so it must look like "7:30". A
     * missing ':' or a non-digit makes them throw.
     */
    String quiz1Time;
    String quiz2Time;


    public int getId() {
        return id;
    }

    public int getNotification() {
        return notification;
    }

    public int getQuiz1Enabled() {
        return quiz1Enabled;
    }

    public String getQuiz1Name() {
        return quiz1Name;
    }

    public String getQuiz1Time() {
        return quiz1Time;
    }

    public int getQuiz2Enabled() {
        return quiz2Enabled;
    }

    public String getQuiz2Name() {
        return quiz2Name;
    }

    public String getQuiz2Time() {
        return quiz2Time;
    }

    public int getSoundEnabled() {
        return soundEnabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setQuiz1Enabled(int quiz1Enabled) {
        this.quiz1Enabled = quiz1Enabled;
    }

    public void setQuiz1Name(String quiz1Name) {
        this.quiz1Name = quiz1Name;
    }

    public void setQuiz1Time(String quiz1Time) {
        this.quiz1Time = quiz1Time;
    }

    public void setQuiz2Enabled(int quiz2Enabled) {
        this.quiz2Enabled = quiz2Enabled;
    }

    public void setQuiz2Name(String quiz2Name) {
        this.quiz2Name = quiz2Name;
    }

    public void setQuiz2Time(String quiz2Time) {
        this.quiz2Time = quiz2Time;
    }

    public void setSoundEnabled(int soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
    public void setStatus(int status) {
        // Value is not kept.
    }
    public void setUpdateOn(String updateOn) {
        // Value is not kept.
    }
}
