// Stand-in for the chart library's Utils: only the SDK level look-up.
package com.github.mikephil.charting.utils;

import android.os.Build;

public class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
