/*
 * Inflates or binds one solution row, whose root is a ConstraintLayout, and exposes a nested list
 * plus the answer and your-answer texts. inflate builds the row from R.layout.item_solution and
 * passes its root to bind. bind finds recycler_view, tv_answer and tv_your_answer in that order.
 * It throws a NullPointerException naming the first one missing, or else builds the object that
 * getRoot and the three fields expose.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;

public final class SolutionItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView answerText;
    /**
     * This is the view under R.id.tv_your_answer, a separate view from answerText under
     * R.id.tv_answer.
     */
    @NonNull
    public final TextView yourAnswerText;

    private SolutionItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
        @NonNull TextView tvAnswer, @NonNull TextView tvYourAnswer) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.answerText = tvAnswer;
      this.yourAnswerText = tvYourAnswer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static SolutionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the return value the row root rather than parent, so bind searches the row's
      // own tree.
      View root = inflater.inflate(R.layout.item_solution, parent, false);
      if (attachToParent) {
        // This runs only when attachToParent is true, so parent must be non-null in that case.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SolutionItemBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view, reported if that view is missing.
      int id;
      missingId: {
        // The list is looked up first, so a row lacking both the list and the texts reports
        // recycler_view.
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

        id = R.id.tv_your_answer;
        TextView tvYourAnswer = rootView.findViewById(id);
        if (tvYourAnswer == null) {
          break missingId;
        }

        // The root is cast only after all three lookups succeed; a root of another type throws
        // ClassCastException here.
        return new SolutionItemBinding((ConstraintLayout) rootView, recyclerView, tvAnswer,
            tvYourAnswer);
      }
      // Example: if the list and tv_answer are found but tv_your_answer is not, the message names
      // "…:id/tv_your_answer".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
