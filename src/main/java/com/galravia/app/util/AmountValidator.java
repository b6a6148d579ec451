/*
 * Format checks done with regular expressions; isValid adds a positive-value test on top of
 * isValidAmount.
 */
package com.galravia.app.util;

public class AmountValidator {

    /**
     * A number with at most two decimals, e.g. "12" or "12.50".
     */
    public static boolean isValidAmount(String amount) {
        // The whole string must match, so "12.", ".5" and "12.345" all fail.
        return amount != null && amount.matches("\\d+(\\.\\d{1,2})?");
    }

    /**
     * A valid amount above zero.
     */
    public static boolean isValid(String amount) {
        // Parsing cannot throw here because the pattern has already passed; "0.00" fails the zero
        // test.
        return isValidAmount(amount) && Double.parseDouble(amount) > 0;
    }

    /**
     * 18 characters (17 digits and a digit or X) or 15 digits.
     */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{17}[\\dXx]|\\d{15}");
    }
}
