/*
 * Holds the data-binding field id table; only _all, id 0, is declared.
 */
package com.elnetix;

public class BR {
    public static final int _all = 0;
}
