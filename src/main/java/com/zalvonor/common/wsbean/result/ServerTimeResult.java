/*
 * Result bean that adds an int year to YPRestResult. The year reads 0 until it is set.
 */
package com.zalvonor.common.wsbean.result;

public class ServerTimeResult extends YPRestResult {
    private int year;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
