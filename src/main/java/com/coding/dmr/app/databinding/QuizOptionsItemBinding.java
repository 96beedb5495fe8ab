/*
 * Inflates or binds one quiz option row and exposes its answer text, label text and an inner
 * ConstraintLayout. inflate builds the row from R.layout.item_quiz_options and hands the root to
 * bind. bind finds answer, label and option in that order and throws a NullPointerException naming
 * the first id that is missing. getRoot returns the row root, which is a different view from
 * optionLayout.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coding.dmr.c.R;

public final class QuizOptionsItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout optionLayout;

    /**
     * Takes views in bind's lookup order and renames them: label becomes labelText and option
     * becomes optionLayout.
     */
    private QuizOptionsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerText, @NonNull TextView label,
        @NonNull ConstraintLayout option) {
      this.rootView = rootView;
      this.answerText = answerText;
      this.labelText = label;
      this.optionLayout = option;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static QuizOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, inflate returns the row itself rather than parent, so bind gets the row root.
      // Attaching is done below, and only when requested.
      View root = inflater.inflate(R.layout.item_quiz_options, parent, false);
      if (attachToParent) {
        // This is reached only when attachToParent is true, and parent must then be non-null.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static QuizOptionsItemBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view, reported if that view is missing.
      int id;
      missingId: {
        id = R.id.answer;
        TextView answer = rootView.findViewById(id);
        if (answer == null) {
          break missingId;
        }

        id = R.id.label;
        TextView label = rootView.findViewById(id);
        if (label == null) {
          break missingId;
        }

        // R.id.option is looked up inside the root, so it must be a descendant ConstraintLayout;
        // the root itself is only found here if it carries that id.
        id = R.id.option;
        ConstraintLayout option = rootView.findViewById(id);
        if (option == null) {
          break missingId;
        }

        // The root cast runs after all three lookups succeed, so a missing child is reported
        // before a wrong root type.
        return new QuizOptionsItemBinding((ConstraintLayout) rootView, answer, label, option);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
