package com.zalvonor.common.view.wheelCalendar;

import java.util.Locale;

/**
 * Wheel items for a range of whole numbers, e.g. 1 to 12 for months. Values under 10 get a
 * leading zero, so 5 shows as "05".
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.format(Locale.US, "%02d", minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        int maxLen = Math.max(Integer.toString(maxValue).length(), 2);
        if (minValue < 0) {
            maxLen = Math.max(maxLen, Integer.toString(minValue).length());
        }
        return maxLen;
    }
}
