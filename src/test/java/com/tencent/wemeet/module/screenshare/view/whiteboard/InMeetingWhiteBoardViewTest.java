package com.tencent.wemeet.module.screenshare.view.whiteboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.tencent.wemeet.runner.AppStart;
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
 * Screen share, whiteboard: the meeting screen inflates the whiteboard that the screen-share
 * module's runtime registered (what the share icon asks its host for when the core shows the
 * board); the core's toolbar items show as buttons, and a tap sends the toolbar action with the
 * item's id.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingWhiteBoardViewTest {
    @Test
    public void toolbarItemsFromTheCoreShowAndATapSendsTheItem() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingWhiteBoardView board = (InMeetingWhiteBoardView) activity.getWhiteBoardView();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(board));

        vm.setProp(410100, Arrays.asList(item(1, "Fold"), item(5, "Pen")));
        shadowOf(getMainLooper()).idle();

        InMeetingWhiteBoardToolbar toolbar = board.findViewById(com.tencent.wemeet.module.screenshare.R.id.wbToolbar);
        Button pen = toolbar.findButton(5);
        assertEquals("Pen", pen.getText().toString());

        pen.performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action tap = actions.get(actions.size() - 1);
        assertEquals(608033136, tap.action);
        assertEquals(5, ((Number) ((Map<?, ?>) tap.params).get("id")).intValue());
    }

    private static Map<String, Object> item(int id, String title) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("title", title);
        return m;
    }
}
