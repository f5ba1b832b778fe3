/*
 * Hashes the text's UTF-8 bytes with the named MessageDigest algorithm and writes the result as
 * two lower-case hex digits per byte: 32 characters for MD5, 64 for SHA-256.
 */
package com.alrivel.superemployee.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests of UTF-8 text, as lower-case hex.
 */
public class DigestUtils {

    public static String md5(String text) {
        return digest("MD5", text);
    }

    /**
     * SHA-256 of the text.
     */
    public static String hash(String text) {
        return digest("SHA-256", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff makes a negative byte such as -1 print as ff, not as a
                // sign-extended value.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wrapped as an unchecked exception: every Java platform must provide both algorithms.
            throw new IllegalStateException(e);
        }
    }
}
