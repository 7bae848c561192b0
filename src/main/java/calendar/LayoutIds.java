/*
 * Plain int constants give the calendar package its layout ids; CalendarDialog inflates
 * dialog_calendar, and the view_holder ids are left to CalendarAdapter.
 */
package calendar;

/**
 * Layout ids passed to inflate by CalendarDialog and CalendarAdapter. Each value is pinned to the
 * layout of the same name in res/values/public.xml, so it must change only together with it.
 */
public final class LayoutIds {

    public static final int dialog_calendar = 2131558448;
    public static final int view_holder_day = 2131558544;
    public static final int view_holder_month = 2131558545;
    public static final int view_holder_year = 2131558546;
}
