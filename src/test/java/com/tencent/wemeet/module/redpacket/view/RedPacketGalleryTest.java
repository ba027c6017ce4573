package com.tencent.wemeet.module.redpacket.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.activity.RedPacketGalleryActivity;
import com.tencent.wemeet.module.redpacket.modules.RedPacketModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.view.discretescrollview.DiscreteScrollView;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * Red packets in a meeting: the red packet module's router opens the gallery; the pushed packets
 * fill its paging list, swiping settles on the next packet and tells the view model its position,
 * a packet's open animation holds the paging only while it runs,
 * and the close button sends its action and closes the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketGalleryTest {
    @Test
    public void galleryShowsPushedPacketsPagesToTheNextAndCloses() throws Exception {
        AppStart.acceptPrivacy();
        RedPacketModuleRuntime.INSTANCE.getRouterService().navigate("wemeet://page/red_packet_gallery",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RedPacketGalleryActivity activity = Robolectric.buildActivity(RedPacketGalleryActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();

        RedPacketGalleryView gallery = activity.findViewById(R.id.clGalleryView);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(gallery));
        Map<String, Object> list = new HashMap<>();
        list.put("red_packet_list", Arrays.asList(packet("t1", 100), packet("t2", 200)));
        list.put("new_message_receive", false);
        vm.setProp(310521349, list);
        DiscreteScrollView pages = activity.findViewById(R.id.rvRedPacket);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRedPacketHint).getVisibility());

        // paging to the second packet: the list snaps on it and the view model hears the position
        pages.smoothScrollToPosition(1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        pages.layout(0, 0, 1080, 1920);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(vm.getActions().toString(), vm.getActions().stream()
                .anyMatch(a -> a.action == 1148495700 && String.valueOf(a.params).contains("1")));

        // the open animation freezes the paging list only while it runs (state 5 starts it, 6 stops it)
        ShadowLocalStatefulViewModel item = AppStart.vm(AppStart.find(pages, RedPacketItemReceiver.class));
        item.setProp(android.R.attr.theme, Map.of("state", 5));
        assertTrue("frozen while the cover animates", pages.isLayoutSuppressed());
        item.setProp(android.R.attr.theme, Map.of("state", 6));
        assertFalse("pages again after the animation", pages.isLayoutSuppressed());

        activity.findViewById(R.id.tvRedPacketCloseImg).performClick();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(427966443, actions.get(actions.size() - 1).action);
        assertTrue(activity.isFinishing());
    }

    private static Map<String, Object> packet(String ticket, int sendTime) {
        Map<String, Object> m = new HashMap<>();
        m.put("ticket", ticket);
        m.put("send_time", sendTime);
        return m;
    }
}
