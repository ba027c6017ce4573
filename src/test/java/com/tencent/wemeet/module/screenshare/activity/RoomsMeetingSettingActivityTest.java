package com.tencent.wemeet.module.screenshare.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.RoomsMeetingSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Rooms meeting settings (cast to a Rooms device): the user types the Rooms code and taps OK; the
 * typed code is sent to the core as a typed-in query with an empty password.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsMeetingSettingActivityTest {
    @Test
    public void typedRoomsCodeIsQueried() throws Exception {
        AppStart.acceptPrivacy();
        RoomsMeetingSettingActivity activity = AppStart.route("wemeet://page/rooms_meeting_setting");
        RoomsMeetingSettingView view = activity.findViewById(R.id.roomsMeetingSettingView);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        ((EditText) view.findViewById(R.id.etMeetingCode)).setText("482913");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // the OK button takes one tap a second
        view.findViewById(R.id.btnRoomsMeetingJoin).performClick();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action query = actions.get(actions.size() - 1);
        assertEquals(247972, query.action);
        Map<?, ?> params = (Map<?, ?>) query.params;
        assertEquals("482913", params.get("InputRoomsCodeQueryCastMeetingFields_kStringRoomsCode"));
        assertEquals("", params.get("InputRoomsCodeQueryCastMeetingFields_kStringRoomsPassword"));
    }
}
