/*
 * Writes the observed year, shifted by the dialog's yearOffset, into the dialog's year text view
 * each time the year LiveData changes.
 */
package calendar;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class YearObserver<T> implements Observer {

    public final CalendarDialog picker;

    public YearObserver(CalendarDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(Object value) {
        // Unboxed by the addition below, so a null value throws NullPointerException.
        final Integer year = (Integer) value;
        ((TextView) picker.yearTV.getValue()).setText(String.valueOf(year + picker.yearOffset));
    }
}
