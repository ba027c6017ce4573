package com.tencent.wemeet.module.docs.plugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.module.docs.activity.MainDocsListWebViewActivity;
import com.tencent.wemeet.module.docs.view.DocsListView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The docs list page's plugin: a subject update from the page (action 617) shows in the header's
 * title. The router's docs page (DocsListWebViewActivity) runs its view models in the web process,
 * which one Robolectric process is not, so the router's intent opens the main-process twin
 * (MainDocsListWebViewActivity), which hosts the same DocsListView.
 */
@RunWith(RobolectricTestRunner.class)
public class DocWebPluginTest {
    @Test
    public void subjectUpdateFromThePageShowsInTheHeader() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("docs_list_url", "https://example.com/docs");
        params.set("subject", "Old subject");
        AppStart.navigate("wemeet://page/docs", params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.setClass(RuntimeEnvironment.getApplication(), MainDocsListWebViewActivity.class);
        MainDocsListWebViewActivity page = Robolectric.buildActivity(MainDocsListWebViewActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        DocsListView docs = AppStart.find(page.getWindow().getDecorView(), DocsListView.class);
        TextView title = docs.getWebViewHeaderView().findViewById(R.id.tvTitle);
        assertEquals("Old subject", title.getText().toString());

        // The core loads the page's docs plugin, then hands on the page's subject update.
        ShadowLocalStatefulViewModel vm = AppStart.vm(docs);
        vm.setProp(3000, "DocsWebViewPlugin");
        vm.setProp(130000, Map.of("callback_action", 617, "module", "DocsWebViewPlugin", "param", "New subject"));
        shadowOf(getMainLooper()).idle();
        assertEquals("New subject", title.getText().toString());
    }
}
