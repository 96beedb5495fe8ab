package common.ui.view.click.listener;

import android.view.View;

/**
 * Stand-in for the click-listener library the app was built with: a View.OnClickListener that
 * hands each click to onViewClick.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    public abstract void onViewClick(View view);

    @Override
    public final void onClick(View view) {
        onViewClick(view);
    }
}
