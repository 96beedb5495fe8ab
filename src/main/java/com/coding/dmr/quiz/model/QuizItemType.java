/*
 * The two kinds of QuizItem entry.
 */
package com.coding.dmr.quiz.model;

public enum QuizItemType {
    QUESTION,
    OPTION

}
