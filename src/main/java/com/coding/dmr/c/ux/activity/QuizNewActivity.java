/*
 * Runs a timed multiple-choice quiz that shows one question at a time, with an indicator strip and
 * a countdown that ends the quiz. onCreate takes questions from the "QUESTIONS" extra or from the
 * database, builds the indicator adapter, binds the click listener, starts the timer and shows
 * question 0. Every move goes through onPageSelected, which updates the indicator, the buttons and
 * the answer list for selectedPosition. Ending the quiz goes through onDismiss, which cancels the
 * timer and opens QuizResultActivity, either at once or after a loaded interstitial is dismissed.
 */
package com.coding.dmr.c.ux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.app.databinding.ActivityQuizNewBinding;
import com.coding.dmr.listener.StateListener;
import com.coding.dmr.listener.TextListener;
import com.coding.dmr.adapter.IndicatorAdapter;
import com.coding.dmr.adapter.QuizAdapter;
import com.coding.dmr.base.BaseAdActivity;
import com.coding.dmr.dialog.QuizSheetDialog;
import com.coding.dmr.dialog.QuizSummaryDialog;
import com.coding.dmr.quiz.model.QuizItem;
import com.coding.dmr.quiz.model.QuizItemType;
import com.coding.dmr.quiz.model.QuizQuestion;
import com.coding.dmr.helper.UiUtilsKt;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import common.ui.view.click.listener.ViewClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Launched from {@link QuizHomeActivity#onCreate(Bundle)}
 * <p>
 * This is the main Quiz Screen
 */

public final class QuizNewActivity extends BaseAdActivity implements StateListener {

    /**
     * Answers are stored on these question objects themselves, and this list is what the dialogs
     * and the results intent receive.
     */
    private ArrayList<QuizQuestion> items;

    private ActivityQuizNewBinding binding;

    private QuizAdapter answerAdapter;

    /**
     * Index of the question on screen. It is set only by onPageSelected; updateQuestionUi hides
     * Previous on the first question and turns Next into Submit on the last.
     */
    private int selectedPosition;
    private CountDownTimer timer;

    private IndicatorAdapter indicatorAdapter;

    /**
     * Total quiz time: 1000 * 60 * 15 = 900000 ms, or 15 minutes. submitQuiz overwrites it with
     * the time left, so a later onReset resumes the countdown instead of restarting it.
     */
    private long timeLimitMillis = 1000 * 60 * 15;
    /**
     * Updated on every tick and zeroed in onFinish; holds the time left for submitQuiz to save.
     */
    private long remainingMillis;

    /**
     * One listener serves all five controls, which are told apart by view identity. When the next
     * button reads "Submit", a tap ends the quiz straight away through onDismiss. Tapping the
     * timer text opens the summary dialog instead.
     */
    private final ViewClickListener clickListener = new ViewClickListener() {

        @Override
        public void onViewClick(View view) {
            ActivityQuizNewBinding binding = QuizNewActivity.this.binding;
            if (Intrinsics.areEqual(view, binding.nextButton)) {
                Button actionNext = binding.nextButton;
                Intrinsics.checkNotNullExpressionValue(actionNext, "actionNext");
                if (Intrinsics.areEqual(actionNext.getText(), "Submit")) {
                    onDismiss();
                } else {
                    moveNext();
                }
            } else if (Intrinsics.areEqual(view, binding.deleteImage)) {
                clearAnswer();
            } else if (Intrinsics.areEqual(view, binding.prevButton)) {
                movePrevious();
            } else if (Intrinsics.areEqual(view, binding.showImage)) {
                showExplanation();
            } else if (Intrinsics.areEqual(view, binding.timerText)) {
                submitQuiz();
            }
        }
    };

    /**
     * Stores an empty answer rather than null, so the non-null check in loadAnswerOptions still
     * passes. Re-selecting the same page then hides the delete icon and rebuilds the options with
     * the answer cleared.
     */
    private void clearAnswer() {
        ArrayList<QuizQuestion> questions = items;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        QuizQuestion question = questions.get(this.selectedPosition);
        Intrinsics.checkNotNullExpressionValue(question, "items[mSelectedPosition]");
        question.setAnswerSelected("");
        onPageSelected(this.selectedPosition);
    }

    /**
     * Reached only when the next button reads "Next", which updateQuestionUi sets on every
     * question except the last.
     */
    private void moveNext() {
        onPageSelected(this.selectedPosition + 1);
    }

    /**
     * Pauses the countdown while the summary dialog is open. The timer is cancelled and the
     * remaining time is saved into timeLimitMillis, so onReset can restart from it. For example,
     * submitting with 7:30 left sets timeLimitMillis to 450000.
     */
    private void submitQuiz() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timeLimitMillis = remainingMillis;
        QuizSummaryDialog.Factory factory = QuizSummaryDialog.factory;
        ArrayList<QuizQuestion> questions = this.items;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        QuizSummaryDialog quizSummaryDialog = factory.newInstance(questions, this);
        quizSummaryDialog.show(getSupportFragmentManager(), "");
    }

    private void movePrevious() {
        onPageSelected(this.selectedPosition - 1);
    }


    /**
     * Opens the explanation sheet for the current question, passing the whole list, the index and
     * this activity as listener; the countdown keeps running meanwhile.
     */
    private void showExplanation() {
        QuizSheetDialog.Factory factory = QuizSheetDialog.factory;
        ArrayList<QuizQuestion> questions = this.items;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        QuizSheetDialog quizSheetDialog = factory.newInstance(questions, this.selectedPosition, this);
        quizSheetDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Must run after binding is set. It also starts the countdown at the full limit, so time is
     * already running before the first question is drawn.
     */
    private void bindListeners() {
        ActivityQuizNewBinding activityQuizNewBinding = this.binding;
        if (activityQuizNewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityQuizNewBinding.prevButton.setOnClickListener(this.clickListener);
        activityQuizNewBinding.nextButton.setOnClickListener(this.clickListener);
        activityQuizNewBinding.showImage.setOnClickListener(this.clickListener);
        activityQuizNewBinding.deleteImage.setOnClickListener(this.clickListener);
        activityQuizNewBinding.timerText.setOnClickListener(this.clickListener);
        startTimer(timeLimitMillis);
    }

    /**
     * Recomputes the controls for selectedPosition. With a single question, position 0 is also the
     * last one, so Previous is hidden and the button reads Submit.
     */
    private void updateQuestionUi() {
        ActivityQuizNewBinding activityQuizNewBinding = this.binding;
        if (activityQuizNewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (this.selectedPosition == 0) {
            UiUtilsKt.hide(activityQuizNewBinding.prevButton);
        } else {
            UiUtilsKt.show(activityQuizNewBinding.prevButton);
        }
        if (this.selectedPosition == this.items.size() - 1) {
            Button nextButton = activityQuizNewBinding.nextButton;
            Intrinsics.checkNotNullExpressionValue(nextButton, "actionNext");
            nextButton.setText("Submit");
        } else {
            Button nextButton = activityQuizNewBinding.nextButton;
            Intrinsics.checkNotNullExpressionValue(nextButton, "actionNext");
            nextButton.setText("Next");
        }
        // A failed scroll of the indicator strip is only printed, so the rest of the update still
        // runs.
        try {
            activityQuizNewBinding.recyclerViewIndicator.smoothScrollToPosition(this.selectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityQuizNewBinding activityQuizNewBinding2 = this.binding;
        if (activityQuizNewBinding2 != null) {
            ImageView imageView = activityQuizNewBinding2.deleteImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.actionDelete");
            ArrayList<QuizQuestion> questions = this.items;
            if (questions != null) {
                QuizQuestion question = questions.get(this.selectedPosition);
                Intrinsics.checkNotNullExpressionValue(question, "items[mSelectedPosition]");
                CharSequence answerSelected = question.getAnswerSelected();
                boolean unanswered = answerSelected == null || answerSelected.length() == 0;
                // The delete icon shows only once an answer is stored.
                imageView.setVisibility(unanswered ? View.GONE : View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Builds a fresh adapter for each question. The question row comes first, then options A to D
     * in order, skipping any that are null or empty, each tagged with its letter. A question with
     * options A, B and D gives four rows: question, A, B, D.
     */
    private void loadAnswerOptions() {
        ArrayList<QuizQuestion> questions = this.items;
        if (questions != null) {
            QuizQuestion quizQuestion = questions.get(this.selectedPosition);
            Intrinsics.checkNotNullExpressionValue(quizQuestion, "items[mSelectedPosition]");
            ArrayList<QuizItem> options = new ArrayList<>();
            String questionText = quizQuestion.getQuestion();
            Intrinsics.checkNotNullExpressionValue(questionText, "question.question");
            options.add(new QuizItem(questionText, QuizItemType.QUESTION, ""));
            String optionA = quizQuestion.getOptionA();
            if (!(optionA == null || optionA.length() == 0)) {
                options.add(new QuizItem(optionA, QuizItemType.OPTION, "A"));
            }
            String optionB = quizQuestion.getOptionB();
            if (!(optionB == null || optionB.length() == 0)) {
                options.add(new QuizItem(optionB, QuizItemType.OPTION, "B"));
            }
            String optionC = quizQuestion.getOptionC();
            if (!(optionC == null || optionC.length() == 0)) {
                options.add(new QuizItem(optionC, QuizItemType.OPTION, "C"));
            }
            String optionD = quizQuestion.getOptionD();
            if (!(optionD == null || optionD.length() == 0)) {
                options.add(new QuizItem(optionD, QuizItemType.OPTION, "D"));
            }
            QuizAdapter quizAdapter = new QuizAdapter(options, new TextListener() {

                // Saves the chosen answer on the current question, marks it in this adapter,
                // refreshes the indicator strip, and reruns updateQuestionUi so the delete icon
                // appears. selectedPosition is read at tap time; it matches this adapter's
                // question because every page change installs a new adapter.
                @Override
                public void onText(String answer) {
                    Intrinsics.checkNotNullParameter(answer, "string");
                    QuizQuestion question = items.get(selectedPosition);
                    Intrinsics.checkNotNullExpressionValue(question, "items[mSelectedPosition]");
                    question.setAnswerSelected(answer);
                    QuizAdapter quizAdapter = answerAdapter;
                    if (quizAdapter != null) {
                        quizAdapter.setSelected(answer);
                    }
                    indicatorAdapter.notifyDataSetChanged();
                    updateQuestionUi();
                }
            });
            // The stored answer must be non-null, because the check throws otherwise; clearAnswer
            // stores an empty string to keep this rule.
            String answerSelected = quizQuestion.getAnswerSelected();
            Intrinsics.checkNotNullExpressionValue(answerSelected, "question.answerSelected");
            quizAdapter.setSelected(answerSelected);
            this.answerAdapter = quizAdapter;
            ActivityQuizNewBinding activityQuizNewBinding = this.binding;
            if (activityQuizNewBinding != null) {
                RecyclerView recyclerView = activityQuizNewBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.recyclerView");
                recyclerView.setAdapter(quizAdapter);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    /**
     * Cancels any running countdown first so that only one timer ticks, then starts a new one from
     * millis with a one-second interval. Any exception while creating it is caught and ignored.
     */
    private void startTimer(long millis) {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            this.timer = new CountDownTimer(millis, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    remainingMillis = millisUntilFinished;
                    // Splits the time into minutes and leftover seconds: 754000 ms gives 12
                    // minutes and 754 - 720 = 34 seconds, shown as "12:34".
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    ActivityQuizNewBinding binding = QuizNewActivity.this.binding;
                    if (binding != null) {
                        TextView textView = binding.timerText;
                        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTimer");
                        textView.setText(String.format("%02d:%02d", minutes, seconds));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                @Override
                public void onFinish() {
                    ActivityQuizNewBinding binding = QuizNewActivity.this.binding;
                    if (binding != null) {
                        TextView tvTimer = binding.timerText;
                        Intrinsics.checkNotNullExpressionValue(tvTimer, "mBinding.tvTimer");
                        tvTimer.setText("00:00");
                        remainingMillis = 0;
                        onDismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }.start();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the answered list to QuizResultActivity under "QUESTIONS" and finishes, so back from
     * the results does not return to this quiz.
     */
    private void openResults() {
        Intent intent = new Intent(QuizNewActivity.this, QuizResultActivity.class);
        ArrayList<QuizQuestion> questions = this.items;
        if (questions != null) {
            intent.putParcelableArrayListExtra("QUESTIONS", questions);
            startActivity(intent);
            finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    /**
     * The single entry point for changing question. indicatorAdapter must already exist, which
     * onCreate ensures before its first call. The method moves the indicator, then redraws the
     * controls and the answer list.
     */
    @Override
    public void onPageSelected(int position) {
        this.selectedPosition = position;
        IndicatorAdapter indicatorAdapter = this.indicatorAdapter;
        if (indicatorAdapter != null) {
            indicatorAdapter.setSelectedPosition(position);
            updateQuestionUi();
            loadAnswerOptions();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mQuizIndicatorAdapter");
        throw null;
    }

    /**
     * Restarts the countdown from timeLimitMillis, which after submitQuiz holds the time that was
     * left rather than the full 15 minutes.
     */
    @Override
    public void onReset() {
        startTimer(this.timeLimitMillis);
    }

    /**
     * Stops the timer, then either shows a loaded interstitial and leaves the results to
     * onInterstitialDismissed, or opens the results at once.
     */
    @Override
    public void onDismiss() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        InterstitialAd interstitialAd = getInterstitialAd();
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            openResults();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityQuizNewBinding newBinding = ActivityQuizNewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(newBinding, "ActivityQuizNewBinding.inflate(layoutInflater)");
        this.binding = newBinding;
        if (newBinding != null) {
            setContentView(newBinding.getRoot());
            ArrayList<QuizQuestion> questions;
            // Questions passed in under "QUESTIONS" are reused, and a missing list is treated as
            // empty; otherwise 15 are taken from the database and copied into a new list.
            if (getIntent().hasExtra("QUESTIONS")) {
                ArrayList<QuizQuestion> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("QUESTIONS");
                if (parcelableArrayListExtra == null) {
                    parcelableArrayListExtra = new ArrayList();
                }
                questions = parcelableArrayListExtra;
            } else {
                ArrayList<QuizQuestion> list = getDataBase().getQuizzes(15);
                questions = new ArrayList<>(list);
            }

            this.items = questions;

            // onPageSelected throws if the indicator adapter is null, so it is created here and
            // attached first. bindListeners and setupBannerAd follow, and the first question is
            // shown last, once everything it touches is in place.
            this.indicatorAdapter = new IndicatorAdapter(questions, this);

            ActivityQuizNewBinding activityQuizNewBinding = this.binding;
            if (activityQuizNewBinding != null) {
                RecyclerView recyclerView = activityQuizNewBinding.recyclerViewIndicator;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.recyclerViewIndicator");
                IndicatorAdapter indicatorAdapter = this.indicatorAdapter;
                if (indicatorAdapter != null) {
                    recyclerView.setAdapter(indicatorAdapter);
                    bindListeners();
                    setupBannerAd();
                    onPageSelected(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mQuizIndicatorAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    protected void onDestroy() {
        // A countdown left running would end the quiz of a screen that is gone.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        openResults();
    }

}
