/*
 * Routes to the guide, finds its view in the decor tree and drives its view model with pushed
 * props. It first pushes a dialog setup with button location 3 and a countdown, then a list of two
 * pages. Scrolling the page list to its second page must report the page index. The close button
 * must then report the page as a number in text. A second route opens the notification variant,
 * where a pushed true must start the system notification settings screen and finish that activity.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.AfterScheduledMeetingView;
import com.tencent.wemeet.module.schedulemeeting.view.NotificationSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After scheduling, the guide: close sends the page shown (one-based); its notification variant opens the system settings. */
@RunWith(RobolectricTestRunner.class)
public class AfterScheduledMeetingActivityTest {
    @Test
    public void closeSendsThePageShownAndNotificationsOpenSettings() throws Exception {
        AppStart.acceptPrivacy();
        AfterScheduledMeetingActivity guide = AppStart.route("wemeet://page/after_schedule_guide");
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(guide.getWindow().getDecorView(), AfterScheduledMeetingView.class));
        // k is the prefix shared by all of the guide's field names.
        String k = "AfterScheduleDialog";
        vm.setProp(687644, Map.of(k + "UiDataFields_kIntegerType", 1, k + "UiDataFields_kIntegerButtonLocation", 3,
                k + "UiDataFields_kBooleanIsCountdown", true, k + "UiDataFields_kIntegerCountdownTime", 5));
        Map<String, Object> page = Map.of(k + "ImageUrlListFields_kStringImageUrlInfoBackgroundUrl", "");
        // Two pages with empty background urls are enough to give the list a second page to scroll
        // to.
        vm.setProp(372520, List.of(page, page));
        // Laying out the decor view gives the page list a size to scroll in.
        AppStart.layOut(guide.getWindow().getDecorView());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btnCloseType3).getVisibility()); // the core's button location 3

        ((RecyclerView) guide.findViewById(R.id.rvAdvertisementList)).smoothScrollToPosition(1);
        // The smooth scroll runs on the main looper; two seconds of idling let it finish and
        // report.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(689092, AppStart.last(vm).action);
        // The scroll reports the zero-based index as a long, so the second page gives 1L.
        assertEquals(Map.of("current_page", 1L), AppStart.last(vm).params);
        guide.findViewById(R.id.btnCloseType3).performClick();
        assertEquals(804422, AppStart.last(vm).action);
        // Close reports the same page one-based and as a string, so index 1 becomes "2".
        assertEquals(Map.of("page_number", "2"), AppStart.last(vm).params);

        NotificationSettingActivity notify = AppStart.route("wemeet://page/after_schedule_guide_notification_setting");
        // vm is reused and now holds the notification screen's own view model.
        vm = AppStart.vm(AppStart.find(notify.getWindow().getDecorView(), NotificationSettingView.class));
        // No looper idling follows this push: the settings intent and the finish are checked right
        // away.
        vm.setProp(153095, true);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(notify.isFinishing());
    }
}
