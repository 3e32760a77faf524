/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from the app's callers: one point of a chart, x and y. It is Serializable because
 * the report screens hand lists of entries to the line chart screen as an Intent extra.
 */
package com.github.mikephil.charting.data;

import java.io.Serializable;

public class Entry implements Serializable {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
