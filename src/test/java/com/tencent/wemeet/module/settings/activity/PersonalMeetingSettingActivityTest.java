/*
 * Checks the personal meeting room page. It climbs from the password toggle to the settings view
 * that owns the view model and pushes a user map with a meeting id and an empty password. After
 * checking the id text, it turns the toggle on, types a password and clicks the title bar's right
 * container. The last recorded action must carry the pushed id together with the switch on and the
 * typed password.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.PersonalMeetingSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Settings, personal meeting room: the core's meeting id shows; turning the password on, typing
 * one and saving sends the room's settings with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalMeetingSettingActivityTest {
    @Test
    public void savingSendsTheTypedPasswordWithThePushedMeetingId() throws Exception {
        AppStart.acceptPrivacy();
        PersonalMeetingSettingActivity activity = AppStart.route("wemeet://page/personal_meeting_setting");
        View toggle = activity.findViewById(R.id.passwordToggle);
        ViewParent p = toggle.getParent();
        // The toggle sits at some depth below PersonalMeetingSettingView, so the loop climbs
        // parents until it meets one; it assumes such an ancestor exists.
        while (!(p instanceof PersonalMeetingSettingView)) {
            p = p.getParent();
        }
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((PersonalMeetingSettingView) p));
        Map<String, Object> user = new HashMap<>();
        user.put("personal_meeting_id", "123 456 789");
        user.put("password", "");
        // The pushed password is empty, so any password in the saved params must come from typing.
        vm.setProp(101200, user);
        shadowOf(getMainLooper()).idle();
        assertEquals("123 456 789",
                ((TextView) activity.findViewById(R.id.tvPersonalMeetingCode)).getText().toString());

        EditText password = activity.findViewById(R.id.passwordText);
        // The click alone, with no looper idle, must be enough to make the password field visible.
        toggle.performClick();
        assertEquals(View.VISIBLE, password.getVisibility());
        password.setText("2468");
        // The right container is looked up inside titleView, so the click reaches the title bar's
        // own button and not another view with the same id.
        activity.findViewById(R.id.titleView).findViewById(R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action save = actions.get(actions.size() - 1);
        assertEquals(879243226, save.action);
        Map<?, ?> params = (Map<?, ?>) save.params;
        assertEquals("123 456 789", params.get("personal_meeting_id"));
        // password_switch is true only because of the toggle click, and the id is carried over
        // from the push rather than typed.
        assertEquals(true, params.get("password_switch"));
        assertEquals("2468", params.get("password"));
    }
}
