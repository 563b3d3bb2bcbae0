/*
 * Prints a fixed marker line to standard output whenever Meth runs.
 */
package com.branorio.Auth;

public class A {
    public void Meth() {
        System.out.println("AAAA--AA");
    }
}
