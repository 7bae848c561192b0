package app.scan2;

import app.ads.Restorable;
import app.ads.ScanListener;
import app.ads.ScanTask;

/**
 * ScanResults casts its scanSettings to this type and treats scanner as a FileScanner.
 */
public class ScanSettings implements Restorable {
    public ScanTask scanner;
    public String[] paths;
    public ScanListener scanListener;
    public String[] extensions;
}
