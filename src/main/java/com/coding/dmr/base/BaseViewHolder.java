/*
 * Row holder whose bind(position) is called by BaseListAdapter to fill the row for that position.
 */
package com.coding.dmr.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    abstract public void bind(int position);
}
