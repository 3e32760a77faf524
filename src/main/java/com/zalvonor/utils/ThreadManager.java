/*
 * Holds one lazily created fixed-size thread pool shared by all callers, built again if it has
 * been shut down.
 */
package com.zalvonor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务线程池（商品数据加载等），全局共用一个
 */
public class ThreadManager {

    private static ExecutorService threadPool;

    private ThreadManager() {
    }

    /**
     * 线程数为 CPU 核数*2+1，多余的任务排队等待
     */
    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null || threadPool.isShutdown()) {
            int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
            // Core and maximum size are equal and the queue is unbounded, so the pool never grows
            // past poolSize; e.g. 4 cores give 9 threads.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // Idle threads, core ones included, end after 30 seconds, so an unused pool holds no
            // threads.
            executor.allowCoreThreadTimeOut(true);
            threadPool = executor;
        }
        return threadPool;
    }
}
