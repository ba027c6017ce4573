/*
 * Routes to the schedule page and finds its SimultaneousDetailView. It then pushes a template
 * prop, with interpretation enabled and two interpreters, onto the view model of the schedule
 * container view. After layout, both interpreter rows must exist, and the second row must show its
 * phone through the formatted phone string resource and its two language names in order.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Schedule from a template with simultaneous interpretation: one row per interpreter, their phone and two languages. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTranslatorRowsTest {
    /**
     * Builds one interpreter entry with a fixed area code and a two-entry language list; the first
     * language is read from tvLang1 and the second from tvLang2.
     */
    private static Map<String, Object> interpreter(String phone, String lang1, String lang2) {
        return Map.of("phone_area", "+86", "phone_no", phone,
                "language_list", List.of(Map.of("name", lang1), Map.of("name", lang2)));
    }

    @Test
    public void templateInterpretersShowAsRows() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/premeeting/schedule");
        SimultaneousDetailView si = AppStart.find(activity.getWindow().getDecorView(), SimultaneousDetailView.class);
        // The prop goes to the schedule container's view model, and the detail view is expected to
        // show what it carries.
        AppStart.vm(activity.findViewById(com.tencent.wemeet.module.schedulemeeting.R.id.viewScheduleRefactor))
                .setProp(560783, Map.of("create_type", 1, "si_enable", true, "si_member_list",
                        List.of(interpreter("13800000001", "Chinese", "English"), interpreter("13800000002", "English", "French"))));
        AppStart.layOut(activity.getWindow().getDecorView());

        RecyclerView rows = si.findViewById(R.id.rvTranslator);
        assertTrue(rows.isShown());
        // RecyclerView only has children after layout, so this count depends on the layOut call
        // above; two entries must give two rows.
        assertEquals(2, rows.getChildCount());
        TextView name = rows.getChildAt(1).findViewById(R.id.tvTranslatorName);
        // The expected text is built from the same resource with the same arguments, so the check
        // does not depend on the resource's wording.
        assertEquals(activity.getString(R.string.simultaneous_phone_display, "+86", "13800000002"), name.getText().toString());
        assertEquals("English", ((TextView) rows.getChildAt(1).findViewById(R.id.tvLang1)).getText().toString());
        assertEquals("French", ((TextView) rows.getChildAt(1).findViewById(R.id.tvLang2)).getText().toString());
    }
}
