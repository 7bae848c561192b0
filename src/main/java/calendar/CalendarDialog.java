/*
 * Builds a date picker with three lists, whose state lives in CalendarViewModel: selectedDay,
 * selectedMonth and selectedYear hold the choice, days, months and years hold the rows on offer,
 * and currentDate holds the resulting Calendar. A row tap writes its value into the matching
 * selection and calls updateLists. updateLists clamps the month and day to the range, refills the
 * month and day lists and publishes currentDate. LiveData observers then push the new lists into
 * the adapters and mark the selected rows again. The view model must exist before setUpList and
 * observeList run, because both read its fields.
 */
package calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker with a day, a month and a year list. Tapping an entry changes the selection shown in
 * tv_date and tv_year; confirm hands the chosen date to the OnDateSetListener fragment that showed
 * this dialog on its child fragment manager, then closes. The range runs from "extra-start-date"
 * (1 Jan 1970 when absent) to today.
 */
public final class CalendarDialog extends DialogFragment {

	// The observers read the header views through these holders.
	public final MutableLiveData<TextView> currentDateTV = new MutableLiveData<>();
	public final MutableLiveData<TextView> yearTV = new MutableLiveData<>();
	public String dateFormat = "EEE, dd MMM";
	/**
	 * locale is copied into monthAdapter once, in onViewCreated, so a later change never reaches
	 * the month list.
	 */
	public Locale locale = Locale.US;
	// added to each year before it is shown, from "extra-year-modifier"
	public int yearOffset;

	public CalendarViewModel viewModel;
	public CalendarAdapter dayAdapter, monthAdapter, yearAdapter;
	public RecyclerView dayRV, monthRV, yearRV;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.dialog_calendar, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Missing arguments act as an empty bundle, so every option below falls back to its
		// default.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		yearOffset = args.getInt("extra-year-modifier", 0);

