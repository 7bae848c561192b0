/*
 * Parcelable scan-filter settings: a size limit with a comparison symbol, the allowed extensions,
 * an optional date range and DCIM and deleted-item flags. The no-argument constructor fills in
 * defaults, and the Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them. toString prints every field for logging.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.prefs.FileTypes;
import app.recovery.media.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingBean implements Parcelable {
    /**
     * Parcelable requires this CREATOR; it rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<SettingBean> CREATOR = new Parcelable.Creator<SettingBean>() {
        @Override
        public SettingBean createFromParcel(Parcel source) {
            return new SettingBean(source);
        }

        @Override
        public SettingBean[] newArray(int size) {
            return new SettingBean[size];
        }
    };
    /**
     * The Parcel constructor overwrites this default of 2 with the stored value.
     */
    public int deleteMode = 2;
    public String targetSizeFilter;
    public long targetFileSize;
    public List<String> extensions;
    public boolean enableDateFilter;
    public String fromDate;
    public boolean enableShowDCIM;
    public boolean showDCIM;
    public String toDate;
    public boolean enableDeletedItem;
    public SettingBean() {
        // The default limit is 100 * 1024 = 102400 with "<", and it starts with every known
        // extension allowed.
        targetFileSize = 100 * 1024;
        targetSizeFilter = "<";
        extensions = new ArrayList<>();
        enableDateFilter = false;
        enableShowDCIM = false;
        showDCIM = true;
        extensions.addAll(Arrays.asList(FileTypes.allExtensions));

        // Both ends of the range come from the current time in seconds, so the range starts as a
        // single day; the two separate time reads can fall a second apart.
        fromDate = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000);
        toDate = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000);
    }

    /**
     * The read order must match writeToParcel exactly: int, long, string, byte, string list, two
     * strings, three bytes. Reordering either side shifts every later field.
     */
    public SettingBean(Parcel in) {
        this.deleteMode = in.readInt();
        this.targetFileSize = in.readLong();
        this.targetSizeFilter = in.readString();
        // Booleans travel as single bytes, 1 or 0, and any nonzero byte reads back as true.
        this.enableDeletedItem = in.readByte() != 0;
        this.extensions = in.createStringArrayList();
        this.fromDate = in.readString();
        this.toDate = in.readString();
        this.enableDateFilter = in.readByte() != 0;
        this.enableShowDCIM = in.readByte() != 0;
        this.showDCIM = in.readByte() != 0;
    }

    @Override
    public String toString() {
        // deleteMode is printed under the label "deleted".
        return "SettingBean{" +
                "deleted=" + deleteMode +
                ", enableDateFilter=" + enableDateFilter +
                ", enableDeletedItem=" + enableDeletedItem +
                ", enableShowDCIM=" + enableShowDCIM +
                ", extensions=" + extensions +
                ", fromDate='" + fromDate + '\'' +
                ", showDCIM=" + showDCIM +
                ", targetFileSize=" + targetFileSize +
                ", targetSizeFilter=" + targetSizeFilter +
                ", toDate='" + toDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * enableDeletedItem is written right after targetSizeFilter, not with the other flags; the
     * Parcel constructor relies on this position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deleteMode);
        dest.writeLong(this.targetFileSize);
        dest.writeString(this.targetSizeFilter);
        dest.writeByte(this.enableDeletedItem ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.extensions);
        dest.writeString(this.fromDate);
        dest.writeString(this.toDate);
        dest.writeByte(this.enableDateFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableShowDCIM ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDCIM ? (byte) 1 : (byte) 0);
    }
}
