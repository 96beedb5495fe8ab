/*
 * Inflates or binds the quiz summary dialog layout, whose root is a CardView, and exposes its
 * submit button and the answered and unanswered texts. inflate builds the tree from
 * R.layout.dialog_quiz_summary and passes the root to bind. bind requires eight children in order:
 * button, title, four texts and two ConstraintLayouts. It reports the first missing one through a
 * NullPointerException, or else builds the object.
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

import com.coding.dmr.c.R;

public final class QuizSummaryBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView unansweredText;

    /**
     * Parameters mirror bind's lookup order, and only three views plus the root are kept. Compared
     * with the quiz sheet, there is a title where the sheet has a list.
     */
    private QuizSummaryBinding(@NonNull CardView rootView, @NonNull Button actionSubmit, @NonNull TextView title,
        @NonNull TextView tvAnswer, @NonNull TextView tvLabelAnswer, @NonNull TextView tvLabelUnanswered,
        @NonNull TextView tvUnanswered, @NonNull ConstraintLayout viewAnswer,
        @NonNull ConstraintLayout viewUnanswered) {
      this.rootView = rootView;
      this.submitButton = actionSubmit;
      this.answerText = tvAnswer;
      this.unansweredText = tvUnanswered;
    }

    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static QuizSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false makes inflate return the card root itself, which bind requires; attaching is handled
      // just after.
      View root = inflater.inflate(R.layout.dialog_quiz_summary, parent, false);
      if (attachToParent) {
        // This is reached only when attachToParent is true, and parent must be non-null then.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static QuizSummaryBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view, reported if that view is missing.
      int id;
      missingId: {
        id = R.id.action_submit;
        Button actionSubmit = rootView.findViewById(id);
        if (actionSubmit == null) {
          break missingId;
        }

        // The title is required, so a summary layout without R.id.title fails here and tv_answer
        // is never looked up.
        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
          break missingId;
        }

        id = R.id.tv_answer;
        TextView tvAnswer = rootView.findViewById(id);
        if (tvAnswer == null) {
          break missingId;
        }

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

        // The two ConstraintLayouts are checked last; bind fails when either is absent, although
        // no field holds them.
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

        // The root cast comes after every child lookup succeeds; a root that is not a CardView
        // throws ClassCastException here.
        return new QuizSummaryBinding((CardView) rootView, actionSubmit, title, tvAnswer,
            tvLabelAnswer, tvLabelUnanswered, tvUnanswered, viewAnswer, viewUnanswered);
      }
      // id still holds the last assigned id, so the message names the first view in lookup order
      // that was missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
