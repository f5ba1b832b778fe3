/*
 * Static helpers that round amounts with BigDecimal into text and read text into numbers; the
 * extra names all delegate to format, parse or parseInt.
 */
package com.alrivel.superemployee.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts: format gives a fixed number of decimals (half up), parse reads a number and falls
 * back to a default for null or unreadable text.
 */
public class AmountFormatter {

    public static String format(double amount) {
        return format(amount, 2);
    }

    public static String format(double amount, int scale) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds up to
        // 2.68, and toPlainString never uses exponent notation.
        return BigDecimal.valueOf(amount).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Text that is not a number is returned unchanged.
     */
    public static String format(String amount, int scale) {
        try {
            // A null amount fails on trim and is returned as null.
            return new BigDecimal(amount.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return amount;
        }
    }

    public static String formatMoney(String amount, int scale) {
        return format(amount, scale);
    }

    public static String formatDecimal(String amount, int scale) {
        return format(amount, scale);
    }

    public static double formatBalance(String amount, double defValue) {
        return parse(amount, defValue);
    }

    public static double parse(String amount, double defValue) {
        try {
            // Null and unreadable text both throw here and yield defValue.
            return Double.parseDouble(amount.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static double parseDouble(String amount, double defValue) {
        return parse(amount, defValue);
    }

    public static int parseInt(String value, int defValue) {
        try {
            // Decimals such as 12.5 are not integers and give defValue.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
