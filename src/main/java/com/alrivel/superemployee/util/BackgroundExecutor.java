/*
 * Runs submitted tasks on a cached thread pool. The pool reuses idle threads and creates new ones
 * when all are busy, so tasks may run at the same time and in any order.
 */
package com.alrivel.superemployee.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for work off the main thread.
 */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
