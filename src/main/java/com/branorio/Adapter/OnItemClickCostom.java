/*
 * Callback that receives a clicked view's id, its row position and its item.
 */
package com.branorio.Adapter;

public interface OnItemClickCostom {
    void onClick(int id, int position, Object object);
}
