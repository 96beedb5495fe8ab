/*
 * Single callback that delivers one string annotated as non-null.
 */
package com.coding.dmr.listener;

import org.jetbrains.annotations.NotNull;

public interface TextListener {

    void onText(@NotNull String string);

}
