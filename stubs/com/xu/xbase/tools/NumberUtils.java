package com.xu.xbase.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the base library's number helper.
 */
public class NumberUtils {
    /** The number rounded half up to two decimal places, e.g. 12.345 gives "12.35" and 3 gives "3.00". */
    public static String getDecimal(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
