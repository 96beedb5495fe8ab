/*
 * Gives each ItemListener callback an empty body, so a subclass overrides only what it needs;
 * being abstract, it must be subclassed.
 */
package com.coding.dmr.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract class ItemListenerAdapter implements ItemListener {

    @Override
    public void onItemClick(@NotNull View view, int position) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onItemSelected(int position, @NotNull String string) {

    }

    @Override
    public void onValueChanged(int value) {

    }

}
