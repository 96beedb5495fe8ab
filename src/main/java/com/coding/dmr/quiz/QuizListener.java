package com.coding.dmr.quiz;

/**
 * Receives answer picks; option is the tag text of the tapped answer view.
 */
public interface QuizListener {
    // Called when an answer option is picked for the question with the given id
    void onAnswerSelected(int questionId, String option);
}
