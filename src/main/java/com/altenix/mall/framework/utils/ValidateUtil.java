package com.altenix.mall.framework.utils;

/**
 * Password rule: 6 to 20 letters, digits or the signs !@#$%&.
 */
public class ValidateUtil {

    /**
     * @return 0 when the length is not 6 to 20, 1 when another character is used, 2 when acceptable
     */
    public static int checkPassWord(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return 0;
        }
        if (!password.matches("[A-Za-z0-9!@#$%&.]+")) {
            return 1;
        }
        return 2;
    }
}
