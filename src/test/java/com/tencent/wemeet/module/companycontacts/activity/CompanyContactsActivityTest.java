/*
 * Walks the company contacts page through browsing, drilling down, searching and selecting, with
 * each list, row and search page driven through its own shadow view model. A pushed section with a
 * count of 2 makes the list lay out two rows and report a bind range. Each row reports its index.
 * A row given type 1 shows its name in tvDept and, when tapped, adds a second ArchFragment, while
 * a row in select mode records its own action. The new page's search bar opens a SearchFragment,
 * typed text is sent as the query key, and tapping the one result row sends that result's app_uid.
 * The helpers at the end open the page, space out taps, count fragments and lay views out at a
 * fixed size.
 */
package com.tencent.wemeet.module.companycontacts.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ArchFragment;
import com.tencent.wemeet.module.companycontacts.view.SearchFragment;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Company contacts: the core's list shows as rows; a person row is selected, a department row opens
 * the next level; the search bar opens the search page, typing sends the query, and a result picks
 * that contact.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyContactsActivityTest {
    @Test
    public void browsingSearchingAndSelectingReachTheCore() throws Exception {
        CompanyContactsActivity activity = open();
        View list = activity.findViewById(R.id.archListView);
        ShadowLocalStatefulViewModel vm = AppStart.vm(list);
        Map<String, Object> section = new HashMap<>();
        section.put("ArchListContactsFields_kIntegerDataSectionType", 1);
        section.put("ArchListContactsFields_kIntegerDataListCount", 2);
        // The section count of 2 decides how many rows the list makes; idling lets the update land
        // before layout.
        vm.setProp(576222, Collections.singletonList(section));
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.rvArchListView);
        // Without a measure and layout pass the RecyclerView creates no children, so the child
        // count would read 0.
        layOut(activity.getWindow().getDecorView());

        assertEquals(2, rows.getChildCount());
        ShadowLocalStatefulViewModel.Action bound = last(vm.getActions());
        assertEquals(730942, bound.action);
        // The end bound equals the section's count of 2; it arrives boxed as a Long, hence 2L
        // rather than 2.
        assertEquals(2L, ((Map<?, ?>) bound.params).get("ArchListResetArchItemBindIndexsFields_kIntegerEnd"));

        View row = rows.getChildAt(0);
        ShadowLocalStatefulViewModel rowVm = AppStart.vm(row);
        // A row's first action reports its position: index 0 for the first child, also as a Long.
        assertEquals(1027929, rowVm.getActions().get(0).action);
        assertEquals(0L, ((Map<?, ?>) rowVm.getActions().get(0).params).get("index"));
        Map<String, Object> dept = new HashMap<>();
        dept.put("ArchListItemArchItemChangedFields_kIntegerType", 1);
        dept.put("ArchListItemArchItemChangedFields_kStringName", "Research");
        // The item change with type 1 is the case the test treats as a department: its name is
        // read back from tvDept, and a tap on it adds a fragment rather than recording a
        // selection.
        rowVm.setProp(972296, dept);
        shadowOf(getMainLooper()).idle();
        assertEquals("Research", ((TextView) row.findViewById(R.id.tvDept)).getText().toString());

        View person = rows.getChildAt(1);
        ShadowLocalStatefulViewModel personVm = AppStart.vm(person);
        Map<String, Object> bob = new HashMap<>();
        bob.put("ArchListItemArchItemChangedFields_kStringName", "Bob");
        // The second row gets no type key and is put in select mode before it is tapped.
        bob.put("ArchListItemArchItemChangedFields_kBooleanSelectMode", true);
        personVm.setProp(972296, bob);
        tap(person);
        assertEquals(913612, last(personVm.getActions()).action);

        tap(row);
        assertEquals(435836, last(rowVm.getActions()).action);
        // Two ArchFragments now exist: the first level and the one the department tap added.
        assertEquals(2, count(activity, ArchFragment.class));

        // The last fragment in the manager is the level just added, so the search bar tapped is
        // that page's own.
        View archPage = last(activity.getSupportFragmentManager().getFragments()).getView();
        tap(archPage.findViewById(R.id.clSearchBar));
        assertEquals(1, count(activity, SearchFragment.class));

        View search = activity.findViewById(R.id.searchFragmentView);
        ShadowLocalStatefulViewModel searchVm = AppStart.vm(search);
        ((EditText) search.findViewById(R.id.etSearch)).setText("ali");
        // Idling before the read lets the query the text change produces reach the search view
        // model.
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action query = last(searchVm.getActions());
        assertEquals(734767, query.action);
        assertEquals("ali", ((Map<?, ?>) query.params).get("QueryListQueryListContactFields_kStringKey"));

        Map<String, Object> alice = new HashMap<>();
        alice.put("nickname", "Alice");
        alice.put("app_id", "corp");
        alice.put("app_uid", "u-1");
        // The select action later sends back this entry's app_uid, which is the field the final
        // assertion checks.
        searchVm.setProp(473338, Collections.singletonList(alice));
        shadowOf(getMainLooper()).idle();
        // Layout is run again so the results RecyclerView makes a row for the pushed entry.
        layOut(activity.getWindow().getDecorView());
        RecyclerView results = search.findViewById(R.id.rvSearchListView);
        assertEquals(1, results.getChildCount());

        tap(results.getChildAt(0));
        ShadowLocalStatefulViewModel.Action select = last(searchVm.getActions());
        assertEquals(285724, select.action);
        assertEquals("u-1", ((Map<?, ?>) select.params).get("QueryListUpdateSelectQueryListFields_kStringAppUid"));
    }

    /**
     * Accepts the privacy prompt before routing, then idles so the page's fragments and views
     * exist before any lookup.
     */
    private static CompanyContactsActivity open() throws Exception {
        AppStart.acceptPrivacy();
        CompanyContactsActivity activity = AppStart.route("wemeet://page/company_contacts");
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the newest entry; an empty list throws here, which makes a test fail when nothing
     * was recorded.
     */
    private static <T> T last(List<T> items) {
        return items.get(items.size() - 1);
    }

    /** A user's tap, a moment after the last one (the rows and the search bar drop taps closer than 300 ms). */
    private static void tap(View view) {
        // The clock moves before the click rather than after, so taps made one after another are
        // each a second apart; the idle afterwards runs what the click posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Counts by isInstance, so subclasses count too; only fragments held directly by the
     * activity's support manager are seen, not child fragments nested inside them.
     */
    private static int count(CompanyContactsActivity activity, Class<?> type) {
        int n = 0;
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) n++;
        }
        return n;
    }

    /**
     * EXACTLY specs force the root to 1080 by 1920 whatever its content asks for, and the layout
     * puts it at the origin, so every list gets real space to lay out its rows.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
