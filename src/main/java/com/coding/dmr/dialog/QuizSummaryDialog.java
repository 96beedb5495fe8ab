/*
 * Bottom sheet that shows only the counts of answered and unanswered questions, with a submit
 * button. Factory.newInstance supplies the questions and an outer listener, and each StateListener
 * event here is forwarded to that listener. Submit sends onDismiss, while cancelling the dialog,
 * such as with the back key, sends onReset instead. Outside taps and swipes are turned off when
 * the view is created.
 */
package com.coding.dmr.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coding.dmr.app.databinding.QuizSummaryBinding;
import com.coding.dmr.listener.StateListener;
import com.coding.dmr.quiz.model.QuizQuestion;

import common.ui.view.click.listener.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class QuizSummaryDialog extends BaseBottomSheetDialog implements StateListener {
    public static final QuizSummaryDialog.Factory factory = new QuizSummaryDialog.Factory();
    private QuizSummaryBinding binding;
    private List<? extends QuizQuestion> items;
    /**
     * Target of every forwarded event; each use throws if it was never set.
     */
    private StateListener onQuestionListener;
    private HashMap viewCache;

    /**
     * Only the submit button is handled, and the sheet is not closed here.
     */
    private final ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (Intrinsics.areEqual(view, QuizSummaryDialog.getBinding(QuizSummaryDialog.this).submitButton)) {
                QuizSummaryDialog.this.onDismiss();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment attaches the returned root.
        QuizSummaryBinding summaryBinding = QuizSummaryBinding.inflate(getLayoutInflater(), container, false);
        this.binding = summaryBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return summaryBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The dialog exists by now, so outside-tap cancelling and swipe-to-hide can be switched
        // off.
        this.setCancelableOnTouchOutside(false);
        QuizSummaryBinding binding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        binding.submitButton.setOnClickListener(this.clickListener);
        if (this.items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }

        // Questions without an answer yet
        List<QuizQuestion> unansweredQuestions = new ArrayList<>();
        for (QuizQuestion question : this.items) {
            CharSequence answer = question.getAnswerSelected();
            // Null and empty answers both count as unanswered.
            if (answer == null || answer.length() == 0) {
                unansweredQuestions.add(question);
            }
        }

        int unanswered = unansweredQuestions.size();
        if (this.items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }

        // With 12 questions and 5 unanswered, the labels show 7 answered and 5 unanswered.
        int answered = this.items.size() - unanswered;
        binding.answerText.setText(String.valueOf(answered));

        binding.unansweredText.setText(String.valueOf(unanswered));
    }

    @Override
    public void clearCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onPageSelected(int position) {
        // Calls dismiss first, then forwards the picked position to the outer listener.
        this.dismiss();
        // Throws if the dialog was created without the factory, since the listener is then unset.
        if (this.onQuestionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onQuestionListener");
        }

        this.onQuestionListener.onPageSelected(position);
    }

    @Override
    public void onReset() {
        if (this.onQuestionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onQuestionListener");
        }

        this.onQuestionListener.onReset();
    }

    @Override
    public void onDismiss() {
        if (this.onQuestionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onQuestionListener");
        }
        this.onQuestionListener.onDismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (this.onQuestionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onQuestionListener");
        }
        this.onQuestionListener.onReset();
    }


    public static final class Factory {

        /**
         * Sets the items and listener on a fresh instance before it is shown, so onViewCreated
         * finds them.
         */
        public final  QuizSummaryDialog newInstance(List<? extends QuizQuestion> items, StateListener onQuestionListener) {
            QuizSummaryDialog  dialog = new QuizSummaryDialog();
            QuizSummaryDialog.setItems(dialog, items);
            QuizSummaryDialog.setListener(dialog, onQuestionListener);
            return dialog;
        }
    }


    /**
     * Used by the click listener; throws if the view has not been created yet.
     */
    public static final QuizSummaryBinding getBinding(QuizSummaryDialog dialog) {
        QuizSummaryBinding binding = dialog.binding;
        if (dialog.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return binding;
    }

    /**
     * Takes a raw List and stores it as the question list without checking element types.
     */
    public static final void setItems(QuizSummaryDialog dialog, List items) {
        dialog.items = items;
    }

    public static final void setListener(QuizSummaryDialog dialog, StateListener listener) {
        dialog.onQuestionListener = listener;
    }

}
