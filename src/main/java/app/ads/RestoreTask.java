/*
 * Copies the selected recovered files from their local URIs into the bin back directory as an
 * AsyncTask, with a non-cancelable progress dialog shown meanwhile. Each copy is named from the
 * current time, its index and an extension chosen by ScanActivity.scanType. It is then announced
 * to the media scanner, both by broadcast and through MediaScanNotifier. When the loop ends, a
 * success toast is shown, the dialog is dismissed and message 2000 is sent to the handler, if
 * there is one.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.photovideorecovery.ScanActivity;

import app.util.AppUtils;

import app.prefs.FileTypes;
import app.recovery.media.MediaScanNotifier;
import app.recovery.media.StoragePaths;
import app.scan.model.FileNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("rawtypes")
public class RestoreTask extends AsyncTask {

	public ArrayList<FileNode> files;
	public ProgressDialog progressDialog;
	public Handler handler;
	public Context context;

	public RestoreTask(Context context, ArrayList<FileNode> files, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.files = files;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Restoring");
		progressDialog.show();
	}

	@Override
	public Object doInBackground(Object[] params) {
		for (int i = 0; i < files.size(); i++) {
			File source = new File(files.get(i).localUri);
			File binBackDir = new File(StoragePaths.BIN_BACK_PATH);
			// The index i keeps names distinct when several files are copied within the same
			// second.
			File target = new File(StoragePaths.BIN_BACK_PATH + File.separator + buildRestoredName(source.getName(), i));
			TextUtils.isEmpty("== " + source);
			TextUtils.isEmpty("== " + binBackDir);
			TextUtils.isEmpty("== " + target);

			try {

				// The directory is created only when the target is absent; an existing target is
				// overwritten by the FileOutputStream.
				if (!target.exists()) binBackDir.mkdirs();
				// A failed copy is logged, and the loop moves on to the next file.
				// Both channels are closed when the copy ends, whether it succeeded or failed.
				try (FileChannel src = new FileInputStream(source).getChannel();
					 FileChannel dst = new FileOutputStream(target).getChannel()) {
					src.transferTo(0, src.size(), dst);
				}

				// notify the media scanner about the restored file
				Intent i1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri localUri = Uri.fromFile(target);
				i1.setData(localUri);
				context.sendBroadcast(i1);
				new MediaScanNotifier(context, target);

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	// builds the restored file name: timestamp, index and an extension fitting the scan type
	private String buildRestoredName(String fileName, int index) {
		StringBuilder fname = new StringBuilder();
		// The index follows the time with no separator: at 14:05:09 with index 3, the name ends
		// "_14_05_093".
		fname.append(new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.US).format(new Date()));
		fname.append(index);
		TextUtils.isEmpty("== " + fileName);
		if (!AppUtils.isEmpty(fileName) && fileName.contains(".")) {
			// ext keeps its leading dot; the text after it is matched against the lists
			// case-sensitively.
			String ext = fileName.substring(fileName.lastIndexOf("."));
			boolean check = false;
			// Type 1 keeps image extensions and type 2 keeps video extensions; other types never
			// keep the source extension. For example, with type 1 "photo.jpg" keeps ".jpg" if
			// imageExtensions contains "jpg", and gets ".png" otherwise.
			switch (ScanActivity.scanType) {
			case 1:
				if (Arrays.asList(FileTypes.imageExtensions).contains(ext.substring(1))) {
					check = true;
				}
				break;
			case 2:
				if (Arrays.asList(FileTypes.videoExtensions).contains(ext.substring(1))) {
					check = true;
				}
				break;
			default:
				break;
			}

			if (check) {
				fname.append(ext);
			} else {
				appendDefaultExtension(fname);
			}

		} else {
			appendDefaultExtension(fname);
		}

		return fname.toString();
	}

	public final void appendDefaultExtension(StringBuilder fname) {
		// Types 1, 2 and 4 get .png, .mp4 and .apk; any other type leaves the name with no
		// extension.
		switch (ScanActivity.scanType) {
		case 1:
			fname.append(".png");
			break;
		case 2:
			fname.append(".mp4");
			break;
		case 4:
			fname.append(".apk");
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostExecute(Object result) {
		// doInBackground returns null, so result1 and the message object are null.
		String result1 = (String) result;
		AppUtils.showToast(context, "Restored successfully");

		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
		if (handler != null) {
			Message message = Message.obtain();
			message.what = 2000;
			message.obj = result1;
			handler.sendMessage(message);

		}
		super.onPostExecute(result);
	}
}
