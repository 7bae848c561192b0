/*
 * Runs off the main thread during splash to prepare a native helper. It picks an ABI name, copies
 * the matching zip asset into the app's files directory, unzips it there and then runs chmod on
 * DiskIo. Every failure is printed and swallowed, and the task always returns null.
 */
package app.recovery.listeners;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import app.recovery.media.FileUtils;

import com.app.photovideorecovery.MyApp;
import com.app.photovideorecovery.SplashActivity;

import app.util.AppUtils;

public class SplashBinaryTask extends AsyncTask<Void, Void, Void> {
   public final SplashActivity activity;

   public SplashBinaryTask(SplashActivity activity) {
      this.activity = activity;
   }

   // Extracts the archive for the device's ABI and makes the DiskIo binary executable.
   @Override
   public Void doInBackground(Void... params) {
      try {
         // Only the first, most preferred ABI is considered; an empty value keeps the armeabi
         // default.
         String primaryAbi = Build.SUPPORTED_ABIS[0];
         String abi = "armeabi";
         if (!AppUtils.isEmpty(primaryAbi)) {
            abi = primaryAbi;
         }

         // Any ABI other than the two named ARM ones maps to armeabi; for example, x86_64 ends up
         // copying armeabi.zip.
         if (!abi.equalsIgnoreCase("armeabi-v7a") && !abi.equalsIgnoreCase("arm64-v8a")) {
            abi = "armeabi";
         }

         StringBuilder logMessage = new StringBuilder();
         logMessage.append("str ");
         logMessage.append(abi);
         TextUtils.isEmpty(logMessage.toString());
         StringBuilder binaryPathBuilder = new StringBuilder();
         binaryPathBuilder.append(AppUtils.getFilesDirPath());
         binaryPathBuilder.append("/DiskIo");
         String binaryPath = binaryPathBuilder.toString();
         logMessage = new StringBuilder();
         logMessage.append("str2 ");
         logMessage.append(binaryPath);
         TextUtils.isEmpty(logMessage.toString());
         StringBuilder zipPathBuilder = new StringBuilder();
         zipPathBuilder.append(AppUtils.getFilesDirPath());
         zipPathBuilder.append("/");
         zipPathBuilder.append(abi);
         zipPathBuilder.append(".zip");
         String zipPath = zipPathBuilder.toString();
         String assetName = abi + ".zip";
         // Unzipping happens only if the copy succeeded. The chmod below runs either way, acting
         // on whatever DiskIo file is already present.
         if (FileUtils.copyAsset(MyApp.getInstance(), assetName, zipPath)) {
            FileUtils.unzipFile(zipPath, AppUtils.getFilesDirPath());
         }

         Runtime.getRuntime().exec("chmod 777 " + binaryPath);
         return null;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
