/*
 * Counts of correct, wrong and skipped answers, all starting at zero.
 */
package com.coding.dmr.quiz.model;

import java.io.Serializable;

public class QuizResult implements Serializable {
    public int correct, wrong, skipped;

    public QuizResult() {
        correct = wrong = skipped = 0;

    }
}
