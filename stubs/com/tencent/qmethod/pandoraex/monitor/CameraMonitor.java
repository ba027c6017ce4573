// Stand-in for the privacy-compliance monitor: each call goes on to the camera2 API it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

/**
 * Each method passes its arguments straight to the wrapped camera2 call, so its result and
 * CameraAccessException reach the caller unchanged.
 */
public class CameraMonitor {
    public static CaptureRequest.Builder createCaptureRequest(CameraDevice camera, int templateType) throws CameraAccessException {
        return camera.createCaptureRequest(templateType);
    }

    public static void openCamera(CameraManager manager, String cameraId, CameraDevice.StateCallback callback,
                                  Handler handler) throws CameraAccessException {
        manager.openCamera(cameraId, callback, handler);
    }

    public static int setRepeatingRequest(CameraCaptureSession session, CaptureRequest request,
                                          CameraCaptureSession.CaptureCallback listener, Handler handler) throws CameraAccessException {
        return session.setRepeatingRequest(request, listener, handler);
    }
}
