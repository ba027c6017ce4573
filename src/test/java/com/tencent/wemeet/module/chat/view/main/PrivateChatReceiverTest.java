/*
 * Checks that opening a private chat from the meeting page hands the chosen member to the chat's
 * receiver row exactly once. The test routes to the in-meeting chat page with the private flag and
 * a user id, idles the looper and finds the `ChatReceiverView` by searching the window's view
 * tree. It then counts the actions with code 213502 recorded on that view's view model.
 */
package com.tencent.wemeet.module.chat.view.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Private chat from the meeting: the chat's receiver row takes the chosen member once (213502). */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatReceiverTest {
    /**
     * Depth-first, parent-before-children search that returns the first match in child order, or
     * null when no view in the subtree matches.
     */
    private static ChatReceiverView find(View v) {
        if (v instanceof ChatReceiverView) return (ChatReceiverView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ChatReceiverView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void privateChatHandsTheMemberToTheReceiverRow() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("child_view_page", "chatting");
        params.set("is_private_chat", true);
        params.set("user_id", "u-7");
        Activity meeting = AppStart.route("wemeet://page/inmeeting", params);
        // Idling runs the page's posted start-up work before the receiver is searched for and its
        // actions are counted.
        shadowOf(getMainLooper()).idle();

        ChatReceiverView receiver = find(meeting.getWindow().getDecorView());
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(receiver));
        // The test counts the actions rather than checking for one, so a repeated hand-off gives 2
        // and fails.
        long handed = vm.getActions().stream().filter(a -> a.action == 213502).count();
        assertEquals(1, handed);
    }
}
