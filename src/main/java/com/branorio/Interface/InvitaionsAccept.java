/*
 * Callback whose single method, inviation, receives an item's position.
 */
package com.branorio.Interface;

public interface InvitaionsAccept {

    void inviation(int position);
}
