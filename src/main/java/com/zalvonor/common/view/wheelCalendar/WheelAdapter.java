/*
 * Supplies a wheel's item labels by index, their count and a maximum label length.
 */
package com.zalvonor.common.view.wheelCalendar;

public interface WheelAdapter {


    String getItem(int index);

  
    int getItemsCount();
    

    int getMaximumLength();

}
