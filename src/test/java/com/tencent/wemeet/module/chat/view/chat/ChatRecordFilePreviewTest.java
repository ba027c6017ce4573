/*
 * Checks the hand-off from the record page to the file preview. Setting a preview payload with a
 * file path on the record view's view model must start `ChatFilePreviewActivity` with that path as
 * an extra. The intent Robolectric recorded is then used to build the preview activity itself, so
 * the second half runs on exactly what the page sent. The preview is expected to finish with its
 * result code.
 */
package com.tencent.wemeet.module.chat.view.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.activity.ChatFilePreviewActivity;
import com.tencent.wemeet.module.chat.activity.ChatRecordActivity;
import com.tencent.wemeet.runner.AppStart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat records: a file record the core sends to preview opens the file preview with its path. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordFilePreviewTest {
    @Test
    public void previewNavigationHandsThePathToThePreview() throws Exception {
        AppStart.acceptPrivacy();
        ChatRecordActivity activity = AppStart.route("wemeet://page/chat_record");
        ChatRecordView view = (ChatRecordView) activity.findViewById(R.id.recordList).getParent();
        // The payload pairs action value 2 with a file info map, and its path is the string the
        // intent extra must carry.
        AppStart.vm(view).setProp(284125781,
                Map.of("action", 2, "file_info", Map.of("path", "/sdcard/Download/report.docx")));
        // The view model delivers the property on the main looper, and the page starts the preview
        // only after this idle.
        shadowOf(getMainLooper()).idle();

        // `getNextStartedActivity` takes the earliest intent recorded since the app started and
        // removes it from the queue; if nothing started, it returns null and the next line fails.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatFilePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/Download/report.docx", next.getStringExtra(ChatFilePreviewActivity.CHAT_FILE_PATH));
        // the reader cannot open the file here, so the preview closes with its result
        ChatFilePreviewActivity preview = Robolectric.buildActivity(ChatFilePreviewActivity.class, next).setup().get();
        assertTrue(preview.isFinishing());
        // The result code is read from the activity's shadow, which keeps the value passed to
        // `setResult`.
        assertEquals(ChatFilePreviewActivity.RESULT_CODE, shadowOf(preview).getResultCode());
    }
}
