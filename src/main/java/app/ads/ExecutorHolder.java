/*
 * Keeps static, app-wide concurrency objects: one shared task queue, a thread factory that names
 * threads with a rising counter, and a pool built on both; the executor field is not assigned
 * here.
 */
package app.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.StringUtils;

public class ExecutorHolder {

	public static BlockingQueue<Runnable> taskQueue = new LinkedBlockingDeque<>();

	public static final ThreadFactory threadFactory = new ThreadFactory() {
		public final AtomicInteger threadCounter = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, StringUtils.newBuilder("ThreadPoolManager #").append(threadCounter.getAndIncrement()).toString());
		}
	};
	public static ExecutorService executor;

	/**
	 * With this unbounded queue the pool keeps to its 5 core threads; 256 applies only if the
	 * queue fills.
	 */
	public static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(5, 256, 1, TimeUnit.SECONDS, taskQueue, threadFactory);

}
