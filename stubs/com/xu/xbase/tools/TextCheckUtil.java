package com.xu.xbase.tools;

import android.text.TextUtils;

/**
 * Stand-in for the base library's text checks.
 */
public class TextCheckUtil {
    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}
