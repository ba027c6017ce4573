package com.tencent.wemeet.module.historicalmeetings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** A past meeting's details page: the core's promotion tip shows once a layout finds the details fit on the screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingPromotionTipTest {
    @Test
    public void promotionTipShowsWhenTheDetailsFitTheScreen() throws Exception {
        AppStart.acceptPrivacy();
        HistoryMeetingDetailInfoActivity activity = AppStart.route("wemeet://page/history/meeting_info");
        HistoryMeetingInfoView view = (HistoryMeetingInfoView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> tip = new HashMap<>();
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kStringRawText", "Upgrade for longer meetings");
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kIntegerStartPosition", -1);
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kIntegerEndPosition", -1);
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kStringHighLightText", "");
        vm.setProp(166052, tip);
        view.requestLayout();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, view.findViewById(R.id.clPromotion).getVisibility());
        assertEquals("Upgrade for longer meetings",
                ((TextView) view.findViewById(R.id.tvPromotionTip)).getText().toString());
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(179036, actions.get(actions.size() - 1).action);
    }
}
