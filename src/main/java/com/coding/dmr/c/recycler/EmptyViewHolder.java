/*
 * Wraps a view in a RecyclerView holder with no fields or binding.
 */
package com.coding.dmr.c.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder  extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
