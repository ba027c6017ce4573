/*
 * Tracks phone calls and tells the native audio device manager when a call interrupts audio and
 * when it ends. On Android S and later it watches audio-mode changes to and from MODE_IN_CALL on a
 * single-thread executor; earlier versions rely on PhoneStatusMonitor callbacks. All state is
 * static and shared: the native handle, mIsCalling and mPhoneInterruptFlag. addTelephoneObserver
 * must run first and removeTelephoneObserver releases the listeners. Because add resets the
 * correction switch, setPhoneCallStateCorrection must be called after it.
 */
package com.tencent.xcast.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.tencent.xcast.av.utils.PhoneStatusMonitor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TelephoneObserver {
    static final String TAG = "TelephoneObserver";
    private static Context applicationContext=null;
    private static boolean mIsCalling = false;
    private static boolean mPhoneInterruptFlag = false;
    private static boolean use_phone_call_state_correction = false;
    /**
     * Opaque native pointer passed back to every native callback; it is replaced on each
     * addTelephoneObserver.
     */
    private static long nativeAudioDeviceManager = 0;
    private static PhoneStatusMonitor mPhoneStatusMonitor = null;
    private static PhoneStatusMonitor.PhoneStatusListener mPhoneStatusListener = null;

    private static AudioManager.OnModeChangedListener mModeChangedListener = null;
    private static Executor simpleExecute;
    public static void addTelephoneObserver(Context ctx, long nativeADM) {
        nativeAudioDeviceManager = nativeADM;
        applicationContext = ctx;
        mPhoneInterruptFlag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            try
            {
                // The listener is registered only once. A second add while registered only updates
                // the handle and context.
                if (mModeChangedListener == null && applicationContext != null)
                {
                    mModeChangedListener = new MyModeChangedListener();
                    AudioManager am = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
                    simpleExecute = Executors.newSingleThreadExecutor();
                    if (am != null && simpleExecute != null && mModeChangedListener != null) {
                        am.addOnModeChangedListener(simpleExecute, mModeChangedListener);
                        int mode = am.getMode();
                        QLog.w(TAG, "addOnModeChangedListener succeed, current mode:" + mode );
                        // Handles a call already in progress at registration, since the listener
                        // reports only later changes.
                        if (!mIsCalling && mode == AudioManager.MODE_IN_CALL) {
                            mIsCalling = true;
                            QLog.w(TAG, "onPhoneCall begin current :" + mode);
                            onInterruptionBegan(nativeAudioDeviceManager);
                            mPhoneInterruptFlag = true;
                        }
                    }
                }
            }catch (Exception e)
            {
                QLog.w(TAG, "addOnModeChangedListener failed: " + e.getMessage());
            }
        }
        else
        {
            if (mPhoneStatusListener == null) {
                mPhoneStatusListener = new MyPhoneStatusListener();
            }

            if (mPhoneStatusMonitor == null) {
                mPhoneStatusMonitor = new PhoneStatusMonitor(applicationContext, mPhoneStatusListener);
            }
        }
        // This runs on every add, so any earlier setPhoneCallStateCorrection is undone.
        use_phone_call_state_correction = false;
    }
    public static boolean getCallingState()
    {
        return mIsCalling;
    }
    /**
     * Becomes true when an interruption begins. Call end never clears it; only reset, add or
     * remove do, so it means "an interruption began since the last clear".
     */
    public static boolean getPhoneInterruptFlag()
    {
        return mPhoneInterruptFlag;
    }
    /**
     * mIsCalling is left unchanged here, so a later add can see a stale call state.
     */
    public static void removeTelephoneObserver() {
        mPhoneInterruptFlag = false;
        if (mPhoneStatusMonitor != null) {
            mPhoneStatusMonitor.uninit();
            mPhoneStatusMonitor = null;
        }
        mPhoneStatusListener = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            if (mModeChangedListener !=null && applicationContext != null)
            {
                try
                {
                    AudioManager am = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
                    if (am != null){
                        am.removeOnModeChangedListener(mModeChangedListener);
                    }
                }catch (Exception e)
                {
                    QLog.w(TAG, "removeOnModeChangedListener failed: " + e.getMessage());
                }
                mModeChangedListener = null;
            }

            if (simpleExecute instanceof ExecutorService) {
                ((ExecutorService) simpleExecute).shutdown();
            }
            simpleExecute = null;
        }
    }

    public static void resetPhoneInterruptFlag()
    {
        mPhoneInterruptFlag = false;
    }

    /**
     * Any positive value turns correction on. With it on, onCallStateChangedNew handles calls;
     * with it off, onCallStateChanged does.
     */
    public static void setPhoneCallStateCorrection(int bUse) {
        QLog.w(TAG, "setPhoneCallStateCorrection, val:" + bUse);
        if (bUse > 0) {
            use_phone_call_state_correction = true;
        } else {
            use_phone_call_state_correction = false;
        }
    }

    private static native void onInterruptionBegan(long nativeAudioDeviceManager);
    private static native void onInterruptionEnded(long nativeAudioDeviceManager);
    private static native void onReportErrState(long nativeAudioDeviceManager, int state, int isCalling, int isListener);

    private static class MyPhoneStatusListener implements PhoneStatusMonitor.PhoneStatusListener {
        @Override
        public void onCallStateChanged(boolean isCalling) {
            // With correction on, this callback is ignored entirely, so only one of the two paths
            // ever drives the native calls.
            if (use_phone_call_state_correction) {
                return;
            }
            QLog.w(TAG, "onCallStateChanged, isCalling:"+isCalling);
            mIsCalling = isCalling;
            if (isCalling) {
                onInterruptionBegan(nativeAudioDeviceManager);
                mPhoneInterruptFlag = true;
            } else {
                // Handler() binds to the calling thread's Looper, which must exist. The end is
                // signaled two seconds later, and this path does not check that a call was active
                // before.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        onInterruptionEnded(nativeAudioDeviceManager);
                    }
                }, 2000);
            }
        }

        @Override
        public void onCallStateChangedNew(boolean isCalling, int state, boolean isListener) {
            if (use_phone_call_state_correction) {
                QLog.w(TAG, "onCallStateChangedNew, isCalling:"+isCalling+",state:"+state+",Listener:"+isListener);
                // Only real transitions act. A repeated "calling" report does not begin a second
                // interruption, and "not calling" while idle does nothing.
                if (!mIsCalling && isCalling) {
                    mIsCalling = isCalling;
                    onInterruptionBegan(nativeAudioDeviceManager);
                    mPhoneInterruptFlag = true;
                } else if (mIsCalling && !isCalling) {
                    mIsCalling = isCalling;
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            onInterruptionEnded(nativeAudioDeviceManager);
                        }
                    }, 2000);
                }
            }
        }

        @Override
        public void checkCallStateParam(boolean isCalling, int state, boolean isListener) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (isCalling) {
                    onReportErrState(nativeAudioDeviceManager, state, isCalling ? 1 :0, isListener ? 1 :0);
                }
            } else if (state == TelephonyManager.CALL_STATE_RINGING  || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (!isCalling) {
                    onReportErrState(nativeAudioDeviceManager, state, isCalling ? 1 :0, isListener ? 1 :0);
                }
            } else {
                onReportErrState(nativeAudioDeviceManager, state, isCalling ? 1 :0, isListener ? 1 :0);
            }
        }
    }

    private static class MyModeChangedListener implements AudioManager.OnModeChangedListener {
        @Override
        public void onModeChanged(int mode)
        {
            QLog.w(TAG, "onModeChanged:" + mode);
            if (!mIsCalling && mode == AudioManager.MODE_IN_CALL) {
                mIsCalling = true;
                QLog.w(TAG, "onPhoneCall begin current :" + mode);
                onInterruptionBegan(nativeAudioDeviceManager);
                mPhoneInterruptFlag = true;
            } else if (mIsCalling && mode != AudioManager.MODE_IN_CALL) {
                mIsCalling = false;
                QLog.w(TAG, "onPhoneCall end current :" + mode);
                onInterruptionEnded(nativeAudioDeviceManager);
            }
        }
    }
}
