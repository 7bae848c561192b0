/*
 * Holds the pausable runnables of a recovery run and a disk LRU cache in the recovery cache
 * directory. close() shuts the cache and then stops and wakes each record.
 */
package app.ads;

import app.util.AppUtils;

import app.recovery.media.PausableRunnable;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecoverySession implements Recoverable {

	public List<PausableRunnable> records = new ArrayList<PausableRunnable>();
	public DiskLruCache cache;

	public RecoverySession(String rootState) {
		// Double-checked lazy creation of one single-thread executor shared by all sessions,
		// locked on the holder class.
		if (ExecutorHolder.executor == null) {
			synchronized (ExecutorHolder.class) {
				if (ExecutorHolder.executor == null) {
					ExecutorHolder.executor = Executors.newSingleThreadExecutor();
				}
			}
		}
		ExecutorService executor = ExecutorHolder.executor;
		try {
			// App version 1, one value per entry, no size limit.
			cache = DiskLruCache.open(new File(AppUtils.getRecoveryCacheDir()), 1, 1, Long.MAX_VALUE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void close() {
		try {
			// A cache that failed to open is null and skipped, so the records are still stopped.
			AppUtils.closeQuietly(cache);
			for (PausableRunnable r : records) {
				synchronized (r) {
					r.stopped = true;
					r.paused = false;
					// Wakes a thread waiting on this record; paused is cleared so it does not wait
					// again.
					r.notify();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
