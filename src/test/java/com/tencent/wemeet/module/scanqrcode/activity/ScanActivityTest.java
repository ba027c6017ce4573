/*
 * Hands a decoded text straight to the scan view, then checks the last action its view model
 * recorded and that action's parameter map. The second half sets up the device under Robolectric:
 * camera permission, a camera whose parameters offer a torch mode, and a light sensor. It then
 * pauses and resumes the activity so it resumes with these in place. A low light reading must show
 * the torch control, and a tap on it must set the torch flash mode. awaitCamera drains the camera
 * thread between these steps.
 */
package com.tencent.wemeet.module.scanqrcode.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.wemeet.module.scanqrcode.R;
import com.tencent.wemeet.module.scanqrcode.view.ScanMVVMView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.scanlib.camera.CameraTaskRunner;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Scan a QR code: the scan screen opens from its route and hands a decoded text to its view model. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Test
    public void aDecodedCodeIsSentForVerification() throws Exception {
        AppStart.acceptPrivacy();
        ScanActivity activity = AppStart.route("wemeet://page/scan_qrcode");
        ScanMVVMView scan = activity.findViewById(R.id.scanView);

        // The second argument is the scan's source; it must come back as the From field, here 1.
        scan.handleScanResult("https://meeting.example/j/123456789", 1);
        shadowOf(getMainLooper()).idle();

        // The view model is reached through the scan view and its Robolectric shadow, which
        // records each action sent.
        List<ShadowLocalStatefulViewModel.Action> actions =
                ((ShadowLocalStatefulViewModel) Shadow.extract(MVVMViewKt.getViewModel(scan))).getActions();
        // The verify request is the most recent action, so it is read from the end of the list.
        ShadowLocalStatefulViewModel.Action verify = actions.get(actions.size() - 1);
        assertEquals(855157, verify.action);
        Map<?, ?> params = (Map<?, ?>) verify.params;
        assertEquals("https://meeting.example/j/123456789", params.get("ScanQrcodeVerifyQrcodeFields_kStringText"));
        // The integer may arrive boxed as any Number type, so it is compared through intValue.
        assertEquals(1, ((Number) params.get("ScanQrcodeVerifyQrcodeFields_kIntegerFrom")).intValue());

        // Camera allowed, in a dark room on a phone with a torch: the torch control shows, and one tap lights the torch.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The final assertion reads the flash mode from this same Parameters object, so the test
        // relies on it reflecting what the scan view sets.
        Camera.Parameters camera = Camera.open(0).getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(camera)).setSupportedFlashModes("off", "torch");
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // The sensor is added before the pause and resume below, so it is in place when the
        // activity resumes.
        shadowOf(sensors).addSensor(light);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        // Pausing and then resuming runs the activity's resume path again, now with the
        // permission, camera and sensor set up above.
        instrumentation.callActivityOnResume(activity);
        awaitCamera();
        // A reading of 2 is the dark room; the event goes to the listeners registered on the
        // sensor manager.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[] {2f}).build());
        AppStart.assertShown(true, scan, R.id.torch);
        scan.findViewById(R.id.torch).performClick();
        // The torch change runs on the camera thread, so that thread is drained before the flash
        // mode is read.
        awaitCamera();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getFlashMode());
    }

    /** Lets the scan view's camera thread finish what it was handed (opening re-queues a few steps). */
    private static void awaitCamera() throws Exception {
        // Eight rounds leave room for steps the camera thread queues while running earlier ones.
        for (int i = 0; i < 8; i++) {
            FutureTask<Unit> done = new FutureTask<>(() -> Unit.INSTANCE);
            // The marker task is queued behind whatever the camera thread already holds;
            // done.get() then blocks until the marker has run.
            CameraTaskRunner.getInstance().execute(() -> { done.run(); return Unit.INSTANCE; });
            done.get();
            // Idling the main looper runs results posted back from the camera thread, which may
            // queue more camera work for the next round.
            shadowOf(getMainLooper()).idle();
        }
    }
}
