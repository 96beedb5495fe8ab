package io.github.kbiakov.codeview.m;

import android.content.Context;

import io.github.kbiakov.codeview.o.c_2;

/**
 * Stand-in for the CodeView library's options, under the short names the app calls:
 * d_2.n.a(context) makes them, o(language), n(code) and p(theme) set them.
 */
public final class d_2 {
    public static final Factory n = new Factory();

    public String language = "";
    public String code = "";
    public c_2 theme = c_2.MONOKAI;

    private d_2() {
    }

    public d_2 o(String language) {
        this.language = language;
        return this;
    }

    public d_2 n(String code) {
        this.code = code;
        return this;
    }

    public d_2 p(c_2 theme) {
        this.theme = theme;
        return this;
    }

    public static final class Factory {
        private Factory() {
        }

        public d_2 a(Context context) {
            return new d_2();
        }
    }
}
