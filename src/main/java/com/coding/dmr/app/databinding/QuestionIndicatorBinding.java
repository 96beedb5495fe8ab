/*
 * Inflates or binds the question indicator item, whose root is a ConstraintLayout, and exposes its
 * notification icon and number text. inflate builds the tree and passes its root to bind. bind
 * finds both children in order, then either builds the object or throws a NullPointerException
 * naming the first id that was not found. getRoot returns that same root view.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coding.dmr.c.R;

public final class QuestionIndicatorBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Field names differ from the layout ids: this is R.id.iv_notification and numberText is
     * R.id.tv_number.
     */
    @NonNull
    public final ImageView notificationIcon;
    @NonNull
    public final TextView numberText;

    private QuestionIndicatorBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivNotification, @NonNull TextView tvNumber) {
      this.rootView = rootView;
      this.notificationIcon = ivNotification;
      this.numberText = tvNumber;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static QuestionIndicatorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the new item root instead of parent, while parent still
      // supplies layout params. Attaching by hand afterwards keeps bind working on the item's own
      // root.
      View root = inflater.inflate(R.layout.item_question_indicator, parent, false);
      if (attachToParent) {
        // This runs only when attachToParent is true, so parent must be non-null in that case.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static QuestionIndicatorBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view, reported if that view is missing.
      int id;
      // break missingId skips the return and jumps straight to the throw below, with id already
      // naming the lookup that failed.
      missingId: {
        id = R.id.iv_notification;
        ImageView ivNotification = rootView.findViewById(id);
        if (ivNotification == null) {
          break missingId;
        }

        id = R.id.tv_number;
        TextView tvNumber = rootView.findViewById(id);
        if (tvNumber == null) {
          break missingId;
        }

        // The root is cast only after both children are found; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new QuestionIndicatorBinding((ConstraintLayout) rootView, ivNotification, tvNumber);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
