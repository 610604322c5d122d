package com.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's text view; it keeps the default typeface. */
public class RobotoTextView extends TextView {

    /**
     * Inflating from XML needs this two-argument constructor; no other is declared.
     */
    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
