/*
 * Vibrates the device's default vibrator for 30 ms, 400 ms or a caller-given number of
 * milliseconds, all through vibrateFor. On API 31 and above it uses VibratorManager's default
 * vibrator; earlier versions use the legacy Vibrator service.
 */
package com.tencent.wemeet.sdk.util;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.tencent.wemeet.sdk.app.AppGlobals;

public final class VibrationHelper {

    public static final VibrationHelper instance = new VibrationHelper();

    private VibrationHelper() {
    }

    public final void vibrateShort() {
        vibrateFor(30L);
    }

    public final void vibrateLong() {
        vibrateFor(400L);
    }

    private final void vibrateFor(long d) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object systemService = AppGlobals.INSTANCE.getApplication().getSystemService("vibrator_manager");
            // A missing or unexpected service fails this instanceof check and the vibration is
            // skipped; amplitude -1 below is the platform default.
            if (systemService instanceof VibratorManager) {
                ((VibratorManager) systemService).getDefaultVibrator().vibrate(VibrationEffect.createOneShot(d, -1));
            }
        } else {
            Object systemService2 = AppGlobals.INSTANCE.getApplication().getSystemService("vibrator");
            if (systemService2 instanceof Vibrator) {
                ((Vibrator) systemService2).vibrate(d);
            }
        }
    }

    public final void vibrate(long val) {
        vibrateFor(val);
    }
}
