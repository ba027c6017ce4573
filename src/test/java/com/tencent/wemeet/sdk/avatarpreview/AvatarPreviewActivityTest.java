/*
 * Routes to the avatar preview with a variant map holding user_id, then reads through its shadow
 * the actions the preview's view model receives. The first action, 5, must carry that user_id.
 * After the click throttle window has passed, tapping the more button must add exactly one action,
 * 7.
 */
package com.tencent.wemeet.sdk.avatarpreview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Profile avatar: the preview asks for the avatar with the page's parameters; the more button asks for the menu. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPreviewActivityTest {
    @Test
    public void opensWithItsParametersAndTheMoreButtonAsksForTheMenu() throws Exception {
        AppStart.acceptPrivacy();
        // u-1 is the value checked later in the first action's params.
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("user_id", "u-1");
        AvatarPreviewActivity activity = AppStart.route("wemeet://page/avatar/preview", params);
        AvatarPreviewView view = activity.findViewById(R.id.previewView);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // The opening action is recorded first, before any tap.
        ShadowLocalStatefulViewModel.Action open = vm.getActions().get(0);
        assertEquals(5, open.action);
        assertEquals("u-1", ((Map<?, ?>) open.params).get("user_id"));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's click throttle
        view.findViewById(R.id.ivMore).performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Two actions in total, the open and the menu request, so the tap sent nothing else.
        assertEquals(2, actions.size());
        assertEquals(7, actions.get(1).action);
    }
}
