/*
 * Captures the device screen through a MediaProjection-backed VirtualDisplay and hands frames to
 * native code addressed by mNativePtr, either as ImageReader Images or through a texture surface.
 * The expected call order is init, setPermissionResult, config (which only stores the size until a
 * capture runs), then start; start spins up a handler thread, creates the display and begins a
 * Choreographer frame loop on that thread, and stop or uninit tear it down. Frames land in
 * mLastImage or the texture-available flag on the handler thread, and doFrame forwards at most one
 * per fps period. Orientation changes, found by a broadcast receiver or by 500 ms polling, swap
 * the capture width and height and rebuild the display. Three locks split the state: this for
 * projection and display, mImageReaderLock for reader, image and capturing flag, mScreenSizeLock
 * for screen size and orientation.
 */
package com.tencent.xcast;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.tencent.avlab.sdk.Platform;
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor;
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor;
import com.tencent.xcast.av.utils.MediaProtectionIns;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as its own Choreographer frame callback, which doFrame re-posts on every vsync, and as
 * the texture frame listener, which only raises a flag for doFrame to consume.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ScreenCapture implements Choreographer.FrameCallback, SurfaceTexture.OnFrameAvailableListener {
    protected static final String  TAG                      = "ScreenCapture";

    /**
     * Maximum images the ImageReader hands out at once; onImageAvailable keeps at most one of them
     * in mLastImage, closing the previous one before acquiring.
     */
    private static final int MAX_IMAGES = 3;
    private static final int VIRTUAL_DISPLAY_CREATE_FAIL = -2;
    /**
     * Message codes handled by ImageThreadHandler on the capture thread.
     */
    private static final int MSG_START_CAPTURE = 3;
    private static final int MSG_STOP_CAPTURE = 4;
    private static final int MSG_DETECT_ORIENTATION = 5;

    /**
     * Values for mCaptureMode; createVirtualDisplay uses an ImageReader surface whenever no
     * texture surface was made.
     */
    private static final int CAPTURE_IMAGE_READER = 0;
    private static final int CAPTURE_SURFACE_TEXTURE = 2;

    private int mCaptureMode;

    private Context mContext;
    /**
     * Opaque handle passed to every native callback; uninit sets it to 0.
     */
    private long mNativePtr;
    private WindowManager mWindowMgr;
    private MediaProjectionManager mMediaProjectionManager;
    private HandlerThread mImageHandlerThread;

    private final Object mImageReaderLock = new Object();
    /**
     * Set true when createVirtualDisplay installs a surface and false on stop; doFrame, the start
     * message and onImageAvailable all drop their work while it is false.
     */
    @GuardedBy("mImageReaderLock")
    private volatile boolean mCapturing = false;

    private ASurfaceTexture mSurfaceTexture = null;
    /**
     * Raised by onFrameAvailable and cleared by doFrame after it forwards the texture, so several
     * texture frames arriving between two handled vsyncs are forwarded once.
     */
    private boolean mTextureFrameAvailable = false;

    @GuardedBy("mImageReaderLock")
    private ImageReader mImageReader = null;
    /**
     * Newest acquired but not yet forwarded image; whoever replaces or takes it must close or
     * forward the old one.
     */
    @GuardedBy("mImageReaderLock")
    private Image   mLastImage = null;
    private InternalImageReaderListener   mReaderListener = new InternalImageReaderListener();
    private Handler mImageHandler;
    /////////////////// variables guard by mScreenSizeLock /////////////////////////////
    /// ScreenSize can be changed if there is any dispay resize
    /// Orientaion is the screen orientation
    private final Object        mScreenSizeLock = new Object();
    @GuardedBy("mScreenSizeLock")
    private Point               mScreenSize = new Point();
    @GuardedBy("mScreenSizeLock")
    private int                 mOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Scratch metrics filled by getRealMetrics in createVirtualDisplay to supply the display
     * density.
     */
    private DisplayMetrics      mDisplayMetrics = new DisplayMetrics();
    /////////////////// variables guard by mScreenSizeLock end /////////////////////////////

    private int                 mCapWidth;
    private int                 mCapHeight;

    /**
     * Target rate; doFrame skips vsyncs closer than 1e9 / mCapFps ns to the last handled one,
     * about 66.7 ms at this default of 15.
     */
    private int                 mCapFps = 15;
    private long                mFpsLastFrameTimeNS;
    private long                mFpsTotalActualDelay;
    private long                mFpsMaxActualDelay;
    /**
     * Starts at Integer.MAX_VALUE so the first measured delay replaces it; stopInternal resets it
     * the same way.
     */
    private long                mFpsMinActualDelay       = Integer.MAX_VALUE;
    private long                mFpsLastPrintTickNS      = 0;
    private long                mDisplayCreateTime;
    private long                mImageAvailableFirstFrameCost;
    private long                mFpsFirstFrameCost;
    private long                mFpsFrameCount;
    private long                mFpsLastFrameCount;
    private long                mImageAvailableFrameCount;

    /**
     * Set by init and cleared by uninit; configNoLock refuses new sizes while it is false.
     */
    @GuardedBy("this") private boolean mCaptureHasInit = false;
    private int                 mPermissionRetCode;
    private Intent              mPermissionRetData = null;
    /**
     * Incremented for each created display, so names run ScreenCapture-0, ScreenCapture-1 and so
     * on.
     */
    private int                 mDisplayIndex;
    @GuardedBy("this") private VirtualDisplay mVirtualDisplay;
    @GuardedBy("this") private MediaProjection              mMediaProjection;
    /**
     * Counts consecutive images whose aspect disagrees with the screen; doFrame forces an
     * orientation check on the third one and resets the count.
     */
    private int mMismatchFrameCount;

    private ConfigurationChangedReceiver mReceiver;
    /**
     * Static, so shared by all instances; it becomes true once a configuration broadcast arrives
     * while the app is not in the foreground, which ends the 500 ms orientation polling. The shown
     * code never sets it back to false.
     */
    private static AtomicBoolean sSupportConfigureChanged = new AtomicBoolean(false);
    private static final IntentFilter sConfigChangeIntentFilter =
            new IntentFilter("android.intent.action.CONFIGURATION_CHANGED");

    /**
     * Fixes the capture mode, which setSurfaceEnabled can change later, and reads the initial
     * screen size and orientation under mScreenSizeLock as refreshScreenSizeAndOrientation
     * requires.
     */
    @WorkerThread
    private ScreenCapture(Context ctx, long ptr, boolean useSurfaceTexture) {
        mContext = ctx;
        mNativePtr = ptr;
        mCaptureMode = useSurfaceTexture ? CAPTURE_SURFACE_TEXTURE : CAPTURE_IMAGE_READER;
        mWindowMgr = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mMediaProjectionManager = (MediaProjectionManager) ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        synchronized (mScreenSizeLock) {
            refreshScreenSizeAndOrientation();
        }
    }

    /**
     * Config capture size, the virtual display is recreated if the capture has been started.
     *
     * @param width  capture width
     * @param height capture height
     */
    @WorkerThread
    private synchronized int config(int width, int height) {
        return configNoLock(width, height);
    }

    /**
     * Returns 0 for an invalid or unchanged size without storing it, -1 before init or without a
     * projection, and otherwise stores the size. Only while the handler thread exists (between
     * start and stop) does it rebuild the display and return that result; before start,
     * config(1280, 720) just records the size that start will use.
     */
    @AnyThread
    @GuardedBy("this")
    private int configNoLock(int width, int height) {
        if (width < 1 || height < 1) {
            Platform.logInfo(TAG, String.format(Locale.getDefault(), "invalid.sz.%dx%d",
                    width, height));
            return 0;
        }

        // This check comes before the init check, so an unchanged size reports 0 even when nothing
        // is set up.
        if (width == mCapWidth && height == mCapHeight) {
            Platform.logInfo(TAG, String.format(Locale.getDefault(),
                    "sz.%dx%d.not.changed", width, height));
            return 0;
        }

        if (!mCaptureHasInit || mMediaProjection == null) {
            Platform.logInfo(TAG, "config.uninited.or.no.permission");
            return -1;
        }

        mCapWidth = width;
        mCapHeight = height;

        int ret = 0;
        if (mImageHandler != null) {
            ret = createVirtualDisplay();
        }
        Platform.logDebug(TAG, String.format(Locale.getDefault(), "config.sz.%dx%d", width, height));
        return ret;
    }

    /**
     * Creates the MediaProjection from the permission result.
     *
     * @param resultCode     Activity.onResult result param
     * @param data           Activity.onResult intent param
     * @return              true if success, false if fail
     */
    private boolean createMediaProjection(int resultCode, Intent data) {
        /////////// create media project ///////////////////////////
        if (resultCode == mPermissionRetCode && mPermissionRetData == data && mMediaProjection != null) {
            // Same result code, the same Intent object (compared by reference) and a live
            // projection mean the existing projection is reused rather than rebuilt.
            Platform.log(5, TAG, "use.same.permission");
            return true;
        }

        if (data == null) {
            return false;
        }

        // The old projection is released and its callback removed before a new one is requested,
        // so an onStop from the old projection no longer reaches onMediaProjectionStop.
        if (mMediaProjection != null) {
            MediaProtectionIns.release();
            mMediaProjection.unregisterCallback(mMediaProjCallback);
            mMediaProjection = null;
        }

        mMediaProjection = MediaProtectionIns.getInstance(mMediaProjectionManager, resultCode, data).
                getMediaProjection();
        if (mMediaProjection == null) {
            Platform.log(3, TAG, "get.media.projection.failed");
            return false;
        }

        // Result code and data are stored only after a projection is obtained; start later reuses
        // them to rebuild the projection that stopInternal drops.
        mPermissionRetCode = resultCode;
        mPermissionRetData = data;

        return true;
    }

    /**
     * Builds the output surface and display for mCapWidth x mCapHeight and returns 0, -1 for a
     * non-positive size, or -3 when no display was created. It needs the handler thread in place,
     * since the reader listener, the texture listener and the start message all use mImageHandler.
     */
    @SuppressLint("WrongConstant")
    @GuardedBy("this")
    private int createVirtualDisplay() {
        int captureWidth = mCapWidth;
        int captureHeight = mCapHeight;
        if (captureWidth <= 0 || captureHeight <= 0) {
            Platform.logError(TAG, String.format(Locale.getDefault(),
                    "sz.%dx%d.invalid", captureWidth, captureHeight));
            return -1;
        }

        /////////// create ImageReader //////////////////////////////////////
        Surface surface = null;
        ImageReader newReader = null;
        long nowTime = System.currentTimeMillis();

        // In surface-texture mode a texture-backed Surface is tried first; if that fails, surface
        // stays null and the ImageReader branch below supplies one.
        if (mCaptureMode == CAPTURE_SURFACE_TEXTURE) {
            if (generateSurfaceTexture()) {
                surface = new Surface(mSurfaceTexture);
                Platform.logInfo(TAG, String.format(Locale.getDefault(), "use surface"));
            } else {
                Platform.logError(TAG, String.format(Locale.getDefault(), "generate surface texture failed"));
            }
        }

        if (null == surface) {
            newReader = ImageReader.newInstance(captureWidth, captureHeight, PixelFormat.RGBA_8888, MAX_IMAGES);
            newReader.setOnImageAvailableListener(mReaderListener, mImageHandler);
            surface = newReader.getSurface();
        }

        // The pending image and old reader are closed under the lock; onImageAvailable compares
        // its reader with mImageReader, so callbacks from the replaced reader are ignored. In
        // texture mode newReader is null, so mImageReader becomes null.
        synchronized (mImageReaderLock) {
            if (mLastImage != null) {
                mLastImage.close();
                mLastImage = null;
            }

            if (mImageReader != null) {
                mImageReader.setOnImageAvailableListener(null, null);
                mImageReader.close();
            }

            mImageReader = newReader;
            // Resetting both first-frame costs makes the first-frame logs measure from this
            // display's creation.
            mCapturing = true;
            mDisplayCreateTime = System.currentTimeMillis();
            mImageAvailableFirstFrameCost = 0;
            mFpsFirstFrameCost = 0;

            Platform.logInfo(TAG, String.format(Locale.getDefault(),
                    "create.image.reader.%dx%d.%dms", captureWidth, captureHeight,
                    System.currentTimeMillis() - nowTime));

            nowTime = System.currentTimeMillis();

            /////////// create VirtualDisplay ///////////////////////////////
            Display defaultDisplay = mWindowMgr.getDefaultDisplay();
            int sdkVersion = Build.VERSION.SDK_INT;
            defaultDisplay.getRealMetrics(mDisplayMetrics);

            // From API 34 an existing display is pointed at the new surface and resized instead of
            // recreated; no start message is sent here, because the frame loop started with the
            // first display keeps re-posting itself while mCapturing is true.
            if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && mVirtualDisplay != null) {
                mVirtualDisplay.setSurface(surface);
                mVirtualDisplay.resize(captureWidth, captureHeight, mDisplayMetrics.densityDpi);
                return 0;
            } else {
                // Below API 34, or on first creation, any current display is released before a
                // replacement is made for the new size.
                if (mVirtualDisplay != null) {
                    releaseVirtualDisplay(mVirtualDisplay);
                }

                String displayName = String.format(Locale.getDefault(),
                        "ScreenCapture-%d", mDisplayIndex++);
                try {
                    // Exceptions are caught and logged; a null result is reported as -3 below.
                    mVirtualDisplay = mMediaProjection.createVirtualDisplay(
                            displayName,
                            captureWidth, captureHeight, mDisplayMetrics.densityDpi,
                            DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                            surface, null, null);
                } catch (Exception e) {
                    Platform.log(3, TAG, String.format("create.virtual.display.%s.failed", e.toString()));
                }

                Platform.logInfo(TAG, String.format(Locale.getDefault(),
                        "create.virtual.display.%s.cost.%dms",
                        displayName, System.currentTimeMillis() - nowTime));
                if (mVirtualDisplay == null) {
                    Platform.logError(TAG, String.format(Locale.getDefault(),
                            "virtual.display.%s.null", displayName));
                    return -3;
                }

                // The handler thread posts the first frame callback itself, so doFrame runs on
                // that thread's Choreographer.
                mImageHandler.sendEmptyMessage(MSG_START_CAPTURE);

                return 0;
            }
        }
    }

    /**
     * Posts a size re-check to the main thread when the orientation differs from the last seen
     * one, or always when forceCheck is set. Does nothing before start() or after stop(), when
     * there is no handler.
     */
    private void detectOrientation(boolean forceCheck) {
        int orientation = mContext.getResources().getConfiguration().orientation;

        // Read into a local once; null means start has not run or stopInternal has cleared it, and
        // then nothing is posted.
        Handler h = mImageHandler;
        synchronized (mScreenSizeLock) {
            // Example: last seen portrait and the configuration now reports landscape, so
            // onConfigurationChanged is posted to the main thread, which refreshes mOrientation.
            if (h != null && (forceCheck || orientation != mOrientation)) {
                Platform.logInfo(TAG, String.format(Locale.getDefault(),
                        "orien.%d.change.%d", orientation, mOrientation));
                new Handler(Looper.getMainLooper()).post(mOrientationChangeRunnable);
            } else {
                if (Platform.isDebugBuild) {
                    Platform.logDebug(TAG, String.format(Locale.getDefault(),
                            "orien.%d.not.change", orientation));
                }
            }
        }
    }

    /**
     * Rebuilds the capture texture for mCapWidth x mCapHeight and returns false if construction
     * throws. releaseSurfaceTexture nulls mSurfaceTexture first, so the creation branch runs on
     * each call, and the texture's frame callbacks arrive on mImageHandler's thread.
     */
    @SuppressLint("NewApi")
    private boolean generateSurfaceTexture() {
        releaseSurfaceTexture();
        if (mSurfaceTexture == null) {
            try {
                mSurfaceTexture  = new ASurfaceTexture("sc", 0);
                try {
                    // A failed detach is only printed; setup continues with the buffer size and
                    // listener.
                    mSurfaceTexture.detachFromGLContext();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mSurfaceTexture.setDefaultBufferSize(mCapWidth, mCapHeight);
                mSurfaceTexture.setOnFrameAvailableListener(this, mImageHandler);

            } catch (Exception e) {
                Platform.logError(TAG, "gen surface texture exception " + e.toString());
                e.printStackTrace();
                // The partly built texture is dropped so createVirtualDisplay falls back to an
                // ImageReader surface.
                releaseSurfaceTexture();
                return false;
            }
        } else {
            mSurfaceTexture.setDefaultBufferSize(mCapWidth, mCapHeight);
        }

        return true;
    }

    /**
     * Passes an Image to native code; on true doFrame leaves the image open, on false doFrame
     * closes it. doFrame always passes 0 for both offsets.
     */
    @WorkerThread
    private static native boolean onCaptureFramesAvailable(
            long nativePtr, Image image, int offsetH, int offsetW);

    /**
     * Forwards the texture's native pointer with the capture size, the current orientation and the
     * real screen size as the destination size.
     */
    @WorkerThread
    private static native void onCaptureFrameSurface(
            long nativePtr, long surfacePtr, int w, int h, int orientation, int dstW, int dstH);

    /**
     * Called from onMediaProjectionStop when the projection ends outside stop().
     */
    @WorkerThread
    private static native void onCaptureStop(long nativePtr);

    /**
     * Called from stopInternal with the texture being dropped.
     */
    private static native void onSurfaceTextureRelease(long nativePtr, long surfacePtr);

    /**
     * True only when a running process with foreground importance has this application's process
     * name; a missing service or a null process list counts as background.
     */
    private boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = InstalledAppListMonitor.getRunningAppProcesses(activityManager);
        if (appProcesses == null) {
            Platform.logError(TAG, "empty running app processes");
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(mContext.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs on the main thread, posted by detectOrientation or called from the receiver, and
     * returns at once unless capturing. mScreenSizeLock is released before this lock is taken, and
     * configNoLock then takes mImageReaderLock inside this lock, the same order stopInternal uses.
     */
    @MainThread
    private void onConfigurationChanged() {
        synchronized (mImageReaderLock) {
            if (!mCapturing) {
                return;
            }
        }

        int screenWidth;
        int screenHeight;
        int orientation;
        synchronized (mScreenSizeLock) {
            refreshScreenSizeAndOrientation();
            screenWidth = mScreenSize.x;
            screenHeight = mScreenSize.y;
            orientation = mOrientation;
        }

        synchronized (this) {
            Platform.logInfo(TAG, String.format(Locale.getDefault(),
                    "orien.%d.cap.%dx%d.scr.%dx%d.start",
                    orientation, mCapWidth, mCapHeight, screenWidth, screenHeight));

            if (mVirtualDisplay != null) {
                // keep the capture size in the same orientation as the screen
                int newWidth;
                int newHeight;
                // Example: a 1080x2400 screen with a 1280x720 capture fails both tests, so
                // 720x1280 is configured. A square screen or square capture fails both tests too
                // and gets swapped, and an unchanged result returns 0 from configNoLock.
                if ((screenWidth > screenHeight && mCapWidth > mCapHeight) ||
                        (screenWidth < screenHeight && mCapWidth < mCapHeight)) {
                    newWidth = mCapWidth;
                    newHeight = mCapHeight;
                } else {
                    newWidth = mCapHeight;
                    newHeight = mCapWidth;
                }
                int ret = configNoLock(newWidth, newHeight);
                if (ret < 0) {
                    Platform.log(3, TAG, "config.fail.while.scr.changed");
                }

                Platform.logDebug(TAG, String.format(Locale.getDefault(),
                        "orien.changed.%dx%d", mCapWidth, mCapHeight));
            }
        }
    }

    /**
     * Reached through the projection callback on the main looper; releases the display and
     * projection and tells native code the capture stopped, but leaves the reader, texture and
     * handler thread for stop or uninit.
     */
    private synchronized void onMediaProjectionStop() {
        if (mVirtualDisplay != null) {
            releaseVirtualDisplay(mVirtualDisplay);
            mVirtualDisplay = null;

            Platform.logInfo(TAG, "virtual.display.stop");
        }
        MediaProjection projection = mMediaProjection;
        if (projection != null) {
            mMediaProjection = null;
            projection.unregisterCallback(mMediaProjCallback);
            MediaProtectionIns.release();
            onCaptureStop(mNativePtr);
        }
    }

    /**
     * Callers must hold mScreenSizeLock; stores the configuration orientation and the full display
     * size including system decorations.
     */
    @GuardedBy("mScreenSizeLock")
    private void refreshScreenSizeAndOrientation() {
        mOrientation = mContext.getResources().getConfiguration().orientation;
        mWindowMgr.getDefaultDisplay().getRealSize(mScreenSize);
    }

    /**
     * The listener is cleared first so no further frame flags are raised, then the native pointers
     * go to XCVideoCapture.onSurfaceTextureRelease.
     */
    private void releaseSurfaceTexture() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
            XCVideoCapture.onSurfaceTextureRelease(mNativePtr, mSurfaceTexture.getNativePtr());
            mSurfaceTexture = null;
        }
    }

    /**
     * Each step has its own try, so a throwing setSurface still lets release run.
     */
    @GuardedBy("this")
    private void releaseVirtualDisplay(VirtualDisplay display) {
        try {
            display.setSurface(null);
        } catch (Exception e) {
            Platform.log(3, TAG, e.toString());
        }

        try {
            display.release();
        } catch (Exception e) {
            Platform.log(3, TAG, e.toString());
        }
    }

    /**
     * Returns 0 when a projection exists for this result, -1 for null data or when no projection
     * could be obtained.
     */
    private synchronized int setPermissionResult(int resultCode, Intent data) {
        if (createMediaProjection(resultCode, data)) {
            return 0;
        }
        return -1;
    }

    /**
     * A mode change reaches a running capture only through a full stop and start. The size is
     * saved and restored because stopInternal zeroes it and createVirtualDisplay rejects a zero
     * size; start rebuilds the projection from the stored permission data.
     */
    private synchronized void setSurfaceEnabled(boolean enabled) {
        int newCaptureMode = enabled ? CAPTURE_SURFACE_TEXTURE : CAPTURE_IMAGE_READER;
        if (newCaptureMode != mCaptureMode) {
            mCaptureMode = newCaptureMode;
            if (mVirtualDisplay != null) {
                int width = mCapWidth;
                int height = mCapHeight;
                stop();
                mCapWidth = width;
                mCapHeight = height;
                start();
            }
        }
    }

    /**
     * Under mImageReaderLock it clears the capturing flag and detaches texture, image and reader
     * from their fields, so image-thread callbacks find nothing to use; those objects are released
     * outside the lock. It then releases display and projection, asks the handler thread to end
     * its frame loop and quit, and joins it before clearing the handler. Each step checks for
     * null, so it also runs after a partial start.
     */
    @WorkerThread
    @GuardedBy("this")
    private void stopInternal() {
        ////////////// clean TextureSurface/////////////////////////////
        ASurfaceTexture textureToRelease;
        Image lastImage;
        ImageReader imageReaderToDestroy;
        synchronized (mImageReaderLock) {
            mCapturing = false;
            textureToRelease = mSurfaceTexture;
            mSurfaceTexture = null;

            lastImage = mLastImage;
            mLastImage = null;

            imageReaderToDestroy = mImageReader;
            mImageReader = null;
        }

        if (Platform.isDebugBuild) {
            Platform.logInfo(TAG, String.format(Locale.getDefault(), "%h.stop.internal", this));
        }

        if (textureToRelease != null) {
            onSurfaceTextureRelease(mNativePtr, textureToRelease.getNativePtr());
        }

        if (lastImage != null) {
            lastImage.close();
        }

        if (imageReaderToDestroy != null) {
            imageReaderToDestroy.setOnImageAvailableListener(null, null);
            imageReaderToDestroy.close();
        }

        if (mVirtualDisplay != null) {
            releaseVirtualDisplay(mVirtualDisplay);
            mVirtualDisplay = null;
        }

        MediaProjection projection = mMediaProjection;
        if (projection != null) {
            mMediaProjection = null;
            MediaProtectionIns.release();
            projection.unregisterCallback(mMediaProjCallback);
        }

        // MSG_STOP_CAPTURE has to run on the handler thread because the frame callback belongs to
        // that thread's Choreographer; its quitSafely is what lets the join below return.
        if (mImageHandler != null) {
            mImageHandler.sendEmptyMessage(MSG_STOP_CAPTURE);
        }
        if (mImageHandlerThread != null) {
            try {
                mImageHandlerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mImageHandlerThread = null;
            mImageHandler = null;
        }

        // Sizes and counters reset, so config must supply a size again before the next start.
        mCapWidth = 0;
        mCapHeight = 0;
        mImageAvailableFrameCount = 0;
        mFpsTotalActualDelay = 0;
        mFpsFrameCount = 0;
        mFpsLastFrameCount = 0;
        mFpsMinActualDelay = Integer.MAX_VALUE;
        mFpsMaxActualDelay = 0;
    }


    /**
     * Posted by detectOrientation to move the size check onto the main thread.
     */
    private final Runnable mOrientationChangeRunnable = new Runnable() {
        @Override
        public void run() {
            onConfigurationChanged();
        }
    };

    /**
     * Registered in start with a main-looper Handler, so onStop is delivered on the main thread.
     */
    private MediaProjection.Callback mMediaProjCallback = new MediaProjection.Callback() {
        @Override
        @WorkerThread
        public void onStop() {
            //after media projection stopped, release the virtual display and the projection
            Platform.logInfo(TAG, "MediaProjection.onStop");
            onMediaProjectionStop();
        }
    };

    /**
     * Called on the handler thread's Choreographer each vsync. It re-posts itself before any
     * throttling so the loop keeps going, skips vsyncs within one fps period of the last handled
     * one, and for a handled one refreshes the screen size, forwards at most one pending texture
     * frame or image, and updates delay statistics.
     */
    @Override
    @WorkerThread
    public void doFrame(long frameTimeNS) {
        synchronized (mImageReaderLock) {
            if (!mCapturing) {
                return;
            }
        }

        Choreographer.getInstance().postFrameCallback(this);
        long startTime = System.nanoTime();
        // At 15 fps this is 1,000,000,000 / 15 = 66,666,666 ns, so with a 60 Hz vsync roughly
        // every fourth callback passes. mCapFps must be above zero because it is the divisor here.
        long minPeriodNS = 1000000000L / mCapFps;
        if (mFpsLastFrameTimeNS + minPeriodNS > startTime) {
            return;
        }

        int width;
        int height;
        int orientation;
        synchronized (mScreenSizeLock) {
            refreshScreenSizeAndOrientation();

            width = mScreenSize.x;
            height = mScreenSize.y;
            orientation = mOrientation;
        }

        boolean checkOrientation = false;
        synchronized (mImageReaderLock) {
            //capture surface
            if (mCaptureMode == CAPTURE_SURFACE_TEXTURE) {
                if (mTextureFrameAvailable && mSurfaceTexture != null) {
                    onCaptureFrameSurface(mNativePtr, mSurfaceTexture.getNativePtr(),
                            mCapWidth, mCapHeight, orientation, width, height);
                    mFpsFrameCount++;
                    mTextureFrameAvailable = false;
                }
            } else {
                //capture image
                Image img = mLastImage;
                mLastImage = null;
                if (img != null) {
                    int imageWidth = img.getWidth();
                    int imageHeight = img.getHeight();
                    // An image mismatches when it is landscape on a portrait screen or the
                    // reverse; square images or screens never do. Mismatched images are closed,
                    // not forwarded, and the third in a row triggers detectOrientation(true) after
                    // the lock is released.
                    if ((imageWidth > imageHeight && width < height) || (imageWidth < imageHeight && width > height)) {
                        img.close();
                        Platform.logInfo(TAG, String.format(Locale.getDefault(), "%h.image.sz.%dx%d.mismatch.scr.%dx%d",
                                this, imageWidth, imageHeight, width, height));
                        mMismatchFrameCount++;
                        if (mMismatchFrameCount > 2) {
                            mMismatchFrameCount = 0;
                            checkOrientation = true;
                        }
                    } else {
                        mMismatchFrameCount = 0;
                        // Logs once per display, since createVirtualDisplay resets this cost to 0.
                        if (mFpsFirstFrameCost == 0) {
                            mFpsFirstFrameCost = System.currentTimeMillis() - mDisplayCreateTime;
                            Platform.logInfo(TAG, String.format(Locale.getDefault(), "%h.first.frame.%dms",
                                    this, mFpsFirstFrameCost));
                        }
                        // A true return leaves the image open and counts it; only a false return
                        // closes it here.
                        if (onCaptureFramesAvailable(mNativePtr, img, 0, 0)) {
                            mFpsFrameCount++;
                        } else {
                            img.close();
                        }
                    }
                }
            }
        }

        if (checkOrientation) {
            detectOrientation(true);
        }

        long endTime = System.nanoTime();
        long costTime = endTime - startTime;
        long actualDelay = 0;
        // Skipped on the first handled frame, when no earlier time exists; otherwise, for example,
        // frames handled 70 ms apart add 70 to the total and may raise the max or lower the min.
        if (mFpsLastFrameTimeNS > 0) {
            actualDelay = (startTime - mFpsLastFrameTimeNS) / 1000000L;
            if (actualDelay > mFpsMaxActualDelay) {
                mFpsMaxActualDelay = actualDelay;
            }

            if (actualDelay < mFpsMinActualDelay) {
                mFpsMinActualDelay = actualDelay;
            }

            mFpsTotalActualDelay += actualDelay;
        }

        // print frame statistics every 10 seconds
        if (endTime - mFpsLastPrintTickNS > 10000L * 1000000L) {
            mFpsLastPrintTickNS = endTime;
            Platform.logInfo(TAG, String.format(Locale.getDefault(),
                    "%h.dur.%dms.act.%dms.vsync.%d.ms.frm_cnt.%d",
                    this, costTime / 1000000L, actualDelay, (startTime - mFpsLastFrameTimeNS) / 1000000L,
                    mFpsFrameCount - mFpsLastFrameCount));
            // Subtracting the previous count gives the frames forwarded in this 10 s window.
            mFpsLastFrameCount = mFpsFrameCount;
        }

        // The vsync timestamp, not startTime, becomes the base for the next throttle check.
        mFpsLastFrameTimeNS = frameTimeNS;
    }


    /**
     * Runs on the capture thread: starts the frame loop, stops it and quits the looper, and drives
     * orientation polling.
     */
    private class ImageThreadHandler extends Handler {
        ImageThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        @WorkerThread
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_CAPTURE: {
                    boolean capturing;
                    synchronized (mImageReaderLock) {
                        capturing = mCapturing;
                    }
                    // Posting from this thread binds the callback to this thread's Choreographer,
                    // so doFrame runs here; a stop that already cleared the flag prevents the loop
                    // from starting.
                    if (capturing)
                        Choreographer.getInstance().postFrameCallback(ScreenCapture.this);
                    break;
                }
                case MSG_STOP_CAPTURE:
                    synchronized (mImageReaderLock) {
                        mCapturing = false;
                    }

                    // The frame callback and pending polls are removed before quitSafely, which
                    // lets the looper end and releases the join in stopInternal.
                    Choreographer.getInstance().removeFrameCallback(ScreenCapture.this);
                    removeMessages(MSG_DETECT_ORIENTATION);
                    mImageHandlerThread.quitSafely();
                    break;

                case MSG_DETECT_ORIENTATION:
                    // Polls every 500 ms while configuration broadcasts are not known to arrive;
                    // once the static flag is set, polling stops for this and later captures.
                    if (!sSupportConfigureChanged.get()) {
                        detectOrientation(false);
                        sendEmptyMessageDelayed(MSG_DETECT_ORIENTATION, 500);
                    } else {
                        Platform.logInfo(TAG, "remove.orientation.detector");
                        removeMessages(MSG_DETECT_ORIENTATION);
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the handler thread for the current reader and keeps only the newest image for
     * doFrame.
     */
    private class InternalImageReaderListener implements ImageReader.OnImageAvailableListener {
        private long mLastAvailableTime = 0L;

        @Override
        @WorkerThread
        public void onImageAvailable(ImageReader reader) {
            // Measured from mDisplayCreateTime, which createVirtualDisplay sets, so it logs once
            // per display.
            if (mImageAvailableFirstFrameCost == 0) {
                mImageAvailableFirstFrameCost = System.currentTimeMillis() - mDisplayCreateTime;
                Platform.logInfo(TAG, String.format(Locale.getDefault(), "%h.first.image.avail.%dms",
                        ScreenCapture.this, mImageAvailableFirstFrameCost));
            }

            if (Platform.isDebugBuild && Platform.isLogLevel(5)) {
                // Debug builds only: every 200 images it logs the average interval across those
                // 200.
                if (mImageAvailableFrameCount % 200 == 0) {
                    long timeNow = System.currentTimeMillis();
                    Platform.logInfo(TAG, String.format(Locale.getDefault(), "avg.%dms",
                            (timeNow - mLastAvailableTime) / 200));
                    mLastAvailableTime = timeNow;
                }
            }


            synchronized (mImageReaderLock) {
                // Callbacks from a reader that was replaced or closed, or arriving after capture
                // stopped, are ignored.
                if (mImageReader != reader || !mCapturing) {
                    return;
                }

                // The unforwarded image is closed before acquiring, and acquireLatestImage
                // discards older queued images, so only the newest frame waits; an exception
                // leaves mLastImage null.
                if (mLastImage != null) {
                    mLastImage.close();
                }

                Image image = null;
                try {
                    image = mImageReader.acquireLatestImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mLastImage = image;

                if (mLastImage != null) {
                    mImageAvailableFrameCount++;
                }
            }
        }
    }

    /**
     * Registered in init for configuration broadcasts and runs on the main thread.
     */
    private class ConfigurationChangedReceiver extends BroadcastReceiver {
        @MainThread
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
                return;
            }

            // A broadcast seen while the app is not in the foreground shows broadcasts arrive in
            // the background, so the static flag is set and polling ends.
            if (!sSupportConfigureChanged.get() && !isAppForeground()) {
                Platform.logInfo(TAG, String.format("SupportConfigureChanged.%b", sSupportConfigureChanged.get()));
                sSupportConfigureChanged.set(true);
            }

            // The size check runs on each broadcast, whether or not the flag changed.
            onConfigurationChanged();
        }
    }

    /**
     * Initial the screen capture context
     *
     * @return 0 success
     */
    @WorkerThread
    public synchronized int init() {
        // The receiver is registered once per init/uninit cycle; repeated calls still return 0.
        // Setting the flag lets configNoLock accept sizes.
        if (!mCaptureHasInit) {
            mReceiver = new ConfigurationChangedReceiver();
            // From API 33 registration takes an export flag; older versions use the plain
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverMonitor.registerReceiver(mContext, mReceiver, sConfigChangeIntentFilter,
                        Context.RECEIVER_EXPORTED);
            } else {
                ReceiverMonitor.registerReceiver(mContext, mReceiver, sConfigChangeIntentFilter);
            }
            mCaptureHasInit = true;
        }

        if (Platform.isDebugBuild) {
            Platform.logInfo(TAG, String.format(Locale.getDefault(), "%h.init", this));
        }

        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Runs on the handler thread given in generateSurfaceTexture and only raises the flag,
        // leaving forwarding to doFrame's rate limit.
        synchronized (mImageReaderLock) {
            mTextureFrameAvailable = true;

            mImageAvailableFrameCount++;
        }
    }

    /**
     * set expect fps, frames arriving faster than this rate are skipped
     *
     * @param fps Frames per Second
     */

    public synchronized void setFps(int fps) {
        // Read by doFrame on the handler thread; it must be above zero.
        mCapFps = fps;
    }

    @WorkerThread
    public synchronized int start() {
        // Returns -1 without stored permission data, -2 if no projection can be rebuilt from it,
        // and otherwise the createVirtualDisplay result, which is -1 unless a prior config stored
        // a positive size.
        if (mPermissionRetData == null) {
            return -1;
        }

        if (mMediaProjection == null) {
            if (!createMediaProjection(mPermissionRetCode, mPermissionRetData)) {
                return -2;
            }
        }

        // The thread and handler must exist before createVirtualDisplay, which binds listeners to
        // mImageHandler and posts the start message to it.
        mImageHandlerThread = new HandlerThread(ScreenCapture.class.getSimpleName(), Process.THREAD_PRIORITY_DEFAULT);
        mImageHandlerThread.start();
        mImageHandler = new ImageThreadHandler(mImageHandlerThread.getLooper());
        // Registered on each start; stopInternal and onMediaProjectionStop unregister it.
        mMediaProjection.registerCallback(mMediaProjCallback, new Handler(Looper.getMainLooper()));

        int ret = createVirtualDisplay();
        if (ret != 0) {
            // On failure the full teardown runs, which also releases the projection and zeroes the
            // stored size.
            stopInternal();
            Platform.logError(TAG, String.format(Locale.getDefault(), "createVirtualDisplay.failed.%d", ret));
            return ret;
        }

        if (!sSupportConfigureChanged.get()) {
            // poll the orientation until configuration change broadcasts are known to work
            mImageHandler.sendEmptyMessage(MSG_DETECT_ORIENTATION);
        }

        if (Platform.isDebugBuild) {
            Platform.logInfo(TAG, String.format(Locale.getDefault(), "%h.start.succ.%dx%d",
                    this, mCapWidth, mCapHeight));
        }

        return 0;
    }

    /**
     * Stop the capture and release the capture resources
     */
    @WorkerThread
    public synchronized void stop() {
        // Logs minimum and average delay per forwarded frame before teardown; Math.max(count, 1)
        // keeps the division defined when no frame was forwarded.
        Platform.logInfo(TAG, String.format(Locale.getDefault(),
                "%h.stop.min.%dms.avg.%dms.frm.cnt.%d.aval.cnt.%d", this,
                mFpsMinActualDelay, mFpsTotalActualDelay / Math.max(mFpsFrameCount, 1),
                mFpsFrameCount, mImageAvailableFrameCount));

        stopInternal();
    }

    /**
     * Uninit Screen capture contexts
     */
    @WorkerThread
    public synchronized void uninit() {
        // After the receiver is removed and capture stopped, the native handle, init flag and
        // permission data are cleared, so a later start returns -1 until permission is set again.
        if (mReceiver != null) {
            ReceiverMonitor.unregisterReceiver(mContext, mReceiver);
            mReceiver = null;
        }

        stopInternal();

        if (Platform.isDebugBuild) {
            Platform.logInfo(TAG, String.format(Locale.getDefault(), "%h.uninit", this));
        }

        mNativePtr = 0;
        mCaptureHasInit = false;
        mPermissionRetData = null;
    }

}
