package com.app.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Passes only ON_START to the helper.
 */
public class AppOpenHelper_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenHelper helper;

    public AppOpenHelper_LifecycleAdapter(AppOpenHelper receiver) {
        this.helper = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatches of the any-event kind are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger already recorded it, so a repeat dispatch through
                // the same logger is skipped.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            helper.onStart();
        }
    }
}
