/*
 * Walks external storage on a background thread for files and reports progress and results to a
 * Handler. doInBackground picks the root from the scan mode and passes its listing to scanFiles,
 * which recurses through listDirectory. listDirectory filters entries by the extension list chosen
 * by the static ScanActivity.scanType. Each kept file becomes a FileNode in results, built by
 * addFile, addFileOfType or addFiles depending on mode and type. Progress goes out as what 3000
 * per visited entry, and the end as 500 or 1000. scanMode and foundPaths are static, so every
 * instance shares them.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.photovideorecovery.ScanActivity;

import app.prefs.FileTypes;
import app.recovery.media.FileUtils;
import app.scan.model.FileNode;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;

public class ScanTask2 extends AsyncTask {
    /**
     * Set from the first argument in doInBackground and read again in scanFiles and onPostExecute;
     * "all" is compared ignoring case.
     */
    public static String scanMode = "";
    public static ArrayList< String> foundPaths;
    /**
     * Grows by one per visited entry, directories included, and is the value the 3000 messages
     * carry.
     */
    public int progressCount = 0;
    public Handler handler;
    /**
     * Cancelled and cleared in onPostExecute when a caller has set it.
     */
    public ProgressDialog progressDialog;
    public ArrayList< FileNode> results;


    public class ExtensionFilter implements FileFilter {
        ExtensionFilter() {
        }

        @Override
        public boolean accept(File pathname) {
            // Paths without a dot are accepted so that plain directories still get descended into.
            // Files without an extension pass too. A directory with a dot in its path, such as a
            // hidden one, is not walked: the gallery does not list it, so its files stay finds.
            if (pathname.getPath().contains(".")) {
                // Takes everything after the last dot of the whole path. For example,
                // /sdcard/a.b/photo gives b/photo, which matches no list. The comparison is exact,
                // so case must match the lists.
                String fileExtension = pathname.getPath().substring(pathname.getPath().lastIndexOf(".") + 1);
                // scanType picks the list: 1 images, 2 video, 3 audio, 4 apk, 5 documents; any
                // other value rejects every dotted path. Type 0 does not get here, because
                // listDirectory then lists without a filter.
                if (ScanActivity.scanType == 1)
                    return Arrays.asList(FileTypes.imageExtensions).contains(fileExtension);
                else if (ScanActivity.scanType == 2)
                    return Arrays.asList(FileTypes.videoExtensions).contains(fileExtension);
                else if (ScanActivity.scanType == 3)
                    return Arrays.asList(FileTypes.audioExtensions).contains(fileExtension);
                else if (ScanActivity.scanType == 4)
                    return Arrays.asList(FileTypes.apkExtensions).contains(fileExtension);
                else if (ScanActivity.scanType == 5)
                    return Arrays.asList(FileTypes.documentExtensions).contains(fileExtension);
                else
                    return false;
            } else {
                return true;
            }
        }
    }


    public void scanFiles(File[] f) {
        if (f != null)
            for (int i = 0; i < f.length; i++) {
                // Progress is published before each entry, so the count includes directories and
                // skipped files.
                publishProgress(new Integer[]{progressCount++});
                if (f[i].isDirectory()) {
                    // Directories recurse depth first; a null listing is ignored by the check at
                    // the top of scanFiles.
                    scanFiles(listDirectory(f[i].getPath()));
                } else {
                    // In "all" mode content is checked per scanType, and other modes classify by
                    // extension in addFiles. With scanType 0 or above 5 in "all" mode, files are
                    // counted but none is added.
                    if (scanMode.equalsIgnoreCase("all")) {
                        if (ScanActivity.scanType == 1) {
                            BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
                            // Only the header is decoded; an outWidth or outHeight of -1 means
                            // BitmapFactory could not read it as an image, so the file is skipped.
                            bitmapOption.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(f[i].getPath(), bitmapOption);
                            if (bitmapOption.outWidth == -1 || bitmapOption.outHeight == -1)
                                continue;
                            else
                                addFile(f[i].getPath());
                        } else if (ScanActivity.scanType == 2) {
                            // Video files must also end in one of these four lowercase suffixes,
                            // on top of the extension filter.
                            if (f[i].getPath().endsWith(".mp4") || f[i].getPath().endsWith(".3gp") ||
                                    f[i].getPath().endsWith(".avi") || f[i].getPath().endsWith(".mov"))
                                addFile(f[i].getPath());
                        } else if (ScanActivity.scanType == 3) {
                            addFileOfType(f[i].getPath(), 3);
                        } else if (ScanActivity.scanType == 4) {
                            addFileOfType(f[i].getPath(), 4);
                        } else if (ScanActivity.scanType == 5) {
                            addFileOfType(f[i].getPath(), 5);
                        }
                    } else {
                        addFiles(f[i].getPath());
                    }
                }
            }
    }

    // Falls back to known external SD card locations when the path is not a directory
    public File[] listDirectory(String dirPath) {
        File sdCard = new File(dirPath);
        // Candidates are tried in order and the first existing directory wins; if none exists the
        // result is null.
        if (sdCard.isDirectory()) {
        } else if ((sdCard = new File("/ext_card/")).isDirectory()) {
        } else if ((sdCard = new File("/mnt/sdcard/external_sd/")).isDirectory()) {
        } else if ((sdCard = new File("/storage/extSdCard/")).isDirectory()) {
        } else if ((sdCard = new File("/mnt/extSdCard/")).isDirectory()) {
        } else if ((sdCard = new File("/mnt/external_sd/")).isDirectory()) {
        } else if ((sdCard = new File("/storage/sdcard1/")).isDirectory()) {
        } else
            return null;

        // scanType 0 lists every entry; other types apply ExtensionFilter, which still lets
        // dotless directories through.
        if (ScanActivity.scanType == 0) {
            return sdCard.listFiles();
        } else {
            return sdCard.listFiles(new ExtensionFilter());
        }
    }

    /**
     * Called for images and videos in "all" mode. The type is 1 when the matched extension is an
     * image one and 2 otherwise, and lastModified drops to seconds, so 5500 ms becomes 5.
     */
    public final void addFile(String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            foundPaths.add(filepath);
            FileNode fileNode;
            // The stored extension comes from FileUtils.findMatchingExtension. Only the image-or-not
            // split uses the image list.
            String extension = FileUtils.findMatchingExtension(FileTypes.allExtensions, file.getAbsolutePath());
            if (Arrays.asList(FileTypes.imageExtensions).contains(extension))
                fileNode = new FileNode(file.getAbsolutePath(), file.getName(), file.length(), 1, extension, file.lastModified() / 1000);
            else
                fileNode = new FileNode(file.getAbsolutePath(), file.getName(), file.length(), 2, extension, file.lastModified() / 1000);
            results.add(fileNode);
        }
    }

    public final void addFileOfType(String filepath, int type) {
        File file = new File(filepath);
        if (file.exists() && file.getPath().contains(".")) {
            // The path is recorded before the type check, so foundPaths can hold files that the
            // check below leaves out of results.
            foundPaths.add(filepath);
            String fileExtension = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
            // A type other than 3, 4 or 5 passes with no check.
            if (type == 3) {
                if (Arrays.asList(FileTypes.audioExtensions).contains(fileExtension) == false) {
                    return;
                }
            } else if (type == 4) {
                if (Arrays.asList(FileTypes.apkExtensions).contains(fileExtension) == false) {
                    return;
                }
            } else if (type == 5) {
                if (Arrays.asList(FileTypes.documentExtensions).contains(fileExtension) == false) {
                    return;
                }
            }
            FileNode fileNode;
            String extension = FileUtils.findMatchingExtension(FileTypes.allExtensions, file.getAbsolutePath());
            fileNode = new FileNode(file.getAbsolutePath(), file.getName(), file.length(), type, extension, file.lastModified() / 1000, true);
            results.add(fileNode);
        }
    }

    /**
     * Used outside "all" mode; unlike the other add methods it does not record the path in
     * foundPaths.
     */
    public void addFiles(String filepath) {
        File file = new File(filepath);
        if (file.exists() && file.getPath().contains(".")) {
            String filePath = file.getPath();
            int extensionIndex = file.getPath().lastIndexOf(".");
            String extension = filePath.substring(extensionIndex + 1);

            // Lists are tried in the order audio, apk, document, image, video, and the first list
            // holding the extension sets the type. With no match the file is still added with type
            // 0.
            int fileType = 0;
            if (Arrays.asList(FileTypes.audioExtensions).contains(extension)) {
                fileType = 3;
            } else if (Arrays.asList(FileTypes.apkExtensions).contains(extension)) {
                fileType = 4;
            } else if (Arrays.asList(FileTypes.documentExtensions).contains(extension)) {
                fileType = 5;
            } else if (Arrays.asList(FileTypes.imageExtensions).contains(extension)) {
                fileType = 1;
            } else if (Arrays.asList(FileTypes.videoExtensions).contains(extension)) {
                fileType = 2;
            }

            // The stored extension comes from FileUtils, separately from the raw suffix used for
            // typing above.
            String actualFileExtension = FileUtils.findMatchingExtension(FileTypes.allExtensions, file.getAbsolutePath());
            FileNode fileNode = new FileNode(file.getAbsolutePath(), file.getName(), file.length(), fileType, actualFileExtension, file.lastModified() / 1000, true);
            results.add(fileNode);
        }

    }

    public ScanTask2(Context context, Handler handler) {
        this.handler = handler;
        // Replacing the static foundPaths here drops whatever list an earlier instance was
        // filling.
        results = new ArrayList< FileNode>();
        foundPaths = new ArrayList< String>();
    }

    @Override
    public void onPreExecute() {
        String d = "" + System.currentTimeMillis();
        if (!TextUtils.isEmpty(d)) {
        }
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        // Both lists are emptied so results hold only this run.
        results.clear();
        foundPaths.clear();
        // args[0] is the mode: "all" in any case scans the storage root, and any other value scans
        // its BinBack folder.
        scanMode = args[0];
        String extLinks = "=== " + scanMode;
        if (!TextUtils.isEmpty(extLinks)) {
        }
        String rootPath;
        if (scanMode.equalsIgnoreCase("all"))
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        else
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BinBack";
        extLinks = "=== " + rootPath;
        if (!TextUtils.isEmpty(extLinks)) {
        }
        extLinks = "=== " + rootPath;
        if (!TextUtils.isEmpty(extLinks)) {
        }
        // A missing BinBack folder scans nothing; only the "all" scan may fall back to an external
        // card root in listDirectory.
        File f[] = scanMode.equalsIgnoreCase("all") || new File(rootPath).isDirectory() ? listDirectory(rootPath) : null;
        // With no listing the task returns an empty results list.
        if (f != null) {
            scanFiles(f);
        }
        return results;
    }

    @Override
    public void onPostExecute(Object o) {
        // o is the results list returned by doInBackground.
        ArrayList< FileNode> fileList = (ArrayList< FileNode>) o;
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        String extLinks = "==extLinks== " + foundPaths.size();
        if (!TextUtils.isEmpty(extLinks)) {
        }
        extLinks = "==isFrom== " + scanMode;
        if (!TextUtils.isEmpty(extLinks)) {
        }
        if (handler != null) {
            Message message = Message.obtain();
            // "all" sends what 500 with no list, and other modes send 1000 with the results list
            // as obj.
            if (scanMode.equalsIgnoreCase("all"))
                message.what = 500;
            else
                message.what = 1000;
            if (scanMode.equalsIgnoreCase("all"))
                message.obj = null;
            else
                message.obj = fileList;

            extLinks = "== message.what== " + message.what;
            if (!TextUtils.isEmpty(extLinks)) {
            }
            handler.sendMessage(message);
        }
        super.onPostExecute(fileList);

        String str = "" + System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
        }

        str = "==alImageData== " + results.size();
        if (!TextUtils.isEmpty(str)) {
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // scanFiles only calls publishProgress with Integer[], so this cast holds; each update
        // sends what 3000 with the count.
        Integer[] integers = (Integer[]) values;
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 3000;
            message.obj = integers[0];
            handler.sendMessage(message);
        }
    }
}
