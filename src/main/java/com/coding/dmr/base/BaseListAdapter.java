/*
 * Base RecyclerView adapter that takes its item count from the list passed in and hands each row
 * to the holder's bind(position), so subclasses only create holders and read their own copy of the
 * list.
 */
package com.coding.dmr.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

abstract public class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<?> items;

    public BaseListAdapter(List<?> mList) {
        super();
        this.items = mList;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }
}
