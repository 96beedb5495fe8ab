/*
 * Renders one review card per question. For each card, bind turns the question and its non-empty
 * options A to D into QuizItem rows. It hands them to a fresh ReviewAdapter in the card's nested
 * list with the user's pick highlighted, then shows the answer letter and a status line. The
 * status compares the user's pick, stored as option text, with the text of the option that the
 * answer letter names, and colors that line to match.
 */
package com.coding.dmr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;
import com.coding.dmr.app.databinding.SolutionItemBinding;
import com.coding.dmr.base.BaseListAdapter;
import com.coding.dmr.base.BaseViewHolder;
import com.coding.dmr.quiz.model.QuizItem;
import com.coding.dmr.quiz.model.QuizItemType;
import com.coding.dmr.quiz.model.QuizQuestion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SolutionAdapter  extends BaseListAdapter {
    private final List<QuizQuestion> items;

    public class SolutionViewHolder extends BaseViewHolder {
        private final SolutionItemBinding binding;

        public SolutionViewHolder(SolutionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            QuizQuestion question = SolutionAdapter.this.items.get(position);
            // Rebuilt on every bind and owned by the nested adapter, so no two cards share a list.
            ArrayList<QuizItem> quizItems = new ArrayList<>();
            String text = question.getQuestion();
            // The question row comes first with an empty label, so ReviewAdapter lays it out as a
            // question by its type.
            quizItems.add(new QuizItem(text, QuizItemType.QUESTION, ""));
            CharSequence option = question.getOptionA();
            int emptyFlag;
            // A null or zero-length option is skipped, so a question with only A and B filled
            // yields three rows: question, A, B.
            if (option != null && option.length() != 0) {
                emptyFlag = 0;
            } else {
                emptyFlag = 1;
            }

            if (emptyFlag == 0) {
                text = question.getOptionA();
                // Labels are fixed by slot, so a skipped C still leaves D labelled "D".
                quizItems.add(new QuizItem(text, QuizItemType.OPTION, "A"));
            }

            option = question.getOptionB();
            if (option != null && option.length() != 0) {
                emptyFlag = 0;
            } else {
                emptyFlag = 1;
            }

            if (emptyFlag == 0) {
                text = question.getOptionB();
                quizItems.add(new QuizItem(text, QuizItemType.OPTION, "B"));
            }

            option = question.getOptionC();
            if (option != null && option.length() != 0) {
                emptyFlag = 0;
            } else {
                emptyFlag = 1;
            }

            if (emptyFlag == 0) {
                text = question.getOptionC();
                quizItems.add(new QuizItem(text, QuizItemType.OPTION, "C"));
            }

            option = question.getOptionD();
            if (option != null && option.length() != 0) {
                emptyFlag = 0;
            } else {
                emptyFlag = 1;
            }

            if (emptyFlag == 0) {
                text = question.getOptionD();
                quizItems.add(new QuizItem(text, QuizItemType.OPTION, "D"));
            }

            RecyclerView recyclerView = this.binding.recyclerView;
            text = question.getAnswerSelected();
            // A new nested adapter is set on each bind, replacing whatever a recycled card showed.
            recyclerView.setAdapter(new ReviewAdapter(quizItems, text));
            TextView answerView = this.binding.answerText;
            // Shows the raw answer letter, not the option text.
            answerView.setText(question.getAnswer());
            answerView = this.binding.yourAnswerText;
            String answerSelected = question.getAnswerSelected();
            // The answer is a letter and the pick is an option's text, so the letter is mapped to
            // its option first, as QuizResultActivity does.
            String answer = question.getAnswer().toUpperCase(Locale.getDefault());
            // Any letter other than A, B or C falls through to option D; an answer of "b"
            // upper-cases to "B" and picks option B.
            String rightOption = answer.equals("A") ? question.getOptionA() : answer.equals("B")
                    ? question.getOptionB() : answer.equals("C") ? question.getOptionC() : question.getOptionD();
            // An empty selection reads "Not Attempt", an exact match with the right option reads
            // "Correct", and anything else reads "Incorrect".
            answerView.setText(Intrinsics.areEqual(answerSelected, "") ? "Not Attempt"
                    : Intrinsics.areEqual(answerSelected, rightOption) ? "Correct" : "Incorrect");
            TextView yourAnswerView = this.binding.yourAnswerText;
            Context context = yourAnswerView.getContext();
            String selected = question.getAnswerSelected();
            // The text color follows the same three cases: accent when not attempted, green when
            // correct, dark red otherwise.
            yourAnswerView.setTextColor(ContextCompat.getColor(context,
                    Intrinsics.areEqual(selected, "") ? R.color.colorAccent
                            : Intrinsics.areEqual(selected, rightOption) ? R.color.colorGreen : R.color.colorRedDark));
        }
    }

    @SuppressWarnings("unchecked")
    public SolutionAdapter(@NotNull List<? extends QuizQuestion> items) {
        super(items);
        this.items = (List<QuizQuestion>) items;
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        SolutionItemBinding binding = SolutionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SolutionAdapter.SolutionViewHolder(binding);
    }
}
