package com.tencent.wemeet.module.audio.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.modules.AudioModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The audio list of a meeting joined by phone: the core has the audio module create its
 * phone-call audio list on the meeting screen and pushes the members; the list shows one audio
 * item a member, and each item hands its member to its own view model.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingPhoneCallAudiosViewTest {
    @Test
    public void pushedMembersEachGetAnAudioItemThatSendsItsMember() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        ViewGroup container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        String id = "extension:audio.phone_call_audio_layout";
        InMeetingPhoneCallAudiosView audios = AppStart.extensionView(
                AppStart.createExtension(AudioModuleRuntime.INSTANCE, id, id, container));
        // no container in the build places this extension (no layout or container names its id):
        // it is put on the meeting screen's float container, as a container would add it
        container.addView(audios);
        shadowOf(getMainLooper()).idle();

        AppStart.vm(audios).setProp(49466915, Arrays.asList(member("u1", "Alice"), member("u2", "Bob")));
        shadowOf(getMainLooper()).idle();
        RecyclerView list = audios.findViewById(R.id.rvAudioMembers);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getChildCount());

        PhoneCallAudioItemView second = (PhoneCallAudioItemView) list.getChildAt(1);
        List<ShadowLocalStatefulViewModel.Action> actions = AppStart.vm(second).getActions();
        ShadowLocalStatefulViewModel.Action bound = actions.get(actions.size() - 1);
        assertEquals(1, bound.action);
        assertEquals("u2", ((Map<?, ?>) bound.params).get("user_id"));
    }

    private static Map<String, Object> member(String userId, String name) {
        Map<String, Object> m = new HashMap<>();
        m.put("user_id", userId);
        m.put("nickname", name);
        return m;
    }
}
