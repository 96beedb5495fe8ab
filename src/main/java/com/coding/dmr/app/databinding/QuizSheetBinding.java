/*
 * Inflates or binds the quiz sheet dialog layout, whose root is a CardView, and exposes its submit
 * button, list and two count texts. inflate builds the tree from R.layout.dialog_quiz_sheet and
 * hands the root to bind. bind looks up eight children in a fixed order: button, list, four texts,
 * then two ConstraintLayouts. The first null stops the lookups and throws a NullPointerException
 * naming that id; otherwise it builds the object, and getRoot returns the card root.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;

public final class QuizSheetBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView unansweredText;

    /**
     * Arguments arrive in bind's lookup order, and only four are kept. The two label texts and the
     * two ConstraintLayouts must exist for bind to succeed, but they are not stored.
     */
    private QuizSheetBinding(@NonNull CardView rootView, @NonNull Button actionSubmit, @NonNull RecyclerView recyclerView,
        @NonNull TextView tvAnswer, @NonNull TextView tvLabelAnswer, @NonNull TextView tvLabelUnanswered,
        @NonNull TextView tvUnanswered, @NonNull ConstraintLayout viewAnswer,
        @NonNull ConstraintLayout viewUnanswered) {
      this.rootView = rootView;
      this.submitButton = actionSubmit;
      this.recyclerView = recyclerView;
      this.answerText = tvAnswer;
      this.unansweredText = tvUnanswered;
    }

    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static QuizSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view the card root; with true, inflate would return parent and
      // bind would search the wrong tree.
      View root = inflater.inflate(R.layout.dialog_quiz_sheet, parent, false);
      if (attachToParent) {
        // This runs only when attachToParent is true, which requires a non-null parent.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static QuizSheetBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view, reported if that view is missing.
      int id;
      missingId: {
        id = R.id.action_submit;
        Button actionSubmit = rootView.findViewById(id);
        if (actionSubmit == null) {
          break missingId;
        }

        // The list is found by R.id.recycler_view; SolutionItemBinding uses the same id name in
        // its own layout.
        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.tv_answer;
        TextView tvAnswer = rootView.findViewById(id);
        if (tvAnswer == null) {
          break missingId;
        }

        // From here on, the labels and containers are checked only for presence; bind fails if any
        // of them is missing, even though the object does not expose them.
        id = R.id.tv_label_answer;
        TextView tvLabelAnswer = rootView.findViewById(id);
        if (tvLabelAnswer == null) {
          break missingId;
        }

        id = R.id.tv_label_unanswered;
        TextView tvLabelUnanswered = rootView.findViewById(id);
        if (tvLabelUnanswered == null) {
          break missingId;
        }

        id = R.id.tv_unanswered;
        TextView tvUnanswered = rootView.findViewById(id);
        if (tvUnanswered == null) {
          break missingId;
        }

        id = R.id.view_answer;
        ConstraintLayout viewAnswer = rootView.findViewById(id);
        if (viewAnswer == null) {
          break missingId;
        }

        id = R.id.view_unanswered;
        ConstraintLayout viewUnanswered = rootView.findViewById(id);
        if (viewUnanswered == null) {
          break missingId;
        }

        // The CardView cast runs only after all eight children are found, so a wrong root type
        // shows up here as ClassCastException.
        return new QuizSheetBinding((CardView) rootView, actionSubmit, recyclerView, tvAnswer,
            tvLabelAnswer, tvLabelUnanswered, tvUnanswered, viewAnswer, viewUnanswered);
      }
      // Example: if the button, list and tv_answer are found but tv_label_answer is not, id is
      // R.id.tv_label_answer and the message ends with "…:id/tv_label_answer".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
