/*
 * Callback for a button click on the item at a given position.
 */
package com.branorio.Interface;

public interface AddPlayerListner {
    void setButtonClickListner(int position);
}
