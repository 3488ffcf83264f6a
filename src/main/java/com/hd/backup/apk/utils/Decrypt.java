package com.hd.backup.apk.utils;

/**
 * Stand-in for the app's decoder of its hidden strings: it decodes nothing. Each value is handed
 * back unchanged, so the hidden ids and keys stay as they are written.
 */
public class Decrypt {
    public static String decrypt(String value) {
        return value;
    }
}
