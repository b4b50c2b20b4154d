/*
 * Repeats tasks on a Handler. Each runnable gets a wrapper that runs it and reposts itself after
 * interval, and the wrapper is stored in a map keyed by the runnable. endPolling takes the wrapper
 * out of both the map and the handler queue. The map is a plain HashMap that the wrappers read on
 * the handler's thread.
 */
package com.galderio.util;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 轮询：在 handler 上每隔 interval 毫秒执行一次 runnable，直到 endPolling
 */
public class PollingUtil {
    private final Handler mHandler;
    /** 正在轮询的任务 -> 包装后实际 post 的任务 */
    private final Map<Runnable, Runnable> mTasks = new HashMap<>();

    public PollingUtil(Handler handler) {
        mHandler = handler;
    }

    /**
     * @param runImmediately true 时马上执行第一次，否则 interval 之后执行第一次
     */
    public void startPolling(final Runnable runnable, final long interval, boolean runImmediately) {
        // Starting again with the same runnable first cancels its old wrapper, so one runnable
        // never runs two loops.
        endPolling(runnable);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                runnable.run();
                // runnable 里可能已经调用了 endPolling
                if (mTasks.get(runnable) == this) {
                    mHandler.postDelayed(this, interval);
                }
            }
        };
        // Keyed by the runnable's equals and hashCode, so a different but equal runnable counts as
        // the same task.
        mTasks.put(runnable, task);
        if (runImmediately) {
            mHandler.post(task);
        } else {
            mHandler.postDelayed(task, interval);
        }
    }

    /** 停止轮询；可重复调用，也可在 runnable 内部调用 */
    public void endPolling(Runnable runnable) {
        Runnable task = mTasks.remove(runnable);
        if (task != null) {
            mHandler.removeCallbacks(task);
        }
    }
}
