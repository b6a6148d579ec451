/*
 * Wraps DesCipher so neither call throws: on any exception, including one from a null input, the
 * input is returned unchanged.
 */
package com.galravia.app.util.crypto;

public class SafeCrypto {

    public static String encryptSafely(String data) {
        String ret = data;
        try {
            ret = DesCipher.encrypt(data);
        } catch (Exception e) {
        }
        return ret;
    }

    public static String decryptSafely(String data) {
        String ret = data;
        try {
            ret = DesCipher.decrypt(data);
        } catch (Exception e) {
        }
        return ret;
    }
}
