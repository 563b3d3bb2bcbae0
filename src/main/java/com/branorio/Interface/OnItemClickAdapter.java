/*
 * Click callback carrying a type code, a position and a WinResultArr string.
 */
package com.branorio.Interface;

public interface OnItemClickAdapter {
    void onClick(int type, int position, String WinResultArr);
}
