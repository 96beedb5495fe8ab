package com.coding.dmr.helper;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class PreferenceStore {
    private final Context context;
    public static final PreferenceStore.Companion companion = new PreferenceStore.Companion((DefaultConstructorMarker) null);

    private PreferenceStore( Context context) {
        this.context = context;
    }

    public PreferenceStore(Context context, DefaultConstructorMarker marker) {
        this(context);
    }
    public static final class Companion {

        @NotNull
        public final PreferenceStore getInstance(@NotNull Context context) {
            // Creates a new instance on every call. All instances share one preferences file, so
            // the data stays consistent.
            return new PreferenceStore(context, (DefaultConstructorMarker) null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A new editor is made for each write.
     */
    private final SharedPreferences.Editor getEditor() {
        SharedPreferences preferences = this.getPreferences2();
        SharedPreferences.Editor editor = preferences.edit();
        return editor;
    }

    private final SharedPreferences getPreferences2() {
        String name = "com.coding.dmr.c_dmr";
        // 0 is Context.MODE_PRIVATE.
        int Private = 0;
        SharedPreferences prefs = this.context.getSharedPreferences(name, Private);
        return prefs;
    }

    public final int getInt2(@NotNull String key, int defValue) {
        return this.getPreferences2().getInt(key, defValue);
    }


    public final void putInt2(@NotNull String key, int value) {
        // commit writes synchronously on the calling thread before returning.
        this.getEditor().putInt(key, value).commit();
    }
}
