/*
 * String emptiness test; a whitespace-only string such as " " counts as not empty.
 */
package com.zalrilin.qile.util;

public class IsEmpty {

    /**
     * null和空字符串都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
