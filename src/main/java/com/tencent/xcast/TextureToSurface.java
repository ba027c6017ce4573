/*
 * Draws GL textures onto a Surface from a dedicated "EGL-Thread". The constructor starts the
 * thread and blocks until the drawer has been set up there; updateInputTexture queues one frame
 * per call with its sizes, timestamp and padding; release queues teardown and stops the thread.
 * Setup, every draw and destroy of the TextureDrawer run on that thread in the order their
 * messages were sent, so callers on other threads never touch the drawer directly. Padding set by
 * the eight-argument overload persists between frames, while a timestamp is sent once and then
 * cleared.
 */
package com.tencent.xcast;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.tencent.avlab.sdk.Platform;
import com.tencent.avlab.sdk.XcastVariant;

public class TextureToSurface {

    private static final String TAG = "TextureToSurface";

    private TextureDrawer mTextureDrawer = null;

    /**
     * Monitor for the setup handshake between the constructor and setupEGL. mSetupDone is read and
     * written only while holding it.
     */
    private Object[] mLock = new Object[0];
    private boolean mSetupDone = false;
    private boolean mIsInputOES;
    private Handler mEGLHandler = null;
    private HandlerThread mEGLThread = null;

    private Surface mTargetSurface;
    private int mInputWidth = 0;
    private int mInputHeight = 0;
    private int mOutputWidth = 0;
    private int mOutputHeight = 0;

    /**
     * Message codes handled on the EGL thread: setup, destroy, and draw one frame, whose texture
     * id travels in arg1 and whose parameters travel in a long array.
     */
    private static final int INTERNAL_CMD_SETUP = 0;
    private static final int INTERNAL_CMD_DESTROY = 1;
    private static final int INTERNAL_CMD_UPDATE = 2;
    private int mPaddingX = 0;
    private int mPaddingY = 0;
    private long mTimestampNS = 0;

