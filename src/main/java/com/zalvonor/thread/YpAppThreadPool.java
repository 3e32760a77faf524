/*
 * Runs ThreadPoolTask instances on one shared cached thread pool, created at class load and
 * recreated if null. Null tasks are ignored, and any exception from submission, such as a
 * rejection, is swallowed.
 */
package com.zalvonor.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YpAppThreadPool {

    private static ExecutorService producerPool = Executors.newCachedThreadPool();

    private static ExecutorService getThreadPoll() {
        if(producerPool == null)
            producerPool = Executors.newCachedThreadPool();
        return producerPool;
    }

    public static void addTask(ThreadPoolTask aTask) {
        if (aTask != null) {
            try {
                getThreadPoll().execute(aTask);
            } catch (Exception ignore) {
            }
        }
    }

}
