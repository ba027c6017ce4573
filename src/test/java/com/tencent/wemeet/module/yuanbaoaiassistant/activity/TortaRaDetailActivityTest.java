/*
 * Routes to the assistant detail page with a one-entry parameter map holding the page url, then
 * takes the detail view from the content frame and its inner browser. Three actions on the
 * browser's view model shadow are checked in order. The first is the load sent while the page
 * opened, carrying the routed url. The second is sent by the header's left view and carries the
 * plugin name and a numeric action. The third is sent by the refresh entry of the latest popup
 * window. The looper is idled after each click before the action list is read again.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantDetailInnerBrowserView;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaDetailView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.RuntimeEnvironment;

/**
 * The AI assistant's detail page, opened through the module's route with a page url: the browser asks its view
 * model to load that url; a tap on the header's more button tells the assistant plugin, and "refresh" in the menu
 * that opens asks for a reload.
 */
@RunWith(RobolectricTestRunner.class)
public class TortaRaDetailActivityTest {
    @Test
    public void routedUrlLoadsAndTheMoreMenuRefreshes() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("url", "https://meeting.example/ai/detail");
        // The url set in the params is the one later expected in the load action, so the two must
        // stay equal.
        TortaRaDetailActivity activity = AppStart.route("wemeet://page/melvitro_ai_assistant/ai_assistant_detail", params);
        TortaRaDetailView detail = (TortaRaDetailView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TortaRaAssistantDetailInnerBrowserView browser = detail.getBrowserView();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(browser));

        // No idle runs before this read, so the load is expected to be recorded by the time the
        // route returns.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action load = actions.get(actions.size() - 1);
        assertEquals(2000, load.action);
        assertEquals("https://meeting.example/ai/detail", ((Map<?, ?>) load.params).get("url"));

        // The header's left view acts as the more button; after its click the newest action wraps
        // the request in a map naming the plugin module and the action number.
        browser.getWebHeaderView().getLeftView().performClick();
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action more = actions.get(actions.size() - 1);
        assertEquals(2, more.action);
        assertEquals("TortaRaAssistantPlugin", ((Map<?, ?>) more.params).get("module"));
        assertEquals(475, ((Number) ((Map<?, ?>) more.params).get("action")).intValue());

        // Takes the application's most recent popup as the menu this click opened; any other popup
        // shown in between would be picked instead.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.layoutRefresh).performClick();
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        assertEquals(2003, actions.get(actions.size() - 1).action);
    }
}
