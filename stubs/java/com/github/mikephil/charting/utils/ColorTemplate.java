// Stand-in for MPAndroidChart v2 (not served): a palette of distinct bar colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 40, 80), Color.rgb(250, 110, 0), Color.rgb(240, 200, 0),
            Color.rgb(100, 150, 30), Color.rgb(30, 120, 200)
    };
}
