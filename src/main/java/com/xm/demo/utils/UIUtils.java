/*
 * Reads a context's display metrics for the screen width in pixels and converts dp to whole pixels
 * by rounding.
 */
package com.xm.demo.utils;

import android.content.Context;

public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPxInt(Context context, float dp) {
        // At density 2.0, 60 dp gives 120 px, and a product such as 2.5 px rounds to 3.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
