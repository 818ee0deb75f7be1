/*
 * Turns a money amount string into a scaled number and a matching Chinese unit. Amounts of
 * 100,000,000 or more use 亿 and smaller ones use 万. format and formatUnit apply the same
 * threshold, so callers pair their results. Both return an empty string for null, empty or
 * unparsable input.
 */
package com.m1905.baike.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MoneyUtils {

    public static final String UNIT_100M = "亿";
    public static final String UNIT_10M = "千万";
    public static final String UNIT_M = "百万";
    public static final String UNIT_10K = "万";
    public static final String UNIT_K = "千";

    private static final BigDecimal _100M = new BigDecimal("100000000");
    private static final BigDecimal _10M = new BigDecimal("10000000");
    private static final BigDecimal _M = new BigDecimal("1000000");
    private static final BigDecimal _10K = new BigDecimal("10000");
    private static final BigDecimal _K = new BigDecimal("1000");

    private MoneyUtils() {
        /* cannot be instantiated */
    }

    /**
     * Divides by the unit's size and rounds half up to two decimals: 123456789 gives 1.23 and
     * 56789 gives 5.68.
     */
    public static String format(String money) {
        String result = "";

        if (!TextUtils.isEmpty(money)) {
            try {
                BigDecimal moneyNum = new BigDecimal(money);
                // BigDecimal.compareTo returns -1, 0 or 1, so != -1 means at least 100,000,000.
                if (moneyNum.compareTo(_100M) != -1) {
                    result = moneyNum.divide(_100M, 2, BigDecimal.ROUND_HALF_UP).toString();
                } else if (moneyNum.compareTo(_100M) == -1) {
                    result = moneyNum.divide(_10K, 2, BigDecimal.ROUND_HALF_UP).toString();
                }
            } catch (NumberFormatException e) {
                    /* ignored */
            }
        }

        return result;
    }

    /**
     * Example: 123456789 gives 亿 and 56789 gives 万, matching the scaling in format.
     */
    public static String formatUnit(String money) {
        String result = "";

        if (!TextUtils.isEmpty(money)) {
            try {
                BigDecimal moneyNum = new BigDecimal(money);
                if (moneyNum.compareTo(_100M) != -1) {
                    result = UNIT_100M;
                } else if (moneyNum.compareTo(_100M) == -1) {
                    result = UNIT_10K;
                }
            } catch (NumberFormatException e) {
                    /* ignored */
            }
        }

        return result;
    }

}
