package calendar;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class YearObserver<T> implements Observer {

    public final CalendarDialog picker;

    public YearObserver(CalendarDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(Object t) {
        // Shows the stored year plus the picker's yearOffset, the same shift the year list
        // applies. A null value fails when unboxed.
        final Integer it = (Integer) t;
        ((TextView) picker.yearTV.getValue()).setText(String.valueOf(it + picker.yearOffset));
    }
}
