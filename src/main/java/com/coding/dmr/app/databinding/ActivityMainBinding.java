/*
 * Binds the activity_main layout, a DrawerLayout root holding a nested content layout and a
 * navigation view, into typed fields. inflate inflates without attaching, adds the root to the
 * parent only on request, then passes it to bind. bind looks up each required child in turn and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.coding.dmr.c.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding {
  private final DrawerLayout rootView;

  public final HomeMenuBinding content;

  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  private ActivityMainBinding(DrawerLayout rootView, HomeMenuBinding content,
      DrawerLayout drawerLayout, NavigationView navView) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching; an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view for the
    // error message.
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      HomeMenuBinding binding_content = HomeMenuBinding.bind(content);

      // The root itself is the drawer, so bind needs a DrawerLayout root; any other root type
      // fails the cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_content, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
