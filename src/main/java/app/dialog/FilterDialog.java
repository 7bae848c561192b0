/*
 * Shows a bottom sheet for editing the shared scan filter: the file-size direction, a date range,
 * a DCIM switch and, for scan types 1 and 2, the extensions to include. onCreateView binds the
 * views and takes its state from ScanResults.filter. The switches and size buttons write into that
 * setting object as soon as the user acts, while the extension choice and the date range are held
 * in fields. onDismiss copies those fields into the setting, saves it through SettingsStore and,
 * when a ScanActivity instance is active, publishes it and resumes the scan. Picked dates come
 * back through onDateSet, and isStartDatePicker tells which label opened the calendar.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import calendar.CalendarDialog;
import calendar.OnDateSetListener;

import app.model.SettingBean;
import app.recovery.media.DateUtils;
import app.prefs.FileTypes;
import app.prefs.SettingsStore;
import app.scan2.ScanResults;

import com.app.photovideorecovery.ScanActivity;
import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class FilterDialog extends BottomSheetDialogFragment implements View.OnClickListener, OnDateSetListener {

    /**
     * Static, so every instance shares it; onCreateView points it at the ScanResults.filter object
     * itself, so edits made by the listeners show there before the sheet is dismissed.
     */
    public static SettingBean mSetting;
    /**
     * Set by onClick before a calendar opens, and read by onDateSet to choose which timestamp and
     * label to update.
     */
    public boolean isStartDatePicker = false;
    public LayoutInflater mInflater;

    public TextView mTvStartDate, mTvEndDate;
    public SwitchCompat mSwitchFilterByDate, mSwitchCam;
    public boolean isFilterByDate = false, isFilterByCam = false;
    public MaterialButton mBtnSizeLess1, mBtnSizeGreater1;
    /**
     * Keys are button indices in the format row; a present key means selected, and delete removes
     * the key so that size() counts only the selected buttons.
     */
    public SparseBooleanArray mSparseBooleanArray;
    /**
     * For scan types 1 and 2 this is the same list object as mSetting.extensions, so changes here
     * show in the setting.
     */
    public ArrayList<String> mSelectedExtensions;
    public LinearLayout mLLRowFormat;
    /**
     * Milliseconds from Calendar; onDismiss divides them by 1000 before formatting.
     */
    public long mSelectedStartDate, mSelectedEndDate;
    public SettingsStore settingsStore;

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated outside the try, so the view is still returned when a setup step below throws;
        // the steps after the failing one are then skipped.
        View view = inflater.inflate(R.layout.bs_dialog_filter, container, false);
        try {
            // The format buttons are inflated with the host Activity's inflater, which needs
            // getContext() to be an Activity.
            this.mInflater = ((Activity) getContext()).getLayoutInflater();
            mSparseBooleanArray = new SparseBooleanArray();
            settingsStore = new SettingsStore(getContext());
            mSetting = ScanResults.filter;
            mBtnSizeLess1 = (MaterialButton) view.findViewById(R.id.mBtnSizeLess1);
            mBtnSizeGreater1 = (MaterialButton) view.findViewById(R.id.mBtnSizeGreater1);
            mLLRowFormat = (LinearLayout) view.findViewById(R.id.mLLRowFormat);
            mTvStartDate = (TextView) view.findViewById(R.id.mTvStartDate);
            mTvEndDate = (TextView) view.findViewById(R.id.mTvEndDate);
            mSwitchFilterByDate = (SwitchCompat) view.findViewById(R.id.mSwitchFilterByDate);
            mSwitchCam = (SwitchCompat) view.findViewById(R.id.mSwitchCam);
            AppUtils.logEvent(getContext(), "visit_scan_filter_setting");
            // With no filter yet, both switch flags stay false and no size button is highlighted.
            if (mSetting != null) {
                isFilterByCam = mSetting.showDCIM;
                isFilterByDate = mSetting.enableDateFilter;
                mSelectedExtensions = new ArrayList<>();

                // The selection starts from the setting's extensions (every extension of the scan
                // type when the scan starts), so the buttons show the user's earlier choice.
                // mSetting.extensions then holds this same list, so later toggles edit the
                // setting's list as well.
                if (ScanActivity.scanType == 1 || ScanActivity.scanType == 2) {
                    mSelectedExtensions.addAll(mSetting.extensions);
                    mSetting.extensions = mSelectedExtensions;
                }
                // The switch at the end shows this enableShowDCIM value, not the showDCIM value
                // read above.
                isFilterByCam = mSetting.enableShowDCIM;

                String a = mSetting.targetFileSize / 1024 + "";
                String b = mSetting.fromDate;
                String c = mSetting.toDate;
                String d = mSetting.extensions + "";

                // Any value other than "<", such as ">", highlights the larger-size button.
                if (mSetting.targetSizeFilter.equals("<")) {
                    selectSizeButton(mBtnSizeLess1);
                } else {
                    selectSizeButton(mBtnSizeGreater1);
                }
            }
            // This must run after mSelectedExtensions is filled, because showFormatButtons
            // reads it to decide which buttons start selected.
            if (ScanActivity.scanType == 1) {
                showFormatButtons(FileTypes.imageFilters);
            } else if (ScanActivity.scanType == 2) {
                showFormatButtons(FileTypes.videoFilters);
            }

            // The start defaults to 1 Jan 1970 in local time and the end to now. The labels below
            // always show these defaults, not the stored fromDate or toDate; onDismiss saves the
            // range they show.
            Calendar calendar = Calendar.getInstance();
            // set changes only the date fields, so the hour, minute, second and millisecond keep
            // the current time of day.
            calendar.set(1970, Calendar.JANUARY, 1);
            mSelectedStartDate = calendar.getTimeInMillis();

            calendar = Calendar.getInstance();
            mSelectedEndDate = calendar.getTimeInMillis();

            // Set to start and end date labels.
            try {
                // Gives labels such as "01-01-1970"; onDateSet builds the same layout by hand.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                mTvStartDate.setText(simpleDateFormat.format(mSelectedStartDate));
                mTvEndDate.setText(simpleDateFormat.format(mSelectedEndDate));
            } catch (Exception e) {
                e.printStackTrace();
            }

            mBtnSizeLess1.setOnClickListener(this);
            mBtnSizeGreater1.setOnClickListener(this);
            mTvStartDate.setOnClickListener(this);
            mTvEndDate.setOnClickListener(this);

            // Registered before the setChecked calls at the end, so a restored value that differs
            // from the switch's current state also runs this listener, which toggles the labels
            // and writes mSetting.
            mSwitchFilterByDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    isFilterByDate = b;
                    mTvStartDate.setEnabled(b);
                    mTvEndDate.setEnabled(b);
                    mSetting.enableDateFilter = b;
                }
            });

            mSwitchCam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    mSetting.enableShowDCIM = b;
                    isFilterByCam = b;
                }
            });

            mSwitchFilterByDate.setChecked(isFilterByDate);
            mSwitchCam.setChecked(isFilterByCam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the two size buttons and the two date labels register this listener; the format
        // buttons have their own listeners.
        switch (view.getId()) {
            case R.id.mTvStartDate: {
                isStartDatePicker = true;
                int themeColor = getContext().getResources().getColor(R.color.primary);
                CalendarDialog dialog = new CalendarDialog();
                Bundle args = new Bundle();
                // These keys configure the CalendarDialog; picked dates reach onDateSet through
                // the OnDateSetListener this fragment implements.
                args.putInt("extra-year-modifier", 0);
                args.putInt("extra-theme-color", themeColor);
                args.putInt("extra-header-text-color", Color.WHITE);
                args.putBoolean("extra-show-year", true);
                args.putString("extra-cancel-text", "");
                args.putString("extra-confirm-text", "");
                dialog.setArguments(args);
                dialog.show(getChildFragmentManager(), "Start");
                break;
            }
            case R.id.mTvEndDate: {
                isStartDatePicker = false;
                // The end picker also gets the current start date, as a Calendar, under
                // "extra-start-date".
                Calendar startCal = Calendar.getInstance();
                startCal.setTimeInMillis(mSelectedStartDate);

                int themeColor = getContext().getResources().getColor(R.color.primary);
                CalendarDialog dialog = new CalendarDialog();
                Bundle args = new Bundle();
                args.putSerializable("extra-start-date", startCal);
                args.putInt("extra-year-modifier", 0);
                args.putInt("extra-theme-color", themeColor);
                args.putInt("extra-header-text-color", Color.WHITE);
                args.putBoolean("extra-show-year", true);
                args.putString("extra-cancel-text", "");
                args.putString("extra-confirm-text", "");
                dialog.setArguments(args);
                dialog.show(getChildFragmentManager(), "Start");
                break;
            }
            case R.id.mBtnSizeLess1: {
                AppUtils.logEvent(getContext(), "filter_small_files");
                selectSizeButton(mBtnSizeLess1);
                // The size direction goes into mSetting at once; only "<" and ">" are ever written
                // here.
                mSetting.targetSizeFilter = "<";
                break;
            }
            case R.id.mBtnSizeGreater1: {
                AppUtils.logEvent(getContext(), "filter_large_files");
                selectSizeButton(mBtnSizeGreater1);
                mSetting.targetSizeFilter = ">";
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, for the bottom-sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        String settingExtensionsLog = "mSetting mSetting.extensions>>" + mSetting.extensions;
        // For scan types 1 and 2 the list is already shared, so this assignment matters only for
        // other scan types.
        mSetting.extensions = mSelectedExtensions;
        // Milliseconds become seconds for formatTimestamp; for example 86400000 ms becomes 86400.
        mSetting.fromDate = DateUtils.formatTimestamp(mSelectedStartDate / 1000);
        mSetting.toDate = DateUtils.formatTimestamp(mSelectedEndDate / 1000);
        // Saved as JSON whether or not a scan screen is open.
        settingsStore.saveSettings(mSetting);
        // Without an active ScanActivity the filter is only saved; otherwise it is published as
        // ScanResults.filter and the scan resumes with it.
        if (ScanActivity.activeInstance != null) {
            ScanResults.filter = mSetting;
            String filterLog = "" + ScanResults.filter;
            String filterExtensionsLog = "" + ScanResults.filter.extensions;
            ScanActivity.activeInstance.resumeScanning();
        }
        super.onDismiss(dialog);
        String settingLog = "mSetting>>" + mSetting;
    }

    public final void showFormatButtons(String[] list) {
        // Called again after every toggle, so the row is cleared before the buttons are rebuilt
        // from the index marks and the list.
        mLLRowFormat.removeAllViews();
        if (list != null && list.length > 0) {
            String[] buttons = list;
            int buttonsFormatCount = list.length;

            for (int i = 0; i < buttonsFormatCount; i++) {
                View view = mInflater.inflate(R.layout.item_filter, null, false);
                MaterialButton mBtnFilter = (MaterialButton) view.findViewById(R.id.mBtnFilter);
                String j = buttons[i];
                String k = "", l = j;
                mBtnFilter.setText(buttons[i]);
                // "jpg/jpeg" gives key "jpg" and value "jpeg"; a single name such as "png" gives
                // key "png" and an empty value.
                if (buttons[i].contains("/")) {
                    String[] items = buttons[i].split("/");
                    l = items[0];
                    k = items[1];
                }

                final String key = l;
                final String value = k;
                // A button starts selected if its index is marked or if its label or either name
                // is in the list; with ["jpeg"] selected, index 0 ("jpg/jpeg") is highlighted and
                // marked.
                if (mSparseBooleanArray.get(i) || mSelectedExtensions.contains(buttons[i])
                        || mSelectedExtensions.contains(l) || mSelectedExtensions.contains(k)) {
                    setSelectedButtonStyle(mBtnFilter);
                    if (!mSparseBooleanArray.get(i)) {
                        mSparseBooleanArray.put(i, true);
                    }
                } else {
                    setUnselectedButtonStyle(mBtnFilter);
                }

                // A copy of the loop index for the click listener to capture.
                int position = i;
                mBtnFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click on a marked button removes the mark and its names; a click on an
                        // unmarked one adds both and sets the mark.
                        if (mSparseBooleanArray.get(position)) {
                            mSparseBooleanArray.delete(position);
                            if (!AppUtils.isEmpty(key)) {
                                mSelectedExtensions.remove(key);
                            }
                            if (!AppUtils.isEmpty(value)) {
                                mSelectedExtensions.remove(value);
                            }
                        } else {
                            if (!AppUtils.isEmpty(key)) {
                                mSelectedExtensions.add(key);
                            }
                            if (!AppUtils.isEmpty(value)) {
                                mSelectedExtensions.add(value);
                            }
                            mSparseBooleanArray.put(position, true);
                        }

                        String selectionLog = " > " + mSparseBooleanArray;

                        // The names are rebuilt only from the marked indices, each entry split
                        // on "/". With indices 0 and 2 of imageFilters marked, the list becomes
                        // ["jpg", "jpeg", "bmp"]. Clearing also empties the list held by
                        // mSetting.extensions.
                        mSelectedExtensions.clear();
                        for (int i = 0; i < mSparseBooleanArray.size(); i++) {
                            int index = mSparseBooleanArray.keyAt(i);
                            mSelectedExtensions.addAll(Arrays.asList(list[index].split("/")));
                        }
                        // Redraws the row so the styles follow the new marks; each redraw attaches
                        // new listeners to new buttons.
                        showFormatButtons(list);
                    }
                });

                mLLRowFormat.addView(view);
            }
        }
    }

    /**
     * Behaves like a radio pair: both size buttons are reset and then only the chosen one is
     * highlighted.
     */
    public final void selectSizeButton(MaterialButton materialButton) {
        setUnselectedButtonStyle(mBtnSizeLess1);
        setUnselectedButtonStyle(mBtnSizeGreater1);
        setSelectedButtonStyle(materialButton);
    }

    /**
     * Both the outline and the text take the primary colour.
     */
    public final void setSelectedButtonStyle(MaterialButton mBtnFilter) {
        mBtnFilter.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.primary)));
        mBtnFilter.setTextColor(getContext().getResources().getColor(R.color.primary));
    }

    /**
     * The outline takes the stroke colour and the text the onBackground colour.
     */
    public final void setUnselectedButtonStyle(MaterialButton mBtnFilter) {
        mBtnFilter.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.stroke_color)));
        mBtnFilter.setTextColor(getContext().getResources().getColor(R.color.onBackground));
    }

    @Override
    public void onDateSet(int day, int month, int year, Calendar selectedDate) {
        // Only the label and the local timestamp change here; onDismiss saves them into mSetting.
        if (isStartDatePicker) {
            mSelectedStartDate = selectedDate.getTimeInMillis();
            // Day and month are padded to two digits and the year to four, matching the dd-MM-yyyy
            // labels; the month is shown as the callback delivers it.
            mTvStartDate.setText(String.format("%02d-%02d-%04d", day, month, year));
            AppUtils.logEvent(getContext(), "filter_by_start_date_" + day + "_" + month + "_" + year);
        } else {
            mSelectedEndDate = selectedDate.getTimeInMillis();
            mTvEndDate.setText(String.format("%02d-%02d-%04d", day, month, year));
            AppUtils.logEvent(getContext(), "filter_by_end_date_" + day + "_" + month + "_" + year);
        }
    }
}
