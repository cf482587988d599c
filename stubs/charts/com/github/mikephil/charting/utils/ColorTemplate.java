// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            0xFF2F7ED8, 0xFF0D233A, 0xFF8BBC21, 0xFF910000, 0xFFF28F43
    };
}
