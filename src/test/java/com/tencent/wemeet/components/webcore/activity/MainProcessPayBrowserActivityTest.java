package com.tencent.wemeet.components.webcore.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.widget.TextView;

import com.tencent.wemeet.components.webcore.view.PayBrowserView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Payment page (main-process route): without WeChat, opening the pay page or WeChat auth only toasts; the page's toast shows. */
@RunWith(RobolectricTestRunner.class)
public class MainProcessPayBrowserActivityTest {
    @Test
    public void payActionsWithoutWeChatToastAndThePageStays() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // As the system does: the view's bind reaches the app's own WeChat login service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WxLoginService.class),
                Robolectric.setupService(WxLoginService.class).onBind(null));
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("url", "https://pay.example.com/order");
        MainProcessPayBrowserActivity activity = AppStart.route("wemeet://page/pay/main_process_webview", params);
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), PayBrowserView.class));
        String notInstalled = activity.getString(com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed);

        for (int action : new int[]{671, 672}) { // the page's custom actions reach the view as the core's callback
            ShadowDialog.reset();
            vm.setProp(130000, Map.of("callback_action", action, "param", Map.of("url", "https://pay.example.com/x", "type", "1")));
            shadowOf(getMainLooper()).idle();
            assertEquals(notInstalled, toast());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        vm.setProp(130000, Map.of("callback_action", 528, "param", Map.of("msg", "Order paid")));
        shadowOf(getMainLooper()).idle();
        assertEquals("Order paid", toast());
    }

    /** The app's toast on an activity is a dialog. */
    private static String toast() {
        return AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString();
    }
}
