/*
 * Bottom sheet that lists quiz questions through IndicatorAdapter and shows how many are answered
 * and unanswered. Factory.newInstance stores the items, starting position and outer listener
 * through static setters, and onViewCreated reads all three. The sheet acts as the adapter's
 * StateListener: picking a question closes it and forwards the position, while submit forwards
 * onDismiss without closing it. Outside taps and swipes are turned off, so those two actions are
 * the ways out other than a cancel.
 */
package com.coding.dmr.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.app.databinding.QuizSheetBinding;
import com.coding.dmr.listener.StateListener;
import com.coding.dmr.adapter.IndicatorAdapter;
import com.coding.dmr.quiz.model.QuizQuestion;

import common.ui.view.click.listener.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class QuizSheetDialog extends BaseBottomSheetDialog implements StateListener {
    /**
     * Factory.newInstance is the only shown path that sets items, initialPosition and the outer
     * listener together.
     */
    public static final QuizSheetDialog.Factory factory = new QuizSheetDialog.Factory();
    /**
     * Handed to the adapter as the selected position when the view is created.
     */
    private int initialPosition;
    private QuizSheetBinding binding;
    private List<? extends QuizQuestion> items;
    /**
     * Receives the forwarded page selection and dismiss events; the guarded uses throw if it was
     * never set.
     */
    private StateListener onQuestionListener;
    private HashMap viewCache;

    /**
     * Reacts only to the submit button and forwards onDismiss; the sheet itself stays open unless
     * the outer listener closes it.
     */
    private final ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (Intrinsics.areEqual(view, QuizSheetDialog.getBinding(QuizSheetDialog.this).submitButton)) {
                QuizSheetDialog.this.onDismiss();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater instead of the parameter; attachToRoot is
        // false because the fragment attaches the returned root.
        QuizSheetBinding sheetBinding = QuizSheetBinding.inflate(getLayoutInflater(), container, false);
        this.binding = sheetBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return sheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs here because the dialog exists by now; outside taps and swipes no longer close the
        // sheet.
        this.setCancelableOnTouchOutside(false);
        QuizSheetBinding binding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        binding.submitButton.setOnClickListener(this.clickListener);
        RecyclerView recyclerView = binding.recyclerView;
        if (this.items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }

        // The adapter gets this dialog as its listener, so a tap on a question reaches
        // onPageSelected below.
        IndicatorAdapter adapter = new IndicatorAdapter(this.items, this);
        adapter.setSelectedPosition(initialPosition);
        recyclerView.setAdapter(adapter);
        if (this.items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }

        // Questions without an answer yet
        List<QuizQuestion> unanswered = new ArrayList<>();
        for (QuizQuestion question : this.items) {
            CharSequence answer = question.getAnswerSelected();
            // Null and empty answers both count as unanswered.
            if (answer == null || answer.length() == 0) {
                unanswered.add(question);
            }
        }
        if (this.items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
        }

        // With 10 questions of which 3 have no answer, this gives 7 answered and the unanswered
        // label shows 3.
        int answered = this.items.size() - unanswered.size();

        binding.answerText.setText(String.valueOf(answered));

        binding.unansweredText.setText(String.valueOf(unanswered.size()));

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

    /**
     * Calls dismiss first, then forwards the picked position to the outer listener.
     */
    @Override
    public void onPageSelected(int position) {
        this.dismiss();
        // Throws if the dialog was created without the factory, since the listener is then unset.
        if (this.onQuestionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onQuestionListener");
        }

        this.onQuestionListener.onPageSelected(position);
    }

    /**
     * Left empty, so reset events from the adapter are not passed on.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onDismiss() {
        if (this.onQuestionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onQuestionListener");
        }
        this.onQuestionListener.onDismiss();
    }


    public static final class Factory {

        /**
         * Sets the fields on a fresh instance before it is shown, so onViewCreated finds them.
         */
        public final  QuizSheetDialog newInstance(List<? extends QuizQuestion> items, int initialPosition, StateListener onQuestionListener) {
            QuizSheetDialog dialog =  new QuizSheetDialog();
            QuizSheetDialog.setInitialPosition(dialog, initialPosition);
            QuizSheetDialog.setItems(dialog, items);
            QuizSheetDialog.setListener(dialog, onQuestionListener);
            return dialog;
        }
    }


    /**
     * Used by the click listener; throws if the view has not been created yet.
     */
    public static final QuizSheetBinding getBinding(QuizSheetDialog dialog) {
        QuizSheetBinding binding = dialog.binding;
        if (dialog.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return binding;
    }

    /**
     * Takes a raw List and stores it as the question list without checking element types.
     */
    public static final void setItems(QuizSheetDialog dialog, List items) {
        dialog.items = items;
    }

    public static final void setInitialPosition(QuizSheetDialog dialog, int initialPosition) {
        dialog.initialPosition = initialPosition;
    }


    public static final void setListener(QuizSheetDialog dialog, StateListener listener) {
        dialog.onQuestionListener = listener;
    }

}
