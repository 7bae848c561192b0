/*
 * Static helpers that join strings, ints and objects with + or a StringBuilder. A few others pass
 * their arguments through calls on short-named classes and then put an entry into a map, build an
 * exception, read a binder or index a list. The helpers hold no state, and each works only on its
 * arguments. Methods that take a StringBuilder append to the caller's builder and return its full
 * text, not just the appended part.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.b.b.l.h_2;
import c.e.b.b.e.a.fj1;
import c.e.b.b.e.a.s42;
import c.e.b.b.e.d.l0;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Multiplies before dividing, with integer truncation: (5, 3, 2, 1) gives 15 / 2 = 7, plus 1 =
     * 8. A large product can overflow int before the division.
     */
    public static int scaleThenAdd(int i, int i2, int i3, int i4) { return (i * i2) / i3 + i4; }

    public static int lengthPlus(String str, int plus) {
        // String.valueOf turns null into "null", so a null string counts as 4 characters.
        return String.valueOf(str).length() + plus;
    }

    public static String concatWithInt(String str, int i) {
        return str + i;
    }

    public static String concatWithUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatWithModel(String str, Fragment value, String str2) {
        return str + value + str2;
    }

    /**
     * A null operand becomes "null" in the result.
     */
    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Returns the whole builder content, including anything already in it before the call.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder buildBuilder(int i, String str, String str2, String str3, String str4) {
        // The int only sets the initial capacity; longer text still fits.
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb;
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static void putEntryBoth(fj1 correlator, String labelC, s42 receive, String labelR, LinkedHashMap target, fj1 key, s42 value) {
        h_2.W0(correlator, labelC);
        h_2.W0(receive, labelR);
        // The map entry uses key and value, not the two objects passed to h_2.W0.
        target.put(key, value);
    }

    public static RemoteException remoteExceptionOf(String str, Throwable th) {
        // The message and throwable go only to h_2.K2; the returned RemoteException carries
        // neither of them.
        h_2.K2(str, th);
        return new RemoteException();
    }

    public static void putEntryChecked(String receive, String labelR, s42 correlator, String labelC, LinkedHashMap target, String key, s42 value) {
        h_2.W0(receive, labelR);
        h_2.W0(correlator, labelC);
        target.put(key, value);
    }

    public static c.e.b.b.c.a readBinder(Parcel parcel) {
        c.e.b.b.c.a wrapper = c.e.b.b.c.a.a_2.w1(parcel.readStrongBinder());
        // The parcel is recycled after the read, so the caller must not use it again.
        parcel.recycle();
        return wrapper;
    }

    public static Object getItemAt(l0 nextInt, int size, List list, int offset) {
        h_2.z1(nextInt.name(), size, list);
        // offset is passed to List.get unchanged; size goes only to h_2.z1.
        return list.get(offset);
    }

    public static String formatIntString(int i, String str, int i2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        return sb.toString();
    }

    public static String formatMixed(int i, String str, int i2, String str2, int i3) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
        sb.append(i3);
        return sb.toString();
    }

    public static String concatTwo(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String concatThree2(int i, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendViewText(RecyclerView recyclerView, StringBuilder builder) {
        // Appends the view, its adapter, layout manager and context in their toString forms, each
        // after a label.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }
}
