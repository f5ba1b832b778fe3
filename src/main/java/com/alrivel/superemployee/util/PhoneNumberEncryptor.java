/*
 * Both methods return the input with every whitespace character and hyphen removed; encrypt only
 * delegates to format.
 */
package com.alrivel.superemployee.util;

/**
 * Normalises numbers typed into the phone and card fields, which insert spaces and dashes between
 * groups of digits. Null stays null.
 */
public class PhoneNumberEncryptor {

    /**
     * The phone number as sent to the server: the digits without separators.
     */
    public static String encrypt(String phoneNumber) {
        return format(phoneNumber);
    }

    public static String format(String number) {
        if (number == null) {
            return null;
        }
        // "138 0013-8000" becomes "13800138000".
        return number.replaceAll("[\\s-]", "");
    }
}
