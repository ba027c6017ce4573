/*
 * Opens the meeting, then navigates to the notice route through the app's router service. The
 * sheet shows up as a fragment of the meeting activity under its tag. The test pushes UI strings
 * and notice info to the notice view's model and checks the title. It then types a notice, clicks
 * send and reads the sent action.
 */
package com.tencent.wemeet.module.chat.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.NoticeEditText;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting notice: the sheet the meeting opens on the notice route shows the core's texts, and a typed notice is sent. */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {
    @Test
    public void pushedTitleShowsAndTheTypedNoticeIsSent() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        // The notice is opened from the router with a null map as params and the default flag; the
        // idle that follows lets the fragment attach before its view is read.
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/meeting_notice",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        View sheet = meeting.getSupportFragmentManager().findFragmentByTag("chatting_notice_fragment").requireView();
        EditText input = AppStart.find(sheet, NoticeEditText.class);
        View notice = AppStart.find(sheet, com.tencent.wemeet.module.chat.view.NoticeMainView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(notice);
        Map<String, Object> ui = new HashMap<>();
        // Each UI key gets its own short name as its value, so Title showing proves the title key
        // is the one read.
        for (String k : new String[] {"Title", "Cancel", "Edit", "Send", "Placeholder", "SetTopDisplay"}) {
            ui.put("MeetingNoticeUiDataFields_kString" + k + "Str", k);
        }
        vm.setProp(219612, ui);
        Map<String, Object> info = new HashMap<>();
        // Edit mode on, no content yet and a maximum of 100; the 13-character notice typed below
        // fits well within it.
        info.put("MeetingNoticeMeetingNoticeInfoFields_kBooleanIsEdit", true);
        info.put("MeetingNoticeMeetingNoticeInfoFields_kArrayNoticeContent", Collections.emptyList());
        info.put("MeetingNoticeMeetingNoticeInfoFields_kIntegerMaxLength", 100);
        vm.setProp(415870, info);
        assertEquals("Title", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());

        input.setText("Break at 3 pm");
        notice.findViewById(R.id.pushBtn).performClick();
        ShadowLocalStatefulViewModel.Action sent = AppStart.last(vm);
        assertEquals(312581, sent.action);
        // The params are the typed text as a plain string.
        assertEquals("Break at 3 pm", sent.params);
    }
}
