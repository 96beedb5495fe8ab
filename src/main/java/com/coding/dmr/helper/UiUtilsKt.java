/*
 * Provides static view helpers: null-tolerant show and hide, a dp-to-pixel conversion, and a
 * builder for a full-screen, transparent, untitled progress dialog with an optional message.
 */
package com.coding.dmr.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.coding.dmr.c.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiUtilsKt {
    public static final void hide(@Nullable View view) {
        if (view != null) {
            // GONE also removes the view from layout, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }

    @NotNull
    public static final Dialog createProgressDialog(@NotNull Context context, @Nullable String message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One flag drives both cancelling with the back key and cancelling on a touch outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(R.layout.dialog_progress);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Starts from the window's current attributes, so only width, height and gravity change.
        params.copyFrom(window != null ? window.getAttributes() : null);
        // The dialog window fills the screen with its content centred.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(params);
        }

        window = dialog.getWindow();
        if (window != null) {
            // Only the layout's own drawing shows around the progress view.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A null message leaves the layout's own text in tv_message unchanged.
        if (message != null) {
            TextView messageView = dialog.findViewById(R.id.tv_message);
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        // The dialog is returned unshown; the caller decides when to show and dismiss it.
        return dialog;
    }

    /**
     * For example, 16 dp at density 2.0 gives 32 px. The int cast truncates, so 1 dp at 1.5 gives
     * 1.
     */
    public static final int dpToPx(@NotNull Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static final void show(@Nullable View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
