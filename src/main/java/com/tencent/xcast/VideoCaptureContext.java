/*
 * Owns a "VideoCapture" handler thread that capture work runs on, plus two sources of device
 * state: a settings observer for the auto-rotate switch and an orientation listener that records
 * the display rotation in degrees. Callers post callbacks with runOnCaptureThread and can block
 * until a callback finishes. destroy posts a Cleanup to the capture thread and waits for it, which
 * stops the settings observer and marks the context destroyed. It then quits the looper, joins the
 * thread and disables the orientation listener. Both destroy and the Cleanup callback take this
 * object's lock before a Cleanup's own monitor.
 */
package com.tencent.xcast;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.tencent.avlab.sdk.Platform;
import com.tencent.qmethod.pandoraex.monitor.SensorMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * 采集线程消息循环处理类.
 * 使用HandlerThread.quitSafely()结束消息循环
 */
public class VideoCaptureContext {

    private final static String TAG = "VideoCaptureContext";
    /**
     * Default camera rotations in degrees, shared by all instances. setCameraDefaultRotation
     * replaces them, and getCameraDefaultRotation picks one by facing.
     */
    private volatile static int sFrontCameraDefaultRotation = 270;
    private volatile static int sBackCameraDefaultRotation = 90;
    /**
     * Constant true, so the pending list and its lock are left unset and destroy uses quitSafely.
     * The branches taken on false track each posted runnable so that destroy can wait for the list
     * to empty before calling quit.
     */
    private final static boolean gSupportQuitSafely = true;

    /**
     * 当采集线程是调试状态打印调试日志
     */
    private final static boolean gDebug = Platform.debug();

    /**
     * 采集线程
     */
    private HandlerThread mCaptureThread;

    /**
     * 采集消息循环
     */
    private Handler mCaptureHandler;

    /**
     * 当前等待执行的消息，退出采集线程时用
     */
    private List<CaptureRunnable> mPending;

    /**
     * 不支持quitSafely时使用这个做等待
     */
    private final Object mPendingLock;

    /**
     * 锁状态
     */
    private boolean mLocked;

    /**
     * 销毁状态
     */
    private boolean mDestroyed;

    /**
     * 屏幕自动旋转
     */
    private DeviceAutoRotationObserver mAutoRotateObserver;

    /**
     * 设备旋转
     */
    private volatile int mOrientation;

    private Context mContext;

    /**
     * 资源回收锁定
     */
    private Cleanup mCleanup;

