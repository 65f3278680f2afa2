/*
 * Formats a byte count as a readable size in binary units, choosing the largest unit the value
 * reaches and keeping at most two decimals.
 */
package com.xm.demo.utils;

import java.text.DecimalFormat;

public class StringUtils {

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String bytesToHuman(long size) {
        final long[] dividers = new long[]{T, G, M, K, 1};
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};

        // Zero and negative sizes both return "0 B".
        if (size < 1)
            return "0 " + units[units.length - 1];

        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(long size, long divider, String unit) {
        // For example, 1536 with divider 1024 gives "1.5 KB", while 1023 falls through to divider
        // 1 and gives "1023 B".
        double result = divider > 1 ? (double) size / divider : size;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(result) + " " + unit;
    }
}
