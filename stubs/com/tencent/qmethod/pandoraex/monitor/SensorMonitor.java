// Stand-in for the privacy-compliance monitor: each call goes on to the sensor API it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.OrientationEventListener;

import java.util.List;

public class SensorMonitor {
    public static Sensor getDefaultSensor(SensorManager manager, int type) { return manager.getDefaultSensor(type); }
    public static List<Sensor> getSensorList(SensorManager manager, int type) { return manager.getSensorList(type); }
    public static void orientEnable(OrientationEventListener listener) { listener.enable(); }
    public static boolean registerListener(SensorManager manager, SensorEventListener listener, Sensor sensor, int rate) {
        return manager.registerListener(listener, sensor, rate);
    }
    public static boolean registerListener(SensorManager manager, SensorEventListener listener, Sensor sensor, int rate,
                                           Handler handler) {
        return manager.registerListener(listener, sensor, rate, handler);
    }
}
