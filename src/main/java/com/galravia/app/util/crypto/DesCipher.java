/*
 * Triple-DES in CBC mode with PKCS5 padding, with a key and IV rebuilt from fixed strings on every
 * call. encrypt turns UTF-8 text into Base64Codec text, and decrypt reverses it, so only strings
 * made by encrypt decrypt cleanly.
 */
package com.galravia.app.util.crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3-DES 加密处理工具类
 */
public class DesCipher {

    private static final String IV = "87654321";

    /**
     * 3-DES加密，结果为BASE64编码
     */
    public static String encrypt(final String data) throws Exception {
        final DESedeKeySpec dks = new DESedeKeySpec("YOUR_24_BYTE_3DES_KEY___".getBytes());

        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        final SecretKey securekey = keyFactory.generateSecret(dks);

        final Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        final IvParameterSpec iv = new IvParameterSpec(IV.getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);

        // Padding rounds up to a multiple of 8 bytes: an 11-byte number becomes 16 bytes, which
        // encode as 24 characters.
        final byte[] out = cipher.doFinal(data.getBytes("utf-8"));

        return Base64Codec.encode(out);
    }

    /**
     * 解密BASE64编码的3-DES密文
     */
    public static String decrypt(final String data) throws Exception {
        final DESedeKeySpec dks = new DESedeKeySpec("YOUR_24_BYTE_3DES_KEY___".getBytes());

        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

        final SecretKey securekey = keyFactory.generateSecret(dks);

        final Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        final IvParameterSpec iv = new IvParameterSpec(IV.getBytes());

        cipher.init(Cipher.DECRYPT_MODE, securekey, iv);

        // Bad Base64, a wrong length or bad padding throws, and the exception passes to the
        // caller.
        final byte[] out = cipher.doFinal(Base64Codec.decode(data));

        return new String(out, "utf-8");
    }
}
