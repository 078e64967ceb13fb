/*
 * Handles the time chosen in a picker dialog. It writes the hour and minute into the accordion's
 * calendar, then shows that time as hours and minutes in the section's duration text.
 */
package app.ui.pager;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import databinding.AddPlaceFirstViewBinding;

import com.zalvoto.telnetec.common.customviews.AccordionCustomView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AccordionCustomView accordion;
    public final AddPlaceFirstViewBinding section;

    public TimeSetListener(AccordionCustomView accordion, AddPlaceFirstViewBinding section) {
        this.accordion = accordion;
        this.section = section;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // HOUR_OF_DAY takes a 0–23 hour, and the date fields and seconds are left as they were.
        accordion.getCalendar().set(Calendar.HOUR_OF_DAY, hour);
        accordion.getCalendar().set(Calendar.MINUTE, minute);
        TextView textView = section.txDuration;
        // The time is read back from the calendar after both fields are set, so the shown text
        // matches what was stored.
        Date time = accordion.getCalendar().getTime();
        // The pattern shows two-digit, 24-hour values; for example, hour 9 and minute 5 display as
        // "09:05".
        String format = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        textView.setText(format);
    }
}
