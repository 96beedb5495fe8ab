package io.github.kbiakov.codeview.classifier;

import android.content.Context;

/**
 * Stand-in for the CodeView library's start-up call. The stand-in highlights nothing, so there is
 * nothing to warm up.
 */
public final class CodeProcessor {

    private CodeProcessor() {
    }

    public static void init(Context context) {
    }
}
