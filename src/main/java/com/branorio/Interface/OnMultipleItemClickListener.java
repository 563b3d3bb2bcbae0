package com.branorio.Interface;

/**
 * interface for handling click events of items in views but for multiple selection
 */

public interface OnMultipleItemClickListener {
    /**
     * Receives one flag per item, true where selected.
     */
    void onMultipleItemClick(boolean[] selected);
}
