/*
 * Opens the meeting, finds CommonNotifyView in its window and pushes one show-notification map
 * into its view model. The map holds a token, a show flag and a nested params map with the title
 * and positive text, each paired with a visibility flag. After the looper drains, the item view is
 * found inside the content of the latest popup window Robolectric recorded. Its title and positive
 * text must match the pushed strings.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

/** Meeting notifications: a notification the core shows appears with its title and its button's text. */
@RunWith(RobolectricTestRunner.class)
public class CommonNotifyViewTest {
    @Test
    public void aShownNotificationCarriesItsTexts() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        CommonNotifyView notify = AppStart.find(meeting.getWindow().getDecorView(), CommonNotifyView.class);

        // Map.of builds immutable maps and rejects null keys and values, so every field here must
        // hold a real value.
        AppStart.vm(notify).setProp(1090405, Map.of(
                "InmeetingNotificationShowNotificationFields_kIntegerToken", 7,
                "InmeetingNotificationShowNotificationFields_kBooleanIsShow", true,
                "InmeetingNotificationShowNotificationFields_kPtrParams", Map.of(
                        "title", "Recording started", "title_visible", true,
                        "positive_text", "Stop", "positive_visible", true)));
        shadowOf(getMainLooper()).idle();

        // The item is searched for in the popup's content, not in the meeting window, and the
        // ShadowApplication cast is what gives access to getLatestPopupWindow.
        CommonNotifyItemView item = AppStart.find(((ShadowApplication) Shadow.extract(meeting.getApplication())).getLatestPopupWindow().getContentView(),
                CommonNotifyItemView.class);
        assertEquals("Recording started", ((TextView) item.findViewById(R.id.title)).getText().toString());
        assertEquals("Stop", ((TextView) item.findViewById(R.id.positiveText)).getText().toString());
    }
}
