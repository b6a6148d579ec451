/*
 * Standard Base64 encoder and decoder. encode turns each 3 bytes into 4 characters, pads a short
 * tail with '=' and adds a space after every 60 characters. decode skips whitespace between
 * 4-character groups, so encode's output decodes back to the same bytes.
 */
package com.galravia.app.util.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {

    // BASE64
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    // 将单个BASE64字符转换为6位数值，'=' 视为0
    private static int getBase64(char ch) {
        // Maps each character by its range: 'c' gives 99 - 97 + 26 = 28 and '5' gives 53 - 48 + 52
        // = 57. Any character outside the table throws RuntimeException.
        int ch_int;
        if (ch >= 'A' && ch <= 'Z')
            ch_int = ch - 65;
        else if (ch >= 'a' && ch <= 'z')
            ch_int = ch - 97 + 26;
        else if (ch >= '0' && ch <= '9')
            ch_int = (ch - 48 + 26) + 26;
        else
            switch (ch) {
                case '+':
                    ch_int = 62;
                    break;

                case '/':
                    ch_int = 63;
                    break;

                case '=':
                    ch_int = 0;
                    break;

                default:
                    throw new RuntimeException((new StringBuilder()).append("unexpected code: ").append(ch).toString());
            }
        return ch_int;
    }

    public static String encode(byte data[]) {
        int len = data.length;
        StringBuffer buf = new StringBuffer((data.length * 3) / 2);
        // end is the last index that can start a full 3-byte group. For 5 bytes, end is 2, so one
        // group runs, i stops at 3, and the two-byte tail branch follows.
        int end = len - 3;
        int i = 0;
        int i_crlf = 0;
        for (; i <= end; ) {
            int d = ((data[i] & 255) << 16) | ((data[i + 1] & 255) << 8) | (data[i + 2] & 255);
            buf.append(ALPHABET[d >> 18 & 63]);
            buf.append(ALPHABET[d >> 12 & 63]);
            buf.append(ALPHABET[d >> 6 & 63]);
            buf.append(ALPHABET[d & 63]);
            // 每15组（60个字符）后插入一个空格
            i_crlf++;
            if (i_crlf >= 15) {
                buf.append(" ");
                i_crlf = 0;
            }
            i += 3;
        }

        // Two leftover bytes give three characters and one '='; for example, bytes 0x4D 0x61
        // become TWE=.
        if (i == len - 2) {
            int d = ((data[i] & 255) << 16) | ((data[i + 1] & 255) << 8);
            buf.append(ALPHABET[d >> 18 & 63]);
            buf.append(ALPHABET[d >> 12 & 63]);
            buf.append(ALPHABET[d >> 6 & 63]);
            buf.append('=');
        } else if (i == len - 1) {
            // One leftover byte gives two characters followed by ==.
            int d = (data[i] & 255) << 16;
            buf.append(ALPHABET[d >> 18 & 63]);
            buf.append(ALPHABET[d >> 12 & 63]);
            buf.append("==");
        }
        return buf.toString();
    }

    private static void decodeInto(String base64, OutputStream out)
            throws IOException {
        int len = base64.length();
        int i = 0;
        while (true) {
            // 跳过空白字符（包括编码时插入的空格）
            while (i < len && base64.charAt(i) <= ' ')
                i++;
            if (i == len)
                return;
            // Reads four characters with no bounds check, so a trailing group shorter than four
            // throws StringIndexOutOfBoundsException. Whitespace inside a group reaches getBase64
            // and throws there.
            int d = (getBase64(base64.charAt(i)) << 18) + (getBase64(base64.charAt(i + 1)) << 12) + (getBase64(base64.charAt(i + 2)) << 6) + getBase64(base64.charAt(i + 3));
            out.write(d >> 16 & 255);
            // A '=' in the third place ends decoding after one byte, and in the fourth place after
            // two; anything after a padded group is ignored.
            if (base64.charAt(i + 2) == '=')
                return;
            out.write(d >> 8 & 255);
            if (base64.charAt(i + 3) == '=')
                return;
            out.write(d & 255);
            i += 4;
        }
    }

    public static byte[] decode(String base64) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeInto(base64, out);
        } catch (IOException e) {
            // Wrapping the IOException in a RuntimeException keeps decode free of checked
            // exceptions.
            throw new RuntimeException();
        }
        byte decoded[] = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            System.err.println((new StringBuilder()).append("Error while decoding BASE64: ").append(e.toString()).toString());
        }
        return decoded;
    }
}
