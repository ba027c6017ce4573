package com.tencent.wemeet.module.chat.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime;
import com.tencent.wemeet.module.chat.view.bullet.NormalBulletRecyclerView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingFloatContainerView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Bullet comments in a meeting: the core has the chat module create its bullet extension in the
 * float container; messages it pushes show as bubbles, a removal list takes bubbles away, the
 * bullet toggle sends its action, and in a webinar the messages show as rows of its list, a notice
 * row with the tip the core gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingBulletControlViewTest {
    private InMeetingBulletControlView control;
    private ShadowLocalStatefulViewModel vm;
    private NormalBulletRecyclerView list;

    private void openBullets() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingFloatContainerView container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        String id = InMeetingFloatContainer.kChatBulletExtensionId;
        control = AppStart.addContainerExtension(ChatModuleRuntime.INSTANCE, container, id);
        assertSame(control, container.getBulletProvider());
        vm = AppStart.vm(control);
        list = control.findViewById(R.id.normalBulletView);
    }

    @Test
    public void pushedBulletsShowAsBubblesAndTheToggleSendsItsAction() throws Exception {
        openBullets();
        vm.setProp(815108, bullet("m1", "Alice", "hello"));
        vm.setProp(815108, bullet("m2", "Bob", "hi all"));
        vm.setProp(815108, bullet("m1", "Alice", "again"));
        // Checked before a layout pass: a layout drops the bubbles pushed out at the top.
        assertEquals(3, list.getChildCount());
        assertEquals("Bob: hi all", textOf(1));

        // A removal list takes away the newest bubble of each listed id.
        Map<String, Object> removal = new HashMap<>();
        removal.put("update_type", 7);
        removal.put("msg_list", Arrays.asList(Map.of("msg_id", "m1")));
        vm.setProp(815108, removal);
        assertEquals(2, list.getChildCount());
        assertEquals("Alice: hello", textOf(0));
        assertEquals("Bob: hi all", textOf(1));

        control.findViewById(R.id.ivBulletShow).performClick();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action toggle = actions.get(actions.size() - 1);
        assertEquals(5, toggle.action);
        assertEquals(true, toggle.params);

        // In a webinar the messages queue up and join the list's rows below its top row.
        vm.setProp(451877, Map.of("is_meeting_webinar", true, "bullet_auto_disappear_time", 8,
                "chat_placeholder_text", ""));
        for (int i = 0; i < 7; i++) vm.setProp(815108, bullet("w" + i, "Carol", "msg " + i));
        Map<String, Object> notice = bullet("n1", "Dave", "");
        notice.put("layout_type", 6);
        notice.put("chat_tips", "Only the host sees this");
        vm.setProp(815108, notice);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView webinar = control.findViewById(R.id.webinarBulletView);
        assertEquals(1 + 8, webinar.getAdapter().getItemCount());
        webinar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        webinar.layout(0, 0, 1080, 1920);
        View row = webinar.findViewHolderForAdapterPosition(1).itemView;
        TextView text = row.findViewById(R.id.tvAllContent);
        assertEquals("Carol: msg 0", text.getText().toString().replace("\u200B", ""));
        TextView tips = webinar.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.tvChatTips);
        assertEquals("Only the host sees this", tips.getText().toString());
    }

    /** A bubble's text; zero-width spaces between the characters let long text wrap anywhere. */
    private String textOf(int row) {
        TextView content = list.getChildAt(row).findViewById(R.id.tvAllContent);
        return content.getText().toString().replace("\u200B", "");
    }


    private static Map<String, Object> bullet(String id, String sender, String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("update_type", 0);
        m.put("msg_type", 0);
        m.put("layout_type", 0);
        m.put("msg_id", id);
        m.put("msg_sender", sender);
        m.put("msg_content", text);
        return m;
    }
}
