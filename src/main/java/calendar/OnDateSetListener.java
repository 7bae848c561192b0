/*
 * Callback that receives the chosen day, month and year together with a matching Calendar.
 */
package calendar;

import java.util.Calendar;

public interface OnDateSetListener {

	void onDateSet(int day, int month, int year, Calendar selectedDate);
}
