/*
 * Two binding-variable ids; their values match the positions of the same names in
 * DataBinderMapper's name table.
 */
package com.alrivel.superemployee;

/**
 * Ids of the binding variables, as the binding classes use them in setVariable. 4 is the row item
 * of every list item layout.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 4;
}
