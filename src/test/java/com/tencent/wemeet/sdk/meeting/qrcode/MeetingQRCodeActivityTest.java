/*
 * Drives the QR code share page end to end under Robolectric. Routing with a meeting code opens
 * the page, and its view model records a query that carries that code. A state pushed into the
 * shadow view model then sets the subject and a URL, which the view turns into its QR image;
 * decoding that image with ZXing shows that it holds the pushed URL. Clicking save then records a
 * second action with a result. Actions are read by index, so the query must be the first one
 * recorded and the save the second.
 */
package com.tencent.wemeet.sdk.meeting.qrcode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.MeetingQrCodeBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** A meeting's QR code: the pushed meeting URL is drawn as a QR code, and saving it reports the save. */
@RunWith(RobolectricTestRunner.class)
public class MeetingQRCodeActivityTest {
    @Test
    public void thePushedMeetingUrlShowsAsAQrCodeThatCanBeSaved() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("meeting_code", "123456789");
        MeetingQRCodeActivity activity = AppStart.route("wemeet://page/inmeeting/share_qrcode", params);
        // The QR view is taken as the first child of the activity's content root; the casts throw
        // if the page is laid out differently.
        MeetingQRCodeView view = (MeetingQRCodeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Shadow.extract reaches the Robolectric shadow of the view's model, which records the
        // actions the view sends and lets the test push props into it.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(936192, actions.get(0).action);
        // The pushed meeting code must come back unchanged under the query-by-code field key,
        // which ties the route param to the first action.
        assertEquals("123456789", ((Map<?, ?>) actions.get(0).params).get("MeetingQrcodeShareQueryByCodeFields_kStringMeetingCode"));

        Map<String, Object> data = new HashMap<>();
        data.put("MeetingQrcodeShareStateDataUpdateFields_kStringSubject", "Weekly sync");
        data.put("MeetingQrcodeShareStateDataUpdateFields_kStringMeetingUrl", "https://meeting.example.com/dm/abc123");
        Map<String, Object> state = new HashMap<>();
        state.put("state", 438317);
        state.put("data", data);
        // The whole state, with its state id and data map, is pushed under one prop key; the view
        // reads subject and URL from the nested data map.
        vm.setProp(android.R.attr.theme, state);
        // Drains tasks posted to the main looper so the view has applied the pushed state before
        // the binding is read.
        shadowOf(getMainLooper()).idle();

        MeetingQrCodeBinding binding = view.getBinding();
        assertEquals("Weekly sync", binding.qrCodeSubject.getText().toString());
        assertEquals(View.INVISIBLE, binding.qrCodeFailedPage.getVisibility());
        // The cast throws unless the image view holds a BitmapDrawable, so the QR code must be
        // drawn into a plain bitmap.
        Bitmap qr = ((BitmapDrawable) binding.qrCodePicContent.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The ARGB pixels become luminance, and HybridBinarizer turns them black or white for the
        // reader.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://meeting.example.com/dm/abc123",
                new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

        // Grants the media read and storage write permissions on the shadow application, so any
        // permission check made by the save finds them granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Advances the main looper clock two seconds, so main-thread tasks delayed up to then run
        // before the click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        binding.saveQrCode.performClick();
        // Polls up to 100 times, sleeping 20 ms and then draining the main looper (about 2 s in
        // all), and stops once a second action is recorded; if none comes, get(1) below throws.
        for (int i = 0; i < 100 && vm.getActions().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        ShadowLocalStatefulViewModel.Action save = vm.getActions().get(1);
        assertEquals(706842, save.action);
        // The result is read as a Number, so it matches whether the field holds an Integer or a
        // Long.
        assertEquals(0, ((Number) ((Map<?, ?>) save.params).get("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult")).intValue());
    }
}
