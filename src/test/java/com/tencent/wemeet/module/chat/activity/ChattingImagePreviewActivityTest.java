/*
 * Runs the chat-record download page through to the image preview. The test opens the download
 * route with the file info packed into a Variant in the bundle. It then builds the activity that
 * route started and pushes a prop that makes that page start the preview. On the preview it polls
 * until the large-image request shows up and checks the loading state, then pushes a download-done
 * result and checks the shown state. A second preview, built from the same intent, checks an empty
 * large path. The find helper picks the first action with a given id.
 */
package com.tencent.wemeet.module.chat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ChatNavigationKt;
import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.ChatDownloadView;
import com.tencent.wemeet.module.chat.view.main.msg.image_message.ChattingImagePreviewView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.VariantKt;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Chat records, an image file: the download page opens the image preview when the core says so;
 * the preview asks the core for the large image, and shows it (loading gone, save button shown)
 * once the core reports the download done.
 */
@RunWith(RobolectricTestRunner.class)
public class ChattingImagePreviewActivityTest {
    /**
     * Both previews come from the one intent the download page started, so the second one repeats
     * the same request before its own result is pushed.
     */
    @Test
    public void previewRequestsTheLargeImageAndShowsItWhenDownloaded() throws Exception {
        // The Application is kept so the route can be opened from it and its next started activity
        // can be read.
        Application app = AppStart.acceptPrivacy();
        Variant.Map fileInfo = Variant.CREATOR.newMap();
        fileInfo.set("title", "photo.png");
        fileInfo.set("path", "/data/files/photo.png");
        Variant.Map data = Variant.CREATOR.newMap();
        data.set("file_info", fileInfo);
        Bundle extras = new Bundle();
        // The file info, a title and a path, is nested under file_info inside the im_file_extra
        // variant.
        VariantKt.putVariant(extras, "im_file_extra", data);
        // Opening the route only records a started intent; the idle and buildActivity call that
        // follow create the activity from it.
        ChatNavigationKt.openRoute(app, "wemeet://page/chatrecord/chat_file_download", extras, 0);
        shadowOf(getMainLooper()).idle();
        ChatRecordDownloadActivity download = (ChatRecordDownloadActivity) Robolectric
                .buildActivity(ChatRecordDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        ChatDownloadView downloadView = download.findViewById(R.id.chatRecordDownload);
        ShadowLocalStatefulViewModel downloadVm = Shadow.extract(MVVMViewKt.getViewModel(downloadView));
        // Setting 550532 to true is what makes the download page start the preview; the next
        // intent is then read from the download activity's shadow.
        downloadVm.setProp(550532, true);
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(download).getNextStartedActivity();
        assertEquals(ChattingImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        ChattingImagePreviewActivity preview =
                Robolectric.buildActivity(ChattingImagePreviewActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // the preview view is the page's root (the one the activity pads and hands permission results to)
        ChattingImagePreviewView root = preview.findViewById(R.id.chatImagePreview);
        // The preview view must be the first child of the content frame, not nested deeper.
        assertSame(root, ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0));
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(root));
        // Up to 100 rounds of 20 ms, about two seconds in all; if the request still hasn't come,
        // find below fails with the count of actions sent.
        for (int i = 0; i < 100 && vm.getActions().stream().noneMatch(a -> a.action == 258530397); i++) {
            Thread.sleep(20); // the preview first checks on the IO dispatcher whether the file is there
            shadowOf(getMainLooper()).idle();
        }
        ShadowLocalStatefulViewModel.Action request = find(vm.getActions(), 258530397);
        // The request's params are a map whose download_type is large.
        assertEquals("large", ((Map<?, ?>) request.params).get("download_type"));
        // While waiting for the download, loading shows and the save button stays hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutLoading).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ivSaveLocal).getVisibility());

        Map<String, Object> done = new HashMap<>();
        // A done result: code 0, type large, progress 1.0, and a one-item msg_content list holding
        // the large_path.
        done.put("download_result", 0);
        done.put("download_type", "large");
        done.put("progress", 1.0);
        done.put("msg_content", Collections.singletonList(Collections.singletonMap("large_path", "/data/files/photo.png")));
        vm.setProp(30730729, done);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.layoutLoading).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivSaveLocal).getVisibility());

        // a second preview whose download is reported done with an empty large_path shows no save button
        ChattingImagePreviewView root2 = Robolectric.buildActivity(ChattingImagePreviewActivity.class, next)
                .setup().get().findViewById(R.id.chatImagePreview);
        // The second preview has its own view model, so its actions are polled afresh.
        ShadowLocalStatefulViewModel vm2 = Shadow.extract(MVVMViewKt.getViewModel(root2));
        for (int i = 0; i < 100 && vm2.getActions().stream().noneMatch(a -> a.action == 258530397); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Called only for its assertion: it fails if the second preview never sent the request.
        find(vm2.getActions(), 258530397);
        // The same done map is reused with only large_path blanked, so result, type and progress
        // stay as before and the save button's state turns on the path alone.
        done.put("msg_content", Collections.singletonList(Collections.singletonMap("large_path", "")));
        vm2.setProp(30730729, done);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, root2.findViewById(R.id.layoutLoading).getVisibility());
        assertEquals(View.GONE, root2.findViewById(R.id.ivSaveLocal).getVisibility());
    }

    /**
     * Returns the first match in send order; otherwise it fails, reporting the id and how many
     * actions were sent.
     */
    private static ShadowLocalStatefulViewModel.Action find(List<ShadowLocalStatefulViewModel.Action> actions, int id) {
        for (ShadowLocalStatefulViewModel.Action a : actions) {
            if (a.action == id) return a;
        }
        throw new AssertionError("no action " + id + " in " + actions.size() + " sent");
    }
}
