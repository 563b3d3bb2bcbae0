/*
 * Applies the lemon-milk font from the app assets to views. setLemonTypeface loads the font once
 * into the shared static typeFace, using the first view's assets, and reuses it on later calls.
 * SetFontToWholeView walks a view tree recursively and sets a typeface on each text-bearing leaf.
 * It loads the font from assets when the caller passes none.
 */
package com.branorio.Utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class FontLoader {
    /**
     * Cached typeface shared by every setLemonTypeface call; null until the first call loads it.
     */
    static Typeface typeFace = null;

    public static void setLemonTypeface(View... view) {
        // Callers must pass at least one view, because view[0] supplies the context for the first
        // load.
        if (view != null) {
            if (typeFace == null) {
                typeFace = Typeface.createFromAsset(view[0].getContext().getAssets(),
                        "lemon-milk.ttf");
            }
            for (int i = 0; i < view.length; i++) {
                // Every TextView subclass, including EditText and Button, is handled by this first
                // test. Views that are not TextViews are left unchanged.
                if (view[i] instanceof TextView)
                    ((TextView) view[i]).setTypeface(typeFace);
                else if (view[i] instanceof EditText)
                    ((EditText) view[i]).setTypeface(typeFace);
                else if (view[i] instanceof RadioButton)
                    ((RadioButton) view[i]).setTypeface(typeFace);
                else if (view[i] instanceof CheckBox)
                    ((CheckBox) view[i]).setTypeface(typeFace);
                else if (view[i] instanceof AutoCompleteTextView)
                    ((AutoCompleteTextView) view[i]).setTypeface(typeFace);
                else if (view[i] instanceof Button)
                    ((Button) view[i]).setTypeface(typeFace);
            }
        }
    }

    public static void SetFontToWholeView(Context context, View v,
                                          android.graphics.Typeface typeface_) {
        // Only the top-level call can receive null here, because the loaded typeface is passed
        // down the recursion. The asset is therefore read at most once per call.
        if (typeface_ == null)
            typeface_ = Typeface.createFromAsset(v.getContext().getAssets(),
                    "lemon-milk.ttf");
        // Containers are recursed into rather than styled; text-bearing leaves get the typeface
        // and other leaves are skipped.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                SetFontToWholeView(context, child, typeface_);
            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(typeface_);
        } else if (v instanceof EditText) {
            ((EditText) v).setTypeface(typeface_);
        } else if (v instanceof Button) {
            ((Button) v).setTypeface(typeface_);
        }
    }

}
