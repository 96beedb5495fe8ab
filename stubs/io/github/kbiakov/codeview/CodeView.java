package io.github.kbiakov.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import io.github.kbiakov.codeview.adapters.Options;

/**
 * Stand-in for the CodeView library's view: shows the code text in a monospace face in the
 * theme's colours, without highlighting.
 */
public class CodeView extends TextView {

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
    }

    /**
     * Ignores options.language, which the library's view uses to choose highlighting.
     */
    public void setOptions(Options options) {
        setBackgroundColor(options.theme.background);
        setTextColor(options.theme.text);
        setText(options.code);
    }
}
