/*
 * Normalises amount text to a two-decimal price string, falling back to 0.00 for blank, "null" or
 * unparsable input.
 */
package com.altenix.mall.framework.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Price text with two decimals. Empty, "null" or non-numeric amounts show as 0.00.
 */
public class MoneyUtils {

    public static String checkMoney(String money) {
        if (TextUtils.isEmpty(money) || "null".equals(money)) {
            return "0.00";
        }
        try {
            // Rounds half up and prints without an exponent: " 12.345" gives 12.35, "5" gives
            // 5.00, and "1E3" gives 1000.00.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String checkMoneys(String money) {
        return checkMoney(money);
    }
}
