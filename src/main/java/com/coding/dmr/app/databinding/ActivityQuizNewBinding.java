/*
 * Binds the activity_quiz_new layout, a ConstraintLayout root with previous, next, show and delete
 * controls, a timer, two RecyclerViews and several container views. inflate inflates without
 * attaching, optionally adds the root to the parent, and calls bind. bind looks up each required
 * child in order, breaking out at the first absent one to throw a NullPointerException that names
 * it. The controls, timer and both lists are exposed as fields; the containers are only checked
 * for presence.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;

public final class ActivityQuizNewBinding {
  private final ConstraintLayout rootView;

  public final ImageView deleteImage;

  public final Button nextButton;

  public final Button prevButton;

  public final ImageView showImage;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewIndicator;

  public final TextView timerText;

  /**
   * Takes every view bind found, including the containers, but assigns only the root, the four
   * controls, both lists and the timer.
   */
  private ActivityQuizNewBinding(ConstraintLayout rootView,
      ImageView deleteImage, Button nextButton, Button prevButton,
      ImageView showImage, LinearLayout adsViewLayoutBanner,
      View bgTop, ConstraintLayout centerView,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      RecyclerView recyclerView, RecyclerView recyclerViewIndicator,
      TextView timerText, ConstraintLayout viewIndicators) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.showImage = showImage;
    this.recyclerView = recyclerView;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.timerText = timerText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityQuizNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuizNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quiz_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuizNewBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so a break always reports the view being looked up at
    // that moment.
    missingId: {
      id = R.id.action_delete;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.action_prev;
      Button prevButton = (Button) rootView.findViewById(id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.action_show;
      ImageView showImage = (ImageView) rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.adsViewLayoutBanner;
      LinearLayout adsViewLayoutBanner = (LinearLayout) rootView.findViewById(id);
      if (adsViewLayoutBanner == null) {
        break missingId;
      }

      // bg_top is looked up as a plain View because only its presence is checked, not any
      // type-specific property.
      id = R.id.bg_top;
      View bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.center_view;
      ConstraintLayout centerView = (ConstraintLayout) rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The main list and the indicator list are separate required RecyclerViews; missing either
      // one fails the bind.
      id = R.id.recycler_view_indicator;
      RecyclerView recyclerViewIndicator = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timerText = (TextView) rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.view_indicators;
      ConstraintLayout viewIndicators = (ConstraintLayout) rootView.findViewById(id);
      if (viewIndicators == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityQuizNewBinding((ConstraintLayout) rootView, deleteImage, nextButton,
          prevButton, showImage, adsViewLayoutBanner, bgTop, centerView, constraintLayout,
          constraintLayout2, recyclerView, recyclerViewIndicator, timerText, viewIndicators);
    }
    // getResourceName maps the failing id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
