/*
 * Builds short random codes from a 62-character alphabet through one lazily created shared
 * instance.
 */
package com.altenix.mall.framework.utils;

import java.util.Random;

/**
 * Random four-character text of letters and digits, shown as the local captcha.
 */
public class RandomText {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static RandomText instance;
    private Random random = new Random();

    /**
     * Synchronized so that two threads calling at first use cannot create two instances.
     */
    public static synchronized RandomText getInstance() {
        if (instance == null) {
            instance = new RandomText();
        }
        return instance;
    }

    public String getRand() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // Each position is drawn independently from 62 characters, so there are 62^4 =
            // 14,776,336 possible codes.
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
