/*
 * Creates an empty temporary .png file and routes to the preview page with its path in a Variant
 * map. The save button must be visible and the loading view gone. After the media permission is
 * granted and save is clicked, the last call recorded on the app runtime's service 2 is checked,
 * then the text in the latest dialog.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.shadows.ShadowService;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The image preview: a local image shows with its save button; saving says so (the app's toast is a dialog) and tells the core. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {
    @Test
    public void savingTheShownImageSaysSoAndReportsIt() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // The file exists but holds no bytes; deleteOnExit removes it when the JVM exits.
        File image = File.createTempFile("preview", ".png");
        image.deleteOnExit();
        ImagePreviewActivity activity = AppStart.route("wemeet://page/preview_image",
                Variant.CREATOR.ofMap(new Pair<>("path", image.getPath())));
        View save = activity.findViewById(R.id.ivSaveLocal);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutLoading).getVisibility());

        // The permission is granted on the shadow application before the click, so it is already
        // held when the save runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        save.performClick();
        shadowOf(getMainLooper()).idle();

        // Only the last recorded call is checked, so earlier calls on the same service do not
        // matter; an empty list throws here.
        List<ShadowService.Call> calls = ShadowService.getCalls(ModuleRuntime.Companion.getApp().getService(2));
        // The call must carry func 1 and exactly one param, "in_meeting" set to "0".
        assertEquals(1, calls.get(calls.size() - 1).func);
        assertEquals(Collections.singletonMap("in_meeting", "0"), calls.get(calls.size() - 1).params);
        // The first TextView found in the dialog's tree must hold the saved-to-album string
        // resource.
        assertEquals(app.getString(R.string.image_save_to_album),
                AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString());
    }
}
