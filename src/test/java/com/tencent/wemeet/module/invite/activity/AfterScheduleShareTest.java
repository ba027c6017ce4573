/*
 * Routes to the after-schedule share page and pushes one card with one share row under prop
 * 653800452. It finds the row in the latest dialog by its title text. Clicking the title's parent
 * is taken as tapping the row, and the newest action must be 179762693 with row_index 0. A private
 * recursive search finds views by class and, optionally, by exact text.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/** The "scheduled" share page: the core pushes the card, its sheet lists the rows; a tapped row goes to the view model by index. */
@RunWith(RobolectricTestRunner.class)
public class AfterScheduleShareTest {
    @Test
    public void tappingAShareRowSendsItsIndexToTheViewModel() throws Exception {
        AppStart.acceptPrivacy();
        AfterScheduleShareActivity activity = AppStart.route("wemeet://page/share/after_schedule");
        AfterScheduleShareView page = find(activity.getWindow().getDecorView(), AfterScheduleShareView.class, null);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(page));

        Map<String, Object> row = new HashMap<>();
        row.put("row_icon_type", 0);
        row.put("row_title", "Share to WeChat");
        row.put("is_text_btn", false);
        Map<String, Object> card = new HashMap<>();
        card.put("card_title", "Meeting scheduled");
        card.put("subject", "Weekly sync");
        card.put("time_desc", "10:00-11:00");
        // A single row, so its index in share_items is 0, the value expected in row_index below.
        card.put("share_items", Collections.singletonList(row));
        vm.setProp(653800452, card);
        shadowOf(getMainLooper()).idle();

        TextView title = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Share to WeChat");
        ((View) title.getParent()).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action tap = actions.get(actions.size() - 1);
        assertEquals(179762693, tap.action);
        // row_index is read through Number and compared as the long 0L, so any integer type the
        // params hold passes.
        assertEquals(0L, ((Number) ((Map<?, ?>) tap.params).get("row_index")).longValue());
    }

    /**
     * Depth-first, pre-order search: returns the first view in child order that is an instance of
     * cls and, when text is non-null, whose text equals it. It returns null if none matches. A
     * non-null text requires cls to be TextView or a subclass, since a matching view is then cast
     * to TextView.
     */
    private static <T> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
