/*
 * Routes to the cloud recording settings page and pushes one data map through the shadow view
 * model of CloudRecordSettingView. It checks that the upgrade banner becomes visible with the
 * pushed text. The view is found by walking up from the banner view, and its view model is taken
 * from MVVMViewKt.getViewModel and extracted as a Robolectric shadow. Clicks on the upgrade button
 * and then on the banner must be the last two recorded actions, in that order.
 */
package com.tencent.wemeet.module.record.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordSettingActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Cloud recording settings (wemeet://page/cloud_record_setting): the smart-record card's upgrade
 * banner that the core pushes shows its text; tapping its upgrade button and the banner each send
 * their action to the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordSettingViewTest {
    @Test
    public void theUpgradeBannerShowsAndItsClicksReachTheViewModel() throws Exception {
        AppStart.acceptPrivacy();
        CloudRecordSettingActivity activity = AppStart.route("wemeet://page/cloud_record_setting");
        CloudRecordSettingView view = findSettingView(activity.findViewById(R.id.banner_view));
        // Shadow.extract returns the shadow attached to the real view model object, and that
        // shadow records the actions read at the end.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        // Nested switch data for the smart-record card, sent in the same push as the banner.
        Map<String, Object> smartSwitch = new HashMap<>();
        smartSwitch.put("visible", true);
        smartSwitch.put("name", "Smart recording");
        smartSwitch.put("checked", false);
        smartSwitch.put("enable", true);
        Map<String, Object> banner = new HashMap<>();
        banner.put("v_icon_scene_path", "");
        banner.put("banner_text", "Upgrade for smart recording");
        banner.put("upgrade_btn_visible", true);
        banner.put("upgrade_btn_text", "Upgrade");
        Map<String, Object> data = new HashMap<>();
        data.put("name", "Smart recording");
        data.put("smart_record_switch", smartSwitch);
        data.put("privacy_title", "");
        data.put("privacy_subtitle", "");
        data.put("privacy_visible", false);
        // Sub-items are passed as an empty list rather than left out of the map.
        data.put("smart_record_sub_items", new ArrayList<>());
        data.put("banner_item", banner);
        vm.setProp(722332420, data);
        // Idling a full second lets delayed work from the push run before the banner visibility
        // and text are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_view).getVisibility());
        assertEquals("Upgrade for smart recording",
                ((TextView) activity.findViewById(R.id.bannerDesc)).getText().toString());

        activity.findViewById(R.id.banner_upgrade_btn_view).performClick();
        // Click order matters: the assertions below read the last two actions, so the upgrade
        // button's action comes second to last and the banner's comes last.
        activity.findViewById(R.id.banner_view).performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(396918050, actions.get(actions.size() - 2).action);
        assertEquals(812970632, actions.get(actions.size() - 1).action);
    }

    /**
     * The given view must be a CloudRecordSettingView or sit inside one; the loop returns the
     * first match found going up the parents, starting from the view itself.
     */
    private static CloudRecordSettingView findSettingView(android.view.View v) {
        while (!(v instanceof CloudRecordSettingView)) {
            v = (android.view.View) v.getParent();
        }
        return (CloudRecordSettingView) v;
    }
}
