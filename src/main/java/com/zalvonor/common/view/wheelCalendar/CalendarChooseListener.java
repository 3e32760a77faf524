/*
 * Callback that receives the picker's chosen value as text, or null from a plain prompt box.
 */
package com.zalvonor.common.view.wheelCalendar;

public interface CalendarChooseListener {

    void doDateChoose(String dateTime);

}