		Calendar start = (Calendar) args.getSerializable("extra-start-date");
		if (start == null) {
			start = Calendar.getInstance();
			start.set(1970, Calendar.JANUARY, 1);
		}
		final Calendar startDate = start;
		// endDate is now, so the last day that can be chosen is today.
		final Calendar endDate = Calendar.getInstance();
		// Today, or the start date when it lies after today.
		final Calendar current = Calendar.getInstance();
		if (current.before(startDate)) {
			current.setTimeInMillis(startDate.getTimeInMillis());
		}
		// The factory runs only when this fragment has no CalendarViewModel yet; a model that
		// already exists keeps its own start, end and selection, and the dates computed here are
		// ignored.
		viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
			@Override
			@SuppressWarnings("unchecked")
			public <T extends ViewModel> T create(Class<T> modelClass) {
				return (T) new CalendarViewModel(startDate, endDate, current);
			}
		}).get(CalendarViewModel.class);

		TextView dateText = view.findViewById(ViewIds.tv_date);
		TextView yearText = view.findViewById(ViewIds.tv_year);
		currentDateTV.setValue(dateText);
		yearTV.setValue(yearText);
		// By default the header takes tv_date's own colour from the layout, and tv_year is given
		// the same colour.
		int headerTextColor = args.getInt("extra-header-text-color", dateText.getCurrentTextColor());
		dateText.setTextColor(headerTextColor);
		yearText.setTextColor(headerTextColor);
		// extra-show-year hides only the year header; the year list is still set up.
		yearText.setVisibility(args.getBoolean("extra-show-year", true) ? View.VISIBLE : View.GONE);
		View top = view.findViewById(ViewIds.top_container);
		TextView cancel = view.findViewById(ViewIds.btn_cancel);
		TextView confirm = view.findViewById(ViewIds.btn_confirm);
		// containsKey is checked because any int, 0 included, is a valid colour.
		if (args.containsKey("extra-theme-color")) {
			int themeColor = args.getInt("extra-theme-color");
			top.setBackgroundColor(themeColor);
			cancel.setTextColor(themeColor);
			confirm.setTextColor(themeColor);
		}
		// An empty text keeps the layout's own label.
		String cancelText = args.getString("extra-cancel-text");
		if (cancelText != null && !cancelText.isEmpty()) {
			cancel.setText(cancelText);
		}
		String confirmText = args.getString("extra-confirm-text");
		if (confirmText != null && !confirmText.isEmpty()) {
			confirm.setText(confirmText);
		}

		dayAdapter = new CalendarAdapter(CalendarAdapter.ViewType.DAY);
		monthAdapter = new CalendarAdapter(CalendarAdapter.ViewType.MONTH);
		yearAdapter = new CalendarAdapter(CalendarAdapter.ViewType.YEAR);
		monthAdapter.locale = locale;
		yearAdapter.yearOffset = yearOffset;
		dayRV = setUpList(view, ViewIds.recycler_view_day, dayAdapter, viewModel.selectedDay);
		monthRV = setUpList(view, ViewIds.recycler_view_month, monthAdapter, viewModel.selectedMonth);
		yearRV = setUpList(view, ViewIds.recycler_view_year, yearAdapter, viewModel.selectedYear);

		// The observers are tied to the view's lifecycle, so they stop with the view and do not
		// hold it after onDestroyView.
		viewModel.currentDate.observe(getViewLifecycleOwner(), new CurrentDateObserver<Calendar>(this));
		viewModel.selectedYear.observe(getViewLifecycleOwner(), new YearObserver<Integer>(this));
		observeList(viewModel.days, dayRV, dayAdapter, viewModel.selectedDay);
		observeList(viewModel.months, monthRV, monthAdapter, viewModel.selectedMonth);
		observeList(viewModel.years, yearRV, yearAdapter, viewModel.selectedYear);
		// This first call clamps the initial selection and fills the month and day lists before
		// any tap; nothing here fills the year list, so it comes only from the view model.
		updateLists();

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the dialog is shown from an activity, or from a parent that is not an
				// OnDateSetListener, confirm only closes and reports nothing.
				if (getParentFragment() instanceof OnDateSetListener) {
					((OnDateSetListener) getParentFragment()).onDateSet(viewModel.selectedDay.getValue(),
							viewModel.selectedMonth.getValue(), viewModel.selectedYear.getValue(),
							viewModel.currentDate.getValue());
				}
				dismiss();
			}
		});
	}

	/**
	 * A tap on a row stores that row's value in selection and brings the other lists and the
	 * current date in line with it.
	 */
	private RecyclerView setUpList(View view, int id, final CalendarAdapter adapter,
								   final MutableLiveData<Integer> selection) {
		final RecyclerView recyclerView = view.findViewById(id);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		recyclerView.setAdapter(adapter);
		// Click listeners are set as rows attach and cleared as they detach, so recycled rows keep
		// no stale listener; the position is read at tap time rather than captured, because a
		// reused row can show another value.
		recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View child) {
				int position = recyclerView.getChildAdapterPosition(child);
				if (position != RecyclerView.NO_POSITION) {
					// A row is marked from its own value as soon as it attaches, so rows scrolled
					// into view already have the right alpha.
					markSelected(child, adapter.valueAt(position), selection);
				}
				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int position = recyclerView.getChildAdapterPosition(v);
						// NO_POSITION comes while a row is being removed or the adapter is
						// mid-change; the tap is then ignored.
						if (position == RecyclerView.NO_POSITION) {
							return;
						}
						selection.setValue(adapter.valueAt(position));
						// updateLists may clamp the other selections, e.g. choosing February while
						// day 31 is selected moves the day to 28 or 29.
						updateLists();
					}
				});
			}

			@Override
			public void onChildViewDetachedFromWindow(View child) {
				child.setOnClickListener(null);
			}
		});
		return recyclerView;
	}

	// Each new list goes into the adapter, and the list scrolls to and marks the selected value.
	private void observeList(MutableLiveData<ArrayList<Integer>> list, final RecyclerView recyclerView,
							 final CalendarAdapter adapter, final MutableLiveData<Integer> selection) {
		list.observe(getViewLifecycleOwner(), new Observer<ArrayList<Integer>>() {
			@Override
			public void onChanged(ArrayList<Integer> items) {
				adapter.items = items;
				adapter.notifyDataSetChanged();
				// Math.max keeps the position at 0 or above, so a negative index from indexOfValue
				// scrolls to the first row.
				recyclerView.scrollToPosition(Math.max(adapter.indexOfValue(selection.getValue()), 0));
				markAll(recyclerView, adapter, selection);
			}
		});
		// A change to the selection alone, with no new list, still needs the rows marked again.
		selection.observe(getViewLifecycleOwner(), new Observer<Integer>() {
			@Override
			public void onChanged(Integer value) {
				markAll(recyclerView, adapter, selection);
			}
		});
	}

	// Runs after the next layout, so rows rebound by notifyDataSetChanged are marked by their new value.
	private void markAll(final RecyclerView recyclerView, final CalendarAdapter adapter,
						 final MutableLiveData<Integer> selection) {
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < recyclerView.getChildCount(); i++) {
					View child = recyclerView.getChildAt(i);
					markSelected(child, adapter.valueAt(recyclerView.getChildAdapterPosition(child)), selection);
				}
			}
		});
	}

	private void markSelected(View child, int value, MutableLiveData<Integer> selection) {
		// Comparing against the Integer unboxes it; the null check keeps an unset selection from
		// throwing and leaves every row unmarked at alpha 0.4.
		boolean selected = selection.getValue() != null && value == selection.getValue();
		child.setSelected(selected);
		child.setAlpha(selected ? 1f : 0.4f);
	}

	/**
	 * Keeps month and day inside the range and the month's length, refills the month and day lists
	 * for the selected year and month, and sets currentDate to the selection.
	 */
	private void updateLists() {
		Calendar startDate = viewModel.startDate;
		Calendar endDate = viewModel.endDate;
		// The selections are unboxed directly, so the view model must give selectedYear,
		// selectedMonth and selectedDay values before the first call.
		int year = viewModel.selectedYear.getValue();
		// Months are 1-based here while Calendar.MONTH is 0-based, hence the +1 here and month - 1
		// below.
		int firstMonth = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
		int lastMonth = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
		// Clamps the month into [firstMonth, lastMonth], e.g. a start of 15 Mar 1970 with year
		// 1970 and month 1 selected gives month 3.
		int month = Math.min(Math.max(viewModel.selectedMonth.getValue(), firstMonth), lastMonth);

		Calendar date = Calendar.getInstance();
		// Day 1 is set together with the month, so a leftover day such as 31 cannot roll a short
		// month into the next one before getActualMaximum reads it.
		date.set(year, month - 1, 1);
		int firstDay = year == startDate.get(Calendar.YEAR) && month == firstMonth
				? startDate.get(Calendar.DAY_OF_MONTH) : 1;
		int lastDay = year == endDate.get(Calendar.YEAR) && month == lastMonth
				? endDate.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = Math.min(Math.max(viewModel.selectedDay.getValue(), firstDay), lastDay);
		date.set(Calendar.DAY_OF_MONTH, day);

		// Each selection is written only when clamping changed it, so its observers do not fire
		// for an unchanged value.
		if (viewModel.selectedMonth.getValue() != month) {
			viewModel.selectedMonth.setValue(month);
		}
		if (viewModel.selectedDay.getValue() != day) {
			viewModel.selectedDay.setValue(day);
		}
		// New lists are set on every call, so each update rebinds and rescrolls the month and day
		// lists even when their bounds stay the same.
		viewModel.months.setValue(range(firstMonth, lastMonth));
		viewModel.days.setValue(range(firstDay, lastDay));
		viewModel.currentDate.setValue(date);
	}

	/**
	 * Both ends are included; first > last gives an empty list.
	 */
	private static ArrayList<Integer> range(int first, int last) {
		ArrayList<Integer> list = new ArrayList<>();
		for (int i = first; i <= last; i++) {
			list.add(i);
		}
		return list;
	}
}