    public TextureToSurface(boolean isOES, Surface surface) {
        mTargetSurface = surface;
        mIsInputOES = isOES;
        mTextureDrawer = new TextureDrawer();
        mEGLThread = new HandlerThread("EGL-Thread");
        mEGLThread.start();
        mEGLHandler = new Handler(mEGLThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case INTERNAL_CMD_SETUP:
                        setupEGL();
                        break;
                    case INTERNAL_CMD_DESTROY:
                        destroyEGL();
                        break;
                    case INTERNAL_CMD_UPDATE:
                        drawFrame(msg.arg1, (long[]) msg.obj);
                        break;
                }

            }
        };

        // Setup is posted rather than called directly so that the drawer is created on the same
        // thread that handles every later draw and the destroy.
        mEGLHandler.sendEmptyMessage(INTERNAL_CMD_SETUP);

        synchronized (mLock) {
            try {
                // Waits at most two seconds. On timeout or interruption the constructor returns
                // anyway with setup possibly still pending; frames queued afterwards still run
                // after setup because messages are handled in order.
                if (!mSetupDone) {
                    mLock.wait(1000 * 2);
                }
            } catch (InterruptedException e) {
            }
        }
    }

    private void destroyEGL() {
        if (mTextureDrawer != null) {
            mTextureDrawer.destroy();
            mTextureDrawer = null;
        }
    }

    private void setupEGL() {
        if (!mTextureDrawer.setup(mIsInputOES, mTargetSurface)) {
            Platform.logError(TAG, "create native egl failed");
        }
        synchronized (mLock) {
            // Set even when setup failed, so the constructor is released at once instead of
            // waiting out its timeout.
            mSetupDone = true;
            mLock.notifyAll();
        }
    }

    private void updateTexture(int texture) {
        if (mTimestampNS != 0) {
            mTextureDrawer.drawTexture(texture, 0, mInputWidth, mInputHeight, mOutputWidth, mOutputHeight, false, mTimestampNS);
            return;
        }
        mTextureDrawer.drawTexture(texture, 0, mInputWidth, mInputHeight, mOutputWidth, mOutputHeight, false);
        return;
    }

    /**
     * p holds {inW, inH, outW, outH, ts, padX, padY} as packed by updateInputTexture, and every
     * draw targets 0 without copying. For example {1280, 720, 640, 360, 0, 16, 0} takes the padded
     * branch with no ts key, while {1280, 720, 640, 360, 5000, 0, 0} goes through the timestamped
     * overload.
     */
    private void drawFrame(int texture, long[] p) {
        // A padded frame goes through the parameter map, the only form that carries the padding.
        if (p[5] != 0 || p[6] != 0) {
            XcastVariant param = new XcastVariant();
            param.set("in_w", (int) p[0]);
            param.set("in_h", (int) p[1]);
            param.set("out_w", (int) p[2]);
            param.set("out_h", (int) p[3]);
            // Only a positive timestamp is added here, whereas the unpadded path below forwards
            // any non-zero one.
            if (p[4] > 0) {
                param.set("ts", p[4]);
            }
            param.set("pad_x", (int) p[5]);
            param.set("pad_y", (int) p[6]);
            mTextureDrawer.drawTexture(texture, param);
            return;
        }
        if (p[4] != 0) {
            mTextureDrawer.drawTexture(texture, 0, (int) p[0], (int) p[1], (int) p[2], (int) p[3], false, p[4]);
            return;
        }
        mTextureDrawer.drawTexture(texture, 0, (int) p[0], (int) p[1], (int) p[2], (int) p[3], false);
    }

    private void updateTexture2(int texture) {
        XcastVariant param = new XcastVariant();
        param.set("in_w", mInputWidth);
        param.set("in_h", mInputHeight);
        param.set("out_w", mOutputWidth);
        param.set("out_h", mOutputHeight);
        if (mTimestampNS > 0) {
            param.set("ts", mTimestampNS);
        }
        if (mPaddingX != 0) {
            param.set("pad_x", mPaddingX);
        }
        if (mPaddingY != 0) {
            param.set("pad_y", mPaddingY);
        }
        mTextureDrawer.drawTexture(texture, param);
    }


    // 释放EGL资源
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void release() {
        if (mEGLHandler != null) {
            // Destroy is queued after any frames already sent, and quitSafely lets the looper
            // finish those messages before the thread ends. Messages sent after this are not
            // delivered.
            mEGLHandler.sendEmptyMessage(INTERNAL_CMD_DESTROY);
        }
        if (mEGLThread != null) {
            mEGLThread.quitSafely();
        }
    }

    // 更新输入纹理内容
    public void updateInputTexture(int inputTexture, int inW, int inH, int outW, int outH) {
        // Sizes, timestamp and padding travel with the message, so a queued frame is drawn with the
        // values it was sent with.
        if (mInputWidth != inW || mInputHeight != inH || mOutputWidth != outW || mOutputHeight != outH) {
            mInputWidth = inW;
            mInputHeight = inH;
            mOutputWidth = outW;
            mOutputHeight = outH;
            // Compares aspect ratios by cross-multiplying. For 1280x720 to 640x360, 1280*360 and
            // 720*640 are both 460800, so nothing is logged. For 1280x720 to 720x720 the products
            // are 921600 and 518400, so it logs. In either case the frame is still sent.
            if (inW * outH != inH * outW) {
                Platform.logInfo(TAG, String.format("Ratio not match %dx%d->%dx%d", inW, mInputHeight, mOutputWidth, mOutputHeight));
            }
        }
        Message msg = mEGLHandler.obtainMessage(INTERNAL_CMD_UPDATE);
        msg.arg1 = inputTexture;
        msg.obj = new long[]{inW, inH, outW, outH, mTimestampNS, mPaddingX, mPaddingY};
        // Cleared right after packing, so the next frame carries no timestamp unless one is passed
        // again.
        mTimestampNS = 0;
        mEGLHandler.sendMessage(msg);
    }

    /**
     * The timestamp applies to this frame only.
     */
    public void updateInputTexture(int inputTexture, int inW, int inH, int outW, int outH, long ts) {
        mTimestampNS = ts;
        updateInputTexture(inputTexture, inW, inH, outW, outH);
    }

    public void updateInputTexture(int inputTexture, int inW, int inH, int pad_x, int pad_y, int outW, int outH, long ts) {
        // The padding persists and applies to later frames sent through the five-argument
        // overload; the timestamp applies to this frame only.
        mTimestampNS = ts;
        mPaddingX = pad_x;
        mPaddingY = pad_y;
        updateInputTexture(inputTexture, inW, inH, outW, outH);
    }
}
