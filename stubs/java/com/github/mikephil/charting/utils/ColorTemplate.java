/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from the app's callers: colour lists for slices and lines. These are plain colours
 * that tell the slices apart, not the library's palettes.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0xFF, 0xC1, 0x07), Color.rgb(0x21, 0x96, 0xF3),
            Color.rgb(0xE9, 0x1E, 0x63), Color.rgb(0x9C, 0x27, 0xB0)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(0xFF, 0x57, 0x22), Color.rgb(0x00, 0xBC, 0xD4), Color.rgb(0xCD, 0xDC, 0x39),
            Color.rgb(0x79, 0x55, 0x48), Color.rgb(0x3F, 0x51, 0xB5)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(0xF4, 0x43, 0x36), Color.rgb(0x00, 0x96, 0x88), Color.rgb(0xFF, 0xEB, 0x3B),
            Color.rgb(0x67, 0x3A, 0xB7), Color.rgb(0x8B, 0xC3, 0x4A)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(0xB0, 0xBE, 0xC5), Color.rgb(0x80, 0xCB, 0xC4), Color.rgb(0xFF, 0xCC, 0x80),
            Color.rgb(0xCE, 0x93, 0xD8), Color.rgb(0x90, 0xCA, 0xF9)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(0xF8, 0xBB, 0xD0), Color.rgb(0xC5, 0xE1, 0xA5), Color.rgb(0xFF, 0xF5, 0x9D),
            Color.rgb(0xB3, 0xE5, 0xFC), Color.rgb(0xD1, 0xC4, 0xE9)
    };

    /**
     * Android's holo blue.
     */
    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
