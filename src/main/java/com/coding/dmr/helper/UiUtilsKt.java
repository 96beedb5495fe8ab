package com.coding.dmr.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.coding.dmr.c.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiUtilsKt {
    // Applies the default arguments selected by the bit mask
    public static Dialog createProgressDialog$default(Context context, String message, boolean cancelable, int mask, Object marker) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            cancelable = true;
        }
        return createProgressDialog(context, message, cancelable);
    }

    /**
     * Null views are ignored. GONE also frees the view's layout space.
     */
    public static final void hide(@Nullable View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @NotNull
    public static final Dialog createProgressDialog(@NotNull Context context, @Nullable String message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(R.layout.dialog_progress);
        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window != null ? window.getAttributes() : null);
        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the dialog window fills the screen with
        // its content centred.
        params.width = -1;
        params.height = -1;
        params.gravity = 17;
        window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(params);
        }

        window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own drawing shows around the
            // progress view.
            int color = 0;
            ColorDrawable background = new ColorDrawable(color);
            window.setBackgroundDrawable(background);
        }

        // With a null message, the layout's default text stays.
        if (message != null) {
            TextView messageView;
            messageView = (TextView) dialog.findViewById(R.id.tv_message);
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        return dialog;
    }

    /**
     * Unit 1 is dp. For example, 16 dp at density 2.0 gives 32 px. The int cast truncates, so 1 dp
     * at 1.5 gives 1.
     */
    public static final int dpToPx(@NotNull Context context, int dp) {
        Resources resources = context.getResources();
        float value = (float)dp;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int)TypedValue.applyDimension(1, value, metrics);
    }

    public static final void show(@Nullable View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
