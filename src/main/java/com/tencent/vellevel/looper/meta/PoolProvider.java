/*
 * Hands out one of two recyclable object pools, both built lazily with the same class and
 * capacity. The caller's thread decides which pool it gets. The main thread, or the thread whose
 * looper LooperHolder maps to the main thread, gets the main-thread pool. Every other thread
 * shares the second pool.
 */
package com.tencent.vellevel.looper.meta;

import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.bugly.common.utils.RecyclablePool;
import com.tencent.vellevel.looper.provider.LooperHolder;

@Keep
class PoolProvider {
    private final Class<? extends RecyclablePool.Recyclable> clz;
    private final int capacity;

    /**
     * Both fields stay null until the matching getter first runs. Volatile makes a stored pool
     * reference visible to other threads.
     */
    private volatile RecyclablePool mainThreadPool;
    private volatile RecyclablePool otherThreadPool;

    public PoolProvider(Class<? extends RecyclablePool.Recyclable> clz, int capacity) {
        mainThreadPool = null;
        otherThreadPool = null;
        this.clz = clz;
        this.capacity = capacity;
    }

    private RecyclablePool getMainThreadPool() {
        if (mainThreadPool == null) {
            mainThreadPool = new RecyclablePool(clz, capacity);
        }
        return mainThreadPool;
    }

    private RecyclablePool getOtherThreadPool() {
        if (otherThreadPool == null) {
            otherThreadPool = new RecyclablePool(clz, capacity);
        }
        return otherThreadPool;
    }

    private boolean isMonitoredThreadMainThread() {
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread currentThread = Thread.currentThread();

        // Checked first so the main thread returns without asking LooperHolder.
        if (currentThread == mainThread)
            return true;

        // The thread whose looper is monitored for the main thread also counts as the main thread.
        return LooperHolder.getLooper(mainThread).getThread() == currentThread;
    }

    @NonNull
    public RecyclablePool getPool() {
        // Keeps objects pooled for the monitored main thread apart from those used on every other
        // thread.
        if (isMonitoredThreadMainThread()) {
            return getMainThreadPool();
        }
        return getOtherThreadPool();
    }
}
