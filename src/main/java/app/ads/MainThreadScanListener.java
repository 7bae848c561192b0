/*
 * Wraps another ScanListener so its callbacks run on the main thread, by posting each one to
 * MyApp.mainHandler. Progress and processed counts are passed on unchanged. Found files are first
 * filled in on the calling thread: JPEGs with no local URI and no date get a date from EXIF read
 * out of their recovered bytes, and each file gets a formatted date tag and, if missing, an
 * extension. The same list is then handed to the delegate.
 */
package app.ads;

import android.text.TextUtils;

import com.app.photovideorecovery.MyApp;
import com.mobisaver.DataRecoveryCaller;

import app.util.AppUtils;

import app.recovery.media.DateUtils;
import androidx.exifinterface.media.ExifInterface;
import app.scan.model.FileNode;

import java.io.ByteArrayInputStream;
import java.util.List;

// 主线程回调
public class MainThreadScanListener implements ScanListener {
	public ScanListener delegate;

	public MainThreadScanListener(ScanListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onProgress(final int percent) {
		MyApp.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				delegate.onProgress(percent);
			}
		});
	}

	@Override
	public void onFilesProcessed(final long processed, final long total) {
		MyApp.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				delegate.onFilesProcessed(processed, total);
			}
		});
	}

	@Override
	public void onFilesFound(final List<FileNode> files) {
		try {
			for (FileNode file : files) {
				// read the EXIF date of JPEG files that have no date yet
				if (AppUtils.isEmpty(file.localUri) && file.date == 0 && ("jpg".equalsIgnoreCase(file.getExtension()) || "jpeg".equalsIgnoreCase(file.getExtension()))) {
					int bufSiz = 65536;
					// Reads at most 64 KiB, or the whole file if smaller: a 10,000-byte file reads
					// 10,000 bytes, and a 1 MB file reads 65,536. The int cast cannot overflow
					// here.
					if (file.size < bufSiz) {
						bufSiz = (int) file.size;
					}
					byte[] bits = new byte[bufSiz];// 64k
					DataRecoveryCaller.ReadFile2Mem(file, bits, 0L, bufSiz);
					ExifInterface exif = new ExifInterface(new ByteArrayInputStream(bits));
					String dateDigitized = exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
					if (!AppUtils.isEmpty(dateDigitized)) {
						file.date = DateUtils.parseTimestamp(dateDigitized);
					}
				}
				file.tag = DateUtils.formatTimestamp(file.date);
				if (TextUtils.isEmpty(file.extension)) {
					// lastIndexOf returns -1 when there is no dot, so +1 gives 0 and the whole
					// name becomes the extension: "IMG_01" gives "IMG_01", and "a.b.jpg" gives
					// "jpg".
					file.extension = file.name.substring(file.name.lastIndexOf(".") + 1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted after the loop even if it threw, so the delegate gets the list whether or not
		// every file was filled in.
		MyApp.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				delegate.onFilesFound(files);
			}
		});
	}

}
