/*
 * Binds the settings screen, exposing its ad container and four Switch views for notifications,
 * sound and the two quizzes. inflate loads activity_setting and passes the root to bind. bind
 * looks up all eleven ids in order, wraps the toolbar through HomeToolbarBinding.bind, and either
 * builds the binding or throws a NullPointerException naming the first missing id. The quiz time
 * rows are required by bind but are not exposed as fields.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coding.dmr.c.R;

public final class SettingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the id adsViewLayout, not adsViewLayoutBanner as on the quiz screens, so a layout
   * shared with those screens would fail here.
   */
  @NonNull
  public final LinearLayout adsViewLayout;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final Switch quiz1Switch;

  @NonNull
  public final Switch quiz2Switch;

  @NonNull
  public final Switch soundSwitch;

  /**
   * Parameter order must match the call at the end of bind; four of the parameters are Switch, so
   * a swap would compile and attach a listener to the wrong toggle.
   */
  private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adsViewLayout,
      @NonNull Switch notificationSwitch, @NonNull Switch quiz1Switch,
      @NonNull RelativeLayout quiz1TimeBox, @NonNull TextView quiz1Time,
      @NonNull Switch quiz2Switch, @NonNull RelativeLayout quiz2TimeBox,
      @NonNull TextView quiz2Time, @NonNull ScrollView recyclerView, @NonNull Switch soundSwitch,
      @NonNull HomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adsViewLayout = adsViewLayout;
    this.notificationSwitch = notificationSwitch;
    this.quiz1Switch = quiz1Switch;
    this.quiz2Switch = quiz2Switch;
    this.soundSwitch = soundSwitch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself; attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adsViewLayout;
      LinearLayout adsViewLayout = (LinearLayout) rootView.findViewById(id);
      if (adsViewLayout == null) {
        break missingId;
      }

      id = R.id.notification;
      Switch notificationSwitch = (Switch) rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.quiz_1;
      Switch quiz1Switch = (Switch) rootView.findViewById(id);
      if (quiz1Switch == null) {
        break missingId;
      }

      // quiz_1_time and quiz1_time are two different ids that differ only by an underscore: the
      // first must be a RelativeLayout and the second a TextView, and a swap in the layout throws
      // ClassCastException.
      id = R.id.quiz_1_time;
      RelativeLayout quiz1TimeBox = (RelativeLayout) rootView.findViewById(id);
      if (quiz1TimeBox == null) {
        break missingId;
      }

      id = R.id.quiz1_time;
      TextView quiz1Time = (TextView) rootView.findViewById(id);
      if (quiz1Time == null) {
        break missingId;
      }

      id = R.id.quiz_2;
      Switch quiz2Switch = (Switch) rootView.findViewById(id);
      if (quiz2Switch == null) {
        break missingId;
      }

      id = R.id.quiz_2_time;
      RelativeLayout quiz2TimeBox = (RelativeLayout) rootView.findViewById(id);
      if (quiz2TimeBox == null) {
        break missingId;
      }

      id = R.id.quiz2_time;
      TextView quiz2Time = (TextView) rootView.findViewById(id);
      if (quiz2Time == null) {
        break missingId;
      }

      // Here recycler_view must be a ScrollView, while other screens use the same id name for a
      // RecyclerView, so copying a layout across screens would fail at this cast.
      id = R.id.recycler_view;
      ScrollView recyclerView = (ScrollView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sound;
      Switch soundSwitch = (Switch) rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the return, so anything HomeToolbarBinding.bind throws
      // escapes bind instead of the missing-view exception.
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      return new SettingBinding((ConstraintLayout) rootView, adsViewLayout, notificationSwitch,
          quiz1Switch, quiz1TimeBox, quiz1Time, quiz2Switch, quiz2TimeBox, quiz2Time, recyclerView,
          soundSwitch, binding_toolbar);
    }
    // Reached only through a break, so id holds the first missing view in lookup order;
    // getResourceName expands it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
