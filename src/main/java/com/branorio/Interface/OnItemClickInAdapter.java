/*
 * Click callback carrying a type code, a position and an untyped value.
 */
package com.branorio.Interface;

public interface OnItemClickInAdapter {

    void onClickItems(int type, int pos, Object value);

}
