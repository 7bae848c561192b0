/*
 * Holds the picker's state as LiveData: the current date, the selected day, month and year, and
 * lists of days, months and years, with startDate and endDate as bounds. The constructor seeds the
 * selection from currentDate and fills years from the bounds. Days and months are left without a
 * value.
 */
package calendar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarViewModel extends ViewModel {

	public Calendar startDate;
	public Calendar endDate;

	public final MutableLiveData<Integer> selectedDay;

	public final MutableLiveData<Integer> selectedMonth;

	public final MutableLiveData<Integer> selectedYear;

	public final MutableLiveData<ArrayList<Integer>> days;

	public final MutableLiveData<ArrayList<Integer>> months;

	public final MutableLiveData<ArrayList<Integer>> years;

	public final MutableLiveData<Calendar> currentDate;

	public CalendarViewModel(
			Calendar startDate,
			Calendar endDate,
			Calendar currentDate) {
		super();

		this.startDate = startDate;
		this.endDate = endDate;

		selectedDay = new MutableLiveData<>();
		selectedMonth = new MutableLiveData<>();
		selectedYear = new MutableLiveData<>();

		days = new MutableLiveData<>();

		months = new MutableLiveData<>();

		years = new MutableLiveData<>();
		this.currentDate = new MutableLiveData<>();

		// Stored first because the next three lines read the selection back through
		// currentDate.getValue().
		this.currentDate.setValue(currentDate);


		this.selectedDay.setValue(this.currentDate.getValue().get(Calendar.DAY_OF_MONTH));
		// Calendar.MONTH counts from 0, so adding 1 gives the 1-based month the adapter expects.
		this.selectedMonth.setValue(this.currentDate.getValue().get(Calendar.MONTH) + 1);
		this.selectedYear.setValue(this.currentDate.getValue().get(Calendar.YEAR));

		// every year from the start date's year through the end date's year
		int startYear = this.startDate.get(Calendar.YEAR);
		int endYear = this.endDate.get(Calendar.YEAR);
		ArrayList<Integer> yearList = new ArrayList<>();
		// From 2020 to 2023 the span is 3, which adds 2020 through 2023; an end year before the
		// start year leaves the list empty.
		int span = endYear - startYear;
		if (span >= 0) {
			int offset = 0;
			while (true) {
				yearList.add(startYear + offset);
				if (offset == span) {
					break;
				}
				offset++;
			}
		}
		years.setValue(yearList);

	}
}
