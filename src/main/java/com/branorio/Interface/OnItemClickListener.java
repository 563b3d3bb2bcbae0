package com.branorio.Interface;

import android.view.View;

/**
 * interface for handling click events of items in views
 */
public interface OnItemClickListener {

    /**
     * Extra values are passed as varargs and may be empty.
     */
    void onItemClick(View view, int position, Object... values);
}
