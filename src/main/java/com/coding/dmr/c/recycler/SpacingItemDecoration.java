/*
 * Adds spacing around each RecyclerView item, with sizes given in dp. Each call converts them to
 * pixels using the item view's display density, and applies top spacing to the first item only
 * when includeTop is set.
 */
package com.coding.dmr.c.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.helper.UiUtilsKt;

public final class SpacingItemDecoration  extends RecyclerView.ItemDecoration {

    /**
     * All four sizes are in dp, not pixels.
     */
    private int bottom;
    private int left;
    private int right;
    private int top;
    private boolean includeTop;

    public SpacingItemDecoration(int top, int bottom, int left, int right, boolean includeTop) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Context context = view.getContext();
        rect.left = UiUtilsKt.dpToPx(context, this.left);
        rect.right = UiUtilsKt.dpToPx(context, this.right);
        rect.bottom = UiUtilsKt.dpToPx(context, this.bottom);
        // Top spacing is applied only to the first item
        if (recyclerView.getChildAdapterPosition(view) == 0 && this.includeTop) {
            rect.top = UiUtilsKt.dpToPx(context, this.top);
        }
    }

}
