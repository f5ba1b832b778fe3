/*
 * A checked exception carrying only a message, with no cause or code of its own.
 */
package com.alrivel.superemployee.exception;

/**
 * Marks a reply whose code says the login has expired.
 */
public class EmployeeStateException extends Exception {

    public EmployeeStateException(String message) {
        super(message);
    }
}
