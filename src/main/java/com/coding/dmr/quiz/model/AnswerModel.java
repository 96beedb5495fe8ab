/*
 * A single answer record whose user answer starts as the NOT_ATTEMPT sentinel until it is set.
 */
package com.coding.dmr.quiz.model;

import java.io.Serializable;

public class AnswerModel implements Serializable {
    String userAnswer = "NOT_ATTEMPT";
    String correctAnswer;

    public enum AnswerResult {
        RIGHT, WRONG, NOT_ATTEMPT
    }

    public AnswerResult getResult() {
        // The sentinel check comes first, so a user who picks an option literally named
        // "not_attempt" counts as not attempted.
        if (userAnswer.equalsIgnoreCase("NOT_ATTEMPT")) {
            return AnswerResult.NOT_ATTEMPT;
        } else if (correctAnswer.equalsIgnoreCase(userAnswer)) {
            return AnswerResult.RIGHT;
        }
        return AnswerResult.WRONG;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setId(int id) {
        // Value is not kept.
    }

}
