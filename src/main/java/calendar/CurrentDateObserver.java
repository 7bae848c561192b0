/*
 * Redraws the dialog's current-date text each time the observed Calendar changes, formatting it
 * with the dialog's dateFormat pattern and locale.
 */
package calendar;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CurrentDateObserver<T> implements Observer {

    public final CalendarDialog picker;

    public CurrentDateObserver(CalendarDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(Object value) {
        // Values pushed to this observer must be Calendar instances, or the cast throws.
        final Calendar date = (Calendar) value;
        TextView currentDateTV = (TextView) picker.currentDateTV.getValue();
        currentDateTV.setText(new SimpleDateFormat(picker.dateFormat, picker.locale).format(date.getTime()));
    }
}
