package com.tencent.wemeet.module.member.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.modules.MemberModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting toolbar's member button: the core has the member module create its toolbar
 * extension and adds it to the toolbar; the member count it pushes shows on the button, and a click
 * goes to the button's view model, whose answer (the member list's route) opens the member list.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberIconToolbarTest {
    private static final String MEMBER_EXTENSION = "extension:member";
    private static final int PROP_MEMBER_TEXT = 1020139076;
    private static final int PROP_ROUTE_RESULT = 792708476;
    private static final int ACTION_CLICK = 634185682;

    @Test
    public void memberButtonJoinsToolbarShowsCountAndOpensTheList() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);

        // As the core does: the member module creates its extension in the toolbar, then the toolbar adds it.
        MemberIconView icon = AppStart.addToolbarExtension(MemberModuleRuntime.INSTANCE, toolbar, MEMBER_EXTENSION, 3);
        assertEquals(toolbar, icon.getParent());

        // the member count the core pushes shows as the button's title
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(icon));
        vm.setProp(PROP_MEMBER_TEXT, "Members(3)");
        shadowOf(getMainLooper()).idle();
        assertEquals("Members(3)", ((TextView) icon.findViewById(R.id.nameMemberIcon)).getText().toString());

        // a click reaches the button's view model; its answer, the member list's route, opens the list
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click throttle
        icon.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(ACTION_CLICK, vm.getActions().get(vm.getActions().size() - 1).action);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_meeting_users"));
        vm.setProp(PROP_ROUTE_RESULT, "wemeet://page/inmeeting/member_list");
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_meeting_users"));
    }
}
