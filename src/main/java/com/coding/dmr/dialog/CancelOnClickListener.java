/*
 * Click listener that cancels its dialog only while it is showing. Cancelling rather than
 * dismissing makes the dialog's cancel callback run, as a back press would.
 */
package com.coding.dmr.dialog;

import android.app.Dialog;
import android.view.View;

final class CancelOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    @Override
    public final void onClick(View view) {
        if (this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }

    CancelOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
