/*
 * Walks three personal meeting room pages in one test. Each page is opened by route and checked
 * through its own view model shadow using AppStart.vm and AppStart.last. On the info page, the
 * rows and the change link each record a distinct action. The room name page cuts typed text at
 * its first space and sends the result on apply. The password page reveals its input when the
 * switch turns on and sends the switch state and password together on save.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personal meeting room's sub-pages: the info rows reach the core; a new room name is cut at its first space; a typed password is saved with the switch. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMeetingInfoSettingActivityTest {
    @Test
    public void subPagesSendWhatTheUserChanged() throws Exception {
        AppStart.acceptPrivacy();
        Activity info = AppStart.route("wemeet://page/personal_meeting_info_setting");
        // The info page's view model is found through the parent of the meeting code row.
        ShadowLocalStatefulViewModel infoVm = AppStart.vm(info.findViewById(R.id.pmiMeetingCode).getParent());
        // The pushed map sets the text of the meeting code row's change link, which is tapped
        // below.
        infoVm.setProp(383564359, Collections.singletonMap("meeting_code_change_button", "Change"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the row's click throttle
        // Each click is asserted straight after it without idling, so these actions are recorded
        // synchronously.
        info.findViewById(R.id.pmiMeetingRoomName).performClick();
        assertEquals(689850925, AppStart.last(infoVm).action);
        info.findViewById(R.id.pmiMeetingCode).findViewById(R.id.tvClickText).performClick();
        assertEquals(988176414, AppStart.last(infoVm).action);
        info.findViewById(R.id.pmiMeetingUrl).performClick();
        assertEquals(199771724, AppStart.last(infoVm).action);
        Activity name = AppStart.route("wemeet://page/personal_meeting_mobile_room_name_setting");
        EditText input = name.findViewById(R.id.roomNameInput);
        // Setting Alpha Beta leaves Alpha in the field, because everything from the first space on
        // is dropped as the text is set.
        input.setText("Alpha Beta");
        assertEquals("Alpha", input.getText().toString());
        name.findViewById(R.id.applyButton).performClick();
        ShadowLocalStatefulViewModel.Action apply = AppStart.last(AppStart.vm(input.getParent()));
        assertEquals(29219415, apply.action);
        // The trimmed text, not what was typed, is sent under pmi_name.
        assertEquals("Alpha", ((Map<?, ?>) apply.params).get("pmi_name"));
        Activity password = AppStart.route("wemeet://page/personal_meeting_password_setting");
        ShadowLocalStatefulViewModel vm = AppStart.vm(password.findViewById(R.id.tvSave).getParent());
        // With password_switch false, the input area starts GONE.
        vm.setProp(730332044, Collections.singletonMap("password_switch", false));
        assertEquals(View.GONE, password.findViewById(R.id.passwordInputArea).getVisibility());
        // The click targets the inner sbDynamic switch view inside the uikit switch row, not the
        // row itself.
        password.findViewById(R.id.passwordSwitch).findViewById(com.tencent.wemeet.uikit.R.id.sbDynamic).performClick();
        assertEquals(View.VISIBLE, password.findViewById(R.id.passwordInputArea).getVisibility());
        ((EditText) password.findViewById(R.id.etPassword)).setText("1357");
        password.findViewById(R.id.tvSave).performClick();
        assertEquals(6154808, AppStart.last(vm).action);
        // Save sends one map holding both keys: the switch, now true, and the typed 1357.
        assertEquals(true, ((Map<?, ?>) AppStart.last(vm).params).get("password_switch"));
        assertEquals("1357", ((Map<?, ?>) AppStart.last(vm).params).get("password"));
    }
}
