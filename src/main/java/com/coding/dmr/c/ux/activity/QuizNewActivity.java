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
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Launched from {@link QuizHomeActivity#onCreate(Bundle)}
 * <p>
 * This is the main Quiz Screen
 */

public final class QuizNewActivity extends BaseAdActivity implements StateListener {

    private ArrayList<QuizQuestion> items;

    private ActivityQuizNewBinding binding;

    private QuizAdapter answerAdapter;

    /**
     * Index into items. Navigation keeps it in range: Previous is hidden at 0, and Next becomes
     * Submit on the last question.
     */
    private int selectedPosition;
    private CountDownTimer timer;

    private IndicatorAdapter indicatorAdapter;

    /**
     * 1000 * 60 * 15 = 900,000 ms, which is 15 minutes. submitQuiz overwrites it with the time
     * left, so onReset resumes rather than restarting from 15:00.
     */
    private long timeLimitMillis = 1000 * 60 * 15;
    /**
     * Updated on every tick. Set to 0 when the countdown finishes.
     */
    private long remainingMillis;

    private final ViewClickListener clickListener = new ViewClickListener() {

        @Override
        public void onViewClick(View view) {
            ActivityQuizNewBinding binding = QuizNewActivity.this.binding;
            if (Intrinsics.areEqual(view, binding.nextButton)) {
                Button actionNext = binding.nextButton;
                Intrinsics.checkNotNullExpressionValue(actionNext, "actionNext");
                // The button label doubles as state. It reads "Submit" only on the last question,
                // as set in updateQuestionUi, so changing that text here or there breaks
                // finishing.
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
                // Tapping the timer pauses it and opens the summary.
                submitQuiz();
            }
        }
    };

    /**
     * An empty string marks a question as unanswered, which also hides the delete icon.
     * Re-selecting the same page redraws it.
     */
    private void clearAnswer() {
        ArrayList<QuizQuestion> arrayList = items;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        Object obj = arrayList.get(this.selectedPosition);
        Intrinsics.checkNotNullExpressionValue(obj, "items[mSelectedPosition]");
        ((QuizQuestion) obj).setAnswerSelected("");
        onPageSelected(this.selectedPosition);
    }

    private void moveNext() {
        onPageSelected(this.selectedPosition + 1);
    }

    /**
     * Example: submitting with 6:30 left stores 390,000 ms, so onReset restarts the countdown at
     * 6:30.
     */
    private void submitQuiz() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timeLimitMillis = remainingMillis;
        QuizSummaryDialog.Factory factory = QuizSummaryDialog.factory;
        ArrayList<QuizQuestion> arrayList = this.items;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        QuizSummaryDialog quizSummaryDialog = factory.newInstance(arrayList, this);
        quizSummaryDialog.show(getSupportFragmentManager(), "");
    }

    private void movePrevious() {
        onPageSelected(this.selectedPosition - 1);
    }


    private void showExplanation() {
        QuizSheetDialog.Factory factory = QuizSheetDialog.factory;
        ArrayList<QuizQuestion> arrayList = this.items;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        QuizSheetDialog quizSheetDialog = factory.newInstance(arrayList, this.selectedPosition, this);
        quizSheetDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Binds all buttons to one listener and starts the full countdown. It is called once, from
     * onCreate.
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

    private void updateQuestionUi() {
        boolean z2;
        ActivityQuizNewBinding activityQuizNewBinding = this.binding;
        if (activityQuizNewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // items must be non-empty: onCreate selects position 0 and this method reads
        // items.get(selectedPosition). With a single question, Previous is hidden and Next reads
        // Submit at once.
        if (this.selectedPosition == 0) {
            UiUtilsKt.hide(activityQuizNewBinding.prevButton);
        } else {
            UiUtilsKt.show(activityQuizNewBinding.prevButton);
        }
        if (this.selectedPosition == this.items.size() - 1) {
            Button button3 = activityQuizNewBinding.nextButton;
            Intrinsics.checkNotNullExpressionValue(button3, "actionNext");
            button3.setText("Submit");
        } else {
            Button button4 = activityQuizNewBinding.nextButton;
            Intrinsics.checkNotNullExpressionValue(button4, "actionNext");
            button4.setText("Next");
        }
        // A failure to move the indicator is only logged, so the rest of the update still runs.
        try {
            activityQuizNewBinding.recyclerViewIndicator.smoothScrollToPosition(this.selectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityQuizNewBinding activityQuizNewBinding2 = this.binding;
        if (activityQuizNewBinding2 != null) {
            ImageView imageView = activityQuizNewBinding2.deleteImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.actionDelete");
            ArrayList<QuizQuestion> arrayList = this.items;
            if (arrayList != null) {
                Object obj = arrayList.get(this.selectedPosition);
                Intrinsics.checkNotNullExpressionValue(obj, "items[mSelectedPosition]");
                CharSequence b = ((QuizQuestion) obj).getAnswerSelected();
                if (b == null || b.length() == 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. The delete icon shows only once an answer
                // is stored.
                imageView.setVisibility(z2 ? 8 : 0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Rebuilds the list for the current question: the question row comes first, then one row per
     * non-empty option tagged A to D. Blank options are skipped, so fewer than four choices may
     * appear.
     */
    private void loadAnswerOptions() {
        ArrayList<QuizQuestion> arrayList = this.items;
        if (arrayList != null) {
            Object obj = arrayList.get(this.selectedPosition);
            Intrinsics.checkNotNullExpressionValue(obj, "items[mSelectedPosition]");
            QuizQuestion quizQuestion = (QuizQuestion) obj;
            ArrayList<QuizItem> arrayList2 = new ArrayList<>();
            String questionText = quizQuestion.getQuestion();
            Intrinsics.checkNotNullExpressionValue(questionText, "question.question");
            arrayList2.add(new QuizItem(questionText, QuizItemType.QUESTION, null, 4, null));
            CharSequence d = quizQuestion.getOptionA();
            if (!(d == null || d.length() == 0)) {
                String d2 = quizQuestion.getOptionA();
                Intrinsics.checkNotNullExpressionValue(d2, "question.optionA");
                arrayList2.add(new QuizItem(d2, null, "A", 2, null));
            }
            CharSequence e = quizQuestion.getOptionB();
            if (!(e == null || e.length() == 0)) {
                String e2 = quizQuestion.getOptionB();
                Intrinsics.checkNotNullExpressionValue(e2, "question.optionB");
                arrayList2.add(new QuizItem(e2, null, "B", 2, null));
            }
            CharSequence f = quizQuestion.getOptionC();
            if (!(f == null || f.length() == 0)) {
                String f2 = quizQuestion.getOptionC();
                Intrinsics.checkNotNullExpressionValue(f2, "question.optionC");
                arrayList2.add(new QuizItem(f2, null, "C", 2, null));
            }
            CharSequence g = quizQuestion.getOptionD();
            if (!(g == null || g.length() == 0)) {
                String g2 = quizQuestion.getOptionD();
                Intrinsics.checkNotNullExpressionValue(g2, "question.optionD");
                arrayList2.add(new QuizItem(g2, null, "D", 2, null));
            }
            QuizAdapter quizAdapter = new QuizAdapter(arrayList2, new TextListener() {

                @Override
                public void onText(String str) {
                    // Stores the choice, then refreshes the indicator and the buttons so the
                    // delete icon appears.
                    Intrinsics.checkNotNullParameter(str, "string");
                    Object obj = items.get(selectedPosition);
                    Intrinsics.checkNotNullExpressionValue(obj, "items[mSelectedPosition]");
                    ((QuizQuestion) obj).setAnswerSelected(str);
                    QuizAdapter quizAdapter = answerAdapter;
                    if (quizAdapter != null) {
                        quizAdapter.setSelected(str);
                    }
                    indicatorAdapter.notifyDataSetChanged();
                    updateQuestionUi();
                }
            });
            String b = quizQuestion.getAnswerSelected();
            Intrinsics.checkNotNullExpressionValue(b, "question.answerSelected");
            // Restores a previously chosen answer when the user returns to this question.
            quizAdapter.setSelected(b);
            Unit nVar = Unit.INSTANCE;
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
     * Any running timer is cancelled first so that two countdowns never update the same view.
     * Errors while creating the timer are discarded.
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
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    // Seconds left over after whole minutes. Example: 754,000 ms gives 12 minutes
                    // and 754 - 720 = 34 seconds, shown as "12:34".
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    ActivityQuizNewBinding binding = QuizNewActivity.this.binding;
                    if (binding != null) {
                        TextView textView = binding.timerText;
                        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTimer");
                        StringCompanionObject nVar = StringCompanionObject.INSTANCE;
                        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        textView.setText(format);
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
                        // When time runs out, the quiz ends exactly as a submit would.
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
     * Passes the answered questions to the results screen, and finishes so that back does not
     * return to the quiz.
     */
    private void openResults() {
        Intent intent = new Intent(QuizNewActivity.this, QuizResultActivity.class);
        ArrayList<QuizQuestion> arrayList = this.items;
        if (arrayList != null) {
            intent.putParcelableArrayListExtra("QUESTIONS", arrayList);
            Unit nVar = Unit.INSTANCE;
            startActivity(intent);
            finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    @Override
    public void onPageSelected(int i2) {
        // This must be set before updateQuestionUi and loadAnswerOptions run, because both read
        // it.
        this.selectedPosition = i2;
        IndicatorAdapter indicatorAdapter = this.indicatorAdapter;
        if (indicatorAdapter != null) {
            indicatorAdapter.setSelectedPosition(i2);
            updateQuestionUi();
            loadAnswerOptions();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mQuizIndicatorAdapter");
        throw null;
    }

    @Override
    public void onReset() {
        startTimer(this.timeLimitMillis);
    }

    /**
     * Ends the quiz. If an interstitial is loaded, the results open only after it closes, through
     * onInterstitialDismissed. Otherwise they open immediately.
     */
    @Override
    public void onDismiss() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        InterstitialAd interstitialAd = getInterstitialAd();
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            InterstitialAd interstitialAd2 = getInterstitialAd();
            if (interstitialAd2 != null) {
                interstitialAd2.show();
            }
        } else {
            openResults();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityQuizNewBinding inflate = ActivityQuizNewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityQuizNewBinding.inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate != null) {
            setContentView(inflate.getRoot());
            ArrayList<QuizQuestion> arrayList;
            // Questions passed in the "QUESTIONS" extra take priority, and an absent list becomes
            // empty. Without the extra, questions come from the database.
            if (getIntent().hasExtra("QUESTIONS")) {
                ArrayList<QuizQuestion> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("QUESTIONS");
                if (parcelableArrayListExtra == null) {
                    parcelableArrayListExtra = new ArrayList();
                }
                arrayList = parcelableArrayListExtra;
            } else {
                ArrayList<QuizQuestion> list = getDataBase().getQuizzes(15);
                arrayList = new ArrayList<>(list);
            }

            this.items = arrayList;

            this.indicatorAdapter = new IndicatorAdapter(arrayList, this);

            ActivityQuizNewBinding activityQuizNewBinding = this.binding;
            if (activityQuizNewBinding != null) {
                RecyclerView recyclerView = activityQuizNewBinding.recyclerViewIndicator;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.recyclerViewIndicator");
                IndicatorAdapter indicatorAdapter = this.indicatorAdapter;
                if (indicatorAdapter != null) {
                    recyclerView.setAdapter(indicatorAdapter);
                    // Order matters: the indicator adapter must be set before onPageSelected(0),
                    // which throws if it is missing. Binding listeners also starts the countdown.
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
        // Pairs with onDismiss: when an ad was shown, the results screen opens only here.
        openResults();
    }

}
