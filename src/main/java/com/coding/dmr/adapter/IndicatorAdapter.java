/*
 * Backs a row of numbered question indicators: each row shows its 1-based number, is drawn filled
 * when its position equals selectedPosition, and shows a marker while its question has no selected
 * answer. Taps are not handled here; they are passed to the StateListener as a position. The owner
 * is expected to call setSelectedPosition back to move the highlight, which rebinds every row.
 */
package com.coding.dmr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.coding.dmr.c.R;
import common.ui.view.click.listener.ViewClickListener;
import com.coding.dmr.app.databinding.QuestionIndicatorBinding;
import com.coding.dmr.listener.StateListener;
import com.coding.dmr.base.BaseListAdapter;
import com.coding.dmr.base.BaseViewHolder;
import com.coding.dmr.quiz.model.QuizQuestion;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class IndicatorAdapter extends BaseListAdapter {
    /**
     * Starts at 0 by Java default, so the first row is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition;

    /**
     * Holds the same list reference given to the base adapter; the cast copies nothing, so bind
     * reads each answer as it stands when it runs.
     */
    private final List<QuizQuestion> items;

    private final @NotNull StateListener listener;

    public class IndicatorViewHolder extends BaseViewHolder {
        private final QuestionIndicatorBinding binding;

        public IndicatorViewHolder(QuestionIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            TextView numberView = this.binding.numberText;
            // Numbers are 1-based: position 0 shows "1".
            numberView.setText(String.valueOf(position + 1));
            numberView = this.binding.numberText;
            ConstraintLayout root = this.binding.getRoot();
            int colorRes;
            // The selected row gets white text on a primary-filled circle; every other row gets
            // primary text on a white circle.
            colorRes = IndicatorAdapter.this.selectedPosition == position ? R.color.colorWhite : R.color.colorPrimary;
            numberView.setTextColor(ContextCompat.getColor(root.getContext(), colorRes));
            numberView = this.binding.numberText;
            numberView.setBackgroundResource(IndicatorAdapter.this.selectedPosition == position ? R.drawable.bg_circle_fill_primary : R.drawable.bg_circle_fill_white);
            // The listener is replaced on every bind and reports the position captured at that
            // bind.
            this.binding.getRoot().setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(@NotNull View view) {
                    IndicatorAdapter.this.listener.onPageSelected(position);
                }
            });
            ImageView notificationView = this.binding.notificationIcon;
            CharSequence answerSelected = IndicatorAdapter.this.items.get(position).getAnswerSelected();
            byte emptyFlag;
            // A null or zero-length answer counts as empty and sets the flag to 1.
            if (answerSelected != null && answerSelected.length() != 0) {
                emptyFlag = 0;
            } else {
                emptyFlag = 1;
            }

            // The marker is shown only while the question has no selected answer
            int visibility;
            if (emptyFlag == 0) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            notificationView.setVisibility(visibility);
        }
    }

    @SuppressWarnings("unchecked")
    public IndicatorAdapter(@NotNull List<? extends QuizQuestion> items, @NotNull StateListener onQuestionListener) {
        super(items);
        this.items = (List<QuizQuestion>) items;
        this.listener = onQuestionListener;
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        QuestionIndicatorBinding binding = QuestionIndicatorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IndicatorAdapter.IndicatorViewHolder(binding);
    }

    public final void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds all rows, so both the previously selected row and the newly
        // selected one repaint.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
