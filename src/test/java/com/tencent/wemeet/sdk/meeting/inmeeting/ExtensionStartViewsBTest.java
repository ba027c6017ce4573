/*
 * Boots the app past the privacy prompt, routes to the in-meeting screen, and builds three module
 * extensions through create. It then checks that six of their child views are GONE before any prop
 * has reached their view models. Next it pushes two props, a map carrying a guide-tips show flag
 * and a bare true, and expects the matching popup and new mark to turn VISIBLE. The helper create
 * builds each extension against the float container and attaches it to the content root when it
 * comes back without a parent. It then lays out the whole window so the visibility reads see a
 * measured tree.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import com.tencent.wemeet.module.aisummary.modules.AiSummaryModuleRuntime;
import com.tencent.wemeet.module.record.modules.RecordModuleRuntime;
import com.tencent.wemeet.module.redpacket.modules.RedPacketModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting extensions open with prompts, badges and bars hidden (AI summary popup and buttons, red packet "new" mark, record bars); a pushed prop shows them. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionStartViewsBTest {
    @Test
    public void extensionPromptsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // Each id string is given to createExtension twice, as its second and third arguments,
        // alongside the module's runtime singleton.
        View summary = create(activity, AiSummaryModuleRuntime.INSTANCE, "extension:ai_summary.ai_summary_status");
        View redPacket = create(activity, RedPacketModuleRuntime.INSTANCE, "extension:red_packet");
        View record = create(activity, RecordModuleRuntime.INSTANCE, "extension:record.record_status");
        View popup = summary.findViewById(com.tencent.wemeet.module.aisummary.R.id.aiSummaryPopupLayout);
        // The array mixes views from all three extensions. If an id is missing from the inflated
        // layout, findViewById returns null and the loop fails with a NullPointerException rather
        // than an assertion message.
        for (View v : new View[] {popup, summary.findViewById(com.tencent.wemeet.module.aisummary.R.id.aiSummaryStart),
                summary.findViewById(com.tencent.wemeet.module.aisummary.R.id.aiSummaryStatusIconAnimation),
                redPacket.findViewById(com.tencent.wemeet.module.redpacket.R.id.newIcon),
                record.findViewById(com.tencent.wemeet.module.record.R.id.inMeetingCloudRecordView),
                record.findViewById(com.tencent.wemeet.module.record.R.id.inMeetingLocalRecordTipsView)}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        // the core's guide tips say show: the popup opens
        AppStart.vm(summary).setProp(182819, Map.of("AISummaryStatusAiSummaryStatusIconGuideTipsFields_kBooleanGuideTipsDataIsShow", true));
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The red packet's new mark sits in the array above only as an anonymous element, so it is
        // looked up again here for the visibility check.
        AppStart.vm(redPacket).setProp(363251258, true);
        assertEquals(View.VISIBLE, redPacket.findViewById(com.tencent.wemeet.module.redpacket.R.id.newIcon).getVisibility());
    }

    private static View create(InMeetingActivity activity, ModuleRuntime module, String id) throws Exception {
        View v = AppStart.extensionView(AppStart.createExtension(module, id, id, activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer)));
        // Only a parentless view is added under android.R.id.content, because ViewGroup.addView
        // throws IllegalStateException for a view that already has a parent.
        if (v.getParent() == null) ((ViewGroup) activity.findViewById(android.R.id.content)).addView(v);
        // Layout runs on the whole decor view after every create, so extensions built earlier are
        // measured again together with the new one.
        AppStart.layOut(activity.getWindow().getDecorView());
        return v;
    }
}
