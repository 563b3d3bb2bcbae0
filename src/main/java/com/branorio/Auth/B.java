/*
 * Constructing B prints A's line via super.Meth; calling Meth prints B's.
 */
package com.branorio.Auth;

public class B extends A {
    public B() {
        super.Meth();
    }

    @Override
    public void Meth() {
        System.out.println("AAAA--BB");
    }
}
