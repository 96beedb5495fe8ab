/*
 * Supplies a fixed list of ten color resource ids, built once when the class loads and read
 * through the companion's getColors.
 */
package com.coding.dmr.helper;

import com.coding.dmr.c.R;

import org.jetbrains.annotations.NotNull;

public final class StripColors {

    private static final Integer[] colors;
    public static final StripColors.Companion companion = new StripColors.Companion();

    public static final class Companion {
        @NotNull
        public final Integer[] getColors() {
            // Returns the shared array itself, so any change a caller makes to it is seen by every
            // later caller.
            return StripColors.colors;
        }

        private Companion() {
        }
    }
    static {
        colors=new Integer[]{R.color.color_strip_1, R.color.color_strip_2, R.color.color_strip_3, R.color.color_strip_4, R.color.color_strip_5, R.color.color_strip_6, R.color.color_strip_7, R.color.color_strip_8, R.color.color_strip_9, R.color.color_strip_10};
    }

}
