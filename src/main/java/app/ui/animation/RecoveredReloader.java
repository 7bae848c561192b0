package app.ui.animation;

import app.ads.ScanCallback;

import com.app.fragment.RecoveredFragment;
import com.app.photovideorecovery.RecoveredActivity;

public class RecoveredReloader implements ScanCallback {

    public RecoveredReloader(RecoveredFragment f) { }

    @Override
    public void onDeleteFailed() { }

    /**
     * Each deletion restarts restoring on the current activity instance, if there is one. The
     * position is not used.
     */
    @Override
    public void onDeleted(int position) {
        if (RecoveredActivity.instance != null)
            RecoveredActivity.instance.startRestore();
    }
}
