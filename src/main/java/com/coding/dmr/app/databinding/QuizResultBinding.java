/*
 * Wraps the views of the quiz result screen so callers reach its buttons and its score, rank and
 * mark text views through typed fields instead of repeated lookups. A caller either inflates the
 * activity_quiz_result layout through one of the two inflate methods or passes an already inflated
 * root to bind. Both paths end in bind, which finds each required view by id, stops at the first
 * one absent and throws, and otherwise hands the views to the private constructor. Every field is
 * final, so one instance describes one view tree for its whole life, and getRoot returns that
 * tree's top view for the caller to place on screen.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coding.dmr.c.R;

public final class QuizResultBinding {
  /**
   * The top of the tree that bind checked; it is reachable only through getRoot and is cast to
   * ConstraintLayout in bind, so a layout whose root has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under action_re_attempt; like every public field here it is never null once construction
   * succeeds, because bind throws before reaching the constructor when any required id is missing.
   */
  @NonNull
  public final Button actionReAttempt;

  @NonNull
  public final Button actionViewSolution;

  /**
   * Holds the view found at tv_label_rank, not tv_rank; several field names differ from their ids,
   * so trace a field to the layout through the constructor's assignments.
   */
  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final TextView scoreLabel;

  /**
   * The four mark fields hold tv_mark_attempt, tv_mark_correct, tv_mark_incorrect and
   * tv_mark_un_attempt, in the order they are declared.
   */
  @NonNull
  public final TextView attemptMark;

  @NonNull
  public final TextView correctMark;

  @NonNull
  public final TextView incorrectMark;

  @NonNull
  public final TextView unAttemptMark;

  /**
   * performance, rank and score hold tv_performance, tv_rank and tv_score, which are separate
   * views from the tv_label_rank and tv_label_score views held in rankLabel and scoreLabel.
   */
  @NonNull
  public final TextView performance;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  /**
   * Takes every view bind located, in bind's lookup order; many parameters share the type TextView
   * or CardView, so reordering them on either side would still compile and silently wire the wrong
   * view to a field.
   */
  private QuizResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionReAttempt,
      @NonNull Button actionViewSolution, @NonNull LinearLayout adsViewLayoutBanner,
      @NonNull LinearLayout adsViewLayoutMedium, @NonNull ImageView ivCorrect,
      @NonNull ImageView ivIncorrect, @NonNull ImageView ivPerformance, @NonNull ImageView ivRank,
      @NonNull ImageView ivScore, @NonNull HomeToolbarBinding toolbar, @NonNull TextView tvHeading,
      @NonNull TextView tvLabelAttempt, @NonNull TextView tvLabelCorrect,
      @NonNull TextView tvLabelIncorrect, @NonNull TextView tvLabelPerformance,
      @NonNull TextView tvLabelRank, @NonNull TextView tvLabelScore,
      @NonNull TextView tvLabelUnAttempt, @NonNull TextView tvMarkAttempt,
      @NonNull TextView tvMarkCorrect, @NonNull TextView tvMarkIncorrect,
      @NonNull TextView tvMarkUnAttempt, @NonNull TextView tvPerformance, @NonNull TextView tvRank,
      @NonNull TextView tvScore, @NonNull CardView view1, @NonNull CardView view2,
      @NonNull CardView view3, @NonNull CardView view4, @NonNull CardView view5,
      @NonNull CardView view6, @NonNull CardView view7,
      @NonNull ConstraintLayout viewRank,
      @NonNull ConstraintLayout viewScore) {
    this.rootView = rootView;
    this.actionReAttempt = actionReAttempt;
    this.actionViewSolution = actionViewSolution;
    // Label parameters feed the *Label fields and the tvMark parameters feed the *Mark fields; the
    // types cannot catch a mix-up here, since all of them are TextView.
    this.rankLabel = tvLabelRank;
    this.scoreLabel = tvLabelScore;
    this.attemptMark = tvMarkAttempt;
    this.correctMark = tvMarkCorrect;
    this.incorrectMark = tvMarkIncorrect;
    this.unAttemptMark = tvMarkUnAttempt;
    this.performance = tvPerformance;
    this.rank = tvRank;
    this.score = tvScore;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object bind received, so views added under it later share the tree that
    // these fields point into.
    return rootView;
  }

  @NonNull
  public static QuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true: the parent only supplies
    // layout params here, and inflate then returns the new root rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_quiz_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static QuizResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw that follows it, and the
    // block's only normal exit is the return, so the code after it runs only with id set to the
    // first missing view in lookup order. For example, if both iv_rank and tv_score are absent,
    // the message names iv_rank because it is checked first.
    missingId: {
      id = R.id.action_re_attempt;
      // The cast comes before the null check: a null result casts without error and leads to the
      // break, while a view of another class throws ClassCastException instead of the missing-view
      // exception.
      Button actionReAttempt = (Button) rootView.findViewById(id);
      if (actionReAttempt == null) {
        break missingId;
      }

      id = R.id.action_view_solution;
      Button actionViewSolution = (Button) rootView.findViewById(id);
      if (actionViewSolution == null) {
        break missingId;
      }

      id = R.id.adsViewLayoutBanner;
      LinearLayout adsViewLayoutBanner = (LinearLayout) rootView.findViewById(id);
      if (adsViewLayoutBanner == null) {
        break missingId;
      }

      id = R.id.adsViewLayoutMedium;
      LinearLayout adsViewLayoutMedium = (LinearLayout) rootView.findViewById(id);
      if (adsViewLayoutMedium == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = (ImageView) rootView.findViewById(id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.iv_incorrect;
      ImageView ivIncorrect = (ImageView) rootView.findViewById(id);
      if (ivIncorrect == null) {
        break missingId;
      }

      id = R.id.iv_performance;
      ImageView ivPerformance = (ImageView) rootView.findViewById(id);
      if (ivPerformance == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = (ImageView) rootView.findViewById(id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and wrapped by HomeToolbarBinding.bind at once,
      // so anything that call throws surfaces before the remaining ids from tv_heading onward are
      // checked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      id = R.id.tv_heading;
      TextView tvHeading = (TextView) rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_label_attempt;
      TextView tvLabelAttempt = (TextView) rootView.findViewById(id);
      if (tvLabelAttempt == null) {
        break missingId;
      }

      id = R.id.tv_label_correct;
      TextView tvLabelCorrect = (TextView) rootView.findViewById(id);
      if (tvLabelCorrect == null) {
        break missingId;
      }

      id = R.id.tv_label_incorrect;
      TextView tvLabelIncorrect = (TextView) rootView.findViewById(id);
      if (tvLabelIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_label_performance;
      TextView tvLabelPerformance = (TextView) rootView.findViewById(id);
      if (tvLabelPerformance == null) {
        break missingId;
      }

      id = R.id.tv_label_rank;
      TextView tvLabelRank = (TextView) rootView.findViewById(id);
      if (tvLabelRank == null) {
        break missingId;
      }

      id = R.id.tv_label_score;
      TextView tvLabelScore = (TextView) rootView.findViewById(id);
      if (tvLabelScore == null) {
        break missingId;
      }

      id = R.id.tv_label_un_attempt;
      TextView tvLabelUnAttempt = (TextView) rootView.findViewById(id);
      if (tvLabelUnAttempt == null) {
        break missingId;
      }

      id = R.id.tv_mark_attempt;
      TextView tvMarkAttempt = (TextView) rootView.findViewById(id);
      if (tvMarkAttempt == null) {
        break missingId;
      }

      id = R.id.tv_mark_correct;
      TextView tvMarkCorrect = (TextView) rootView.findViewById(id);
      if (tvMarkCorrect == null) {
        break missingId;
      }

      id = R.id.tv_mark_incorrect;
      TextView tvMarkIncorrect = (TextView) rootView.findViewById(id);
      if (tvMarkIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_mark_un_attempt;
      TextView tvMarkUnAttempt = (TextView) rootView.findViewById(id);
      if (tvMarkUnAttempt == null) {
        break missingId;
      }

      id = R.id.tv_performance;
      TextView tvPerformance = (TextView) rootView.findViewById(id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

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

      id = R.id.view_6;
      CardView view6 = (CardView) rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      CardView view7 = (CardView) rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_rank;
      ConstraintLayout viewRank = (ConstraintLayout) rootView.findViewById(id);
      if (viewRank == null) {
        break missingId;
      }

      id = R.id.view_score;
      ConstraintLayout viewScore = (ConstraintLayout) rootView.findViewById(id);
      if (viewScore == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only here, after every lookup has succeeded,
      // so a wrong root type shows up only when all child views exist.
      return new QuizResultBinding((ConstraintLayout) rootView, actionReAttempt, actionViewSolution,
          adsViewLayoutBanner, adsViewLayoutMedium, ivCorrect, ivIncorrect, ivPerformance, ivRank,
          ivScore, binding_toolbar, tvHeading, tvLabelAttempt, tvLabelCorrect, tvLabelIncorrect,
          tvLabelPerformance, tvLabelRank, tvLabelScore, tvLabelUnAttempt, tvMarkAttempt,
          tvMarkCorrect, tvMarkIncorrect, tvMarkUnAttempt, tvPerformance, tvRank, tvScore, view1,
          view2, view3, view4, view5, view6, view7, viewRank, viewScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if rootView's resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return promise, so a layout
    // mismatch fails at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
