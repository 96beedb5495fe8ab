/*
 * Callbacks that report an integer value at start, during progress and at end.
 */
package com.coding.dmr.listener;

public interface ValueListener {

    void onStart(int value);

    void onEnd(int value);

    void onProgress(int value);

}
