/*
 * Base bottom sheet fragment that applies the app's bottom-sheet theme in onCreate and calls the
 * subclass's clearCache when the view is destroyed. setCancelableOnTouchOutside switches
 * outside-tap cancelling and swipe-to-hide on or off together, and needs the dialog to exist
 * already. A progress dialog is held lazily and is built only on first access, which needs the
 * fragment to be attached to a context.
 */
package com.coding.dmr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.coding.dmr.c.R;
import com.coding.dmr.helper.UiUtilsKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

abstract public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * DialogProvider runs only on the first getValue call and the result is reused afterwards.
     */
    private final Lazy progressDialog = LazyKt.lazy(new BaseBottomSheetDialog.DialogProvider());

    // Clears the cached view lookups.
    abstract public void clearCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the theme is replaced.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /**
     * Call after the dialog exists, for example in onViewCreated; checkNotNull throws if getDialog
     * is still null. Passing true makes an outside tap cancel the dialog and lets the sheet be
     * hidden by swiping; false removes the tap handler and makes the sheet not hideable. If the
     * sheet view is not found, the method returns after changing the tap handler but before
     * touching the hideable flag.
     */
    public void setCancelableOnTouchOutside(boolean state) {
        final Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        View touchOutside = decorView != null ? decorView.findViewById(R.id.touch_outside) : null;
        window = dialog.getWindow();
        // Stays false on the false branch, so the sheet is made not hideable.
        boolean enabled = false;
        decorView = window != null ? window.getDecorView() : null;
        View bottomSheet = decorView != null ? decorView.findViewById(R.id.design_bottom_sheet) : null;
        BottomSheetBehavior behavior;
        if (state) {
            if (touchOutside != null) {
                touchOutside.setOnClickListener(new CancelOnClickListener(dialog));
            }

            if (bottomSheet == null) {
                return;
            }

            behavior = BottomSheetBehavior.from(bottomSheet);
            enabled = true;
        } else {
            if (touchOutside != null) {
                touchOutside.setOnClickListener(null);
            }

            if (bottomSheet == null) {
                return;
            }

            behavior = BottomSheetBehavior.from(bottomSheet);
        }

        behavior.setHideable(enabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    private final class DialogProvider extends Lambda<Dialog> implements Function0<Dialog> {
        @Override
        public final Dialog invoke() {
            // requireContext throws if the fragment is not attached when the progress dialog is
            // first requested.
            Context context = BaseBottomSheetDialog.this.requireContext();
            return UiUtilsKt.createProgressDialog(context, null, true);
        }

        DialogProvider() {
            super(0);
        }
    }


}
