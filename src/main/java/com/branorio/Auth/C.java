/*
 * Overrides Meth again; constructing C still prints A's line through B's constructor.
 */
package com.branorio.Auth;

public class C extends B {
    @Override
    public void Meth() {
        System.out.println("AAAA--CC");
    }
}
