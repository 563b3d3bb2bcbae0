/*
 * Query that returns a boolean for the player at a given position.
 */
package com.branorio.Interface;

public interface RemovePlayerListner {
    boolean isRemovedPlayer(int position);
}
