/*
 * Each theme holds only two packed colours, background and text.
 */
package io.github.kbiakov.codeview.highlight;

import android.graphics.Color;

/**
 * Stand-in for the CodeView library's colour themes: a background and a text colour each.
 */
public enum ColorTheme {
    MONOKAI(Color.rgb(0x27, 0x28, 0x22), Color.rgb(0xF8, 0xF8, 0xF2));

    public final int background;
    public final int text;

    ColorTheme(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
