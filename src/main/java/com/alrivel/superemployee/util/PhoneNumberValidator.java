/*
 * Regex checks for phone numbers, bank cards and URIs, plus a Luhn checksum for cards.
 */
package com.alrivel.superemployee.util;

import java.util.regex.Pattern;

/**
 * Checks of typed numbers and of addresses.
 */
public class PhoneNumberValidator {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{12,19}$");
    private static final Pattern URI = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S*$");

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isValid(String phoneNumber) {
        // A String argument always binds to this overload at compile time, even when it holds a
        // card number.
        return phoneNumber != null && PHONE.matcher(phoneNumber).matches();
    }

    /**
     * A bank card number: 12 to 19 digits whose last digit is the Luhn check digit.
     */
    public static boolean isValid(CharSequence cardNumber) {
        if (cardNumber == null || !BANK_CARD.matcher(cardNumber).matches()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            // The pattern check above guarantees every character is a digit here.
            int digit = cardNumber.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            // Every second digit from the right is doubled, with 9 subtracted when the result is
            // above 9: 4111111111111111 sums to 30, a multiple of 10, so it passes.
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * A scheme followed by "://", e.g. https://host/path or an app's own weixin:// scheme.
     */
    public static boolean isValidUri(String uri) {
        return uri != null && URI.matcher(uri).matches();
    }
}
