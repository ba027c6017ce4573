/*
 * Routes to the interpretation channel page and pushes three channel maps into its view model
 * under prop 404552047. After a refresh, it reads the rows the RecyclerView rendered from that
 * list. The checked row shows its check image, and the others keep theirs INVISIBLE. Tapping an
 * unchecked row sends action 353418479 with that row's text and id, and tapping the same row again
 * sends nothing more. The row of item_type 1 carries a cbBtn whose click sends the same action
 * with its text and enable true. Pushing a new list lets the earlier row be picked again.
 */
package com.tencent.wemeet.module.tordedex.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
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
 * Simultaneous interpretation, channel list: the core lists the channels and the mute switch; a
 * tapped channel (once) and the flipped switch are sent back to the core.
 */
@RunWith(RobolectricTestRunner.class)
public class SimultaneousChannelActivityTest {
    @Test
    public void tappedChannelAndMuteSwitchAreSent() throws Exception {
        AppStart.acceptPrivacy();
        SimultaneousChannelActivity activity = AppStart.route("wemeet://page/simultaneous_channel");
        RecyclerView list = activity.findViewById(R.id.channelList);
        // The view model belongs to the SimultaneousChannelView that hosts the list, so the list's
        // parent is cast before extraction.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((SimultaneousChannelView) list.getParent()));
        vm.setProp(404552047, Arrays.asList(
                channel(1, "Original audio", 4, true),
                channel(2, "English", 4, false),
                channel(3, "Mute original audio", 1, false)));
        // The pushed list is not bound until the refresh's delay has passed and the list has been
        // laid out.
        refresh(list);

        assertEquals(3, list.getChildCount());
        assertEquals("Original audio", ((TextView) list.getChildAt(0).findViewById(R.id.channelName)).getText().toString());
        assertEquals("English", ((TextView) list.getChildAt(1).findViewById(R.id.channelName)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.channelCheckImage).getVisibility());
        // Unchecked rows hide the check image as INVISIBLE, not GONE, so every row keeps the same
        // layout.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.channelCheckImage).getVisibility());

        list.getChildAt(1).performClick();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action picked = actions.get(actions.size() - 1);
        assertEquals(353418479, picked.action);
        assertEquals("English", ((Map<?, ?>) picked.params).get("text"));
        // The id is read as a Number and compared as a long, so the assertion holds whether it is
        // sent as an Integer or a Long; channel() stores it as an Integer.
        assertEquals(2L, ((Number) ((Map<?, ?>) picked.params).get("id")).longValue());
        // The action count is stored here so the check below can prove that the repeat tap added
        // nothing.
        int sent = actions.size();
        list.getChildAt(1).performClick(); // the row already picked: nothing more is sent
        assertEquals(sent, vm.getActions().size());

        // The third row is the mute entry, built with item_type 1; its cbBtn switch is clicked
        // rather than the row itself.
        list.getChildAt(2).findViewById(R.id.cbBtn).performClick();
        actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action mute = actions.get(actions.size() - 1);
        assertEquals(353418479, mute.action);
        assertEquals("Mute original audio", ((Map<?, ?>) mute.params).get("text"));
        assertEquals(true, ((Map<?, ?>) mute.params).get("enable"));

        // the core's new list keeps the original audio: the channel tapped before can be picked again
        vm.setProp(404552047, Arrays.asList(
                channel(1, "Original audio", 4, true),
                channel(2, "English", 4, false)));
        // The replacement list still has English at position 1, so the same child index is tapped
        // again.
        refresh(list);
        sent = vm.getActions().size();
        list.getChildAt(1).performClick();
        // Exactly one new action shows that the earlier pick no longer blocks this tap.
        assertEquals(sent + 1, vm.getActions().size());
    }

    /** The list refreshes 100 ms after the core's last push. */
    private static void refresh(RecyclerView list) {
        // Idling 100 ms lets the delayed refresh run; the exact 1080×1920 measure and layout then
        // make the RecyclerView create its child rows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * In the calls above, channel rows use item_type 4 and the mute row uses 1; every map has
     * enable true, is_custom false and empty tips.
     */
    private static Map<String, Object> channel(int id, String text, int itemType, boolean checked) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("text", text);
        m.put("item_type", itemType);
        m.put("checked", checked);
        m.put("enable", true);
        m.put("is_custom", false);
        m.put("tips_content", "");
        return m;
    }
}
