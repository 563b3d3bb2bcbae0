package com.branorio.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field of the contest forms. It behaves as a plain EditText; the layouts declare it so
 * every form field is one type.
 */
public class MultilangEditText extends EditText {

    public MultilangEditText(Context context) {
        super(context);
    }

    public MultilangEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilangEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
