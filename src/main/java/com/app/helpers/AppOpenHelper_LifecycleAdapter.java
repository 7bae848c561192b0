package com.app.helpers;

import e.q.d_2;
import e.q.e_2;
import e.q.i_2;
import e.q.n;

/**
 * Passes only ON_START to the helper.
 */
public class AppOpenHelper_LifecycleAdapter implements d_2 {

    public final AppOpenHelper helper;

    public AppOpenHelper_LifecycleAdapter(AppOpenHelper receiver) {
        this.helper = receiver;
    }

    @Override
    public void a(i_2 owner, e_2.a event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        // Dispatches of the any-event kind are ignored.
        if (onAny) {
            return;
        }
        if (event == e_2.a.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger already recorded it.
                Integer calledMask = logger.a.get("onStart");
                int mask = calledMask != null ? calledMask : 0;
                // Bit 1 of the "onStart" mask marks the call as done, so a repeat dispatch through
                // the same logger is skipped.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            helper.onStart();
        }
    }
}
