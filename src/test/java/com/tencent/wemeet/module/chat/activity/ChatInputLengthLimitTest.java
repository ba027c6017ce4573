/*
 * Checks that the chat input caps its length. The test opens the in-meeting page straight onto the
 * chat page and sets a text 5 characters over the limit. It then reads the field back and the
 * actions recorded by the chat input container's view model.
 */
package com.tencent.wemeet.module.chat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** The chat input keeps at most 3000 characters and tells the view model when it cuts the rest. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputLengthLimitTest {
    @Test
    public void textOverTheLimitIsCutAndReported() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        // This parameter makes the meeting screen open on its chat page, so the input field
        // exists.
        params.set("child_view_page", "chatting");
        Activity meeting = AppStart.route("wemeet://page/inmeeting", params);
        shadowOf(getMainLooper()).idle();

        EditText input = meeting.findViewById(R.id.inputText);
        StringBuilder text = new StringBuilder();
        // The text repeats a to z for 3005 characters, so the cut removes exactly the last 5
        // characters.
        for (int i = 0; i < 3005; i++) text.append((char) ('a' + i % 26));
        input.setText(text);
        shadowOf(getMainLooper()).idle();

        assertEquals(3000, input.getText().length());
        ShadowLocalStatefulViewModel vm =
                Shadow.extract(MVVMViewKt.getViewModel((MVVMView<?>) meeting.findViewById(R.id.chatInputContainer)));
        List<Integer> ids = new ArrayList<>();
        for (ShadowLocalStatefulViewModel.Action a : vm.getActions()) ids.add(a.action);
        // The cut is reported exactly once for this single oversized text.
        assertEquals(1, java.util.Collections.frequency(ids, 928081));
        ShadowLocalStatefulViewModel.Action last = vm.getActions().get(vm.getActions().size() - 1);
        assertEquals(1055827, last.action);
        // The last action carries the text after the cut, which is the first 3000 characters as
        // built, not the full 3005.
        assertEquals(text.substring(0, 3000), last.params);
    }
}
