package io.github.kbiakov.codeview.adapters;

import android.content.Context;

import io.github.kbiakov.codeview.highlight.ColorTheme;

/**
 * Stand-in for the CodeView library's options: Options.Default.get(context) makes them,
 * withLanguage, withCode and withTheme set them.
 */
public final class Options {
    public String language = "";
    public String code = "";
    public ColorTheme theme = ColorTheme.MONOKAI;

    private Options() {
    }

    public Options withLanguage(String language) {
        this.language = language;
        return this;
    }

    public Options withCode(String code) {
        this.code = code;
        return this;
    }

    public Options withTheme(ColorTheme theme) {
        this.theme = theme;
        return this;
    }

    public static final class Default {
        private Default() {
        }

        /**
         * The context is ignored here, while the library's Options keep it.
         */
        public static Options get(Context context) {
            return new Options();
        }
    }
}
