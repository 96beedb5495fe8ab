/*
 * Reads and writes int values in one private SharedPreferences file. Instances come only from the
 * companion's getInstance, which creates a new store on each call. Every read or write looks the
 * preferences up again by name rather than caching them.
 */
package com.coding.dmr.helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class PreferenceStore {
    private final Context context;
    public static final PreferenceStore.Companion companion = new PreferenceStore.Companion();

    private PreferenceStore(Context context) {
        this.context = context;
    }
    public static final class Companion {

        @NotNull
        public final PreferenceStore getInstance(@NotNull Context context) {
            return new PreferenceStore(context);
        }

        private Companion() {
        }
    }

    private final SharedPreferences.Editor getEditor() {
        return this.getPreferences().edit();
    }

    private final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("com.coding.dmr.c_dmr", Context.MODE_PRIVATE);
    }

    public final int getInt(@NotNull String key, int defValue) {
        return this.getPreferences().getInt(key, defValue);
    }


    public final void putInt(@NotNull String key, int value) {
        // commit writes synchronously on the calling thread, and its boolean result is not used.
        this.getEditor().putInt(key, value).commit();
    }
}
