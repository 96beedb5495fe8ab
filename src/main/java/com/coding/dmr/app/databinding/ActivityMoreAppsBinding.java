/*
 * Binds the activity_more_apps layout, a ConstraintLayout root with a RecyclerView and a toolbar.
 * inflate inflates without attaching, adds the root to the parent only on request, and calls bind.
 * bind requires both children and wraps the toolbar in its own binding. The first missing id is
 * turned into its resource name and thrown as a NullPointerException.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;

public final class ActivityMoreAppsBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private ActivityMoreAppsBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, HomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMoreAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMoreAppsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMoreAppsBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so whichever check breaks out leaves the missing view's id
    // for the message.
    missingId: {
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
      // The toolbar is found as a plain View and then handed to HomeToolbarBinding for its own
      // lookups.
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, recyclerView, binding_toolbar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
