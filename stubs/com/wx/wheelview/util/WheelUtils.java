// Stand-in for com.wx.wheelview.util.WheelUtils (wx WheelView library, not served here): unit helpers.
package com.wx.wheelview.util;

import android.content.Context;

public class WheelUtils {

    private WheelUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
