/*
 * Turns a list of app entries into RecyclerView rows, with a single placeholder row when the list
 * is empty. The constructor reads the installed package names once. Each row's bind then checks
 * the entry's package against that snapshot to label its button, colours a side strip by position,
 * loads the icon and sends taps to the ItemListener. getItemViewType and onCreateViewHolder share
 * two constant view types so placeholder and app rows get different layouts.
 */
package com.coding.dmr.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;
import common.ui.view.click.listener.ViewClickListener;
import com.coding.dmr.quiz.model.AppEntry;
import com.coding.dmr.c.helper.AppInfo;
import com.coding.dmr.helper.Helpers;
import com.coding.dmr.helper.StripColors;
import com.coding.dmr.c.recycler.EmptyViewHolder;
import com.coding.dmr.listener.ItemListener;

import java.util.ArrayList;
import java.util.List;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<AppEntry> apps;
    private final ItemListener actions;
    private final int emptyViewType;
    private final int appViewType;

    private boolean emptyStateShown;
    /**
     * Filled only in the constructor, so apps installed or removed later keep their old label
     * until a new adapter is built.
     */
    private List<String> installedPackages;

    public AppsAdapter(Context context, ArrayList<AppEntry> list, ItemListener actions) {
        // The two codes only need to differ from each other; onCreateViewHolder compares against
        // them to pick a layout.
        this.emptyViewType = 101;
        this.appViewType = 102;
        this.context = context;
        this.apps = list;
        this.actions = actions;
        installedPackages = AppInfo.getInstalledPackages(context);
    }

    // An empty list still shows a single placeholder row.
    @Override public int getItemCount() {
        if (apps.size() == 0) {
            // With emptyStateShown set, an empty list shows no rows, not even the placeholder.
            return emptyStateShown ? 0 : 1;
        }
        return apps.size();
    }

    @Override public int getItemViewType(int position) {
        // The type depends on list size, not on position: an empty list's only row is the
        // placeholder, and otherwise every row is an app row.
        if (apps.size() == 0) {
            return emptyViewType;
        }
        return appViewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The placeholder row carries no data, so only app rows are bound.
        if (holder instanceof AppViewHolder) {
            AppViewHolder item = (AppViewHolder) holder;
            item.bind(apps.get(position), position);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == emptyViewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_apps_layout, parent, false);
            return new AppViewHolder(itemView);
        }
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {

        private final View stickRight;
        private final TextView actionInstall;
        private final TextView name;
        private final ImageView image;

        public AppViewHolder(View view) {
            super(view);
            stickRight = view.findViewById(R.id.stick_right);
            actionInstall = (TextView) view.findViewById(R.id.action_install);
            name = (TextView) view.findViewById(R.id.name);
            image = (ImageView) view.findViewById(R.id.image);
        }

        public final void bind(final AppEntry apps, final int position) {
            // position % 10 cycles through ten strip colours; for example, position 23 uses index
            // 3, so longer lists repeat colours.
            stickRight.setBackgroundColor(androidx.core.content.ContextCompat.getColor(stickRight.getContext(),
                    StripColors.companion.getColors()[position % 10]));
            name.setText(apps.getName());
            Helpers.ImageHelper.ImageLoader.loadImage(image, apps.getIconUrl());
            actionInstall.setText(
                    installedPackages.contains(apps.getPackageName()) ? "OPEN" : "INSTALL");
            actionInstall.setOnClickListener(new ViewClickListener() {

                @Override public void onViewClick(View view) {
                    // The listener gets the button's current text, OPEN or INSTALL, so it can
                    // choose the action; position is the one captured at bind time.
                    actions.onItemSelected(position, ((Button) view).getText().toString());
                }
            });
        }
    }
}
