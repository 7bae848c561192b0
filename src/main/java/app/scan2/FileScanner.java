/*
 * Walks the configured directories breadth-first on the thread that calls run, filters files by
 * extension and hands matches to a ScanListener in batches of ten. A FileCounter started on
 * ExecutorHolder's pool counts files at the same time, and its result replaces the placeholder
 * total of 100000 that addFile uses for percent reports. The paused and cancelled flags are
 * volatile so another thread can suspend or stop the walk; resuming needs notify under this
 * object's monitor, which waitIfPaused waits on. Counters and the batch list are set only in the
 * constructor, so each instance serves one run.
 */
package app.scan2;

import android.os.Environment;

import app.ads.ScanListener;
import app.ads.ScanTask;
import app.ads.ExecutorHolder;
import app.recovery.media.FileUtils;
import app.prefs.FileTypes;
import app.scan.model.FileNode;
import app.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FileScanner implements ScanTask {
    public ScanListener listener;
    /**
     * Last percent sent through onFilesProcessed; a report goes out only when the percent rises
     * above it.
     */
    public int lastPercent;
    /**
     * Checked by waitIfPaused between scan steps; resuming must set it false and notify on this
     * object, as resumeScan does.
     */
    public volatile boolean paused;
    public String[] extensions;
    public volatile boolean cancelled;
    /**
     * Becomes true once a DCIM folder has been moved to the front of a listing; until then
     * walkDirectory searches every listing for it.
     */
    public boolean dcimSorted;
    /**
     * Files whose extension matched and whose length is above zero.
     */
    public int matchedCount;
    /**
     * Existing files passed to addFile, matched or not; the numerator of the progress percent.
     */
    public long processedCount;
    /**
     * Denominator of the progress percent: 100000 until estimatedTotal becomes non-zero.
     */
    public long progressTotal;
    /**
     * Pending batch of matches, handed to onFilesFound at ten entries and then replaced by a new
     * list rather than cleared, so the listener can keep the old one.
     */
    public List<FileNode> foundFiles;
    public String[] directories;

    /**
     * Written by FileCounter on another thread, hence volatile; zero means the count has not
     * finished.
     */
    public volatile long estimatedTotal;

    /** counts the files below the scan directories to estimate the progress total */
    public class FileCounter implements Runnable {
        /**
         * Counts with the same isRealFile rule and breadth-first order as the scan, so the total
         * approximates the number of addFile calls; it stops early once cancelled.
         */
        @Override
        public void run() {
            int count = 0;
            String[] dirs = directories;
            int dirCount = dirs.length;
            for(int dirIndex = 0; (dirIndex < dirCount) && !cancelled; dirIndex++) {
                String path = dirs[dirIndex];
                if(!AppUtils.isEmpty(path)) {
                    File r = new File(path);
                    // Holds the subdirectories still to count, one queue per start directory.
                    LinkedList dirQueue = new LinkedList();
                    File[] files = r.listFiles();

                    int count2 = 0;
                    if(!AppUtils.isEmpty(files)) {
                        int i = 0;

                        while(true) {
                            if((i >= files.length) || cancelled) {
                                break;
                            }

                            // Entries whose canonical path differs are skipped, so a folder
                            // reached through a link is not counted twice and link cycles cannot
                            // loop forever.
                            if(isRealFile(files[i])) {
                                if(files[i].isDirectory()) {
                                    dirQueue.add(files[i]);
                                }
                                else {
                                    count2++;
                                }
                            }

                            i++;
                        }

                        while(!dirQueue.isEmpty() && !cancelled) {
                            File dir = ((File) dirQueue.removeFirst());
                            if((dir != null) && isRealFile(dir)) {
                                if(dir.isDirectory()) {
                                    File[] internalFiles = dir.listFiles();
                                    if(internalFiles != null) {
                                        for(i = 0; i < internalFiles.length && !cancelled; ++i) {
                                            if(isRealFile(internalFiles[i])) {
                                                if(internalFiles[i].isDirectory()) {
                                                    dirQueue.add(internalFiles[i]);
                                                }
                                                else {
                                                    ++count2;
                                                }
                                            }
                                        }
                                    }
                                }
                                else {
                                    // A queued entry that is no longer a directory is counted as a
                                    // file.
                                    ++count2;
                                }
                            }
                        }
                    }

                    count += count2;
                }
            }

            // A zero count is stored as 1 because addFile treats 0 as not yet counted and divides
            // by the total.
            FileScanner.this.estimatedTotal = count;
            if(FileScanner.this.estimatedTotal <= 0) {
                FileScanner.this.estimatedTotal = 1L;
            }
        }
    }


    /**
     * Extensions are matched by FileUtils.findMatchingExtension; paths are the start directories,
     * and a null paths array or listener makes run do nothing.
     */
    public FileScanner(String[] extensions, String[] paths, ScanListener listener) {
        super();
        this.processedCount = 0;
        this.foundFiles = new ArrayList<FileNode>();
        this.paused = false;
        this.estimatedTotal = 0;
        this.dcimSorted = false;
        this.cancelled = false;
        this.matchedCount = 0;
        this.extensions = extensions;
        this.directories = paths;
        this.listener = listener;
    }

    /**
     * Called for each non-directory entry the walk reaches; it updates progress first and then
     * buffers the file if it matches.
     */
    public final void addFile(File file) {
        if((file == null) || !file.exists()) {
            return;
        }

        // Progress counts every existing file, not just matches.
        ++this.processedCount;
        if(this.estimatedTotal != 0) {
            this.progressTotal = this.estimatedTotal;
        }

        // Reports at most once per hundredth of the total: with a total of 5000 the interval is
        // 50, so at processedCount 50 the percent is 1 and is sent, while 51 to 99 send nothing.
        long interval = this.progressTotal / 100;
        if(interval <= 0) {
            interval = 1;
        }

        // Reaching the total is not reported here; run sends the final report with done equal to
        // total.
        if((this.processedCount < this.progressTotal) && ((this.processedCount % interval) == 0)) {
            int newPercent = ((int) ((this.processedCount * 100) / this.progressTotal));
            if(newPercent > this.lastPercent) {
                this.listener.onFilesProcessed(this.processedCount, this.progressTotal);
                this.lastPercent = newPercent;
            }
        }

        String ext = FileUtils.findMatchingExtension(this.extensions, file.getAbsolutePath());
        // Empty files count as processed but are never reported.
        if((ext != null) && (file.length() > 0)) {
            ++this.matchedCount;

            // Type 1 marks an image extension and 2 anything else; the modification time is stored
            // in seconds.
            this.foundFiles.add(new FileNode(file.getAbsolutePath(), file.getName(), file.length(),
                    (Arrays.asList(FileTypes.imageExtensions).contains(ext)) ? 1 : 2, ext,
                    file.lastModified() / 1000));

            // Batches of ten limit listener calls; run flushes the remainder at the end.
            if(this.foundFiles.size() >= 10) {
                this.listener.onFilesFound(this.foundFiles);
                this.foundFiles = new ArrayList<FileNode>();
            }
        }

        return;
    }

    /**
     * True only when the canonical path equals the absolute path, which rejects symbolic links and
     * other aliased paths; an IOException while resolving gives false.
     */
    public boolean isRealFile(File file) {
        try {
            if(file.getCanonicalPath().equals(file.getAbsolutePath())) {
                return true;
            }
            else {
                return false;
            }
        }
        catch(IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Blocks the scanning thread while paused; an interrupt ends the wait and the walk continues.
     */
    public final void waitIfPaused() {
        try {
            synchronized(this) {
                while(this.paused) {
                    this.wait();
                }
            }
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles one queue step: a plain file goes to addFile, while a directory is listed, its files
     * added and its subdirectories appended to dirQueue for run to process later.
     */
    public final void walkDirectory(LinkedList<File> dirQueue, File directory) {
        if((directory == null) || !directory.exists() || !isRealFile(directory)) {
            return;
        }

        if(!directory.isDirectory()) {
            addFile(directory);
            return;
        }

        File[] files = directory.listFiles();
        if(!AppUtils.isEmpty(files)) {
            // Inside the DCIM path the entries are sorted newest first, so recent media reaches
            // the listener early.
            if((AppUtils.getDcimPath() != null) && directory.getAbsolutePath()
                    .equalsIgnoreCase(AppUtils.getDcimPath())) {
                Arrays.sort(files, new NewestFirstComparator(this));
            }

            // Swapping the DCIM folder into slot 0 queues it before its siblings; the search
            // repeats on each listing until one holds it.
            if(!this.dcimSorted) {
                File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                boolean sorted = false;
                if(!AppUtils.isEmpty(files) && (dcim != null)) {
                    for(int i = 0; i < files.length; i++) {
                        if((files[i] != null) && files[i].isDirectory() && (files[i].compareTo(dcim) == 0)) {
                            // move the DCIM folder to the front so it is scanned first
                            File temp = files[0];
                            files[0] = files[i];
                            files[i] = temp;
                            sorted = true;
                            break;
                        }
                    }
                }
                this.dcimSorted = sorted;
            }

            int i2 = 0;
            // Cancelling stops mid-listing, and the entries not yet reached are dropped.
            while((i2 < files.length) && !this.cancelled) {
                if(isRealFile(files[i2])) {
                    if(files[i2].isDirectory()) {
                        dirQueue.add(files[i2]);
                    }
                    else {
                        addFile(files[i2]);
                    }
                }
                ++i2;
            }
        }

    }

    @Override
    public void run() {
        if((this.directories != null) && (this.listener != null)) {
            // Placeholder total until FileCounter finishes; the first report shows 0 of 100000.
            this.progressTotal = 100000;
            this.listener.onFilesProcessed(0, 100000);

            /**count the files in the background to estimate the progress total*/
            FileCounter r = new FileCounter();
            // Runs alongside the walk below; addFile picks up the count as soon as estimatedTotal
            // turns non-zero.
            ExecutorHolder.threadPool.execute(r);

            int i;
            for(i = 0; (i < this.directories.length) && !this.cancelled; ++i) {
                // Pausing takes effect only between directories and queue steps, not inside a
                // listing.
                this.waitIfPaused();
                if(!AppUtils.isEmpty(this.directories[i])) {
                    try {
                        String startDir = this.directories[i];
                        LinkedList<File> dirQueue = new LinkedList<File>();

                        /**start scanning from the configured directory*/
                        this.walkDirectory(dirQueue, new File(startDir));

                        // Breadth-first: each removeFirst may append more subdirectories at the
                        // end of the queue.
                        while(!dirQueue.isEmpty() && !this.cancelled) {
                            this.waitIfPaused();

                            /**discover and buffer files into foundFiles list*/
                            this.walkDirectory(dirQueue, dirQueue.removeFirst());
                        }

                    }
                    catch(Exception ex) {
                        /**report the failure to the listener*/
                        this.listener.onProgress(ex.hashCode());
                    }
                }
            }

            /**the remaining files that did not fill a whole batch*/
            if(!AppUtils.isEmpty(this.foundFiles)) {
                this.listener.onFilesFound(foundFiles);
            }

            // Reporting done equal to total lets the listener treat the scan as complete.
            this.listener.onFilesProcessed(this.progressTotal, this.progressTotal);
        }

    }
}
