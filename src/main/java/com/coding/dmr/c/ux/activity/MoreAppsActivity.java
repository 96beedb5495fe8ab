/*
 * Lists apps read from the local database in a spaced RecyclerView and sends each row action
 * either to opening the app or to its store page. onCreate copies the database entries into items
 * before building the adapter. The item listener reads that same list by position, so the rows and
 * the actions share one order.
 */
package com.coding.dmr.c.ux.activity;

import android.os.Bundle;

import com.coding.dmr.app.adapter.AppsAdapter;
import com.coding.dmr.app.databinding.ActivityMoreAppsBinding;
import com.coding.dmr.c.recycler.SpacingItemDecoration;
import com.coding.dmr.listener.ItemListenerAdapter;
import com.coding.dmr.base.BaseAdActivity;
import com.coding.dmr.quiz.model.AppEntry;
import com.coding.dmr.helper.RateHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MoreAppsActivity extends BaseAdActivity {

    private ActivityMoreAppsBinding binding;
    private ArrayList<AppEntry> items;
    private AppsAdapter adapter;

    /**
     * Dispatches on the action string from the adapter: "OPEN" launches the installed app and
     * "INSTALL" opens its store page, each by the package name of the row at that position; any
     * other action is ignored.
     */
    private final ItemListenerAdapter itemActionListener = new ItemListenerAdapter() {
        @Override
        public void onItemSelected(int position, String action) {
            Intrinsics.checkNotNullParameter(action, "string");
            switch (action) {
                case "OPEN":
                    RateHelper.openApp(MoreAppsActivity.this, items.get(position).getPackageName());
                    break;
                case "INSTALL":
                    RateHelper.openStore(MoreAppsActivity.this, items.get(position).getPackageName());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMoreAppsBinding.inflate(MoreAppsActivity.this.getLayoutInflater());

        setContentView(binding.getRoot());

        items = new ArrayList<>();
        items.addAll(getDataBase().getApps());

        adapter = new AppsAdapter(this, items, itemActionListener);

        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(10, 10, 10, 10, true));
        binding.recyclerView.setAdapter(adapter);

        setupHomeButton();
        setAppTitle("More Apps");
    }
}
