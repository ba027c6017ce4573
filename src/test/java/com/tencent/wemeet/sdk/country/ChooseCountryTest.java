/*
 * Routes to the country-code page and drives its view model through its shadow. Prop 561004 takes
 * the list of country maps that the ListView's adapter shows. Rows are read straight from the
 * adapter with getView rather than from laid-out children, so their catalog headers and names can
 * be checked without layout. The test then types a search term, pushes a search result and taps a
 * row, reading the last action the view recorded after each step.
 */
package com.tencent.wemeet.sdk.country;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.ChooseCountryActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.LoginChooseCountryView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The sign-in screens' country-code picker as the app routes to it: the pushed list is grouped
 * under each name's (pinyin) initial with the side bar shown; typed text goes to the view model as
 * a search, the list it pushes back shows without headers or side bar, and a tap sends the row.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCountryTest {
    @Test
    public void listIsGroupedTypingSearchesAndATapPicksTheCountry() throws Exception {
        AppStart.acceptPrivacy();
        ChooseCountryActivity activity = AppStart.route("wemeet://page/statecode");
        // The view model belongs to the parent of the chooseCountry view, which is cast to
        // LoginChooseCountryView.
        LoginChooseCountryView screen = (LoginChooseCountryView) activity.findViewById(R.id.chooseCountry).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(screen));
        ListView list = activity.findViewById(R.id.lvChooseCountryList);

        List<Object> all = new ArrayList<>();
        all.add(country("Zambia", "+260"));
        all.add(country("\u4e2d\u56fd", "+86")); // Zhongguo: same section as Zambia
        vm.setProp(561004, all);
        // Both rows carry the catalog letter Z, but only the first row of a section shows it, so
        // row 1, in the same section, has its header gone.
        TextView zambia = list.getAdapter().getView(0, null, list).findViewById(R.id.tvChooseCountryCatalog);
        TextView china = list.getAdapter().getView(1, null, list).findViewById(R.id.tvChooseCountryCatalog);
        assertEquals("Z", zambia.getText().toString());
        assertEquals(View.VISIBLE, zambia.getVisibility());
        assertEquals("Z", china.getText().toString());
        assertEquals(View.GONE, china.getVisibility());
        // With the grouped list showing, the side bar is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sbChooseCountry).getVisibility());

        ((EditText) activity.findViewById(R.id.etChooseCountrySearch)).setText(" ja ");
        // Idling lets the text change reach the view model before the actions are read.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action search = actions.get(actions.size() - 1);
        assertEquals(1, search.action);
        // The text was typed padded with spaces, and the search key arrives trimmed to "ja".
        assertEquals("ja", ((Map<?, ?>) search.params).get("search_key"));

        List<Object> found = new ArrayList<>();
        found.add(country("Jamaica", "+1876"));
        found.add(country("Japan", "+81"));
        vm.setProp(561004, found);
        // The pushed result replaces the whole list, so the adapter holds just the two matches.
        assertEquals(2, list.getAdapter().getCount());
        View japan = list.getAdapter().getView(1, null, list);
        assertEquals("Japan", ((TextView) japan.findViewById(R.id.tvCountryName)).getText().toString());
        // With a search active the side bar turns INVISIBLE, not GONE, so it keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sbChooseCountry).getVisibility());

        // Passes position 1 and id 1, and the pick action's params carry 1 as a plain number.
        list.performItemClick(japan, 1, 1);
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action pick = actions.get(actions.size() - 1);
        assertEquals(4, pick.action);
        assertEquals(1, ((Number) pick.params).intValue());
    }

    private static Map<String, Object> country(String name, String code) {
        Map<String, Object> c = new HashMap<>();
        c.put("country_name", name);
        c.put("show_country_code", code);
        // The dial code drops the leading character, so "+81" becomes "81".
        c.put("dial_country_code", code.substring(1));
        // Left blank, so any section letter shown has to come from country_name.
        c.put("section_name", "");
        return c;
    }
}
