package app.ui.animation;

import app.ads.ScanCallback;

import com.app.fragment.RecoveredFragment;
import com.app.photovideorecovery.RecoveredActivity;

public class RecoveredReloader implements ScanCallback {

    public RecoveredReloader(RecoveredFragment f) { }

    @Override
    public void onFinished() { }

    /**
     * Each step restarts restoring on the current activity instance, if there is one. The delay
     * value is not used.
     */
    @Override
    public void onStep(int delay) {
        if (RecoveredActivity.instance != null)
            RecoveredActivity.instance.startRestore();
    }
}
