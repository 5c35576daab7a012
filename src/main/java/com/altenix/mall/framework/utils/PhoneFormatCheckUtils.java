package com.altenix.mall.framework.utils;

/**
 * Mainland mobile number check: 11 digits starting with 13 to 19.
 */
public class PhoneFormatCheckUtils {

    public static boolean isPhoneLegal(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
