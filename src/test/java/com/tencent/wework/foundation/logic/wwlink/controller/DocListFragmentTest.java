package com.tencent.wework.foundation.logic.wwlink.controller;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.protocol.BatchRequest;
import app.protocol.RecordMessage;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.shadows.ShadowService;
import com.tencent.wework.foundation.common.callback.ICommonPbDataCallback;
import com.tencent.wwlink.R;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** WeWork document picker (the doc list the meeting opens to share a document): its first page as the WeWork SDK answers it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DocListFragmentTest.SdkProfile.class, DocListFragmentTest.SdkDocs.class, DocListFragmentTest.SdkCrypto.class})
public class DocListFragmentTest {
    @Test
    public void firstPageOpensAtTheTopAndTagsExternalCreatorsWithTheirCompany() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // The core has the app set up the WeWork SDK (service 33, event 1), then the list opens as WwLink.showDocListWnd starts it.
        ShadowService.publish(ModuleRuntime.Companion.getApp().getService(33), 1, new HashMap<String, Object>());
        Activity list = Robolectric.buildActivity(BaseContentActivity.class,
                DocListFragment.Companion.createIntent(app, "open-1", 7L)).setup().get();
        View root = list.getWindow().getDecorView();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The top bar's refresh: the refreshed list (paged at the bottom) shows its first document, not its last.
        root.findViewById(R.id.top_bar_left_buttons).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = AppStart.find(root, RecyclerView.class);
        assertEquals(0, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        // The external creator of the first document is tagged with the company, not the name again.
        String content = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        assertTrue(content, content.startsWith("Alice@Acme Corp"));
    }

    /** The SDK's page: 30 documents, the first one by an external creator. */
    static byte[] page() {
        BatchRequest page = new BatchRequest();
        page.items = new RecordMessage[30];
        for (int i = 0; i < page.items.length; i++) {
            RecordMessage doc = page.items[i] = new RecordMessage();
            doc.header = ("doc-" + i).getBytes();
            doc.body = ("Doc " + i).getBytes();
            doc.count = 1;
            doc.extra = (i == 0 ? "Alice" : "Bob").getBytes();
            doc.total = 1700000000;
            doc.enabled = i == 0;
            doc.trailer = (i == 0 ? "Acme Corp" : "").getBytes();
        }
        page.timestamp = 1;
        return MessageNano.toByteArray(page);
    }

    /** WeWork SDK stand-in: a signed-in profile. */
    @Implements(className = "com.tencent.wework.foundation.logic.ProfileManager", isInAndroidSdk = false)
    public static class SdkProfile {
        @Implementation
        protected long nativeGetProfileId() {
            return 1;
        }
    }

    /** WeWork SDK stand-in: the doc list request is answered with one page. */
    @Implements(className = "com.tencent.wework.foundation.logic.WWLinkService", isInAndroidSdk = false)
    public static class SdkDocs {
        @Implementation
        protected void nativeGetDocList(long handle, byte[] request, ICommonPbDataCallback callback) {
            callback.onResult(0, "", page());
        }
    }

    /** WeWork SDK stand-in: the answer arrives as plain bytes. */
    @Implements(className = "com.tencent.wework.foundation.logic.Application", isInAndroidSdk = false)
    public static class SdkCrypto {
        @Implementation
        protected byte[] nativeAesDecrypt(byte[] data, byte[] key) {
            return data;
        }
    }
}
