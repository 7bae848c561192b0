/*
 * Holds the path of a BinBack folder at the root of external storage, built once when the class
 * loads.
 */
package app.recovery.media;

import android.os.Environment;

import java.io.File;

public class StoragePaths
{
    private static final String BIN_BACK = "BinBack";
    public static final String BIN_BACK_PATH = Environment.getExternalStorageDirectory() + File.separator + BIN_BACK;
}
