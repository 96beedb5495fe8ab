/*
 * Lists one quiz question followed by its answer options in a single RecyclerView, choosing a
 * question row or an option row from each item's type. An option is highlighted when its text
 * equals the selected string. Tapping an option only reports its text through TextListener; the
 * highlight changes only when the owner calls setSelected, which rebinds every row. The adapter
 * keeps no answer state beyond the string last passed to setSelected.
 */
package com.coding.dmr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coding.dmr.c.R;
import com.coding.dmr.app.databinding.QuizOptionsItemBinding;
import com.coding.dmr.app.databinding.QuizQuestionItemBinding;
import com.coding.dmr.listener.TextListener;
import com.coding.dmr.base.BaseListAdapter;
import com.coding.dmr.base.BaseViewHolder;
import com.coding.dmr.quiz.model.QuizItem;
import com.coding.dmr.quiz.model.QuizItemType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class QuizAdapter  extends BaseListAdapter {
    private final List<QuizItem> items;

    /**
     * Compared against option text, not label or position, so options with identical text
     * highlight together.
     */
    private String selected;

    private final TextListener listener;

    public class OptionViewHolder extends BaseViewHolder {
        private final QuizOptionsItemBinding binding;

        public OptionViewHolder(QuizOptionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            TextView textView = this.binding.labelText;
            // Label and text are read from the item on every bind, so a recycled holder always
            // shows its current row.
            textView.setText(QuizAdapter.this.items.get(position).getLabel());
            textView = this.binding.answerText;
            textView.setText(QuizAdapter.this.items.get(position).getText());
            // Intrinsics.areEqual compares with equals and tolerates null on either side.
            boolean isSelected = Intrinsics.areEqual(QuizAdapter.this.selected, QuizAdapter.this.items.get(position).getText());
            TextView labelView;
            // Both branches set the label background, the row background and the label color, so a
            // recycled holder never keeps another row's highlight.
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

            // The tap hands back the option's text, the same kind of value setSelected expects, so
            // passing it straight back highlights the tapped row.
            this.binding.optionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    QuizAdapter.this.listener.onText(QuizAdapter.this.items.get(position).getText());
                }
            });
        }
    }

    public class QuestionViewHolder extends BaseViewHolder {
        private final QuizQuestionItemBinding binding;

        public QuestionViewHolder(QuizQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            TextView questionView = this.binding.questionText;
            questionView.setText(QuizAdapter.this.items.get(position).getText());
        }
    }

    public QuizAdapter(@NotNull List<QuizItem> items,@NotNull TextListener onAnswerListener) {
        super(items);
        this.items = items;
        this.listener = onAnswerListener;
        this.selected = "";
    }

    @Override
    public int getItemViewType(int position) {
        byte viewType;
        // Question items map to view type 1 and everything else to 0; onCreateViewHolder must use
        // the same numbers.
        if (this.items.get(position).getType() == QuizItemType.QUESTION) {
            viewType = 1;
        } else {
            viewType = 0;
        }

        return viewType;
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any type other than 1 falls through to an option row.
        if (viewType == 1) {
            QuizQuestionItemBinding questionBinding = QuizQuestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new QuizAdapter.QuestionViewHolder(questionBinding);
        } else {
            QuizOptionsItemBinding optionsBinding = QuizOptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new QuizAdapter.OptionViewHolder(optionsBinding);
        }

        return holder;
    }

    public final void setSelected(@NotNull String selected) {
        // Replaces the selection and rebinds all rows so the previous choice loses its highlight.
        this.selected = selected;
        this.notifyDataSetChanged();
    }
}
