/*
 * A question with four options, the correct answer and the user's selected answer, moved between
 * Android components as a Parcel. The static CREATOR rebuilds an instance through the Parcel
 * constructor, which must read fields in the same order writeToParcel writes them.
 */
package com.coding.dmr.quiz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable question record. String fields start as "" only for instances built with the no-arg
 * constructor. Status and hint are parcelled but have no getters.
 */
public class QuizQuestion implements Parcelable {
    /**
     * id and status are written first, as the two ints of the parcel.
     */
    int id;
    int status;
    String question = "";
    String optionA = "";
    String optionB = "";
    String optionC = "";
    String optionD = "";
    String answer = "";
    String hint = "";
    /**
     * This holds the user's choice and is parcelled last, after updateOn.
     */
    String answerSelected = "";
    String updateOn = "";

    /**
     * Reads must follow the exact order of writeToParcel: two ints, then question through hint, then
     * updateOn before answerSelected. Swapping any pair silently mixes up values.
     */
    public QuizQuestion(Parcel in) {
        id = in.readInt();
        status = in.readInt();
        question = in.readString();
        optionA = in.readString();
        optionB = in.readString();
        optionC = in.readString();
        optionD = in.readString();
        answer = in.readString();
        hint = in.readString();
        updateOn = in.readString();
        answerSelected = in.readString();
    }

    /**
     * Android finds this public static field by its name CREATOR in order to unparcel. newArray
     * supplies typed arrays of the requested size.
     */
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

    public String getAnswer() {
        return answer;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public int getId() {
        return id;
    }

    public QuizQuestion() {

    }

    public String getOptionA() {
        return optionA;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswerSelected() {
        return answerSelected;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public void setQuestion(String question) {
        this.question = question;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public void setAnswerSelected(String answerSelected) {
        this.answerSelected = answerSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must take the same position here and in the Parcel constructor. writeString
        // accepts null, and the matching readString gives null back.
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeString(question);
        dest.writeString(optionA);
        dest.writeString(optionB);
        dest.writeString(optionC);
        dest.writeString(optionD);
        dest.writeString(answer);
        dest.writeString(hint);
        dest.writeString(updateOn);
        dest.writeString(answerSelected);
    }
}
