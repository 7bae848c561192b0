/*
 * Orders files by last-modified time, newest first, by comparing rhs against lhs; the scanner
 * argument is not stored.
 */
package app.scan2;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator {
    public NewestFirstComparator(FileScanner scanner) {
        super();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return Long.compare(((File) rhs).lastModified(), ((File) lhs).lastModified());
    }
}
