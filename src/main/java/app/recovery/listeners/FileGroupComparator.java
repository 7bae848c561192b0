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

    public FileGroupComparator(DeepScanActivity activity1, HashMap<String, List<FileNode>> groups1) {
        this.activity = activity1;
        this.groups = groups1;
    }

    // newest group first, groups without files go last
    @Override
    public int compare(String str, String str2) {
        // Lookups happen at compare time against the shared map, so the map must not change during
        // a sort.
        List<FileNode> list = this.groups.get(str);
        List<FileNode> list2 = this.groups.get(str2);
        int i = 0;
        if (list == null) {
            if (list2 != null) {
                i = 1;
            }
            return i;
        } else if (list2 == null) {
            return -1;
        } else {
            // Each group is dated by its first element only, so a present but empty list throws.
            // With dates 200 and 100, this returns -1 and the 200 group sorts first.
            if (list2.get(0).date < list.get(0).date) {
                i = -1;
            } else if (list2.get(0).date == list.get(0).date) {
                i = 0;
            } else {
                i = 1;
            }
            return i;
        }
    }
}
