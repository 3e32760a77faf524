/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from the app's callers: the y axis of a line chart: where it
 * starts.
 */
package com.github.mikephil.charting.components;

public class YAxis {

    /**
     * NaN: the axis starts at the lowest value.
     */
    private float axisMinimum = Float.NaN;

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
