package io.github.kbiakov.codeview.n;

import android.content.Context;

/**
 * Stand-in for the CodeView library's start-up call, under the short name the app calls. The
 * stand-in highlights nothing, so there is nothing to warm up.
 */
public final class e_2 {

    private e_2() {
    }

    public static void c(Context context) {
    }
}
