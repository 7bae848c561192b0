/*
 * Base runnable whose work another thread can pause or stop through the volatile paused and
 * stopped flags, checked by awaitResume.
 */
package app.recovery.media;

import app.util.AppUtils;

import java.io.Closeable;

public abstract class PausableRunnable implements Runnable
{
    public volatile boolean paused = false;
    public volatile boolean stopped = false;

    public void run()
    {
        try
        {
            // A true result, meaning interrupted, also reaches throw null, which raises
            // NullPointerException. Interruption and stopping both end in the catch blocks, which
            // print the exceptions.
            if (!awaitResume())
            {
                throw null;
            }
            AppUtils.closeQuietly(new Closeable[]{null});
        }
        catch (Exception e)
        {
            try
            {
                e.printStackTrace();
                e.hashCode();
                synchronized (this)
                {
                    if (!awaitResume())
                    {
                        throw null;
                    }
                }
                throw null;
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }
            catch (Throwable th2)
            {
                AppUtils.closeQuietly(new Closeable[]{null});
                th2.printStackTrace();
            }
            AppUtils.closeQuietly(new Closeable[]{null});
        }
        catch (Throwable th)
        {
            th.printStackTrace();
        }
    }

    // Blocks while paused; returns true if interrupted while waiting.
    public synchronized boolean awaitResume()
    {
        // Loops so that paused is checked again after every wake-up. wait() is legal only because
        // the method holds this object's monitor; another thread must clear paused and notify on
        // this object.
        while (this.paused)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                return true;
            }
        }
        // Once no longer paused, a set stopped flag raises NullPointerException through throw null
        // instead of returning a value.
        if (this.stopped)
            throw null;
        return false;
    }
}
