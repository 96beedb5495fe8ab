/*
 * Callbacks for page selection by position, reset and dismissal.
 */
package com.coding.dmr.listener;

public interface StateListener {

    void onPageSelected(int position);

    void onReset();

    void onDismiss();

}
