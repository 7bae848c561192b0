package app.scan2;

import app.ads.Restorable;
import app.ads.ScanListener;
import app.ads.ScanTask;

/**
 * ScanResults casts its taskHolder to this type and treats listener as a FileScanner.
 */
public class ScanSettings implements Restorable {
    public ScanTask listener;
    public String[] paths;
    public ScanListener filter;
    public String[] excludedPaths;
}
