/*
 * Opens the scan screen from its route and passes a decoded text with a source value of 1 straight
 * into handleScanResult. After idling, the newest action recorded by the view model must carry
 * both values under the ScanQrcodeVerifyQrcodeFields_ keys.
 */
package com.tencent.wemeet.module.scanqrcode.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.module.scanqrcode.R;
import com.tencent.wemeet.module.scanqrcode.view.ScanMVVMView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Scan a QR code: the scan screen opens from its route and hands a decoded text to its view model. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Test
    public void aDecodedCodeIsSentForVerification() throws Exception {
        AppStart.acceptPrivacy();
        ScanActivity activity = AppStart.route("wemeet://page/scan_qrcode");
        ScanMVVMView scan = activity.findViewById(R.id.scanView);

        // The second argument is passed through to the action params under kIntegerFrom.
        scan.handleScanResult("https://meeting.example/j/123456789", 1);
        // Idling lets any work posted by handleScanResult run before the actions are read.
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions =
                ((ShadowLocalStatefulViewModel) Shadow.extract(MVVMViewKt.getViewModel(scan))).getActions();
        ShadowLocalStatefulViewModel.Action verify = actions.get(actions.size() - 1);
        assertEquals(855157, verify.action);
        Map<?, ?> params = (Map<?, ?>) verify.params;
        assertEquals("https://meeting.example/j/123456789", params.get("ScanQrcodeVerifyQrcodeFields_kStringText"));
        // The value is read through Number.intValue, so the check passes whether the params hold
        // it as Integer or Long.
        assertEquals(1, ((Number) params.get("ScanQrcodeVerifyQrcodeFields_kIntegerFrom")).intValue());
    }
}
