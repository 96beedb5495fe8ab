/*
 * Binds the quiz solution screen, whose only exposed view is a RecyclerView reached through the
 * recyclerView field. inflate loads activity_quiz_solution and passes the new root to bind. bind
 * requires the ads banner container, the list and the toolbar, checks them in that order, and
 * throws naming the first missing id.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;

public final class QuizSolutionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private QuizSolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsViewLayoutBanner, @NonNull RecyclerView recyclerView,
      @NonNull HomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound;
    // any attaching is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizSolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adsViewLayoutBanner;
      LinearLayout adsViewLayoutBanner = (LinearLayout) rootView.findViewById(id);
      if (adsViewLayoutBanner == null) {
        break missingId;
      }

      // Cast before the null check, so a view with this id that is not a RecyclerView throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      return new QuizSolutionBinding((ConstraintLayout) rootView, adsViewLayoutBanner, recyclerView,
          binding_toolbar);
    }
    // The name comes from the id of the lookup that failed, as set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
