/*
 * A HandlerThread paired with a native object whose pointer mPtr goes to every native call. start
 * and both quit methods go through native code first, and posted work is wrapped in
 * HandlerRunnable so it calls back into native code on this thread. doStart and doQuit run the
 * plain HandlerThread start and quit without native steps.
 */
package com.tencent.xcast;

import android.os.Handler;
import android.os.HandlerThread;

public class AHandlerThread extends HandlerThread {
    private long mPtr;
    static String TAG = "AHandler";
    private Handler mHandler;
    private boolean mStarted;


    private native long nativeInit(String name);
    private native void nativeStart(long ptr);
    private native long nativeQuit(long ptr, boolean safe);
    private native void onNativePostRun(long ptr, long data,long callback);

    public AHandlerThread(String name) {
        super(name);
        mPtr = nativeInit(name);
    }

    /**
     * Wraps an existing native pointer instead of creating one with nativeInit.
     */
    private AHandlerThread(long ptr, String name) {
        super(name);
        mPtr = ptr;
    }

    private boolean doQuit(boolean safely) {
        if (safely)
            return super.quitSafely();
        else {
            return super.quit();
        }
    }

    private void doStart() {
        super.start();
        mStarted = true;
    }

    /**
     * Uses mHandler directly, so getHandler must have been called first or this throws
     * NullPointerException.
     */
    private boolean post(final long data,final long callback,int delayMillis) {
        return mHandler.postDelayed(new HandlerRunnable(data,callback),delayMillis);
    }

    public Handler getHandler() {
        if (mHandler == null) {
            // getLooper returns null before the thread is started, so start must come before the
            // first getHandler.
            mHandler = new Handler(super.getLooper());
        }
        return mHandler;
    }

    @Override
    public boolean quit() {
    	// A result of 0 lets the Java looper quit too; any other result returns true and leaves
    	// the looper running.
    	if (0 == nativeQuit(mPtr, false)) {
    		return super.quit();
    	}
        return true;
    }

    @Override
    public boolean quitSafely() {
        if (0 == nativeQuit(mPtr, true)) {
    		return super.quitSafely();
    	}
        return true;
    }

    @Override
    public void start() {
        // The mStarted guard makes a repeated start a no-op instead of an
        // IllegalThreadStateException.
        if (!mStarted) {
            super.start();
            nativeStart(mPtr);
            mStarted = true;
        }
    }
    private class HandlerRunnable implements Runnable {
        long data;
        long callback;
        public HandlerRunnable(long data,long callback) {
            this.data = data;
            this.callback = callback;
        }
        @Override
        public void  run() {
            onNativePostRun(mPtr,data,callback);
        }
    }
}
