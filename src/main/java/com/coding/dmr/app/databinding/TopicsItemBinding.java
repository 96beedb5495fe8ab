/*
 * Inflates or binds a topic row whose root is a CardView, and exposes that card and its title
 * text. inflate builds the row from R.layout.item_topics_layout and passes it to bind. bind casts
 * the root, requires R.id.title, and throws a NullPointerException naming that id when it is
 * missing.
 */
package com.coding.dmr.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.coding.dmr.c.R;

public final class TopicsItemBinding {
    @NonNull
    private final CardView rootView;
    /**
     * This holds the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleText;

    private TopicsItemBinding(@NonNull CardView rootView, @NonNull CardView card, @NonNull TextView title) {
      this.rootView = rootView;
      this.card = card;
      this.titleText = title;
    }

    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static TopicsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false returns the card itself instead of parent, which bind needs for its cast and lookup.
      View root = inflater.inflate(R.layout.item_topics_layout, parent, false);
      if (attachToParent) {
        // This is reached only when attachToParent is true, so parent must be non-null then.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TopicsItemBinding bind(@NonNull View rootView) {
      // Unlike the other bindings, the root is cast before any lookup, so a non-CardView root
      // throws ClassCastException even when the title is present.
      CardView card = (CardView) rootView;

      int id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // rootView is passed twice, once as the root and once as card, so both fields refer to one
      // view.
      return new TopicsItemBinding((CardView) rootView, card, title);
    }
  }
