/*
 * Drives an Android camera2 device and hands each preview frame to native code, either as an
 * ImageReader image or as a SurfaceTexture pointer, together with a rotation and per-frame
 * metadata. Public calls take VideoCapture.sLock and then this object's monitor. start and the
 * config paths trigger asynchronous camera work on the capture thread owned by
 * VideoCaptureContext, then block in wait() until a device, session or posted-message callback
 * stores mAsyncSuccess and calls notify(). An opened device flows from
 * CaptureStateCallback.onOpened into createCaptureSession, and SessionStateCallback.onConfigured
 * installs the repeating preview request. Frames handed to native are counted under a lock, and
 * stopCaptureInternal waits for that count to reach zero before closing the device.
 */
package com.tencent.xcast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import com.tencent.avlab.sdk.Platform;
import com.tencent.avlab.sdk.XcastVariant;
import com.tencent.qmethod.pandoraex.monitor.CameraMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Serves four roles: frame listener for the SurfaceTexture path, the XCVideoCapture.IVideoCapture
 * interface whose start, config, pause, resume and stop drive it, receiver of VideoCapture.Params
 * messages posted to the capture thread, and app lifecycle observer registered in start.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class VideoCapture2 implements SurfaceTexture.OnFrameAvailableListener, XCVideoCapture.IVideoCapture,
                               VideoCaptureContext.CaptureThreadCallback, AppLifecycle.LifecycleObserver {
    private final static String TAG = "VideoCapture2";
    private Context        mContext;
    private CameraManager mCameraMgr;
    private CameraDevice   mCamera;
    /**
     * Created once in startCaptureInternal and reused across restarts; receives device open, error
     * and disconnect events on the capture handler.
     */
    private CaptureStateCallback mStateCallback;
    /**
     * Used only while mUseSurfaceTexture is false; recreated by prepareImageReader on each session
     * creation and closed by closeImageReader only after frame references drain.
     */
    private ImageReader    mPreviewImageReader = null;
    /**
     * Lazily started thread on which mCaptureTexture delivers onFrameAvailable; quit in
     * stopCaptureInternal.
     */
    private AHandlerThread mCaptureTextureHandler;
    private ASurfaceTexture mCaptureTexture;
    /**
     * Output surface registered with the capture session and targeted by every preview request; it
     * is either the ImageReader's surface or a Surface wrapping mCaptureTexture.
     */
    private Surface        mCaptureSurface = null;
    /**
     * Owns the capture thread and handler used for device, session, image and posted-message
     * callbacks; created in start and destroyed at the end of stop.
     */
    private VideoCaptureContext mCaptureCtx;
    /**
     * mOptimalWidth and mOptimalHeight hold the size actually chosen by getOptimalPreviewSize;
     * resume reuses them to rebuild the session.
     */
    private int            mFacing, mOptimalWidth, mOptimalHeight;
    private Integer        mPreviewFormat;
    /**
     * mFps is the target frame rate used to pick the auto-exposure fps range.
     */
    private int            mFps, mSensorOrientation;
    private StreamConfigurationMap mConfigurationMap;

    // properties init when start and then ready
    private CameraCharacteristics mCharacteristics;
    private CameraCaptureSession mCaptureSession;
    /**
     * Range last picked by getOptimalFpsRange in onConfigured, reused by config(XcastVariant) when
     * it rebuilds the repeating request.
     */
    private Range<Integer> mFpsRangeToSet;

    /**
     * Requested capture size; it feeds size selection, the surface texture buffer size and the
     * size reported with texture frames.
     */
    private int mWidth, mHeight;
    /**
     * Opaque native handles passed back unchanged to XCVideoCapture calls; mNativeManager is used
     * only for camera-removal reports.
     */
    private long           mNativeCapture;
    private long           mNativeManager;
    /**
     * Chooses between the SurfaceTexture path and the ImageReader path; getOptimalPreviewSize
     * turns it off whenever the chosen size differs from the request, and nothing here turns it
     * back on.
     */
    private boolean        mUseSurfaceTexture;
    /**
     * Result slot handed from capture-thread callbacks to a caller blocked in wait(); each waiter
     * reads it and resets it to false.
     */
    private boolean        mAsyncSuccess = false;
    private String         mCameraId;
    /**
     * -1 means not configured; only the value 1 enables torch or macro zoom when requests are
     * built.
     */
    private int            mFlashEnabled  = -1;
    private int            mMacroEnabled  = -1;

    /**
     * mState records whether the session is running, while mAppBackground and mPaused record the
     * two separate reasons to stay paused, so resume and onAppForegrounded restart only when the
     * other reason is absent.
     */
    private static final int STATE_RUNNING = 0, STATE_PAUSED = 1;
    private int            mState = STATE_RUNNING;
    private boolean        mAppBackground = false;
    private boolean        mPaused        = false;

    /**
     * True while no device is open, and frame callbacks drop images while it is set. It is raised
     * under mStopStatusLock, which onImageAvailable holds for its whole body, so a frame either
     * sees the flag or has already taken its reference before stopCaptureInternal starts waiting.
     */
    private volatile boolean mStop  = true;
    private long           mStartPreviewTs = 0;
    private final Lock mReferenceLock = new ReentrantLock();
    private final Condition mReferenceCondition = mReferenceLock.newCondition();
    /**
     * Number of ImageReader frames handed to native code and not yet returned through
     * returnCameraBuffer.
     */
    private int            mReferenceCount = 0;
    private AppLifecycle mAppLifecycle;  // init when start and release when stop
    // init when start and release when stop
    private List<SessionStateCallback> mSessionStateCallbacks;
    /**
     * Increasing index given to each SessionStateCallback; a session is applied in onConfigured
     * only when its callback is the last one still pending in mSessionStateCallbacks.
     */
    private int mSessionIndex;
    // for meta data
    private XcastVariant mCameraMetaInfo = null;
    /**
     * Set by config(XcastVariant) from "metadata-ids"; holds the parallel "metadata-keys" and
     * "metadata-types" lists.
     */
    private XcastVariant mMetadataIds = null;
    private boolean isVirtualCam = false;
    private boolean isFlashModeSupport = false;
    /**
     * When set, StreamCapture adds surfaces and request settings, and pause and resume stop and
     * reopen the whole device rather than just the session.
     */
    private boolean mEnableMultiStream;
    private StreamCapture mStreamCapture;
    private Range<Float> zoomRange = null;
    private boolean isUltraWideSupported = false;
    /**
     * Lets onConfigured prefer the variable range found by getOptimalFpsRange2.
     */
    private boolean mEnableFpsRange = false;
    /**
     * Last CameraDevice error code, 0 when none; pause and resume use a nonzero value to reopen a
     * device that an error closed.
     */
    private int            mError = 0;

    /**
     * Values of VideoCapture.Params.what, dispatched by onCaptureThreadCallback.
     */
    private static final int MSG_RESTART_CAMERA = 1;
    private static final int MSG_CONFIG_CAMERA = 2;
    private static final int MSG_FLASH          = 3;
    private static final int MSG_MACRO = 4;
    /**
     * getOptimalFpsRange2 requires a range's lower bound to be at least this value and the target
     * fps to exceed it.
     */
    private static final int MIN_CAP_FPS = 15;

    /**
     * Guards mStop and the whole of onImageAvailable, serializing frame delivery against stop.
     */
    private final Object mStopStatusLock = new Object();

    /**
     * Runs on the capture handler for the ImageReader path. It takes the newest image, counts a
     * reference and gives the image to native code, which then owns it and returns the reference
     * through returnCameraBuffer.
     */
    private ImageReader.OnImageAvailableListener mPreviewCallback = new ImageReader.OnImageAvailableListener() {
        @WorkerThread
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Ignores callbacks from a reader that prepareImageReader or closeImageReader has
            // already replaced.
            if (reader != mPreviewImageReader) {
                return;
            }
            synchronized (mStopStatusLock){
                if ((mPreviewImageReader == null) || (mStop)) {
                    return;
                }
                try {
                    // mStartPreviewTs is set when the device is opened, so the first frame after
                    // each start logs the open-to-frame latency once and then resets it to 0.
                    if (mStartPreviewTs > 0) {
                        Platform.logInfo(TAG, String.format(Locale.CHINA, "cap.%s.first.frame.%dms", mCameraId, (System.currentTimeMillis() - mStartPreviewTs)));
                        mStartPreviewTs = 0;
                    }
                    Image img;
                    // acquireLatestImage discards older queued images, so a slow consumer only
                    // receives the newest frame.
                    if (reader.getMaxImages() > 0) {
                        img = reader.acquireLatestImage();
                    } else {
                        img = null;
                    }
                    if (img != null) {
                        // The reference is taken before delivery so stopCaptureInternal cannot
                        // close the reader while native code holds the image.
                        increaseReference();
                        if (mStop) {
                            img.close();
                            returnCameraBuffer(null);
                            return;
                        }
                        // A false return means native did not take the image, so it is closed and
                        // the reference is dropped here; on true, the reference is released later
                        // via returnCameraBuffer.
                        if (!XCVideoCapture.onCaptureFrame2(mNativeCapture, img, getRotate(), mCameraMetaInfo)) {
                            img.close();
                            returnCameraBuffer(null);
                        }
                    }
                } catch (Exception e) {
                    Platform.logError(TAG, e.toString());
                }
            }
        }
    };

    /**
     * Copies metadata from each completed capture into mCameraMetaInfo. It is active only for
     * virtual cameras on API 29 and later, once metadata ids have been configured.
     */
    private final CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            if (!isVirtualCam || mCameraMetaInfo == null || mMetadataIds == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            }
            XcastVariant keys = mMetadataIds.get("metadata-keys");
            XcastVariant types = mMetadataIds.get("metadata-types");
            if (types == null || keys == null) {
                Platform.logError(TAG, "not found 'metadata-keys' or 'metadata-types'");
                return;
            }
            // keys and types are parallel lists matched by index; for example, a key name with
            // type 'i' becomes an Integer result key whose value is stored as an int under that
            // name.
            for (int i = 0; i < keys.size(); i++) {
                XcastVariant keyVar = keys.getAt(i);
                XcastVariant typeVar = types.getAt(i);
                if (keyVar == null || typeVar == null) {
                    continue;
                }
                String keyName = keyVar.strVal();
                if (TextUtils.isEmpty(keyName)) {
                    continue;
                }
                int type = typeVar.intVal();
                CaptureResult.Key<?> requestKey = constructCaptureResultKey(keyName, type);
                if (requestKey == null) {
                    Platform.logError(TAG, "construct request failed:" + keyName);
                    continue;
                }
                // A key the result cannot handle throws IllegalArgumentException, which is logged
                // before the loop moves on to the next key.
                try {
                    updateMetadataValue(requestKey, result, type);
                } catch (IllegalArgumentException e) {
                    Platform.logError(TAG, "camera error:" + e.toString());
                }
            }
        }
    };

    /**
     * Maps device error codes to names for logging; any other code is printed as a decimal number.
     */
    private static String cameraErrorToString(int error) {
        switch (error) {
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                return "ERROR_CAMERA_IN_USE";
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                return "ERROR_MAX_CAMERAS_IN_USE";
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                return "ERROR_CAMERA_DISABLED";
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                return "ERROR_CAMERA_DEVICE";
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                return "ERROR_CAMERA_SERVICE";
            default:
                return String.format(Locale.CHINA, "%d", error);
        }
    }

    /**
     * Only stores arguments; the camera is looked up and opened in start. With multi-stream
     * enabled, a StreamCapture bound to this capture handle and object is created, and it later
     * contributes extra surfaces and request settings.
     */
    VideoCapture2(Context context, long capture, long manager, boolean surfaceTexture, boolean enableMultiStream, boolean enableFpsRange) {
        mContext = context;
        mNativeCapture = capture;
        mNativeManager = manager;
        mUseSurfaceTexture = surfaceTexture;
        mEnableMultiStream = enableMultiStream;
        if (mEnableMultiStream) {
            mStreamCapture = StreamCapture.getStreamCapture(StreamCapture.Provider.HUAWEI, capture, this);
        }
        mEnableFpsRange = enableFpsRange;
    }

    /**
     * Aborts in-flight captures before closing so the session stops promptly. Every exception is
     * swallowed, so the field is cleared regardless, and the session's onClosed later removes its
     * callback from the pending list.
     */
    private void closeCaptureSession() {
        if (mCaptureSession != null) {
            Platform.logInfo(TAG, "closeCaptureSession");
            try {
                mCaptureSession.abortCaptures();
                mCaptureSession.close();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCaptureSession = null;
        }
    }

    private void closeImageReader() {
        if (mPreviewImageReader != null) {
            // The listener is detached before closing so no frame callback reaches a closed
            // reader.
            mPreviewImageReader.setOnImageAvailableListener(null, null);
            mPreviewImageReader.close();
            mPreviewImageReader = null;
        }
    }

    /**
     * Handles MSG_CONFIG_CAMERA on the capture thread. With no open device, no configuration map
     * or an unchanged requested size, it only records the values for the next open. Otherwise it
     * rebuilds the session only when the newly chosen optimal size differs from the current one. A
     * true result means the session request was submitted, not that the session has been
     * configured.
     */
    @WorkerThread
    private boolean configOnCameraThread(int width, int height, int fps) {
        synchronized (this) {
            if (mCamera == null || mConfigurationMap == null || ((mWidth == width) && (mHeight == height))) {
                Platform.logInfo(TAG, "no re-config needed for cam|" + mCamera);
                mWidth = width;
                mHeight = height;
                mFps = fps;
                return true;
            }
            Size size = getOptimalPreviewSize(mConfigurationMap, width, height, mPreviewFormat);
            // same size, no need re-config
            if (mOptimalWidth == size.getWidth() && mOptimalHeight == size.getHeight()) {
                return true;
            }
            mOptimalWidth = size.getWidth();
            mOptimalHeight = size.getHeight();
            mFps = fps;
            Platform.logInfo(TAG, "recreate session on cap-thread");
            return createCaptureSession(mOptimalWidth, mOptimalHeight);
        }
    }

    /**
     * Maps a one-character type code from the metadata config to a key type: 'b' Boolean, 'i'
     * Integer, 'd' Double, 'x' Long, 'f' Float, 'o' Byte. Any other code gives null, and the
     * caller skips that key.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private CaptureResult.Key<?> constructCaptureResultKey(String name, int type) {
        switch (type) {
            case 'b':
                return CaptureResultKeyFactory.createKey(name, Boolean.class);
            case 'i':
                return CaptureResultKeyFactory.createKey(name, Integer.class);
            case 'd':
                return CaptureResultKeyFactory.createKey(name, Double.class);
            case 'x':
                return CaptureResultKeyFactory.createKey(name, Long.class);
            case 'f':
                return CaptureResultKeyFactory.createKey(name, Float.class);
            case 'o':
                return CaptureResultKeyFactory.createKey(name, Byte.class);
            default:
                Platform.logError(TAG, "not support type:" + type);
                return null;
        }
    }

    /**
     * Replaces any existing session with one that outputs to the capture surface plus any
     * multi-stream surfaces. Creation is asynchronous: true means the request was accepted, and
     * the outcome arrives on a new SessionStateCallback on the capture handler, which installs the
     * repeating request and notifies waiters.
     */
    @SuppressLint("WrongConstant")
    @WorkerThread
    private boolean createCaptureSession(int width, int height) {
        List<Surface> surfaceList = new ArrayList<Surface>();
        try {
            // Closing first clears mCaptureSession, so toggleConfig and config skip issuing
            // requests while the new session is being configured.
            closeCaptureSession();
            Platform.logInfo(TAG, "createCaptureSession");
            if (!mUseSurfaceTexture) {
                mPreviewImageReader = prepareImageReader(mPreviewImageReader, width, height, mPreviewFormat, mPreviewCallback);
                mCaptureSurface = mPreviewImageReader.getSurface();
            } else {
                if (generateSurfaceTexture()) {
                    mCaptureSurface = new Surface(mCaptureTexture);
                }
            }
        } catch (Exception e) {
            Platform.logError(TAG, e.toString());
            return false;
        }
        try {
            // Multi-stream surfaces go into the list ahead of the capture surface.
            if (mEnableMultiStream) {
                surfaceList.addAll(mStreamCapture.generateSurfaceList());
            }
            surfaceList.add(mCaptureSurface);
            // The callback is registered before the session is created, so it is already in the
            // pending list when onConfigured runs on the capture handler.
            SessionStateCallback callback = new SessionStateCallback(mSessionIndex++);
            mSessionStateCallbacks.add(callback);
            mCamera.createCaptureSession(surfaceList, callback, mCaptureCtx.getHandler());
            Platform.logInfo(TAG, "created capture session with index:" + mSessionStateCallbacks.size());
            return true;
        } catch (Exception e) {
            Platform.logError(TAG, e.toString());
            return false;
        }
    }

    /**
     * Signals waitUtilNoneReference when the last outstanding frame has been returned.
     */
    private void decreaseReference() {
        mReferenceLock.lock();
        if (--mReferenceCount == 0) {
            mReferenceCondition.signal();
        }
        mReferenceLock.unlock();
    }

    /**
     * Builds a new texture on each call, because releaseSurfaceTexture clears the old one first;
     * the handler thread is started once and then reused. Returns false if either the thread or
     * the texture cannot be created, and in that case createCaptureSession leaves mCaptureSurface
     * as it was.
     */
    @SuppressLint("NewApi")
    private boolean generateSurfaceTexture() {
        releaseSurfaceTexture();
        if (mCaptureTextureHandler == null) {
            // increase one handler thread
            mCaptureTextureHandler = new AHandlerThread("vcapture-handler");
            try {
                mCaptureTextureHandler.start();
            } catch (Exception e) {
                mCaptureTextureHandler = null;
                return false;
            }
        }
        if (mCaptureTexture == null) {
            try {
                mCaptureTexture = new ASurfaceTexture("vc2", 0);
                try {
                    // A detach failure is only printed; the texture is still used.
                    mCaptureTexture.detachFromGLContext();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The buffer size follows the requested mWidth x mHeight, and frame callbacks
                // arrive on mCaptureTextureHandler's thread.
                mCaptureTexture.setDefaultBufferSize(mWidth, mHeight);
                mCaptureTexture.setOnFrameAvailableListener(this, mCaptureTextureHandler.getHandler());
            } catch (Exception e) {
                Platform.logError(TAG, "gen surface texture exception " + e.toString());
                e.printStackTrace();
                releaseSurfaceTexture();
                return false;
            }
        } else {
            mCaptureTexture.setDefaultBufferSize(mWidth, mHeight);
        }
        return true;
    }

    /**
     * Applies a new requested size and fps. Before a device is open it only stores them for the
     * next open. Otherwise it posts MSG_CONFIG_CAMERA to the capture thread and waits on this
     * monitor until onCaptureThreadCallback notifies with the result of configOnCameraThread.
     */
    @Override
    public boolean config(int width, int height, int fps) {
        Platform.logInfo(TAG, "config camera");
        synchronized (VideoCapture.sLock) {
            boolean ret = true;
            synchronized (this) {
                if (mCaptureCtx == null || mCamera == null) {
                    Platform.logInfo(TAG, "just update params");
                    mWidth = width;
                    mHeight = height;
                    mFps = fps;
                    return ret;
                } else {
                    VideoCapture.Params config = new VideoCapture.Params();
                    config.what = MSG_CONFIG_CAMERA;
                    config.w = width;
                    config.h = height;
                    config.f = fps;
                    Platform.logInfo(TAG, "re-config camera by restart device");
                    // A false return from runOnCaptureThread means nothing was posted, so there is
                    // nothing to wait for and false is returned.
                    ret = mCaptureCtx.runOnCaptureThread(VideoCapture2.this, config, false);
                    try {
                        if (ret) this.wait();
                    } catch (InterruptedException e) {
                        Platform.logError(TAG, e.toString());
                    }
                    if (ret) {
                        ret = mAsyncSuccess;
                        Platform.logInfo(TAG, "config result:" + ret);
                        mAsyncSuccess = false;
                    }
                }
            }
            return ret;
        }
    }

    /**
     * Posts MSG_RESTART_CAMERA so the capture thread closes and reopens the device, then waits for
     * onCaptureThreadCallback. The result only says whether the reopen was issued.
     * config(XcastVariant) calls this when multi-stream settings need a new session.
     */
    private boolean restartCaptureSession() {
        synchronized (VideoCapture.sLock) {
            boolean ret = true;
            synchronized (this) {
                if (mCaptureCtx == null || mCamera == null) {
                    return ret;
                } else {
                    VideoCapture.Params config = new VideoCapture.Params();
                    config.what = MSG_RESTART_CAMERA;
                    Platform.logInfo(TAG, "restart capture session");
                    ret = mCaptureCtx.runOnCaptureThread(VideoCapture2.this, config, false);
                    try {
                        if (ret) this.wait();
                    } catch (InterruptedException e) {
                        Platform.logError(TAG, e.toString());
                    }
                    if (ret) {
                        ret = mAsyncSuccess;
                        mAsyncSuccess = false;
                    }
                }
            }
            return ret;
        }
    }

    /**
     * Runs on the capture handler through AppLifecycle; it pauses a running capture and records
     * the background state so resume() does not restart capture while the app is backgrounded.
     */
    @Override
    @WorkerThread
    public void onAppBackgrounded() {
        Platform.logInfo(TAG, "onAppBackgrounded");
        if (mState == STATE_RUNNING) {
            pauseCaptureInternal();
            Platform.logInfo(TAG, "onAppBackgrounded camera paused");
        }
        mAppBackground = true;
    }

    /**
     * Restarts only if the caller has not paused explicitly, mirroring the mAppBackground check in
     * resume().
     */
    @Override
    @WorkerThread
    public void onAppForegrounded() {
        Platform.logInfo(TAG, "onAppForegrounded");
        if (!mPaused && mState == STATE_PAUSED) {
            resumeCaptureInternal();
            Platform.logInfo(TAG, "onAppForegrounded camera resumed");
        }
        mAppBackground = false;
    }

    /**
     * Dispatches messages posted through runOnCaptureThread. Config and restart results are stored
     * in mAsyncSuccess and notified to the caller blocked in config or restartCaptureSession.
     * Flash and macro results go to native code as 0 on success and -1 on failure.
     */
    @Override
    @WorkerThread
    public void onCaptureThreadCallback(VideoCaptureContext ctx, Object param) {
        if (param instanceof VideoCapture.Params) {
            VideoCapture.Params cfg = (VideoCapture.Params)param;
            if (cfg.what == MSG_CONFIG_CAMERA) {
                boolean ret = configOnCameraThread(cfg.w, cfg.h, cfg.f);
                synchronized (VideoCapture2.this) {
                    mAsyncSuccess = ret;
                    this.notify();
                }
            } else if (cfg.what == MSG_RESTART_CAMERA) {
                // A full restart: stopCaptureInternal waits for frame references and closes the
                // device before a new open is issued.
                stopCaptureInternal();
                boolean ret = startCaptureInternal();
                synchronized (VideoCapture2.this) {
                    mAsyncSuccess = ret;
                    this.notify();
                }
            } else if (cfg.what == MSG_FLASH || cfg.what == MSG_MACRO) {
                boolean result = toggleConfig();
                if (cfg.what == MSG_FLASH) {
                    XCVideoCapture.onCaptureConfiged(mNativeCapture, "flash",
                            result ? 0 : -1, result ? "flash config ok" : "flash config failed");
                } else if (cfg.what == MSG_MACRO) {
                    XCVideoCapture.onCaptureConfiged(mNativeCapture, "auto-macro",
                            result ? 0 : -1, result ? "auto-macro config ok" : "auto-macro config failed");
                }
            }
        }
    }

    /**
     * Returns a count of quarter turns from 0 to 3. Example: a back camera with sensor orientation
     * 90 and device orientation 90 gives degree 360-90=270, then (90+270)%360/90 = 0; a front
     * camera with sensor 270 and orientation 0 gives 270/90 = 3.
     */
    public int getRotate() {
        /* XCast receive camera frame rotated according sensor orientation, so we just need to filp
           as back camera not need to do anything for front camera the surface texture is already mirror(invert left/right)
        */
        int degree = 0;
        if (mCaptureCtx.isDeviceAutoRotate()) {
            degree = mCaptureCtx.getDeviceOrientation();
        }
        // With auto-rotate off, a back camera gets 360 here, and the modulo folds that to 0.
        degree = (mFacing == CameraCharacteristics.LENS_FACING_BACK) ? (360 - degree) : degree;
        return (mSensorOrientation + degree) % 360 / 90;
    }

    /**
     * Runs on mCaptureTextureHandler's thread for the SurfaceTexture path and passes the texture's
     * native pointer rather than pixel data; no reference counting is done on this path.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (mStartPreviewTs > 0) {
            Platform.logInfo(TAG, String.format(Locale.CHINA, "cap.%s.first.frame.%dms", mCameraId, (System.currentTimeMillis() - mStartPreviewTs)));
            mStartPreviewTs = 0;
        }
        if (mCaptureTexture != null) {
            XCVideoCapture.onCaptureFrameSurface(mNativeCapture, mCaptureTexture.getNativePtr(),
                                                 mWidth, mHeight, getRotate(), mCameraMetaInfo);
        } else {
            Platform.logInfo(TAG, String.format(Locale.CHINA, "%s CaptureTexture is null", mCameraId));
        }
    }

    /**
     * Without multi-stream, only the session is closed, so the device stays open and resume can
     * rebuild the session; with multi-stream, the whole device is stopped instead. If an error has
     * already closed the device, the state is still marked paused so resume will reopen it.
     */
    private void pauseCaptureInternal() {
        synchronized (this) {
            if (mCamera == null) {
                if (0 != mError) {
                    mState = STATE_PAUSED;
                    XCVideoCapture.onCaptureStarted(mNativeCapture, false);
                    Platform.logInfo(TAG, "err occur, keep paused status");
                }
                Platform.logInfo(TAG, "pause camera is not open");
                return;
            }
            if (mCaptureSession == null) {
                Platform.logInfo(TAG, "pause camera is not running");
                return;
            }
            if (mState == STATE_RUNNING) {
                if (mEnableMultiStream) {
                    stopCaptureInternal();
                } else {
                    closeCaptureSession();
                }

                mState = STATE_PAUSED;
                XCVideoCapture.onCaptureStarted(mNativeCapture, false);
                Platform.logInfo(TAG, "pause camera");
            } else {
                Platform.logInfo(TAG, "camera is already paused");
            }
        }
    }

    /**
     * Closes the given reader and returns a new one for the size and format, holding at most
     * CAPTURE_BUFFER_COUNT images, with its listener on the capture handler.
     */
    public ImageReader prepareImageReader(ImageReader reader, int width, int height, int format, ImageReader.OnImageAvailableListener callback) {
        if (reader != null) {
            reader.setOnImageAvailableListener(null, null);
            reader.close();
        }
        reader = ImageReader.newInstance(width, height, format, CAPTURE_BUFFER_COUNT);
        reader.setOnImageAvailableListener(callback, mCaptureCtx.getHandler());
        return reader;
    }

    /**
     * Unhooks the frame listener and tells native code to drop its texture pointer before the Java
     * reference is cleared.
     */
    private void releaseSurfaceTexture() {
        if (mCaptureTexture != null) {
            mCaptureTexture.setOnFrameAvailableListener(null);
            XCVideoCapture.onSurfaceTextureRelease(mNativeCapture, mCaptureTexture.getNativePtr());
            mCaptureTexture = null;
        }
    }

    /**
     * Without multi-stream, an open device only needs a new session at the last optimal size, and
     * a device that an error closed while paused is reopened. With multi-stream, pause stopped the
     * device, so it is reopened through startCaptureInternal. Every restart branch reports the
     * start to native code.
     */
    private void resumeCaptureInternal() {
        synchronized (this) {
            if (!mEnableMultiStream) {
                if (mCamera == null) {
                    Platform.logInfo(TAG, "resume camera is not open");
                    //camera may close when backgrand
                    if (mState == STATE_PAUSED && 0 != mError) {
                        startCaptureInternal();
                        mState = STATE_RUNNING;
                        XCVideoCapture.onCaptureStarted(mNativeCapture, true);
                        Platform.logInfo(TAG, "camera may close when backgrand, start again ");
                    }
                    return;
                }
                if (mCaptureSession != null) {
                    Platform.logInfo(TAG, "resume camera is running");
                    return;
                }
                if (mState == STATE_PAUSED) {
                    boolean ret = createCaptureSession(mOptimalWidth, mOptimalHeight);
                    mState = STATE_RUNNING;
                    XCVideoCapture.onCaptureStarted(mNativeCapture, true);
                    Platform.logInfo(TAG, "resume camera " + ret);
                } else {
                    Platform.logInfo(TAG, "camera is not running");
                }
            } else {
                if (mState == STATE_PAUSED) {
                    boolean ret = startCaptureInternal();
                    mState = STATE_RUNNING;
                    XCVideoCapture.onCaptureStarted(mNativeCapture, true);
                    Platform.logInfo(TAG, "resume camera " + ret);
                } else {
                    Platform.logInfo(TAG, "camera is not running");
                }
            }
        }
    }

    /**
     * Explicit pause; mPaused stays set until resume(), so returning to the foreground does not
     * restart capture.
     */
    @Override
    public boolean pause() {
        Platform.logInfo(TAG, "pause camera capture");
        if (mState == STATE_RUNNING) {
            pauseCaptureInternal();
            Platform.logInfo(TAG, "camera capture paused");
        }
        mPaused = true;
        return true;
    }

    /**
     * Resumes only while the app is in the foreground; otherwise clearing mPaused lets
     * onAppForegrounded resume capture later.
     */
    @Override
    public boolean resume() {
        Platform.logInfo(TAG, "resume camera capture");
        if (!mAppBackground && mState == STATE_PAUSED) {
            resumeCaptureInternal();
            Platform.logInfo(TAG, "camera capture resumed");
        }
        mPaused = false;
        return true;
    }

    /**
     * Called when native code releases an ImageReader frame; the buffer argument is ignored and
     * only the reference count drops.
     */
    @Override
    public void returnCameraBuffer(byte[] buffer) {
        decreaseReference();
    }

    private void increaseReference() {
        mReferenceLock.lock();
        mReferenceCount++;
        mReferenceLock.unlock();
    }

    /**
     * Issues an asynchronous open on the capture handler; true means the request was made, and the
     * device result arrives in CaptureStateCallback. The camera is registered as active before
     * opening, and mStop is cleared so incoming frames are accepted.
     */
    @SuppressLint("MissingPermission")
    private boolean startCaptureInternal() {
        Platform.logInfo(TAG, "startCaptureInternal");
        try {
            if (mStateCallback == null) {
                mStateCallback = new CaptureStateCallback();
            }
            CameraAvailabilityCallback.addActiveCamera(mCameraId);
            CameraMonitor.openCamera(mCameraMgr, mCameraId, mStateCallback, mCaptureCtx.getHandler());
            mStartPreviewTs = System.currentTimeMillis();
            mStop = false;
            mError = 0;
            XCVideoCapture.onCaptureStarted(mNativeCapture, true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Platform.logInfo(TAG, "start camera error:" + e.toString());
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Platform.logError(TAG, "start camera error:" + e.toString());
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            Platform.logError(TAG, "start camera error:" + e.toString());
            return false;
        }
        return true;
    }
    /**
     * The order matters. The session stops producing frames first, then mStop is raised under
     * mStopStatusLock. Only after every frame handed to native has been returned are the device
     * and ImageReader closed, so native never holds an image from a closed reader. Repeated calls
     * find null fields and skip those steps.
     */
    private void stopCaptureInternal() {
        Platform.logInfo(TAG, "stopCaptureInternal");
        closeCaptureSession();
        releaseSurfaceTexture();
        if (mCaptureTextureHandler != null) {
            mCaptureTextureHandler.quitSafely();
            mCaptureTextureHandler = null;
        }
        synchronized (mStopStatusLock){
            mStop = true;
        }
        waitUtilNoneReference();
        XCVideoCapture.onCaptureStarted(mNativeCapture, false);
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
            CameraAvailabilityCallback.removeActiveCamera(mCameraId);
        }
        closeImageReader();
        if (mEnableMultiStream) {
            mStreamCapture.close();
        }
        mCaptureSurface = null;
    }

    // @before stop => mStop was set true
    private void waitUtilNoneReference() {
        // Blocks the calling thread until every outstanding frame is returned; an interruption
        // ends the wait and is only logged.
        try {
            mReferenceLock.lock();
            while (mReferenceCount > 0) {
                mReferenceCondition.await();
            }
        } catch (Exception e) {
            Platform.logError(TAG, e.toString());
        } finally {
            mReferenceLock.unlock();
        }
    }

    /**
     * Reads the camera's characteristics, creates the capture context and lifecycle observer,
     * opens the device and blocks until a device or session callback notifies. Any failure,
     * including a missing characteristic, calls stop() to release whatever was set up.
     */
    @Override
    public boolean start(String cameraId) {
        if (null == cameraId || 0 == cameraId.length()) {
            Platform.logError(TAG, "camera.id.null");
            return false;
        }

        Platform.logInfo(TAG, "start camera:" + cameraId);
        synchronized (VideoCapture.sLock) {
            boolean ret = false;
            synchronized (this) {
                // Characteristics are read only while mCameraMgr is null; stop() clears it, so
                // each start after a stop reads them for the current id.
                if (mCameraMgr == null) {
                    mCameraMgr = (CameraManager)mContext.getSystemService(Context.CAMERA_SERVICE);
                    if (mCameraMgr != null) {
                        try {
                            mCharacteristics = mCameraMgr.getCameraCharacteristics(cameraId);
                            mConfigurationMap = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                            Integer iFacing = mCharacteristics.get(CameraCharacteristics.LENS_FACING);
                            // A missing facing value defaults to back and a missing sensor
                            // orientation to 0; getRotate depends on both.
                            mFacing = (iFacing == null ? CameraCharacteristics.LENS_FACING_BACK : iFacing);
                            mPreviewFormat = XCVideoCapture.getSupportedPreviewFormat(mConfigurationMap);
                            Platform.logInfo(TAG, "current preview format is " + mPreviewFormat);
                            Integer sensorOrientation = mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                            mSensorOrientation = (sensorOrientation == null ? 0 : sensorOrientation);
                            VideoCaptureContext.setCameraDefaultRotation(mFacing == CameraCharacteristics.LENS_FACING_FRONT, mSensorOrientation);
                        } catch (CameraAccessException e) {
                            Platform.logError(TAG, "camera config error:" + e.toString());
                            mCharacteristics = null;
                            mConfigurationMap = null;
                            mPreviewFormat = null;
                        }
                    }
                }

                // Any missing piece makes start fail before the device is opened.
                if (mCameraMgr == null || mCharacteristics == null || mConfigurationMap == null || mPreviewFormat == null) {
                    ret = false;
                } else {
                    mSessionStateCallbacks = new ArrayList<SessionStateCallback>();
                    mCameraId = cameraId;
                    if (mCameraMetaInfo == null) {
                        mCameraMetaInfo = new XcastVariant();
                    }
                    if (mCaptureCtx == null) {
                        mCaptureCtx = VideoCaptureContext.create(mContext);
                    }
                    if (mAppLifecycle == null) {
                        mAppLifecycle = AppLifecycle.create(mContext, mCaptureCtx.getHandler());
                        mAppLifecycle.addObserver(this);
                    }
                    ret = startCaptureInternal();
                }

                if (ret) {
                    try {
                        // Woken by onConfigured or onConfigureFailed once the session outcome is
                        // known, or earlier by onOpened on session failure, onError or
                        // onDisconnected; each of these leaves mAsyncSuccess as the result.
                        this.wait();
                    } catch (InterruptedException e) {
                        Platform.logError(TAG, e.toString());
                    }
                    ret = mAsyncSuccess;
                    mAsyncSuccess = false;
                    Platform.logInfo(TAG, "start camera:" + cameraId + (ret ? " succeeded" : " failed"));
                }
            }
            // stop() runs after leaving this monitor but still under sLock, so no other public
            // call can interleave with the cleanup.
            if (!ret) {
                stop();
            }
            return ret;
        }
    }

    /**
     * Reads a non-negative integer for the key; a missing value reads as -1 and is rejected. The
     * value is kept in mFlashEnabled or mMacroEnabled so the next session also applies it. When a
     * device is open, a message asks the capture thread to rebuild the repeating request through
     * toggleConfig.
     */
    private void handleConfig(XcastVariant config, String bind, int what) {
        int val = config.getInt(bind, -1);
        if (val < 0) {
            Platform.logError(TAG, bind + " invalid config value:" + val);
            return;
        }
        VideoCapture.Params msg = new VideoCapture.Params();
        switch (bind) {
            case "auto-macro":
                msg.macro = val;
                mMacroEnabled = val;
                break;
            case "flash":
                msg.flash = val;
                mFlashEnabled = val;
                break;
        }
        Platform.logInfo(TAG, "flash config value:" + mFlashEnabled
                + ", auto-macro config value:" + mMacroEnabled);
        // apply flash led / macro on capture thread
        if (mCaptureCtx != null && mCamera != null) {
            msg.what = what;
            mCaptureCtx.runOnCaptureThread(this, msg, false);
        }
    }

    /**
     * Copies the value under the key's name using the matching typed setter; an absent (null)
     * value or any other type is only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void updateMetadataValue(CaptureResult.Key<?> requestKey, TotalCaptureResult result, int type) throws IllegalArgumentException {
        Object value = result.get(requestKey);
        if (value instanceof Byte) {
            mCameraMetaInfo.set(requestKey.getName(), ((Byte)value).byteValue());
        } else if (value instanceof Integer) {
            mCameraMetaInfo.set(requestKey.getName(), ((Integer)value).intValue());
        } else if (value instanceof Float) {
            mCameraMetaInfo.set(requestKey.getName(), ((Float)value).floatValue());
        } else if (value instanceof Boolean) {
            mCameraMetaInfo.set(requestKey.getName(), ((Boolean)value).booleanValue());
        } else if (value instanceof Double) {
            mCameraMetaInfo.set(requestKey.getName(), ((Double)value).doubleValue());
        } else if (value instanceof Long) {
            mCameraMetaInfo.set(requestKey.getName(), ((Long)value).longValue());
        } else {
            Platform.logInfo(TAG, "not support yet");
        }
        Platform.logDebug(TAG, "mCameraMetaInfo:" + mCameraMetaInfo.toString());
    }

    /**
     * Lifecycle observation ends first so no background or foreground event runs during teardown;
     * the capture context is destroyed last, after the device and sessions are closed.
     */
    @Override
    public boolean stop() {
        Platform.logInfo(TAG, "stop camera");
        synchronized (VideoCapture.sLock) {
            if (mAppLifecycle != null) {
                mAppLifecycle.destroy();
                mAppLifecycle = null;
            }
            synchronized (this) {
                stopCaptureInternal();
                if (mEnableMultiStream) {
                    mStreamCapture.stop();
                }
                mConfigurationMap = null;
                mError=0;
                // Dropping the pending-session list makes any late session callback return without
                // touching state.
                if (mSessionStateCallbacks != null) {
                    mSessionStateCallbacks.clear();
                    mSessionStateCallbacks = null;
                }
            }

            mCameraId = "";
            mCameraMgr = null;
            mCharacteristics = null;
            if (mCameraMetaInfo != null) {
                mCameraMetaInfo.release();
                mCameraMetaInfo = null;
            }
            if (mMetadataIds != null) {
                mMetadataIds.release();
                mMetadataIds = null;
            }

            if (mCaptureCtx != null) {
                mCaptureCtx.destroy();
                mCaptureCtx = null;
            }
            mMacroEnabled = -1;
        }
        return true;
    }

    /**
     * Device callbacks on the capture handler; every path that ends an open attempt notifies a
     * caller waiting in start or a restart.
     */
    private class CaptureStateCallback extends CameraDevice.StateCallback {
        @Override
        @WorkerThread
        public void onDisconnected(@NonNull CameraDevice camera) {
            // A mismatch is only logged; the callback still closes the given device and clears
            // mCamera.
            if (!camera.getId().equals(mCameraId)) {
                Platform.logError(TAG, String.format(Locale.CHINA, "Camera id mismatch %s %s",
                        camera.getId(), mCameraId));
            }
            boolean external = false;
            String id = mCameraId;
            synchronized (VideoCapture2.this) {
                camera.close();
                mCamera = null;
                CameraAvailabilityCallback.removeActiveCamera(mCameraId);
                XCVideoCapture.XCCameraIdInfo info = XCVideoCapture.getCameraIdInfo(mCameraMgr, mCameraId);
                // A camera removal is reported only when the id info has type 3, and only after
                // leaving this monitor.
                external = ((info != null) && (info.type == 3));
                mAsyncSuccess = false;
                VideoCapture2.this.notify();
            }
            if (external) {
                XCVideoCapture.onCameraRemoved(mNativeManager, id, true);
            }
            Platform.logInfo(TAG, "onDisconnected");
        }

        @Override
        @WorkerThread
        public void onError(@NonNull CameraDevice camera, int error) {
            Platform.logInfo(TAG, String.format(Locale.CHINA, "onError: %s", cameraErrorToString(error)));
            if (!camera.getId().equals(mCameraId)) {
                Platform.logError(TAG, String.format(Locale.CHINA, "Camera id mismatch %s %s",
                        camera.getId(), mCameraId));
            }
            boolean external = false;
            String id = mCameraId;
            synchronized (VideoCapture2.this) {
                camera.close();
                mCamera = null;
                CameraAvailabilityCallback.removeActiveCamera(mCameraId);
                XCVideoCapture.XCCameraIdInfo info = XCVideoCapture.getCameraIdInfo(mCameraMgr, mCameraId);
                external = ((info != null) && (info.type == 3));
                // For other cameras, capture is fully stopped here, and the error code is kept so
                // a later resume can reopen the device.
                if (!external) {
                    stopCaptureInternal();
                }
                mAsyncSuccess = false;
                mError = error;
                VideoCapture2.this.notify();
            }
            if (external) {
                XCVideoCapture.onCameraRemoved(mNativeManager, id, true);
            }
            Platform.logInfo(TAG, String.format(Locale.CHINA, "onError: %s", cameraErrorToString(error)));
        }

        @Override
        @WorkerThread
        public void onOpened(@NonNull CameraDevice camera) {
            // A successful open is not notified here; the waiting caller is woken by the session
            // callback. Only a failure to start session creation wakes it here, with mAsyncSuccess
            // still false.
            boolean success = false;
            synchronized (VideoCapture2.this) {
                mCamera = camera;
                if (mConfigurationMap != null) {
                    Size size = getOptimalPreviewSize(mConfigurationMap, mWidth, mHeight, mPreviewFormat);
                    mOptimalWidth = size.getWidth();
                    mOptimalHeight = size.getHeight();
                    success = createCaptureSession(mOptimalWidth, mOptimalHeight);
                } else {
                    Platform.logError(TAG, String.format(Locale.CHINA, "mConfigurationMap is null"));
                }
                if (!success) {
                    Platform.logInfo(TAG, "create capture session failed.");
                    VideoCapture2.this.notify();
                }
            }

            Platform.logInfo(TAG, String.format(Locale.CHINA, "onOpened.cam.%s", camera.getId()));
        }

        @Override
        @WorkerThread
        public void onClosed(@NonNull CameraDevice camera) {
            Platform.logInfo(TAG, "onClosed ");
        }
    }

    /**
     * Applies runtime options. In multi-stream mode with an active session, StreamCapture updates
     * a preview request. A return of 1 means the session must be rebuilt, so a full restart is
     * done; otherwise the request is installed with the cached or newly picked fps range. Metadata
     * ids, flash and auto-macro keys are then handled in turn.
     */
    @Override
    public boolean config(XcastVariant config) {
        if ((config == null) || (config.empty())) {
            Platform.logError(TAG, "invalid params");
            return false;
        }
        synchronized (VideoCapture.sLock) {
            synchronized (this) {
                if (mEnableMultiStream) {
                    try {
                        CaptureRequest.Builder builder = null;
                        if (mCamera != null && mCaptureSession != null) {
                            builder = CameraMonitor.createCaptureRequest(mCamera,
                                    CameraDevice.TEMPLATE_PREVIEW);
                        }
                        if (builder != null) {
                            int ret = mStreamCapture.applyConfigToSession(builder, config);
                            builder.addTarget(mCaptureSurface);
                            // Returning here skips the metadata, flash and macro handling for this
                            // call.
                            if (ret == 1) {
                                return restartCaptureSession();
                            } else {
                                Range<Integer>[] fpsRanges = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                                if (mFpsRangeToSet == null) {
                                    mFpsRangeToSet = getOptimalFpsRange(fpsRanges, mFps);
                                }
                                if (mFpsRangeToSet != null) {
                                    builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRangeToSet);
                                }
                                CameraMonitor.setRepeatingRequest(mCaptureSession, builder.build(),
                                        mCaptureCallback, mCaptureCtx.getHandler());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Platform.logError(TAG, e.toString());
                        return false;
                    }
                }
                // "virtual-camera" decides whether mCaptureCallback copies the listed metadata
                // into every frame.
                if (config.contains("metadata-ids")) {
                    isVirtualCam = config.getBoolean("virtual-camera");
                    mMetadataIds = config.get("metadata-ids");
                }
                if (config.contains("flash")) {
                    handleConfig(config, "flash", MSG_FLASH);
                }
                if (config.contains("auto-macro")) {
                    // When "auto-macro-enabled" is false, native is told macro is not enabled and
                    // the macro value is not stored.
                    boolean isMacroEnabled = config.getBoolean("auto-macro-enabled", true);
                    if (!isMacroEnabled) {
                        XCVideoCapture.onCaptureConfiged(mNativeCapture, "auto-macro", -1, "auto-macro not enabled");
                        return true;
                    } else {
                        handleConfig(config, "auto-macro", MSG_MACRO);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds a fresh preview request that targets only the capture surface and makes it the
     * repeating request. Flash uses torch mode with auto-exposure on when mFlashEnabled is 1, and
     * off otherwise. On API 30 and later, zoom uses the lowest supported ratio when mMacroEnabled
     * is 1, and 1.0 otherwise. Returns false when the device or session is not ready or the
     * request fails.
     */
    public boolean toggleConfig() {
        synchronized (this){
            if (mCamera == null || mCaptureSession == null || mCaptureSurface == null) {
                Platform.logError(TAG, "camera not ready yet");
                return false;
            } else {
                try{
                    //Flash LED & auto-macro
                    CaptureRequest.Builder builder = CameraMonitor.createCaptureRequest(mCamera, CameraDevice.TEMPLATE_PREVIEW);
                    builder.addTarget(mCaptureSurface);
                    if (isFlashModeSupport) {
                        if (mFlashEnabled == 1) {
                            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                        } else {
                            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                        }
                    } else {
                        Platform.logInfo(TAG, "flash not support");
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isUltraWideSupported && zoomRange != null) {
                        if (mMacroEnabled == 1) {
                            builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRange.getLower());
                        } else {
                            builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, (float)1.0);
                        }
                    } else {
                        Platform.logInfo(TAG, "ultra wide zoom not support");
                    }
                    CameraMonitor.setRepeatingRequest(mCaptureSession, builder.build(),
                            mCaptureCallback, mCaptureCtx.getHandler());
                } catch(Exception e){
                    e.printStackTrace();
                    Platform.logError(TAG, "toggle flash exception happened:"+ e.toString());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Picks the range closest to the target, scoring each one as |target - lower| + |upper -
     * target|; ties keep the earlier range. Example: target 30 with ranges [15,15], [15,30] and
     * [30,30] scores 30, 15 and 0, so [30,30] is chosen.
     */
    Range<Integer> getOptimalFpsRange(Range<Integer>[] supportedFpsRanges, int maxFps) {
        if ((supportedFpsRanges == null) || (supportedFpsRanges.length == 0)) {
            return null;
        }
        int minIndex = 0;
        for (int i = 1; i < supportedFpsRanges.length; ++i) {
            if (((Math.abs(maxFps - supportedFpsRanges[i].getLower().intValue()) +
                  Math.abs(supportedFpsRanges[i].getUpper().intValue() - maxFps)) <
                 (Math.abs(maxFps - supportedFpsRanges[minIndex].getLower().intValue()) +
                  Math.abs(supportedFpsRanges[minIndex].getUpper().intValue() - maxFps)))) {
                minIndex = i;
            }
        }
        Platform.logInfo(TAG, "target fps:" + maxFps + ", chosen fps:" + supportedFpsRanges[minIndex].toString());
        return supportedFpsRanges[minIndex];
    }

    /**
     * Returns the first non-null range whose upper bound equals the target, whose lower bound is
     * at least MIN_CAP_FPS and whose bounds differ. Example: target 30 with [15,30] and [30,30]
     * gives [15,30]. A target of 15 or less, or no match, gives null, and onConfigured then falls
     * back to getOptimalFpsRange.
     */
    private Range<Integer> getOptimalFpsRange2(Range<Integer>[] supportedFpsRanges, int maxFps) {
        if ((supportedFpsRanges == null) || (supportedFpsRanges.length == 0)) {
            return null;
        }
        if (maxFps <= MIN_CAP_FPS) {
            return null;
        }
        int minIndex = -1;
        for (int i = 0; i < supportedFpsRanges.length; ++i) {
            if (supportedFpsRanges[i] == null) {
                continue;
            }
            Integer lower = supportedFpsRanges[i].getLower();
            Integer upper = supportedFpsRanges[i].getUpper();
            Platform.logInfo(TAG, String.format(Locale.CHINA,"support fps range %d %d", lower, upper));
            if ((lower < MIN_CAP_FPS) || (upper != maxFps) || (lower.intValue() == upper.intValue())) {
                continue;
            }
            minIndex = i;
            break;
        }
        if (minIndex == -1) {
            return null;
        }
        Platform.logInfo(TAG, "target fps:" + maxFps + ", chosen fps range:" + supportedFpsRanges[minIndex].toString());
        return supportedFpsRanges[minIndex];
    }

    /**
     * Sorts the supported sizes by width, then height, and returns the first one at least as large
     * as the request in both dimensions, or the largest if none is; an empty list yields the
     * requested size itself. Example: a 600x400 request among 640x360, 640x480 and 1280x720 gives
     * 640x480. Any mismatch turns mUseSurfaceTexture off, so later sessions use the ImageReader
     * path.
     */
    private Size getOptimalPreviewSize(StreamConfigurationMap map, int width, int height, int formatId) {
        Size[] sizes = map.getOutputSizes(formatId);
        Arrays.sort(sizes ,new Comparator<Size>(){
            @Override
            public int compare(Size s1, Size s2) {
                return (s1.getWidth() == s2.getWidth() ? s1.getHeight() - s2.getHeight():(s1.getWidth() - s2.getWidth()));
            }
        });

        int length = sizes.length;
        Size best = null;
        for (int i = 0; i < length; i++) {
            best = sizes[i];
            if(best.getWidth() >= width && best.getHeight() >= height){
                break;
            }
        }
        if(best == null){
            best = new Size(width, height);
        }
        if (best.getWidth() != width || best.getHeight() != height) {
            mUseSurfaceTexture = false;
        }
        Platform.log(Log.INFO, TAG, String.format(Locale.CHINA, "size: %dx%d, best match: %dx%d", width, height, best.getWidth(), best.getHeight()));
        return best;
    }

    // capture session config callback
    private class SessionStateCallback extends CameraCaptureSession.StateCallback {
        int mIndex;
        SessionStateCallback(int index) { mIndex = index; }

        /**
         * Acts only if it is the last pending session: it removes itself, and if others remain it
         * returns without notifying, leaving the later session to report. It then installs a
         * repeating request with continuous-video autofocus, an fps range and the stored flash and
         * macro settings, records the outcome in mAsyncSuccess and wakes the waiter.
         */
        @Override
        @WorkerThread
        public void onConfigured(@NonNull CameraCaptureSession session) {
            Platform.logInfo(TAG, "onConfigured");
            synchronized (VideoCapture2.this) {
                if (mCamera == null) {
                    Platform.logInfo(TAG, "mCamera.null");
                    return;
                }
                if (mSessionStateCallbacks == null) {
                    return;
                }
                mSessionStateCallbacks.remove(this);
                if (!mSessionStateCallbacks.isEmpty()) {
                    Platform.logError(TAG, "another config task is still running");
                    return;
                }
                mCaptureSession = session;
                try {
                    CaptureRequest.Builder builder = CameraMonitor.createCaptureRequest(
                            mCamera, CameraDevice.TEMPLATE_PREVIEW);
                    if (mEnableMultiStream) {
                        mStreamCapture.applyConfigToSession(builder);
                    }
                    builder.addTarget(mCaptureSurface);
                    builder.set(CaptureRequest.CONTROL_AF_MODE,
                                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    Range<Integer>[] fpsRanges = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                    // The range from getOptimalFpsRange2 is used only when fps ranges are enabled;
                    // otherwise the closest range is cached in mFpsRangeToSet for
                    // config(XcastVariant).
                    Range<Integer> range = getOptimalFpsRange2(fpsRanges, mFps);
                    if (mEnableFpsRange && range != null) {
                        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
                    } else {
                        mFpsRangeToSet = getOptimalFpsRange(fpsRanges, mFps);
                        if (mFpsRangeToSet != null) {
                            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRangeToSet);
                        }
                    }
                    if (isFlashModeSupport) {
                        if (mFlashEnabled == 1) {
                            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                        }
                    } else {
                        Platform.logInfo(TAG, "flash not support");
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isUltraWideSupported && zoomRange != null) {
                        if (mMacroEnabled == 1) {
                            builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRange.getLower());
                        }
                    } else {
                        Platform.logError(TAG, "ultra wide not support");
                    }
                    CameraMonitor.setRepeatingRequest(mCaptureSession, builder.build(),
                            mCaptureCallback, mCaptureCtx.getHandler());
                    mAsyncSuccess = true;
                } catch (Exception e) {
                    Platform.logError(TAG, "config camera error:" + e.toString());
                    mAsyncSuccess = false;
                }
                VideoCapture2.this.notify();
            }
        }

        @Override
        @WorkerThread
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            Platform.logInfo(TAG, "onConfigureFailed");
            synchronized (VideoCapture2.this) {
                if (mSessionStateCallbacks == null) {
                    return;
                }
                mSessionStateCallbacks.remove(this);
                if (!mSessionStateCallbacks.isEmpty()) {
                    return;
                }
                VideoCapture2.this.notify();
                mAsyncSuccess = false;
            }
        }

        @Override
        @WorkerThread
        public void onReady(@NonNull CameraCaptureSession session) {
            Platform.logInfo(TAG, "onReady");
        }

        /**
         * Removes itself so a closed session no longer counts as pending.
         */
        @Override
        @WorkerThread
        public void onClosed(@NonNull CameraCaptureSession session) {
            synchronized (VideoCapture2.this) {
                if (mSessionStateCallbacks != null) {
                    mSessionStateCallbacks.remove(this);
                    Platform.logInfo(TAG, "closed capture session with index:" + mSessionStateCallbacks.size());
                }
            }
        }
    }

    /**
     * Maximum number of images an ImageReader may hold at once, shared between frames awaiting
     * delivery and frames still held by native code.
     */
    private static final int CAPTURE_BUFFER_COUNT = 5;
}
