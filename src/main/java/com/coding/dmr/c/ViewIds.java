/*
 * Holds, as int constants, the layout ids that the quiz screens look up. adContainer and
 * adsViewLayout hold the same id, so either name finds the same view.
 */
package com.coding.dmr.c;

/**
 * The view ids that QuizActivity and QuestionFragment look up through their view caches.
 */
public final class ViewIds {
    public static final int adsViewLayout = R.id.adsViewLayout;
    public static final int adContainer = R.id.adsViewLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int answerA = R.id.answer_a;
    public static final int answerB = R.id.answer_b;
    public static final int answerC = R.id.answer_c;
    public static final int answerD = R.id.answer_d;

    private ViewIds() {
    }
}
