// Stand-in for the media engine SDK: tells when a phone call starts or ends (from the telephony call state).
package com.tencent.xcast.av.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneStatusMonitor {
    public interface PhoneStatusListener {
        void onCallStateChanged(boolean isCalling);

        // The same change with the telephony state it came from; isListener is true when it was
        // reported by the call-state listener.
        void onCallStateChangedNew(boolean isCalling, int state, boolean isListener);

        // Asks the listener to check that isCalling agrees with the telephony state.
        void checkCallStateParam(boolean isCalling, int state, boolean isListener);
    }

    private final TelephonyManager telephonyManager;
    private final PhoneStateListener stateListener;

    @SuppressWarnings("deprecation")
    public PhoneStatusMonitor(Context context, final PhoneStatusListener listener) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        stateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                boolean isCalling = state != TelephonyManager.CALL_STATE_IDLE;
                listener.checkCallStateParam(isCalling, state, true);
                listener.onCallStateChanged(isCalling);
                listener.onCallStateChangedNew(isCalling, state, true);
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
