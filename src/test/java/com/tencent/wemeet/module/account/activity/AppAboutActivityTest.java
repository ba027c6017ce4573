/*
 * Drives the about page through a recording view-model shadow. The test routes to the page and
 * pushes one page-data map under a prop id. It then checks the bound texts and visibilities,
 * clicks the upload-log row and reads the last action the shadow recorded. The shadow is the only
 * link between the test and the page: props go in through it and clicks come out through it.
 */
package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** About: the core's page data shows the version and the rows; the upload-log row sends its action. */
@RunWith(RobolectricTestRunner.class)
public class AppAboutActivityTest {
    @Test
    public void aboutShowsThePushedVersionAndTheUploadLogRowSendsItsAction() throws Exception {
        AppStart.acceptPrivacy();
        AppAboutActivity activity = AppStart.route("wemeet://page/profile/aboutus");
        // The page's root view has no id of its own, so it is reached as the parent of its header
        // view.
        AppAboutsView view = (AppAboutsView) activity.findViewById(R.id.aboutHeaderView).getParent();
        // The extracted shadow lets the test push props and records every action the view sends.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> data = new HashMap<>();
        data.put("is_enable_feed_back", true);
        data.put("feed_back", item("Feedback", null));
        data.put("is_enable_upload_log", true);
        data.put("upload_log", "Upload logs");
        data.put("check_update_text", "Check for updates");
        // Check-update is disabled here, and the test later expects its row to be GONE.
        data.put("is_enable_check_update", false);
        data.put("version_introduce", item("What's new", null));
        data.put("is_has_update", false);
        data.put("version_text", "Version 3.30.1");
        data.put("terms_service", item("Terms of Service", "https://example.invalid/terms"));
        data.put("privacy", item("Privacy Policy", "https://example.invalid/privacy"));
        data.put("and", "and");
        Map<String, Object> openSource = item("Open source", "https://example.invalid/oss");
        // The open-source row carries its own visibility flag inside its item map; false here is
        // why that row is expected to be GONE below.
        openSource.put("is_open_source_visible", false);
        data.put("open_source", openSource);
        // Pushes the whole page map at once. Idling the main looper then runs the posted work that
        // binds it into the views before any assertion reads them.
        vm.setProp(480400, data);
        shadowOf(getMainLooper()).idle();

        TextView version = activity.findViewById(R.id.tvAppVersion);
        TextView uploadLog = activity.findViewById(R.id.tvUploadLog);
        assertEquals("Version 3.30.1", version.getText().toString());
        assertEquals("Upload logs", uploadLog.getText().toString());
        assertEquals(View.VISIBLE, uploadLog.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cpCheckUpdate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvOpenSource).getVisibility());

        // the row drops clicks within 1000 ms of the last one; the emulated clock starts near 0
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        uploadLog.performClick();
        shadowOf(getMainLooper()).idle();

        // Only the newest action is checked, since routing and binding may already have recorded
        // others.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(303428706, actions.get(actions.size() - 1).action);
    }

    /**
     * Builds a titled row map. A null url leaves the "url" key absent rather than mapped to null,
     * as the feedback and what's-new rows show.
     */
    private static Map<String, Object> item(String title, String url) {
        Map<String, Object> m = new HashMap<>();
        m.put("title", title);
        if (url != null) m.put("url", url);
        return m;
    }
}
