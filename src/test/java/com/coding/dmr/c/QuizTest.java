/*
 * Walks the quiz flow under Robolectric. Each screen is built from the intent the previous one
 * started, and the questions travel between the quiz, result and solution screens as a parcelable
 * list under QUESTIONS. The helpers read and tap rows of the option RecyclerView, where row 0
 * holds the question and rows from 1 on hold the options. Other tests build result or solution
 * screens from hand-made QuizQuestion lists, so scores, performance labels, rank bands and
 * verdicts can be checked for known counts.
 */
package com.coding.dmr.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.ux.activity.QuizHomeActivity;
import com.coding.dmr.c.ux.activity.QuizNewActivity;
import com.coding.dmr.c.ux.activity.QuizResultActivity;
import com.coding.dmr.c.ux.activity.QuizSolutionActivity;
import com.coding.dmr.quiz.model.QuizQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Quiz home -> timed quiz -> result -> solution or re-attempt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class QuizTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the option row at the given position (1 is option A) of the current question. */
    private static void pick(QuizNewActivity quiz, int row) {
        RecyclerView options = quiz.findViewById(R.id.recycler_view);
        // Row 0 of the option list is the question itself, so option rows start at 1. Idling
        // afterwards lets the screen redraw for the new choice.
        options.getChildAt(row).findViewById(R.id.option).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String optionText(QuizNewActivity quiz, int row) {
        RecyclerView options = quiz.findViewById(R.id.recycler_view);
        return ((TextView) options.getChildAt(row).findViewById(R.id.answer)).getText().toString();
    }

    private static void next(QuizNewActivity quiz) {
        quiz.findViewById(R.id.action_next).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void takeTheQuizSeeTheResultAndTheSolution() {
        QuizHomeActivity home = open(QuizHomeActivity.class, null);
        home.findViewById(R.id.action_start_quiz).performClick();
        QuizNewActivity quiz = open(QuizNewActivity.class, shadowOf(home).getNextStartedActivity());
        // Either reading passes, because a second of the fifteen-minute countdown may already have
        // ticked by the time the text is read.
        assertTrue(List.of("15:00", "14:59").contains(text(quiz, R.id.tv_timer)));
        RecyclerView indicator = quiz.findViewById(R.id.recycler_view_indicator);
        assertEquals(15, indicator.getAdapter().getItemCount());
        assertEquals("1", ((TextView) indicator.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
        assertEquals(View.GONE, quiz.findViewById(R.id.action_prev).getVisibility());
        assertEquals("Next", text(quiz, R.id.action_next));

        // Answer the first question with option A, then clear it and answer again.
        pick(quiz, 1);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.action_delete).getVisibility());
        quiz.findViewById(R.id.action_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, quiz.findViewById(R.id.action_delete).getVisibility());
        // first keeps option A's text. The result intent later holds this text, not a letter, as
        // the selected answer.
        String first = optionText(quiz, 1);
        pick(quiz, 1);
        next(quiz);
        // After Next, question two shows Prev. Going back to question one shows Delete again, so
        // the earlier pick survived the navigation.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.action_prev).getVisibility());
        quiz.findViewById(R.id.action_prev).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.action_delete).getVisibility());

        // The sheet counts answers and jumps to a question.
        quiz.findViewById(R.id.action_show).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // 1 answered plus 14 unanswered makes the 15 questions; only question one holds a pick.
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_answer)).getText().toString());
        assertEquals("14", ((TextView) sheet.findViewById(R.id.tv_unanswered)).getText().toString());
        RecyclerView numbers = sheet.findViewById(R.id.recycler_view);
        // Child 14 is question 15, the last one, so after the sheet closes the Next button reads
        // Submit.
        numbers.getChildAt(14).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        assertEquals("Submit", text(quiz, R.id.action_next));

        // Tapping the timer pauses it on the summary; back resumes it.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        quiz.findViewById(R.id.tv_timer).performClick();
        ShadowLooper.idleMainLooper();
        Dialog summary = ShadowDialog.getLatestDialog();
        String paused = text(quiz, R.id.tv_timer);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // The text must still match after five more seconds, which shows the countdown stopped
        // rather than just drawing late.
        assertEquals(paused, text(quiz, R.id.tv_timer));
        summary.cancel();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(paused.equals(text(quiz, R.id.tv_timer)));

        // On the last question Next submits. An ad dialog shows, and the start of the result
        // screen is read only after dismissing it.
        next(quiz);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        Intent toResult = shadowOf(quiz).getNextStartedActivity();
        List<QuizQuestion> questions = toResult.getParcelableArrayListExtra("QUESTIONS");
        // The stored selection is the option's text, matching what was read from row 1 before
        // submitting.
        assertEquals(first, questions.get(0).getAnswerSelected());

        QuizResultActivity result = open(QuizResultActivity.class, toResult);
        assertEquals("1", text(result, R.id.tv_mark_attempt));
        assertEquals("14", text(result, R.id.tv_mark_un_attempt));
        // tv_label_score reads 15, the question count, even though only one answer was given.
        assertEquals("15", text(result, R.id.tv_label_score));

        result.findViewById(R.id.action_view_solution).performClick();
        QuizSolutionActivity solution = open(QuizSolutionActivity.class, shadowOf(result).getNextStartedActivity());
        RecyclerView solutions = solution.findViewById(R.id.recycler_view);
        String verdict = ((TextView) solutions.getChildAt(0).findViewById(R.id.tv_your_answer)).getText().toString();
        // The test does not fix the quiz's questions, so the first verdict is checked against
        // whichever correct count the result screen reported.
        assertEquals(text(result, R.id.tv_mark_correct).equals("1") ? "Correct" : "Incorrect", verdict);
        assertEquals("Not Attempt", ((TextView) solutions.getChildAt(1).findViewById(R.id.tv_your_answer)).getText().toString());
    }

    /**
     * Builds a question whose options are alpha, beta, gamma and the given optionD. answer is a
     * letter while picked is option text, and an empty string means the question was skipped.
     */
    private static QuizQuestion question(int id, String answer, String picked, String optionD) {
        QuizQuestion q = new QuizQuestion();
        q.setId(id);
        q.setQuestion("Question " + id);
        q.setOptionA("alpha");
        q.setOptionB("beta");
        q.setOptionC("gamma");
        q.setOptionD(optionD);
        q.setAnswer(answer);
        q.setAnswerSelected(picked);
        return q;
    }

    /** A result of right, wrong and skipped answers out of right + wrong + skipped questions. */
    private static QuizResultActivity result(int right, int wrong, int skipped) {
        ArrayList<QuizQuestion> questions = new ArrayList<>();
        // Right rows pick beta for answer B, wrong rows pick gamma and skipped rows pick nothing.
        // The id ranges from 0, 100 and 200 keep ids distinct for counts under 100.
        for (int i = 0; i < right; i++) questions.add(question(i, "B", "beta", "delta"));
        for (int i = 0; i < wrong; i++) questions.add(question(100 + i, "B", "gamma", "delta"));
        for (int i = 0; i < skipped; i++) questions.add(question(200 + i, "B", "", "delta"));
        return open(QuizResultActivity.class, new Intent().putParcelableArrayListExtra("QUESTIONS", questions));
    }

    private static void assertRank(QuizResultActivity result, int band) {
        int total = Integer.parseInt(text(result, R.id.tv_label_rank));
        // This uses integer maths: step is 20% of the total, rounded down. Band b covers ranks
        // from total − b·step up to, but not including, total − (b−1)·step. With a total of 1000,
        // step is 200, band 2 is 600–799 and band 5 is 0–199.
        int step = total * 20 / 100;
        int rank = Integer.parseInt(text(result, R.id.tv_rank));
        assertTrue(rank >= total - step * band && rank < total - step * (band - 1));
    }

    @Test
    public void scorePerformanceAndRankBands() {
        QuizResultActivity medium = result(6, 2, 7);
        // These figures fit one mark per right answer and a quarter off per wrong one: 6 − 2 ×
        // 0.25 = 5.5, 15 − 0 = 15.0, and 1 − 4 × 0.25 = 0.0.
        assertEquals("5.5", text(medium, R.id.tv_score));
        assertEquals("6", text(medium, R.id.tv_mark_correct));
        assertEquals("2", text(medium, R.id.tv_mark_incorrect));
        assertEquals("7", text(medium, R.id.tv_mark_un_attempt));
        assertEquals("Medium", text(medium, R.id.tv_performance));
        assertRank(medium, 2);

        QuizResultActivity excellent = result(15, 0, 0);
        assertEquals("15.0", text(excellent, R.id.tv_score));
        assertEquals("Excellent", text(excellent, R.id.tv_performance));
        assertRank(excellent, 5);

        QuizResultActivity poor = result(1, 4, 10);
        assertEquals("0.0", text(poor, R.id.tv_score));
        assertEquals("Poor", text(poor, R.id.tv_performance));
        // The poorest result ranks last: its rank equals the total shown beside it.
        assertEquals(text(poor, R.id.tv_label_rank), text(poor, R.id.tv_rank));

        // Fair, Good and Very Good come from 2, 8 and 11 right answers with no wrong ones, so no
        // marks are taken off.
        assertEquals("Fair", text(result(2, 0, 13), R.id.tv_performance));
        assertEquals("Good", text(result(8, 0, 7), R.id.tv_performance));
        assertEquals("Very Good", text(result(11, 0, 4), R.id.tv_performance));
    }

    @Test
    public void blankOptionsAreSkippedAndALoneQuestionIsSubmitted() {
        ArrayList<QuizQuestion> one = new ArrayList<>();
        one.add(question(1, "A", "", ""));
        QuizNewActivity quiz = open(QuizNewActivity.class, new Intent().putParcelableArrayListExtra("QUESTIONS", one));
        RecyclerView options = quiz.findViewById(R.id.recycler_view);
        // A blank optionD drops its row, so the list holds the question plus three options, and
        // row 3 is gamma, option C.
        assertEquals(4, options.getAdapter().getItemCount());
        assertEquals("gamma", optionText(quiz, 3));
        assertEquals(View.GONE, quiz.findViewById(R.id.action_prev).getVisibility());
        // A lone question is both first and last, so Prev stays hidden and the only button
        // submits.
        assertEquals("Submit", text(quiz, R.id.action_next));
    }

    @Test
    public void timeRunningOutEndsTheQuiz() {
        QuizNewActivity quiz = open(QuizNewActivity.class, null);
        // Idling fifteen minutes runs the whole countdown down to 00:00. The dialog that then
        // shows must be dismissed before the result screen is started.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.MINUTES);
        assertEquals("00:00", text(quiz, R.id.tv_timer));
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(QuizResultActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheQuizStopsItsTimer() {
        ActivityController<QuizNewActivity> controller = Robolectric.buildActivity(QuizNewActivity.class).setup();
        controller.get().onBackPressed();
        // Back followed by pause, stop and destroy must cancel the countdown: after fifteen more
        // minutes, no end-of-quiz dialog has shown and nothing was started.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.MINUTES);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void solutionVerdicts() {
        ArrayList<QuizQuestion> questions = new ArrayList<>();
        // Answer b is lower case, yet picking beta counts as Correct, so the letter is matched
        // regardless of case.
        questions.add(question(1, "b", "beta", "delta"));
        questions.add(question(2, "D", "alpha", "delta"));
        questions.add(question(3, "C", "", "delta"));
        QuizSolutionActivity solution = open(QuizSolutionActivity.class,
                new Intent().putParcelableArrayListExtra("QUESTIONS", questions));
        RecyclerView list = solution.findViewById(R.id.recycler_view);
        String[] verdicts = {"Correct", "Incorrect", "Not Attempt"};
        for (int i = 0; i < 3; i++) {
            assertEquals(verdicts[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_your_answer)).getText().toString());
        }
        RecyclerView options = list.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals("Question 1", ((TextView) options.getChildAt(0).findViewById(R.id.question)).getText().toString());
        // The nested list holds the question row plus four options, five items in all.
        assertEquals(5, options.getAdapter().getItemCount());
    }
}
