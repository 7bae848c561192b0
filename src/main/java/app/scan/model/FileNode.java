/*
 * Serializable holder for one file's path, name, size, type, extension and date, plus per-item
 * state such as selection, progress, error count and a check flag. The full constructor fixes
 * previewability once, using the subscription flag in MyApp.prefs or, failing that,
 * FileUtils.isSizeAllowed. Equality and hashing use only localUri and nodePtr.
 */
package app.scan.model;

import app.recovery.media.FileUtils;

import com.app.photovideorecovery.MyApp;

import app.util.AppUtils;

import java.io.Serializable;

public class FileNode implements Serializable {
    public boolean showChecked;
    public long date;
    public String extension;
    public String localUri;
    public String name;
    public long size;
    public int type;

    public String tag;
    public int progress;
    public boolean isSelected;
    public int errorCount;
    public long nodePtr;
    public boolean previewable;

    /**
     * Leaves localUri, name and extension null and size and date at 0. type defaults to 1 here,
     * while the other constructors take type from their argument.
     */
    public FileNode() {
        this.isSelected = false;
        this.tag = "";
        this.errorCount = 0;
        this.progress = -1;
        this.nodePtr = 0;
        this.showChecked = false;
        this.previewable = false;
        this.type = 1;
    }

    public FileNode(String filePath, String fileName, long fileLength, int fileType, String extension, long date) {
        this(filePath, fileName, fileLength, fileType, extension, date, false);
    }

    public FileNode(String filePath, String fileName, long fileLength, int fileType, String extension, long date, boolean showChecked) {
        this.nodePtr = 0;
        this.localUri = filePath;
        this.name = fileName;
        this.isSelected = false;
        this.errorCount = 0;
        this.tag = "";
        this.progress = -1;
        this.size = fileLength;
        // premium users can preview any file, others only within the size limit
        if (MyApp.prefs.isSubscribed()) {
            this.previewable = true;
        } else {
            // Computed only here, so a node built before the subscription state changes keeps its
            // old value.
            this.previewable = FileUtils.isSizeAllowed(this.size);
        }

        this.type = fileType;
        this.extension = extension;
        this.date = date;
        this.showChecked = showChecked;
    }

    public String getExtension() {
        String result;
        // A stored extension wins over one parsed from name. A null from either path becomes "",
        // so the result is never null, and it is lowercased, e.g. "JPG" gives "jpg".
        if (!AppUtils.isEmpty(this.extension)) {
            result = this.extension;
        } else {
            result = FileUtils.getExtension(this.name);
        }
        if ((result) == null) {
            result = "";
        }
        return result.toLowerCase();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FileNode.class != o.getClass()) {
            return false;
        } else {
            FileNode fileNode = (FileNode) o;
            // name, size, isSelected and the other fields are ignored, so two nodes with the same
            // path and pointer are equal.
            return this.nodePtr == fileNode.nodePtr && (this.localUri == null ? fileNode.localUri == null : this.localUri.equals(fileNode.localUri));
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit nodePtr into an int by XORing its halves and mixes in localUri, the
        // same fields equals checks. Changing either field while the node sits in a hash-based
        // collection makes it unfindable there.
        return (31 * (this.localUri != null ? this.localUri.hashCode() : 0)) + ((int) (this.nodePtr ^ (this.nodePtr >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Omits date, extension, tag, isSelected, errorCount and previewable.
        sb.append("JFileNode{localUri='");
        sb.append(this.localUri);
        String str = "', name='";
        sb.append(str);
        sb.append(this.name);
        sb.append('\'');
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", ptr2FileNode=");
        sb.append(this.nodePtr);
        sb.append(", showChecked=");
        sb.append(this.showChecked);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", type=");
        sb.append(this.type);
        sb.append('}');
        return sb.toString();
    }
}
