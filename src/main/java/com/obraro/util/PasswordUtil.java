package com.obraro.util;

import java.security.SecureRandom;

/**
 * Random credentials for the one-tap registration.
 */
public class PasswordUtil {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A lower-case letter followed by letters and digits.
     */
    public static String getAccountName(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(randomChar(i == 0 ? LETTERS : LETTERS + DIGITS));
        }
        return builder.toString();
    }

    /**
     * Letters and digits with at least one of each (for a length of 2 or more).
     */
    public static String getAccountPassword(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(randomChar(LETTERS + LETTERS.toUpperCase() + DIGITS));
        }
        if (length >= 2) {
            int letterAt = RANDOM.nextInt(length);
            int digitAt = (letterAt + 1 + RANDOM.nextInt(length - 1)) % length;
            builder.setCharAt(letterAt, randomChar(LETTERS));
            builder.setCharAt(digitAt, randomChar(DIGITS));
        }
        return builder.toString();
    }

    private static char randomChar(String chars) {
        return chars.charAt(RANDOM.nextInt(chars.length()));
    }
}
