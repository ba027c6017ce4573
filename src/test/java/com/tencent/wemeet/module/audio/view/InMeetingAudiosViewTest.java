package com.tencent.wemeet.module.audio.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.module.audio.modules.AudioModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-meeting audio tiles: pushed members show as tiles; the shown ones are reported, a swipe pages on. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingAudiosViewTest {
    @Test
    public void pushedMembersShowAsTilesAndASwipeReportsTheNextPage() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // no file registers the video layout type the tiles watch; 0 is the one they show for
        MutableStateFlow<Integer> layoutType = StateFlowKt.MutableStateFlow(0);
        activity.getProviderRegistry().register(provider.VideoLayoutTypeProvider.class, () -> () -> layoutType, false);
        String id = "extension:audio.audio_layout";
        InMeetingAudiosView audios = AppStart.extensionView(AppStart.createExtension(AudioModuleRuntime.INSTANCE, id, id,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer)));
        // no container in the build places this extension: it fills the meeting screen's content
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(audios);
        ShadowLocalStatefulViewModel vm = AppStart.vm(audios);
        List<String> members = new ArrayList<>();
        for (int i = 1; i <= 18; i++) members.add("u" + i);
        vm.setProp(1103456440, members.subList(0, 3));
        shadowOf(getMainLooper()).idle();
        RecyclerView list = audios.findViewById(com.tencent.wemeet.module.audio.R.id.rvAudioMembers);
        assertEquals(3, list.getChildCount());
        ShadowLocalStatefulViewModel.Action third = AppStart.last(AppStart.vm((AudioItemView) list.getChildAt(2)));
        assertEquals(Arrays.asList(1, "u3"), Arrays.asList(third.action, third.params));
        assertEquals(members.subList(0, 3), AppStart.last(vm).params);
        // 16 tiles a page: a swipe to the second page reports the members shown there
        vm.setProp(1103456440, members);
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i <= 9; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, list.getWidth() * (0.9f - Math.min(i, 8) * 0.1f), 100, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(0, members.subList(16, 18)), Arrays.asList(AppStart.last(vm).action, AppStart.last(vm).params));
    }
}
