/*
 * Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Written from the app's callers: axis labels by index: x = 2 is labelled
 * with the third label; an x with no label gets "".
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {

    private List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values == null ? new ArrayList<String>() : new ArrayList<String>(values);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= values.size() || values.get(index) == null ? "" : values.get(index);
    }
}
