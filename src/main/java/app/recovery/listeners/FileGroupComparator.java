/*
 * Compares date keys by looking each one up in the shared groups map and reading the date field of
 * that group's first FileNode. The map is held by reference, so keys added to it before sorting
 * take part, while keys not yet present sort as missing.
 */
package app.recovery.listeners;

import app.scan.model.FileNode;

import com.app.photovideorecovery.DeepScanActivity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FileGroupComparator implements Comparator<String> {
    public final HashMap<String, List<FileNode>> groups;
    @SuppressWarnings("unused")
    public final DeepScanActivity activity;

    public FileGroupComparator(DeepScanActivity activity, HashMap<String, List<FileNode>> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    // newest group first, groups without files go last
    @Override
    public int compare(String firstDate, String secondDate) {
        List<FileNode> firstGroup = this.groups.get(firstDate);
        List<FileNode> secondGroup = this.groups.get(secondDate);
        int i = 0;
        if (firstGroup == null) {
            if (secondGroup != null) {
                i = 1;
            }
            // When both keys are missing this returns 0, so they count as equal.
            return i;
        } else if (secondGroup == null) {
            return -1;
        } else {
            // Only element 0 of each list is compared, so an empty list makes List.get throw
            // IndexOutOfBoundsException. For example, first dates 200 and 100 give -1, which puts
            // the 200 group first.
            if (secondGroup.get(0).date < firstGroup.get(0).date) {
                i = -1;
            } else if (secondGroup.get(0).date == firstGroup.get(0).date) {
                i = 0;
            } else {
                i = 1;
            }
            return i;
        }
    }
}
