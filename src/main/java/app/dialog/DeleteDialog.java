/*
 * A bottom-sheet dialog that deletes the files listed in filePaths and reports the result to
 * callback with position. The caller fills filePaths, position and callback before showing it.
 * Delete removes a single path at once; for any other count it first shows an interstitial ad and
 * deletes when the ad is skipped, fails or closes. deleteFiles reports success or failure and
 * dismisses the dialog, and dismissing clears filePaths.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.binback.datarecovery.recyclebin.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.ads.InterstitialAds;
import app.ads.RemoteAdConfig;
import app.ads.ScanCallback;

import java.io.File;
import java.util.ArrayList;

public class DeleteDialog extends BottomSheetDialogFragment {
    public MaterialButton deleteButton, cancelButton;
    public ArrayList<String> filePaths;
    public int position;
    public ScanCallback callback;

    /**
     * position is -1 and callback is null until the caller sets them; a null callback means
     * results go unreported.
     */
    public DeleteDialog() {
        this.callback = null;
        this.position = -1;
        this.filePaths = new ArrayList<String>();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_dialog_delete, container, false);
        try {
            // A context that is not an Activity throws here, before any listener is set; the catch
            // still returns the view, but its buttons do nothing.
            LayoutInflater inflater2 = ((Activity) getContext()).getLayoutInflater();
            deleteButton = view.findViewById(R.id.mBtnDelete);
            cancelButton = view.findViewById(R.id.mBtnCancel);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exactly one path is deleted at once; every other count, including zero, goes
                    // through the interstitial first.
                    if (filePaths != null && DeleteDialog.this.filePaths.size() == 1) {
                        DeleteDialog.deleteFiles(DeleteDialog.this);
                    } else {
                        // Skip, error and close all lead to the same deletion, so a failed ad
                        // never blocks it.
                        InterstitialAds.showInterstitial(getContext(), RemoteAdConfig.getAdUnitId(getContext(), "Admob_Interstitial"), new InterstitialAds.InterstitialCallback() {

                            @Override
                            public void onSkipped(String source) {
                                deleteFiles(DeleteDialog.this);
                            }

                            @Override
                            public void onError(String error) {
                                deleteFiles(DeleteDialog.this);
                            }

                            @Override
                            public void onClosed(String id) {
                                deleteFiles(DeleteDialog.this);
                            }

                            // Nothing happens when the ad is shown; deletion waits for onClosed.
                            @Override
                            public void onDisplayed(String id) {

                            }
                        }, "Delete");

                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeleteDialog.this.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The list is cleared in place, so a list the caller assigned to filePaths is emptied too.
        this.filePaths.clear();
        super.onDismiss(dialog);
    }

    /**
     * The callback is reported and the dialog dismissed only inside the loop, so an empty
     * filePaths reports nothing and leaves the dialog open. For paths [a deletable, b missing] the
     * result is deleted true, failed false, so onDeleted is called. For a single missing path
     * deleted stays false, so onDeleteFailed is called.
     */
    public static void deleteFiles(DeleteDialog dialog) {
        // Both flags start false, so a list in which no file exists ends in onDeleteFailed.
        boolean deleted = false, failed = false;
        for (int i = 0; i < dialog.filePaths.size(); i++) {
            File file = new File(dialog.filePaths.get(i));
            if (file.exists()) {
                // deleted keeps the latest result and failed any earlier failure. A missing last
                // file leaves the previous value.
                deleted = file.delete();
                failed |= !deleted;
            }

            String str = "file>> " + file;
            // After the last path, success of every deletion calls onDeleted(position) and any
            // failure calls onDeleteFailed; the dialog closes either way.
            if (i == dialog.filePaths.size() - 1) {
                if (deleted && !failed) {
                    ScanCallback fileOpListener = dialog.callback;
                    if (fileOpListener != null) {
                        fileOpListener.onDeleted(dialog.position);
                    }
                } else {
                    ScanCallback fileOpListener2 = dialog.callback;
                    if (fileOpListener2 != null) {
                        fileOpListener2.onDeleteFailed();
                    }
                }
                dialog.dismiss();
            }
        }
    }
}
