package com.tencent.wemeet.module.companycontacts.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Company contacts: a section's header row shows its title and, when the section can fold, a tap
 * goes to the core with the section's level; its load-more row shows its text and a tap asks for
 * more.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchSectionRowsTest {
    @Test
    public void headerAndLoadMoreRowsReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        android.app.Activity activity = AppStart.route("wemeet://page/company_contacts");
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.archListView));
        Map<String, Object> section = new HashMap<>();
        section.put("ArchListContactsFields_kIntegerDataSectionType", 1);
        section.put("ArchListContactsFields_kBooleanDataListHeaderVisible", true);
        section.put("ArchListContactsFields_kStringDataTitle", "Colleagues");
        section.put("ArchListContactsFields_kBooleanDataCanShowFold", true);
        section.put("ArchListContactsFields_kBooleanDataLoadMoreVisible", true);
        section.put("ArchListContactsFields_kStringDataLoadMoreText", "More");
        vm.setProp(576222, Collections.singletonList(section));
        RecyclerView rows = activity.findViewById(R.id.rvArchListView);
        AppStart.layOut(activity.getWindow().getDecorView());

        assertEquals(2, rows.getChildCount());
        View header = rows.getChildAt(0);
        assertEquals("Colleagues", ((TextView) header.findViewById(R.id.tvName)).getText().toString());
        View more = rows.getChildAt(1);
        assertEquals("More", ((TextView) more.findViewById(R.id.tvTitle)).getText().toString());

        click(header);
        ShadowLocalStatefulViewModel.Action fold = AppStart.last(vm);
        assertEquals(531932, fold.action);
        assertEquals(1L, ((Number) fold.params).longValue());

        click(more);
        assertEquals(560717, AppStart.last(vm).action);
    }

    /** A user's tap, a moment after the last one (the rows drop taps closer than 300 ms). */
    private static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
