/*
 * Turns gyroscope angular-velocity samples into running rotation angles about the x, y and z axes
 * and reports them in degrees to one listener. start, pause, resume and stop move an int status
 * between IDLE, RUNNING, PAUSE and ERROR, and each path that registers goes through
 * initSensorManager, which refuses while the app is judged to be in the background. Sensor events
 * arrive on a HandlerThread that is created on demand. Activity lifecycle callbacks record the
 * latest state and register again when state 4 arrives while running. mLastTimestamp and
 * mRotationVector are shared by the sensor thread and by pause and resetRotation, which all
 * synchronize on the instance.
 */
package com.tencent.ams.fusion.widget.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.qmethod.pandoraex.monitor.SensorMonitor;

/**
 * 一个监听手机旋转信息的类，旋转信息包含x轴、y轴、z轴转动多少角度
 */
public class RotationSensor implements SensorEventListener,
        OnActivityLifecycleChanged.OnActivityLifecycleChangedListener {
    private static final String TAG = "RotationSensor";

    /**
     * Converts SensorEvent nanosecond timestamps to seconds, so a gap of 16,000,000 ns becomes
     * 0.016 s.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    private static final String THREAD_NAME = "RotationSensor-Handler-Thread";

    private Context mContext;
    private Sensor mSensor;
    private SensorManager mSensorManager;
    private volatile HandlerThread mThread;
    private volatile Handler mHandler;
    /**
     * Holds the summed radians for each axis. start and resetRotation clear it but pause does not,
     * so angles carry over across pause and resume.
     */
    private final float[] mRotationVector = new float[3];
    // 上次传感器触发的时间
    private long mLastTimestamp;
    private OnRotationChangeListener mOnRotationChangeListener;

    /**
     * Both ints start at zero, so a new instance is IDLE and has state 0.
     */
    private int mStatus;
    private int mCurrentActivityState;

    /**
     * With a null context nothing is set up, and later registration attempts log a warning and
     * return without reporting onError.
     */
    public RotationSensor(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
            OnActivityLifecycleChanged.addListener(context, this);
            initRotationVector();
        }
    }

    private Handler getHandler() {
        initHandlerThread();
        // The handler is rebuilt when it is missing or still bound to the looper of a thread that
        // died and was replaced.
        if (mHandler == null || mHandler.getLooper() != mThread.getLooper()) {
            mHandler = new Handler(mThread.getLooper());
        }
        return mHandler;
    }

    private void initHandlerThread() {
        // 创建一个独立的handler thread
        if (mThread == null || !mThread.isAlive()) {
            mThread = new HandlerThread(THREAD_NAME);
            mThread.start();
        }
    }

    private void initRotationVector() {
        mRotationVector[0] = 0f;
        mRotationVector[1] = 0f;
        mRotationVector[2] = 0f;
    }

    private void initSensorManager() {
        if (mContext == null) {
            Logger.w(TAG, "context is null.");
            return;
        }
        // 应用在后台时不注册传感器
        if (mCurrentActivityState == 3
                || mCurrentActivityState == 5
                || mCurrentActivityState == 6
                || !Utils.isAppOnForeground(mContext)) {
            // Returning here leaves the status RUNNING rather than ERROR, so a later lifecycle
            // state 4 can retry registration.
            Logger.w(TAG, "do not allow to initialize sensors in the background.");
            return;
        }
        boolean isRegisterSuccessful = false;
        try {
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            }
            // 陀螺仪传感器
            if (mSensor == null && mSensorManager != null) {
                mSensor = SensorMonitor.getDefaultSensor(mSensorManager, Sensor.TYPE_GYROSCOPE);
            }
            if (mSensorManager != null) {
                // Events are delivered on the handler thread at the UI rate, so onSensorChanged
                // does not run on the main thread.
                isRegisterSuccessful = SensorMonitor.registerListener(mSensorManager, this, mSensor,
                        SensorManager.SENSOR_DELAY_UI, getHandler());
            }
        } catch (Throwable th) {
            Logger.e(TAG, "initSensorManager error.", th);
        }
        // 注册失败时，通知错误
        if (!isRegisterSuccessful) {
            // Once the status is ERROR, start, pause and resume all do nothing, and only stop
            // brings it back to IDLE.
            mStatus = Status.ERROR;
            if (mOnRotationChangeListener != null) {
                mOnRotationChangeListener.onError();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onChanged(int state) {
        Logger.i(TAG, "onChanged, state: " + state);
        mCurrentActivityState = state;
        // Only a RUNNING sensor registers again here, so a paused one stays unregistered until
        // resume.
        if (state == 4 && mStatus == Status.RUNNING) {
            initSensorManager();
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        // 首次，初始化
        if (mLastTimestamp == 0) {
            // The first event after start, pause or reset only sets the baseline, because there is
            // no earlier time to measure against.
            mLastTimestamp = event.timestamp;
            return;
        }
        // 计算出time值
        final float dT = (event.timestamp - mLastTimestamp) * NS2S;
        // 记录上次触发的时间
        mLastTimestamp = event.timestamp;
        // 计算从上次传感器触发时，陀螺仪在三个轴上旋转的弧度值
        final float rotatedRadX = event.values[0] * dT;
        final float rotatedRadY = event.values[1] * dT;
        final float rotatedRadZ = event.values[2] * dT;
        // 更新当前三个轴的旋转弧度值
        mRotationVector[0] += rotatedRadX;
        mRotationVector[1] += rotatedRadY;
        mRotationVector[2] += rotatedRadZ;
        // 计算当前的旋转角度值
        final float rotationX = (float) Math.toDegrees(mRotationVector[0]);
        final float rotationY = (float) Math.toDegrees(mRotationVector[1]);
        final float rotationZ = (float) Math.toDegrees(mRotationVector[2]);
        // 通知旋转角度变化
        if (mOnRotationChangeListener != null) {
            mOnRotationChangeListener.onChanged(rotationX, rotationY, rotationZ);
        }
    }

    public synchronized void pause() {
        if (mStatus == Status.RUNNING) {
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);
            }
            // Clearing the timestamp makes the first event after resume a new baseline, so the
            // paused gap is not added as one large step.
            mLastTimestamp = 0L;
            mStatus = Status.PAUSE;
        }
    }

    public synchronized void resetRotation() {
        mLastTimestamp = 0L;
        initRotationVector();
    }

    public void resume() {
        if (mStatus == Status.PAUSE) {
            mStatus = Status.RUNNING;
            initSensorManager();
        }
    }

    public void setOnRotationChangeListener(OnRotationChangeListener listener) {
        mOnRotationChangeListener = listener;
    }

    public void start() {
        if (mStatus == Status.IDLE) {
            initRotationVector();
            mStatus = Status.RUNNING;
            initSensorManager();
        }
    }

    public void stop() {
        // stop runs from any status and keeps mSensorManager; the sensor, thread and handler are
        // rebuilt on the next registration.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mSensor = null;
        if (mThread != null && mThread.isAlive()) {
            mThread.quitSafely();
        }
        mThread = null;
        mHandler = null;
        mStatus = Status.IDLE;
    }

    /**
     * These are plain int constants, matched against the int mStatus field.
     */
    @interface Status {
        int IDLE = 0;
        int RUNNING = 1;
        int PAUSE = 2;
        int ERROR = -1;
    }

    public interface OnRotationChangeListener {

        void onChanged(float rotationX, float rotationY, float rotationZ);

        void onError();
    }
}
