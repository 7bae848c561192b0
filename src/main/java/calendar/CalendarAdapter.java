/*
 * Feeds a RecyclerView one column of calendar values (days, months or years), with the kind fixed
 * per adapter by its ViewType. onCreateViewHolder inflates the layout and holder for that kind.
 * onBindViewHolder picks a branch by holder class, reads the integer at the position from items
 * and formats it. indexOfValue and valueAt translate between stored values and list positions, and
 * each falls back to a default when nothing matches. items, locale and yearOffset are public and
 * are read at bind time.
 */
package calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public enum ViewType {
		DAY, MONTH, YEAR
	}

	// added to each stored year value before it is shown
	public int yearOffset;
	/**
	 * Chosen once at construction; every holder this adapter creates follows it, whatever view
	 * type RecyclerView passes in.
	 */
	public final ViewType viewType;
	/**
	 * Raw values, one per row; month values run from 1 to 12, since binding subtracts 1 before
	 * indexing month names.
	 */
	public ArrayList<Integer> items;
	public Locale locale;

	public CalendarAdapter(ViewType viewType) {
		super();
		this.viewType = viewType;
		items = new ArrayList<>();
		Locale usLocale = Locale.US;
		locale = usLocale;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// Switches on the field, not the viewType parameter; YEAR has no case of its own and lands
		// in default.
		switch (this.viewType) {
			case DAY: {
				View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_holder_day, parent, false);
				holder = new DayViewHolder(view);
				break;
			}
			case MONTH: {
				View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_holder_month, parent, false);
				holder = new MonthViewHolder(view);
				break;
			}
			default: {
				View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_holder_year, parent, false);
				holder = new YearViewHolder(view);
				break;
			}
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof DayViewHolder) {
			Object obj = items.get(position);
			int day = (int) obj;
			TextView textView = (TextView) holder.itemView.findViewById(ViewIds.tv_day);
			// Pads single digits, so 7 shows as "07" while 12 stays "12".
			textView.setText(day < 10 ? "0" + day : String.valueOf(day));
		} else if (holder instanceof MonthViewHolder) {
			Object obj = items.get(position);
            int month = (int) obj;
            Locale locale = this.locale;
            TextView textView = (TextView) holder.itemView.findViewById(ViewIds.tv_month);
            // Month 1 reads index 0 of the locale's month names; a stored 0 would go out of range.
            String monthName = new DateFormatSymbols(locale).getMonths()[month - 1];
            textView.setText(monthName);
		} else if (holder instanceof YearViewHolder) {
			Object obj = items.get(position);
			int year = (int) obj;
			TextView textView = (TextView) holder.itemView.findViewById(ViewIds.tv_year);
			textView.setText(String.valueOf(year + yearOffset));
		}
	}

	// position of the given value, or the last position when it is absent
	public final int indexOfValue(int value) {
		int index = 0;
		for (int item : items) {
			if ((index < 0)) {
				throw new ArithmeticException("Index overflow has happened.");
			}
			if (value == item) {
				return index;
			}
			++index;
		}
		// An empty list yields -1.
		return items.size() - 1;
	}

	public final int valueAt(int position) {
		int index = 0;
		for (int item : items) {
			if ((index < 0)) {
				throw new ArithmeticException("Index overflow has happened.");
			}
			int value = item;
			if (position == index) {
				return value;
			}
			++index;
		}
		// Reached when position is negative or past the end, so such calls get 1 rather than an
		// exception.
		return 1;
	}
}
