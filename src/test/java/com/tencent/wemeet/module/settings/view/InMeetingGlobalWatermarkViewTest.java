/*
 * Opens the in-meeting page and has the settings module create the global watermark extension in
 * the float container. It then pushes maps built by show() into the watermark's view model under
 * prop 101000 and checks which child views are visible. A type of 1 selects the tiled rows view,
 * which gets a WatermarkDrawable background and the map's transparency as its alpha. A type of 0
 * selects the single-text view instead, and is_show false hides the whole watermark. A layout pass
 * follows each push before the child views are read, except after the final hide, which is checked
 * on the watermark itself.
 */
package com.tencent.wemeet.module.settings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import android.view.View;
import com.tencent.wemeet.module.settings.modules.SettingsModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.base.widget.WatermarkDrawable;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-meeting global watermark: placed over the meeting, shown and hidden by the core, one text or tiled rows by its type. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingGlobalWatermarkViewTest {
    @Test
    public void watermarkShowsAsRowsOrSingleTextAndHides() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        InMeetingGlobalWatermarkView watermark = AppStart.addContainerExtension(SettingsModuleRuntime.INSTANCE, container,
                InMeetingFloatContainer.kInMeetingGlobalWatermarkExtensionId);
        // The extension is attached directly to the container it was created for, not nested under
        // another view.
        assertSame(container, watermark.getParent());
        // the video list captures the watermark through the activity's registry
        assertSame(watermark, activity.getProviderRegistry().get(provider.WaterMarkBitmapProvider.class));
        ShadowLocalStatefulViewModel vm = AppStart.vm(watermark);
        // With is_show true and type 1, the multi-row layout should be the one shown.
        vm.setProp(101000, show(true, 1));
        AppStart.layOut(watermark);
        View rows = watermark.getBinding().inImmersiveModeMeetingMultRowsWatermark;
        View single = watermark.getBinding().inMeetingSingleWatermark;
        assertEquals(View.VISIBLE, watermark.getVisibility());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, single.getVisibility());
        assertTrue(rows.getBackground() instanceof WatermarkDrawable);
        // The 0.3 transparency from show() is a double, so the rows view's float alpha is compared
        // with a 0.001 tolerance.
        assertEquals(0.3f, rows.getAlpha(), 0.001f);
        vm.setProp(101000, show(true, 0));
        AppStart.layOut(watermark);
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(View.VISIBLE, single.getVisibility());
        // This step needs no layout pass, because only the watermark's own visibility is asserted
        // afterwards.
        vm.setProp(101000, show(false, 0));
        assertEquals(View.GONE, watermark.getVisibility());
    }

    /**
     * The id, md5 and the 0.3 transparency stay the same in every call, so only is_show and the
     * type change between the test's steps.
     */
    private static Map<String, Object> show(boolean isShow, int type) {
        Map<String, Object> data = new HashMap<>();
        data.put("is_show", isShow);
        data.put("watermark_id", "id");
        data.put("watermark_md5", "md5");
        data.put("watermark_type", type);
        data.put("watermark_transparency", 0.3);
        return data;
    }
}
