/*
 * Opens the home pop-up offer and pushes one UI map to the view model found through the close
 * button's parent. The map points to a real empty file in the cache directory. With file type 3
 * the activity stays open and the right button shows "Join now". After the click throttle passes,
 * clicking it must record action 492087. Pushing the same map with file type 1 makes the activity
 * finish.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's pop-up offer: its picture's buttons reach the core; a picture of a kind it cannot show closes it. */
@RunWith(RobolectricTestRunner.class)
public class HomeOperateAlertActivityTest {
    /**
     * Common prefix of every UI-map key; each key below is F plus a field name, such as F +
     * "kIntegerFileType".
     */
    private static final String F = "MainHeteroideusAlertUiDataFields_";

    @Test
    public void buttonsReachTheCoreAndAnUnshowablePictureCloses() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/home/operate_alert");
        // This view model both receives the UI prop and records the button's action, so the
        // assertions on it cover the whole round trip.
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.btnClose).getParent());
        // createNewFile leaves an empty file at this path, so the image path handed to the page
        // names a file that exists.
        File picture = new File(activity.getCacheDir(), "offer.png");
        picture.createNewFile();
        Map<String, Object> ui = new HashMap<>();
        ui.put(F + "kIntegerFileType", 3);
        ui.put(F + "kStringImagePath", picture.getPath());
        ui.put(F + "kDoubleAspectRatio", 1.0);
        ui.put(F + "kIntegerCloseStyle", 3);
        ui.put(F + "kStringPositiveBtnText", "Join now");
        ui.put(F + "kStringNegativeBtnText", "Later");
        ui.put(F + "kPtrPositiveBtnStyle", Collections.singletonMap("MainHeteroideusAlertBtnStyleFields_kStringTextColor", "#FFFFFF"));
        ui.put(F + "kPtrNegativeBtnStyle", Collections.emptyMap());
        vm.setProp(645674, ui);
        // With file type 3 the first push does not close the page.
        assertFalse(activity.isFinishing());
        CommonProgressButton join = activity.findViewById(R.id.rightBottomBtn);
        assertEquals("Join now", join.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the buttons' click throttle
        join.performClick();
        // The join click must be the latest action recorded, and its code must be 492087.
        assertEquals(492087, AppStart.last(vm).action);
        // The same map is reused and only the file type changes, so the closing below follows from
        // that one field.
        ui.put(F + "kIntegerFileType", 1);
        vm.setProp(645674, ui);
        assertTrue(activity.isFinishing());
    }
}
