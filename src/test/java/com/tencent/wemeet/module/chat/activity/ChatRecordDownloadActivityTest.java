/*
 * Follows a file message from routing to its download page and then to the main button click. The
 * test builds file extras and opens the route, then builds the activity from the intent the app
 * started. It checks the actions sent on creation and the title taken from the extras. Next it
 * pushes the file's preview data and checks the size and button. Before clicking, it moves the
 * looper clock forward.
 */
package com.tencent.wemeet.module.chat.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.chat.ChatNavigationKt;
import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.ChatDownloadView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.VariantKt;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Chat records, a file message: its download page opens from the route the record's file item
 * opens, hands the file on to the core, shows the file info the core pushes, and its main
 * (open/download) button sends its action.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordDownloadActivityTest {
    @Test
    public void downloadPageShowsPushedFileAndMainButtonSendsItsAction() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // The page reads a "file_info" map under the extra key im_file_extra, and its "title" and
        // "path" are what the later checks expect.
        Variant.Map fileInfo = Variant.CREATOR.newMap();
        fileInfo.set("title", "report.pdf");
        fileInfo.set("path", "/data/files/report.pdf");
        Variant.Map data = Variant.CREATOR.newMap();
        data.set("file_info", fileInfo);
        Bundle extras = new Bundle();
        VariantKt.putVariant(extras, "im_file_extra", data);
        // as the record's file item (ChatMessageFile.openDownloadPage) opens it
        ChatNavigationKt.openRoute(app, "wemeet://page/chatrecord/chat_file_download", extras, 0);
        shadowOf(getMainLooper()).idle();
        // Under Robolectric, opening the route only records the started intent, so the test takes
        // that intent and creates the activity from it with setup().
        Intent next = shadowOf(app).getNextStartedActivity();
        ChatRecordDownloadActivity activity =
                (ChatRecordDownloadActivity) Robolectric.buildActivity(ChatRecordDownloadActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();

        ChatDownloadView view = activity.findViewById(R.id.chatRecordDownload);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> sent = vm.getActions();
        // Searching by id rather than by position keeps the check independent of the other actions
        // sent on creation.
        ShadowLocalStatefulViewModel.Action handOn = find(sent, 791389);
        assertEquals("/data/files/report.pdf",
                ((Map<?, ?>) ((Map<?, ?>) handOn.params).get("file_info")).get("path"));
        // This action is sent with false when the page opens.
        assertEquals(false, find(sent, 948021).params);
        // The title comes from the extras, before any property push.
        assertEquals("report.pdf", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());

        Map<String, Object> ui = new HashMap<>();
        ui.put("FilePreviewUIDataFields_kStringFileTitle", "report.pdf");
        ui.put("FilePreviewUIDataFields_kStringFileSize", "2.0 MB");
        ui.put("FilePreviewUIDataFields_kBooleanMainButtonVisible", true);
        ui.put("FilePreviewUIDataFields_kStringMainButtonText", "Download");
        ui.put("FilePreviewUIDataFields_kBooleanCancelButtonVisible", false);
        ui.put("FilePreviewUIDataFields_kBooleanFileProcessVisible", false);
        ui.put("FilePreviewUIDataFields_kBooleanStateTextVisible", false);
        // A single map fills the size text and the main button, and hides the cancel button, the
        // progress and the state text.
        vm.setProp(602664, ui);
        shadowOf(getMainLooper()).idle();
        assertEquals("2.0 MB", ((TextView) view.findViewById(R.id.tvChattingFileSize)).getText().toString());
        TextView main = view.findViewById(R.id.btnMain);
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals("Download", main.getText().toString());

        // a device's clock is well past the button's 300 ms click throttle; Robolectric's starts near 0
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.performClick();
        shadowOf(getMainLooper()).idle();
        // After the clock moves forward the click is no longer throttled, so it becomes the last
        // recorded action.
        assertEquals(709171, vm.getActions().get(vm.getActions().size() - 1).action);
    }

    /**
     * Returns the first action with the given id, or fails with the number of actions recorded so
     * far.
     */
    private static ShadowLocalStatefulViewModel.Action find(List<ShadowLocalStatefulViewModel.Action> actions, int id) {
        for (ShadowLocalStatefulViewModel.Action a : actions) {
            if (a.action == id) return a;
        }
        throw new AssertionError("no action " + id + " in " + actions.size() + " sent");
    }
}
