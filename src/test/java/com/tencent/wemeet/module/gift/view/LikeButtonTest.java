package com.tencent.wemeet.module.gift.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.modules.MemberModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingFloatContainerView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Gifts in a meeting: the core has the member module create the give-like button in the float
 * container and adds it; the pushed like count shows on it, and a press sends the like, a release
 * the click.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void likeButtonJoinsTheMeetingShowsTheCountAndSendsLikes() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingFloatContainerView container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);

        // as the core does: the module creates its extension in the container, the container adds it
        String id = InMeetingFloatContainer.kGiveLikeExtensionId;
        LikeButton like = AppStart.addContainerExtension(MemberModuleRuntime.INSTANCE, container, id);
        assertNotNull(like);
        assertEquals(activity.findViewById(com.tencent.wemeet.sdk.R.id.cornerButtons), like.getParent());

        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(like));
        vm.setProp(897189, "12"); // like count
        assertEquals("12", ((TextView) like.findViewById(R.id.likeCount)).getText().toString());

        long now = SystemClock.uptimeMillis();
        like.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(1072382, actions.get(actions.size() - 1).action); // like sent
        like.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        actions = vm.getActions();
        assertEquals(528413, actions.get(actions.size() - 1).action); // like click
    }
}
