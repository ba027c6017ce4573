package com.tencent.wemeet.module.handsup.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.modules.MemberModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting toolbar's hands-up button: the core has the member module create the
 * "extension:handsup" view inside the toolbar and adds it; the pushed raised/lowered state and
 * title show on the button, and a click sends its raise/lower action to the button's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class HandsupToolbarTest {
    @Test
    public void handsUpButtonJoinsTheToolbarShowsItsStateAndClickSendsTheAction() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);

        // as the core does: the module creates its extension in the toolbar, then the toolbar adds it
        HandsupIconView handsup = AppStart.addToolbarExtension(MemberModuleRuntime.INSTANCE, toolbar, Toolbar.kHandsUpExtensionId, 3);
        assertNotNull(handsup);
        assertEquals(toolbar, handsup.getParent());
        assertEquals(View.VISIBLE, handsup.getVisibility());

        // the pushed state: 1 = hand raised (shows the hands-down icon), else the hands-up icon
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(handsup));
        ImageView icon = handsup.findViewById(R.id.iv);
        vm.setProp(267091525, 1);
        assertEquals(R.drawable.handsdown_toolbar_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        vm.setProp(267091525, 0);
        assertEquals(R.drawable.handsup_toolbar_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        vm.setProp(592468820, "Raise hand (3)");
        assertEquals("Raise hand (3)", ((TextView) handsup.findViewById(R.id.nameTV)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        handsup.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(567268938, actions.get(actions.size() - 1).action);
    }
}
