/*
 * Routes to the in-meeting screen, builds the easter-egg and capacity-row extensions against the
 * float container, and lays each one out on its own, without attaching it to the content root. It
 * checks that their named children start GONE while no prop has been pushed, and that the toast's
 * container sits inside the content pane. It then adds the docs toolbar extension and shows that
 * its new mark stays GONE until one boolean prop is set true on that view's view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tencent.wemeet.module.advertisements.modules.AdvertisementsModuleRuntime;
import com.tencent.wemeet.module.business.modules.BusinessModuleRuntime;
import com.tencent.wemeet.module.docs.modules.DocsModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Meeting extensions open without what nobody asked for yet: the easter egg's toast and pendant,
 * the capacity row's guide and tip buttons, the docs button's new mark, which shows when its core says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionStartViewsCTest {
    @Test
    public void extensionPromptsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View floats = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        // Each id is passed twice to createExtension, as in the other extension tests.
        String eggId = "extension:advertisements.easter_egg", capacityId = "extension:business.capacity_meeting_info";
        View egg = AppStart.extensionView(AppStart.createExtension(AdvertisementsModuleRuntime.INSTANCE, eggId, eggId, floats));
        View capacity = AppStart.extensionView(AppStart.createExtension(BusinessModuleRuntime.INSTANCE, capacityId, capacityId, floats));
        // Each extension view is laid out as its own root, so sizes and visibilities are settled
        // without joining the activity's content.
        AppStart.layOut(egg);
        AppStart.layOut(capacity);
        int[] eggHidden = {com.tencent.wemeet.module.advertisements.R.id.clAdvertisementContent,
                com.tencent.wemeet.module.advertisements.R.id.ivPendantClose,
                com.tencent.wemeet.module.advertisements.R.id.tvAdvertisementTitle};
        // assertVisibility takes the root to search and the ids, here the content pane, pendant
        // close button and title.
        AppStart.assertVisibility(View.GONE, egg, eggHidden);
        // the toast's box hides and shows with the content pane the toast prop toggles
        assertEquals(com.tencent.wemeet.module.advertisements.R.id.clAdvertisementContent, ((View) egg.findViewById(
                com.tencent.wemeet.module.advertisements.R.id.llAdvertisementContainer).getParent()).getId());
        // The capacity row's guide and info buttons are checked one by one rather than through
        // assertVisibility.
        assertEquals(View.GONE, capacity.findViewById(com.tencent.wemeet.module.business.R.id.guideBtn).getVisibility());
        assertEquals(View.GONE, capacity.findViewById(com.tencent.wemeet.module.business.R.id.infoBtn).getVisibility());

        // The docs view is added to the in-meeting toolbar by its Toolbar id; the final argument
        // is passed through unchanged.
        View docs = AppStart.addToolbarExtension(DocsModuleRuntime.INSTANCE,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), Toolbar.kDocsExtensionId, 5);
        // This newIcon is the docs module's own R id, distinct from the red packet module's id of
        // the same name.
        View newMark = docs.findViewById(com.tencent.wemeet.module.docs.R.id.newIcon);
        assertEquals(View.GONE, newMark.getVisibility());
        // The new mark is read right after setProp with no looper idle, so the view must apply
        // this prop synchronously.
        AppStart.vm(docs).setProp(1106009347, true);
        assertEquals(View.VISIBLE, newMark.getVisibility());
    }
}
