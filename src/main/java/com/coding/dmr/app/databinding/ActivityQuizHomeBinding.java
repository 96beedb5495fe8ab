/*
 * Binds the activity_quiz_home layout, a ConstraintLayout root holding a start button, an ad
 * banner container, a toolbar and sets of icons, labels, values and cards. inflate inflates
 * without attaching, adds the root to the parent only if asked, and calls bind. bind checks every
 * required child in a fixed order and stops at the first one it cannot find. It reports that id by
 * resource name in a NullPointerException. Only the root and the start button are exposed as
 * fields.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coding.dmr.c.R;

public final class ActivityQuizHomeBinding {
  private final ConstraintLayout rootView;

  public final Button startQuizButton;

  /**
   * Receives every view bind found, but assigns only the root and the start button.
   */
  private ActivityQuizHomeBinding(ConstraintLayout rootView,
      Button startQuizButton, LinearLayout adsViewLayoutBanner,
      ImageView ivNegative, ImageView ivPositive, ImageView ivQuestions,
      ImageView ivScore, HomeToolbarBinding toolbar,
      TextView tvLabelNegative, TextView tvLabelPositive,
      TextView tvLabelQuestion, TextView tvLabelScore,
      TextView tvMarkNegative, TextView tvMarkPositive,
      TextView tvQuestion, TextView tvScore, CardView view1,
      CardView view2, CardView view3, CardView view4,
      CardView view5) {
    this.rootView = rootView;
    this.startQuizButton = startQuizButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so nothing is attached; a caller that asks for attachment must
   * pass a real parent.
   */
  public static ActivityQuizHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuizHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuizHomeBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below; id always
    // holds the id of the view being searched for.
    missingId: {
      // The start button comes first in the order, so a layout that lacks several views reports
      // action_start_quiz before the others.
      id = R.id.action_start_quiz;
      Button startQuizButton = (Button) rootView.findViewById(id);
      if (startQuizButton == null) {
        break missingId;
      }

      id = R.id.adsViewLayoutBanner;
      LinearLayout adsViewLayoutBanner = (LinearLayout) rootView.findViewById(id);
      if (adsViewLayoutBanner == null) {
        break missingId;
      }

      id = R.id.iv_negative;
      ImageView ivNegative = (ImageView) rootView.findViewById(id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.iv_positive;
      ImageView ivPositive = (ImageView) rootView.findViewById(id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.iv_questions;
      ImageView ivQuestions = (ImageView) rootView.findViewById(id);
      if (ivQuestions == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = (ImageView) rootView.findViewById(id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and passed to HomeToolbarBinding, which does its own
      // lookups inside it.
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      id = R.id.tv_label_negative;
      TextView tvLabelNegative = (TextView) rootView.findViewById(id);
      if (tvLabelNegative == null) {
        break missingId;
      }

      id = R.id.tv_label_positive;
      TextView tvLabelPositive = (TextView) rootView.findViewById(id);
      if (tvLabelPositive == null) {
        break missingId;
      }

      id = R.id.tv_label_question;
      TextView tvLabelQuestion = (TextView) rootView.findViewById(id);
      if (tvLabelQuestion == null) {
        break missingId;
      }

      id = R.id.tv_label_score;
      TextView tvLabelScore = (TextView) rootView.findViewById(id);
      if (tvLabelScore == null) {
        break missingId;
      }

      id = R.id.tv_mark_negative;
      TextView tvMarkNegative = (TextView) rootView.findViewById(id);
      if (tvMarkNegative == null) {
        break missingId;
      }

      id = R.id.tv_mark_positive;
      TextView tvMarkPositive = (TextView) rootView.findViewById(id);
      if (tvMarkPositive == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The five cards are checked from view_1 to view_5; if, say, view_3 and view_5 are both
      // absent, the message names view_3.
      id = R.id.view_1;
      CardView view1 = (CardView) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      CardView view2 = (CardView) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      CardView view3 = (CardView) rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      CardView view4 = (CardView) rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      CardView view5 = (CardView) rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reaching this point means every lookup succeeded; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityQuizHomeBinding((ConstraintLayout) rootView, startQuizButton,
          adsViewLayoutBanner, ivNegative, ivPositive, ivQuestions, ivScore, binding_toolbar,
          tvLabelNegative, tvLabelPositive, tvLabelQuestion, tvLabelScore, tvMarkNegative,
          tvMarkPositive, tvQuestion, tvScore, view1, view2, view3, view4, view5);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
