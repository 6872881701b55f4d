/*
 * Builds one cached thread pool on the first call and hands that same pool to every later caller;
 * the lock keeps two threads from building two pools.
 */
package com.zalrilin.qile.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {

    private static ExecutorService cachedPool;

    /**
     * 网络请求等后台任务共用的缓存线程池
     */
    public static synchronized ExecutorService threadCachedPool() {
        if (cachedPool == null) {
            cachedPool = Executors.newCachedThreadPool();
        }
        return cachedPool;
    }
}
