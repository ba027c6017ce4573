/*
 * Checks the language page. It pushes the header texts and a two-language list into the list
 * view's shadowed view model and lays the list out. It then clicks the second row, lays the list
 * out again and clicks the header's right container. The last recorded action must carry the
 * clicked language's map with checked now true, so the row click has to change the row's state
 * before the save reads it.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.LanguageSelectRecyclerView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Settings, language: the core lists the languages; picking another row checks only that one, and
 * the header's save sends the picked language.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectListActivityTest {
    @Test
    public void savingSendsTheLanguagePickedInTheList() throws Exception {
        AppStart.acceptPrivacy();
        LanguageSelectListActivity activity = AppStart.route("wemeet://page/language_select");
        LanguageSelectRecyclerView list = activity.findViewById(R.id.rlLanguage);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(list));
        Map<String, Object> page = new HashMap<>();
        page.put("LanguageSelectPageUIFields_kStringPageUITitle", "Language");
        page.put("LanguageSelectPageUIFields_kStringPageUIRightText", "Save");
        vm.setProp(116018, page);
        // English starts checked and Chinese unchecked, so checked=true in the saved params can
        // only come from the row click.
        vm.setProp(582708, Arrays.asList(language("English", true), language("Chinese", false)));
        shadowOf(getMainLooper()).idle();
        layOut(list);

        // Row 1 is Chinese, the second pushed language; clicking it should move the check away
        // from English.
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        // A second layout pass runs after the click's queued work, before the save is clicked.
        layOut(list);
        activity.findViewById(R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The save action is expected last, after any action the row click itself recorded.
        ShadowLocalStatefulViewModel.Action save = actions.get(actions.size() - 1);
        assertEquals(652842, save.action);
        assertEquals("Chinese", ((Map<?, ?>) save.params).get("title"));
        assertEquals(true, ((Map<?, ?>) save.params).get("checked"));
    }

    /**
     * Gives the view an exact 1080x1920 size at the origin, which makes a RecyclerView bind and
     * attach its child rows.
     */
    private static void layOut(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static Map<String, Object> language(String title, boolean checked) {
        Map<String, Object> m = new HashMap<>();
        m.put("title", title);
        m.put("checked", checked);
        return m;
    }
}
