/*
 * Text helpers for blank checks, money formatting and phone masking.
 */
package com.galravia.app.util;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * True for null and for text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Two decimals: 100 gives "100.00".
     */
    public static String formatAmount(double amount) {
        return String.format("%.2f", amount);
    }

    /**
     * At most two decimals, no trailing zeros: 500 gives "500", 12.5 gives "12.5".
     */
    public static String formatMoney(double money) {
        // Rounds to two decimals: 3.999 gives "4".
        return new DecimalFormat("0.##").format(money);
    }

    /**
     * A phone number with its middle four digits hidden: 13812345678 gives "138****5678".
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            // Null gives "", and any length other than 11 comes back unchanged, e.g. "12345".
            return phone == null ? "" : phone;
        }
        // Keeps the first three and the last four characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
