/*
 * Callback contract for item clicks, position changes, string selections and integer value
 * changes.
 */
package com.coding.dmr.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ItemListener {

    void onItemClick(@NotNull View view, int position);

    void onPositionChanged(int position);

    void onItemSelected(int position, @NotNull String string);

    void onValueChanged(int value);

}
