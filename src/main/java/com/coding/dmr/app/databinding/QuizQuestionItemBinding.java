/*
 * Inflates or binds a quiz question row, whose root is a ConstraintLayout, and exposes its single
 * question text. inflate builds the row and passes its root to bind. bind requires R.id.question
 * and either returns the object or throws a NullPointerException naming that id.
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

public final class QuizQuestionItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView questionText;

    private QuizQuestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView question) {
      this.rootView = rootView;
      this.questionText = question;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static QuizQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view the row root instead of parent, which bind needs; attaching
      // happens separately below.
      View root = inflater.inflate(R.layout.item_quiz_question, parent, false);
      if (attachToParent) {
        // This is reached only when attachToParent is true, so parent must be non-null then.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static QuizQuestionItemBinding bind(@NonNull View rootView) {
      // With one lookup, id can only end up as R.id.question when the throw is reached.
      int id;
      // break missingId jumps past the return to the code after the block, which reports the
      // missing id.
      missingId: {
        id = R.id.question;
        TextView question = rootView.findViewById(id);
        if (question == null) {
          break missingId;
        }

        return new QuizQuestionItemBinding((ConstraintLayout) rootView, question);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
