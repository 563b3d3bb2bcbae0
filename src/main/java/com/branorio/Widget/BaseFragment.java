/*
 * Adds keyboard hiding to the shared fragment base: hideSoftKeyboard closes the soft keyboard for
 * whichever view of the given activity holds focus. It does nothing when there is no activity, no
 * focused view or no input service.
 */
package com.branorio.Widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the profile and finance pages: the shared fragment helpers plus hiding the keyboard.
 */
public class BaseFragment extends com.branorio.Utility.BaseFragment {

    public void hideSoftKeyboard(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
