/*
 * Checks that an inflated app bar, whose root must be an AppBarLayout, contains a home image, a
 * title text and a toolbar, looked up in that order. If one is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package com.coding.dmr.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.coding.dmr.c.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeToolbarBinding {
    private HomeToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView actionHome,
        @NonNull TextView appTitle, @NonNull Toolbar toolbarHome) {
    }

    @NonNull
    public static HomeToolbarBinding bind(@NonNull View view) {
      int id = R.id.action_home;
      ImageView actionHome = view.findViewById(R.id.action_home);
      if (actionHome != null) {
        id = R.id.app_title;
        TextView appTitle = view.findViewById(R.id.app_title);
        if (appTitle != null) {
          id = R.id.toolbar_home;
          Toolbar toolbarHome = view.findViewById(R.id.toolbar_home);
          if (toolbarHome != null) {
            // The AppBarLayout cast runs only after all three children are found, so a wrong root
            // type shows up as ClassCastException here.
            return new HomeToolbarBinding((AppBarLayout) view, actionHome, appTitle, toolbarHome);
          }
        }
      }
      // id names whichever of action_home, app_title and toolbar_home was looked up last, which is
      // the one that came back null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
  }
