// Stand-in for the media engine SDK: tells when a phone call starts or ends (from the telephony call state).
package com.tencent.xcast.av.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneStatusMonitor {
    public interface PhoneStatusListener { void onCallStateChanged(boolean isCalling); }

    private final TelephonyManager telephonyManager;
    private final PhoneStateListener stateListener;

    @SuppressWarnings("deprecation")
    public PhoneStatusMonitor(Context context, final PhoneStatusListener listener) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        stateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                listener.onCallStateChanged(state != TelephonyManager.CALL_STATE_IDLE);
            }
        };
        try {
            if (telephonyManager != null) telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException ignored) {
        }
    }

    @SuppressWarnings("deprecation")
    public void uninit() {
        if (telephonyManager != null) telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
    }
}
