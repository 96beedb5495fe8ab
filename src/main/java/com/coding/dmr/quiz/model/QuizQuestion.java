package com.coding.dmr.quiz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable question record. String fields start as "" only for instances built with the no-arg
 * constructor. Count and status are parcelled but have no getters.
 */
public class QuizQuestion implements Parcelable {
    int correct;
    int count;
    String date = "";
    String subject = "";
    String topic = "";
    String level = "";
    String grade = "";
    String comment = "";
    String status = "";
    String extra = "";
    String label = "";

    /**
     * Reads must follow the exact order of writeToParcel: two ints, then date through status, then
     * label before extra. Swapping any pair silently mixes up values.
     */
    public QuizQuestion(Parcel in) {
        correct = in.readInt();
        count = in.readInt();
        // readString may return null, which replaces the "" default.
        date = in.readString();
        subject = in.readString();
        topic = in.readString();
        level = in.readString();
        grade = in.readString();
        comment = in.readString();
        status = in.readString();
        label = in.readString();
        extra = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public QuizQuestion createFromParcel(Parcel in) {
            return new QuizQuestion(in);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };

    public String getComment() {
        return comment;
    }

    public String getLabel() {
        return label;
    }

    public int getCorrect() {
        return correct;
    }

    /**
     * Used to build a question in code rather than from a Parcel.
     */
    public QuizQuestion() {

    }

    public String getSubject() {
        return subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTopic() {
        return topic;
    }

    public String getLevel() {
        return level;
    }

    public String getGrade() {
        return grade;
    }

    public String getDate() {
        return date;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(correct);
        dest.writeInt(count);
        dest.writeString(date);
        dest.writeString(subject);
        dest.writeString(topic);
        dest.writeString(level);
        dest.writeString(grade);
        dest.writeString(comment);
        dest.writeString(status);
        dest.writeString(label);
        dest.writeString(extra);
    }
}
