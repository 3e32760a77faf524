/*
 * Static helpers that show a modal picker dialog and report the choice through
 * CalendarChooseListener. Each picker method inflates layout_timepicker and binds a WheelMain to
 * it in the mode given by the constructor argument. It seeds the wheels from curTime, parsed with
 * a pattern that matches that mode, and wraps the layout in MyAlertDialog or CustomCalendarView.
 * On confirm, the listener receives WheelMain.getTime(); cancel only closes the dialog. All
 * dialogs are built on ArouterBaseActivity.context, so that static field must hold a usable
 * context before any call.
 */
package com.zalvonor.common.view.wheelCalendar;

import android.view.LayoutInflater;
import android.view.View;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.common.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class AlertCalendarView {

    /**
     * Private constructor: the class offers only static methods.
     */
    private AlertCalendarView(){

    }

    /**
     * Date-only picker; curTime is read with the pattern yyyy-MM-dd.
     */
    public static void showCalendarView(String title, String curTime, final CalendarChooseListener listener){

        final View viewTimeLayout = LayoutInflater.from(ArouterBaseActivity.context).inflate(
                R.layout.layout_timepicker, null);

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        final WheelMain wheelMain = new WheelMain(viewTimeLayout);
        Calendar now = Calendar.getInstance();

        // If curTime does not match the pattern, the exception is only printed and the wheels
        // start from the current date and time instead.
        try {
            now.setTime(sdf.parse(curTime));
        }catch (ParseException e){
            e.printStackTrace();
        }

        // Calendar.MONTH is zero-based, so December reaches the picker as 11; WheelMain gets the
        // raw field value.
        wheelMain.initDateTimePicker(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        // builder() must run before the setters, because it creates the title, content group and
        // button views that they write to.
        MyAlertDialog myAlertDialog = new MyAlertDialog(ArouterBaseActivity.context)
                .builder()
                .setTitle(title)
                .setView(viewTimeLayout)
                .setNegativeButton(ArouterBaseActivity.context.getString(R.string.cancel), new View.OnClickListener() {
                    // Nothing to do here: the dialog's button wrapper dismisses after calling
                    // this, so cancel just closes the dialog.
                    @Override
                    public void onClick(View v) {

                    }
                });

        myAlertDialog.setPositiveButton(ArouterBaseActivity.context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; then confirming only closes the dialog.
                if (listener != null)
                    listener.doDateChoose(wheelMain.getTime());
            }
        });

        myAlertDialog.show();
    }

    /**
     * Date-and-time variant: curTime must match yyyy-MM-dd HH:mm:ss. Year through minute seed the
     * wheels; seconds are parsed but not passed on.
     */
    public static void showCalendarTimeView(String title, String curTime, final CalendarChooseListener listener){

        final View viewTimeLayout = LayoutInflater.from(ArouterBaseActivity.context).inflate(
                R.layout.layout_timepicker, null);

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        final WheelMain wheelMain = new WheelMain(viewTimeLayout,"0");
        Calendar now = Calendar.getInstance();

        try {
            now.setTime(sdf.parse(curTime));
        }catch (ParseException e){
            e.printStackTrace();
        }

        wheelMain.initDateTimePicker(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

        MyAlertDialog myAlertDialog = new MyAlertDialog(ArouterBaseActivity.context)
                .builder()
                .setTitle(title)
                .setView(viewTimeLayout)
                .setNegativeButton(ArouterBaseActivity.context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        myAlertDialog.setPositiveButton(ArouterBaseActivity.context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.doDateChoose(wheelMain.getTime());
            }
        });

        myAlertDialog.show();
    }


    /**
     * Time-only variant: curTime is HH:mm, and only hour and minute are read back from the parsed
     * calendar, so its date fields play no part.
     */
    public static void showTimeView(String title, String curTime, final CalendarChooseListener listener){

        final View viewTimeLayout = LayoutInflater.from(ArouterBaseActivity.context).inflate(
                R.layout.layout_timepicker, null);

        DateFormat sdf = new SimpleDateFormat("HH:mm");

        final WheelMain wheelMain = new WheelMain(viewTimeLayout,"2");
        Calendar now = Calendar.getInstance();

        try {
            now.setTime(sdf.parse(curTime));
        }catch (ParseException e){
            e.printStackTrace();
        }

        wheelMain.initDateTimePicker(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

        MyAlertDialog myAlertDialog = new MyAlertDialog(ArouterBaseActivity.context)
                .builder()
                .setTitle(title)
                .setView(viewTimeLayout)
                .setNegativeButton(ArouterBaseActivity.context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        myAlertDialog.setPositiveButton(ArouterBaseActivity.context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.doDateChoose(wheelMain.getTime());
            }
        });

        myAlertDialog.show();
    }

    /**
     * Time picker that starts at the current hour and minute rather than a given time. It is shown
     * in CustomCalendarView with a remarks line, which is hidden when ValidateUtil counts
     * txtRemarks as empty.
     */
    public static void showTimeViewTitle(String title, String txtRemarks, final CalendarChooseListener listener){

        final View viewTimeLayout = LayoutInflater.from(ArouterBaseActivity.context).inflate(
                R.layout.layout_timepicker, null);

        DateFormat sdf = new SimpleDateFormat("HH:mm");

        final WheelMain wheelMain = new WheelMain(viewTimeLayout,"2");
        Calendar now = Calendar.getInstance();

        wheelMain.initDateTimePicker(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

        CustomCalendarView myAlertDialog = new CustomCalendarView(ArouterBaseActivity.context)
                .builder()
                .setTitle(title)
                .setTxtRemarks(txtRemarks)
                .setView(viewTimeLayout)
                .setNegativeButton(ArouterBaseActivity.context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        myAlertDialog.setPositiveButton(ArouterBaseActivity.context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.doDateChoose(wheelMain.getTime());
            }
        });

        myAlertDialog.show();
    }

    /**
     * Text-only confirmation box. Passing null to setView hides the divider, and the listener
     * receives null instead of a time string, so its handler must accept null.
     */
    public static void showPromptBox(String title, String txtRemarks, final CalendarChooseListener listener){
        CustomCalendarView myAlertDialog = new CustomCalendarView(ArouterBaseActivity.context)
                .builder()
                .setTitle(title)
                .setTxtRemarks(txtRemarks)
                .setView(null)
                .setNegativeButton(ArouterBaseActivity.context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        myAlertDialog.setPositiveButton(ArouterBaseActivity.context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.doDateChoose(null);
            }
        });

        myAlertDialog.show();
    }

    /**
     * Full date-time variant with seconds, read in a fixed GMT+8 zone.
     */
    public static void showCalendarTimeSecondView(String title, String curTime, final CalendarChooseListener listener){

        final View viewTimeLayout = LayoutInflater.from(ArouterBaseActivity.context).inflate(
                R.layout.layout_timepicker, null);

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        final WheelMain wheelMain = new WheelMain(viewTimeLayout,"3");
        Calendar now = Calendar.getInstance();
        // The calendar and the parser share the GMT+8 zone, so the fields read below match the
        // digits in curTime whatever the device zone is; for example, 08:30:15 seeds hour 8,
        // minute 30 and second 15.
        now.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            now.setTime(sdf.parse(curTime));
        }catch (ParseException e){
            e.printStackTrace();
        }

        wheelMain.initDateTimePicker(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),now.get(Calendar.SECOND));

        // The true flag makes MyAlertDialog clear the window decor padding instead of sizing the
        // card to 85% of the screen width.
        MyAlertDialog myAlertDialog = new MyAlertDialog(ArouterBaseActivity.context,true)
                .builder()
                .setTitle(title)
                .setView(viewTimeLayout)
                .setNegativeButton(ArouterBaseActivity.context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        myAlertDialog.setPositiveButton(ArouterBaseActivity.context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.doDateChoose(wheelMain.getTime());
            }
        });
        myAlertDialog.show();
    }


}
