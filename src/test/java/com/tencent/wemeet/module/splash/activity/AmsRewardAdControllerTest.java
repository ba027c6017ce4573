package com.tencent.wemeet.module.splash.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.adnet.ProductConfig;
import com.tencent.wemeet.components.webcore.view.CommonBrowserView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.uikit.dialog.WmProgressDialog;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * A web page asks for a reward video (the core's web command 869, "setConfig"): the browser hands
 * the page's parameters to the reward-ad controller, which sets the ad SDK's test switch, shows the
 * loading dialog while the video loads, and hides it when the ad SDK (here: no ads) reports none.
 */
@RunWith(RobolectricTestRunner.class)
public class AmsRewardAdControllerTest {

    @Test
    public void rewardRequestFromAPageLoadsAndEndsWithNoAd() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map route = Variant.CREATOR.ofMap();
        route.set("url", "https://example.com/reward.html");
        Activity activity = AppStart.route("wemeet://page/operating_activities/main_process_webview", route);
        CommonBrowserView browser = AppStart.find(activity.getWindow().getDecorView(), CommonBrowserView.class);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(browser));

        Map<String, Object> param = new HashMap<>();
        param.put("reward_placement_id", "p1");
        param.put("reward_activity_type", "t1");
        param.put("reward_login_type", 0L);
        param.put("reward_appuid", "u1");
        param.put("ams_test_env_switch", true);
        Map<String, Object> command = new HashMap<>();
        command.put("callback_action", 869);
        command.put("param", param);
        vm.setProp(130000, command);
        shadowOf(getMainLooper()).idle();

        assertTrue(ProductConfig.testAdCgiOn);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof WmProgressDialog);
        assertFalse(loading.isShowing());
    }
}
