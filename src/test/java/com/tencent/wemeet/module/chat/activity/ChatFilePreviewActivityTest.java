package com.tencent.wemeet.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * File preview in chat: a file opened from the chat whose reader cannot be loaded closes the preview
 * with the "cannot preview" result, so the chat falls back to its own handling; opened with no file
 * the preview just stays, without a result.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFilePreviewActivityTest {
    @Test
    public void readerThatCannotLoadClosesWithTheResult() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set(ChatFilePreviewActivity.CHAT_FILE_PATH, "/sdcard/Download/report.docx");
        ChatFilePreviewActivity activity = AppStart.route("wemeet://page/chat_file_preview", params);
        assertTrue(activity.isFinishing());
        assertEquals(ChatFilePreviewActivity.RESULT_CODE, shadowOf(activity).getResultCode());

        Variant.Map none = Variant.CREATOR.ofMap();
        none.set(ChatFilePreviewActivity.CHAT_FILE_PATH, "");
        ChatFilePreviewActivity empty = AppStart.route("wemeet://page/chat_file_preview", none);
        assertFalse(empty.isFinishing());

        Variant.Map noPath = Variant.CREATOR.ofMap(); // extras without the path key: the same empty-path case
        noPath.set(ChatFilePreviewActivity.FILE_FROM_SOURCE, 1);
        ChatFilePreviewActivity withoutPath = AppStart.route("wemeet://page/chat_file_preview", noPath);
        assertFalse(withoutPath.isFinishing());
    }
}
