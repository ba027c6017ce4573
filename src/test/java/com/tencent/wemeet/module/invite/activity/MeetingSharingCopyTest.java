/*
 * Reuses the share sheet helpers from MeetingSharingActivityTest to open the sheet and reach its
 * view model. It then pushes a state map with state 1 and a message under data, and checks that
 * this message becomes the text of the clipboard's primary clip.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An invitation the core pushes while no app share is pending goes to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSharingCopyTest {
    @Test
    public void pushedInvitationIsCopiedToTheClipboard() throws Exception {
        MeetingSharingActivity activity = MeetingSharingActivityTest.openShareSheet();
        ShadowLocalStatefulViewModel vm = MeetingSharingActivityTest.sheetViewModel(activity);

        Map<String, Object> data = new HashMap<>();
        data.put("message", "Join my meeting: 123456789");
        Map<String, Object> state = new HashMap<>();
        state.put("state", 1);
        state.put("data", data);
        // The message sits in a nested data map inside the pushed state map, next to state 1.
        vm.setProp(android.R.attr.theme, state);
        shadowOf(getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns null when nothing was copied, in which case this line throws
        // NullPointerException instead of failing the assertion.
        assertEquals("Join my meeting: 123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