    /**
     * Starts the capture thread first, then builds the settings observer on its handler so that
     * change notifications are delivered on that thread. mLocked starts true, so available()
     * reports false until it is cleared.
     */
    private VideoCaptureContext(Context context) {
        mPendingLock = gSupportQuitSafely ? null : new Object();
        mLocked = true;
        mDestroyed = false;
        mOrientation = 0;
        mContext = context;
        mCaptureThread = new HandlerThread("VideoCapture");
        mCaptureThread.start();
        mCaptureHandler = new Handler(mCaptureThread.getLooper());
        if (Platform.isDebugBuild) {
            Platform.logDebug(TAG, String.format(Locale.CHINA, "mCaptureThread.%h.mCaptureHandler.%h", mCaptureThread, mCaptureHandler));
        }
        if (!gSupportQuitSafely) mPending = new ArrayList<>();
        mAutoRotateObserver = new DeviceAutoRotationObserver(mCaptureHandler, mContext);
        mAutoRotateObserver.startObserver();
        mWindowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The sensor angle only triggers a refresh: the stored value comes from the
                // display rotation, and the angle itself is used only to skip unknown readings.
                if (orientation == ORIENTATION_UNKNOWN) return;
                // The display is fetched lazily and cached. If none is returned, this event is
                // skipped and the next one tries again.
                if (mDefaultDisplay == null) {
                    mDefaultDisplay = mWindowMgr.getDefaultDisplay();
                    if (mDefaultDisplay == null) return;
                }
                int rotation = 0;
                try {
                    // Maps Surface.ROTATION_* values to degrees, for example ROTATION_270 to 270;
                    // any other value becomes 0. If reading the rotation throws, the error is
                    // logged and the stored orientation is left as it was.
                    switch (mDefaultDisplay.getRotation()) {
                        case Surface.ROTATION_90:
                            rotation = 90;
                            break;
                        case Surface.ROTATION_180:
                            rotation = 180;
                            break;
                        case Surface.ROTATION_270:
                            rotation = 270;
                            break;
                        default:
                            rotation = 0;
                            break;
                    }
                } catch (Throwable t) {
                    Platform.logError(TAG, String.format("get rotation error:%s", t.getMessage()));
                    return;
                }
                // Writes and logs only on a change. mOrientation is volatile because readers may
                // run on a different thread from this listener.
                if (mOrientation != rotation) {
                    Platform.logInfo(TAG, "rotate of display old=" + mOrientation + " new=" + rotation);
                    mOrientation = rotation;
                }
            }
        };
        SensorMonitor.orientEnable(orientationEventListener);
    }

    protected synchronized static void cleanup() {
    }

    /**
     * Runs on the capture thread from a Cleanup, while holding this object's lock. Because destroy
     * waits for it before quitting the looper, the settings observer is unregistered while the
     * thread is still running. Afterwards both flags are set, so available() returns false.
     */
    @WorkerThread
    private void cleanupOnCaptureThread() {
        boolean debugBuild = Platform.isDebugBuild;
        if (debugBuild)
            Platform.logInfo(TAG, "cleanup start");
        if (mAutoRotateObserver != null) {
            mAutoRotateObserver.stopObserver();
            mAutoRotateObserver = null;
        }
        mCleanup = null;
        mLocked = true;
        mDestroyed = true;
        if (debugBuild)
            Platform.logInfo(TAG, "cleanup end");
    }

    protected static VideoCaptureContext create(Context context) {
        return new VideoCaptureContext(context);
    }

    public static int getCameraDefaultRotation(boolean isFront) {
        return isFront ? sFrontCameraDefaultRotation : sBackCameraDefaultRotation;
    }

    /**
     * Returns the posted runnable, or null when the handler is gone after destroy or when post
     * fails, for instance because the looper is quitting. In debug builds a call from the capture
     * thread throws; with wait set, such a call would block the very thread that must run the
     * callback.
     */
    private CaptureRunnable runOnCaptureThreadInternal(CaptureThreadCallback r, Object param, boolean wait) {
        if (gDebug && Thread.currentThread() == mCaptureThread) {
            throw new RuntimeException("can not called on capture thread.");
        }
        boolean ret = false;
        CaptureRunnable cr = new CaptureRunnable(r, param, wait);
        Handler handler = mCaptureHandler;
        if (handler != null) {
            if (!gSupportQuitSafely) {
                synchronized (mPendingLock) {
                    mPending.add(cr);
                }
            }
            ret = handler.post(cr);
            if (!ret && !gSupportQuitSafely) {
                synchronized (mPendingLock) {
                    mPending.remove(cr);
                    if (mPending.isEmpty()) {
                        mPendingLock.notify();
                    }
                }
            }
        }
        if (ret) return cr;
        return null;
    }

    protected static void setCameraDefaultRotation(boolean isFront, int rotation) {
        if (isFront) {
            sFrontCameraDefaultRotation = rotation;
        } else {
            sBackCameraDefaultRotation = rotation;
        }
        Platform.logInfo(TAG, "current camera isFront=" + isFront + " default rotation=" + rotation);
    }

    private synchronized int unlock() {
        boolean locked = mLocked;
        int ret = -1;
        if (!mLocked && mCleanup != null) {
            ret = mCleanup.hold() ? 0 : -1;
            if (ret == 0) {
                mCleanup = null;
                mLocked = true;
            }
        }
        Platform.logInfo(TAG, String.format(Locale.CHINA, "%h.state.%d.locked.%b", this, ret, locked));
        return ret != -1 || !mDestroyed ? ret : -2;
    }

    /**
     * True only while mLocked is clear and cleanupOnCaptureThread has not run. Both flags are read
     * under this object's lock, which the cleanup also holds while setting them.
     */
    protected synchronized boolean available() {
        return !mLocked && !mDestroyed;
    }

    /**
     * 当即将做销毁工作时需要调用本函数.等采集线程上的所有消息处理完毕，返回采集线程消息循环将迅速退出
     */
    protected void destroy() {
        Platform.logInfo(TAG, String.format(Locale.CHINA, "destroy.%h", this));
        CaptureRunnable cr = null;
        // The cleanup runs on the capture thread under this object's lock, so this block only
        // posts it and the wait happens after the block. Waiting inside the block would hold the
        // lock the callback needs, and both threads would block.
        synchronized (this) {
            // The Cleanup posted here is new and hold is never called on it, so when it runs it
            // always calls cleanupOnCaptureThread.
            if (mCleanup == null || mCleanup.hold()) {
                if (gDebug)
                    Platform.logDebug(TAG, String.format(Locale.CHINA, "%h.hold.%b.mLocked.%b", this, mCleanup != null, mLocked));
                if (mCaptureHandler != null && mCaptureHandler.getLooper() != null) {
                    cr = runOnCaptureThreadInternal(new Cleanup(), null, true);
                }
            }
            mCleanup = null;
        }
        if (cr != null) cr.waitFor();
        if (mCaptureHandler != null) {
            Looper looper = mCaptureHandler.getLooper();
            if (looper != null) {
                // quitSafely lets messages already queued, including the cleanup posted above, run
                // before the looper stops. Later posts fail, and runOnCaptureThread then returns
                // false.
                if (gSupportQuitSafely) {
                    looper.quitSafely();
                } else {
                    synchronized (mPendingLock) {
                        while (!mPending.isEmpty()) {
                            try {
                                mPendingLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    looper.quit();
                }
            }
            mCaptureHandler = null;
        }
        if (mCaptureThread != null) {
            try {
                // HandlerThread.quit returns false once the thread has no live looper, which can
                // already be the case after quitSafely, so this only logs. join then waits until
                // the thread has ended.
                if (!mCaptureThread.quit()) Platform.logInfo(TAG, mCaptureThread + " has quit");
                mCaptureThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mCaptureThread = null;
        }
        mContext = null;
        mCleanup = null;
        // The orientation listener is not tied to the capture thread, so it keeps delivering
        // events until it is disabled here, after the thread has been joined.
        orientationEventListener.disable();
        orientationEventListener = null;
    }

    /**
     * Returns 0, 90, 180 or 270 degrees as set by the orientation listener; the value is 0 until
     * the first event maps a rotation.
     */
    @WorkerThread
    int getDeviceOrientation() {
        return mOrientation;
    }

    @AnyThread
    protected Handler getHandler() {
        return mCaptureHandler;
    }

    @AnyThread
    boolean isCaptureThread() {
        return Thread.currentThread() == mCaptureThread;
    }

    /**
     * Reads the observer's cached flag without synchronization; onChange updates it on the capture
     * thread, which is the thread this method is marked for. Returns false after cleanup has
     * dropped the observer.
     */
    @WorkerThread
    boolean isDeviceAutoRotate() {
        if (mAutoRotateObserver != null) {
            return mAutoRotateObserver.isAutoRotate();
        } else {
            return false;
        }
    }

    /**
     * Returns whether the callback was posted. With wait set, it also blocks until the callback
     * has finished, unless the wait is interrupted.
     */
    @AnyThread
    boolean runOnCaptureThread(CaptureThreadCallback r, Object param, boolean wait) {
        boolean ret;
        CaptureRunnable cr = runOnCaptureThreadInternal(r, param, wait);
        ret = cr != null;
        if (ret && wait) {
            cr.waitFor();
        }
        return ret;
    }

    /**
     * 资源回收类,自动回收在采集线程完成
     */
    private class Cleanup implements CaptureThreadCallback {

        /**
         * 资源是否已经释放
         */
        private boolean mReleased;

        /**
         * 是否在使用
         */
        private boolean mHolding;

        /**
         * Two-step handshake: hold() claims the resources unless they are already released, and
         * the capture-thread callback marks them released and runs cleanupOnCaptureThread only
         * when nobody holds them.
         */
        public Cleanup() {
            mReleased = false;
            mHolding = false;
        }

        /**
         * 资源是否可以用
         *
         * @return 可以用返回true
         */
        public boolean hold() {
            // Fails once the callback has marked the resources released, so a hold can succeed
            // only before the cleanup runs.
            boolean ret = false;
            synchronized (this) {
                if (!mReleased) {
                    ret = true;
                    mHolding = true;
                }
            }
            return ret;
        }

        @Override
        @WorkerThread
        public void onCaptureThreadCallback(VideoCaptureContext ctx, Object param) {
            // Takes the context lock before its own, the same order destroy uses when it calls
            // hold under the context lock, so the two cannot deadlock.
            boolean holding = false;
            synchronized (VideoCaptureContext.this) {
                synchronized (this) {
                    mReleased = true;
                    holding = mHolding;
                }
                if (!holding) cleanupOnCaptureThread();
            }
        }
    }

    /**
     * Caches the system auto-rotate setting, where 1 means on and a missing value counts as off.
     * It refreshes the cache on each change notification, which arrives through the handler given
     * to the constructor.
     */
    private static class DeviceAutoRotationObserver extends ContentObserver {
        boolean mAutoRotate;
        ContentResolver mResolver;

        DeviceAutoRotationObserver(Handler handler, Context context) {
            super(handler);
            mResolver = context.getContentResolver();
            mAutoRotate = getAutoRotate();
        }

        private boolean getAutoRotate() {
            return 1 == Settings.System.getInt(mResolver, Settings.System.ACCELEROMETER_ROTATION, 0);
        }

        boolean isAutoRotate() {
            return mAutoRotate;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            mAutoRotate = getAutoRotate();
        }

        void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * Wraps a callback for posting. When waitable, the callback runs under the runnable's own
     * monitor and the latch is released after it returns, so waitFor returns only once the
     * callback is done.
     */
    private class CaptureRunnable implements Runnable {

        private CountDownLatch latch;

        /**
         * Returns at once for non-waitable runnables. An interrupt ends the wait early and is only
         * printed, so the callback may still be running when this returns.
         */
        private void waitFor() {
            if (waitable) {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        CaptureThreadCallback callback;

        Object obj;

        volatile boolean waitable;

        @Override
        public void run() {
            if (waitable) {
                synchronized (this) {
                    callback.onCaptureThreadCallback(VideoCaptureContext.this, obj);
                }
                latch.countDown();
            } else {
                callback.onCaptureThreadCallback(VideoCaptureContext.this, obj);
            }
            // Only when quitSafely is not used: removes this runnable from the pending list and
            // wakes destroy once the list is empty.
            if (!gSupportQuitSafely) {
                synchronized (mPendingLock) {
                    mPending.remove(this);
                    if (mPending.isEmpty()) {
                        mPendingLock.notify();
                    }
                }
            }
        }

        private CaptureRunnable(CaptureThreadCallback r, Object param, boolean wait) {
            latch = new CountDownLatch(1);
            callback = r;
            obj = param;
            waitable = wait;
        }
    }

    private WindowManager mWindowMgr;

    private Display mDefaultDisplay;

    private OrientationEventListener orientationEventListener;

    /**
     * 执行在采集线程上的回调
     */
    protected interface CaptureThreadCallback {

        void onCaptureThreadCallback(VideoCaptureContext ctx, Object param);
    }
}
