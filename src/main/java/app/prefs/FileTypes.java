/*
 * Holds fixed tables of file extension names grouped by media kind. The *Extensions arrays list
 * single names. imageFilters and videoFilters are the button labels for the filter sheet, where an
 * entry such as "jpg/jpeg" joins two names that are split on "/" and toggled together.
 */
package app.prefs;

public class FileTypes {
    /**
     * Contains every name from the image, video, audio, apk and document arrays below, except
     * "_apk".
     */
    public static final String[] allExtensions = {"jpg", "jpeg", "png", "bmp", "gif", "tif", "tiff",
            "mp4", "3gp", "avi", "mov",
            "mp3", "mpa", "ogg", "wav", "wma",
            "apk",
            "pdf", "txt", "zip", "rar", "doc", "tex", "ppt", "wpd",
    };
    public static final String[] imageExtensions = new String[]{"jpg", "jpeg", "png", "bmp", "gif", "tif", "tiff"};
    public static final String[] videoExtensions = new String[]{"mp4", "3gp", "avi", "mov"};
    public static final String[] imageFilters = new String[]{"jpg/jpeg", "png", "bmp", "gif", "tif/tiff"};
    public static final String[] videoFilters = new String[]{"mp4", "3gp", "avi", "mov"};
    public static final String[] audioExtensions = new String[]{"mp3", "mpa", "ogg", "wav", "wma"};
    public static final String[] apkExtensions = new String[]{"apk", "_apk"};
    public static final String[] documentExtensions = new String[]{"pdf", "txt", "zip", "rar", "doc", "tex", "ppt", "wpd"};
}
