/*
 * Shows a question and its options read-only, with the one option whose text equals a fixed
 * selection drawn highlighted. The selection is set once in the constructor and never changes, and
 * no row takes clicks, so showing a different pick needs a new adapter. SolutionAdapter builds one
 * for each bound question from that question's selected answer.
 */
package com.coding.dmr.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coding.dmr.c.R;
import com.coding.dmr.app.databinding.QuizOptionsItemBinding;
import com.coding.dmr.app.databinding.QuizQuestionItemBinding;
import com.coding.dmr.base.BaseListAdapter;
import com.coding.dmr.base.BaseViewHolder;
import com.coding.dmr.quiz.model.QuizItem;
import com.coding.dmr.quiz.model.QuizItemType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public  final class ReviewAdapter  extends BaseListAdapter {
    private final List<QuizItem> items;

    /**
     * Fixed for the adapter's life and matched against each option's text, so options with
     * identical text would all highlight.
     */
    private final @NotNull String selected;

    public class ReviewOptionViewHolder extends BaseViewHolder {
        private final QuizOptionsItemBinding binding;

        public ReviewOptionViewHolder(QuizOptionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            TextView textView = this.binding.labelText;
            textView.setText(ReviewAdapter.this.items.get(position).getLabel());
            textView = this.binding.answerText;
            textView.setText(ReviewAdapter.this.items.get(position).getText());
            // Null-safe equality: a null item text never matches, because the selection is
            // non-null.
            boolean isSelected = Intrinsics.areEqual(ReviewAdapter.this.selected, ReviewAdapter.this.items.get(position).getText());
            TextView labelView;
            // Both branches reset the label background, the row background and the label color, so
            // a recycled holder carries no stale highlight.
            if (isSelected) {
                this.binding.labelText.setBackgroundResource(R.drawable.shadow_question_fill_selected);
                this.binding.optionLayout.setBackgroundResource(R.drawable.shadow_question_selected);
                labelView = this.binding.labelText;
                TextView answerView = this.binding.answerText;
                labelView.setTextColor(ContextCompat.getColor(answerView.getContext(), R.color.colorWhite));
            } else {
                this.binding.labelText.setBackgroundResource(R.drawable.shadow_question_fill);
                this.binding.optionLayout.setBackgroundResource(R.drawable.shadow_question);
                labelView = this.binding.labelText;
                TextView answerView = this.binding.answerText;
                labelView.setTextColor(ContextCompat.getColor(answerView.getContext(), R.color.colorPrimary));
            }

        }
    }

    public class ReviewQuestionViewHolder extends BaseViewHolder {
        private final QuizQuestionItemBinding binding;

        public ReviewQuestionViewHolder(QuizQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            TextView questionView = this.binding.questionText;
            questionView.setText(ReviewAdapter.this.items.get(position).getText());
        }
    }

    public ReviewAdapter(@NotNull List<QuizItem> items,@NotNull String selected) {
        super(items);
        this.items = items;
        this.selected = selected;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // 1 marks a question row and 0 an option row; onCreateViewHolder relies on these numbers.
        viewType = this.items.get(position).getType() == QuizItemType.QUESTION ? 1 : 0;

        return viewType;
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any type besides 1 yields an option row.
        if (viewType == 1) {
            QuizQuestionItemBinding questionBinding = QuizQuestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ReviewAdapter.ReviewQuestionViewHolder(questionBinding);
        } else {
            QuizOptionsItemBinding optionsBinding = QuizOptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ReviewAdapter.ReviewOptionViewHolder(optionsBinding);
        }

        return holder;
    }
}
