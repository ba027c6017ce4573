/*
 * Drives the business card edit page under Robolectric. The test pushes header titles and three
 * item rows into the view's view model, then lays the window out so the RecyclerView binds its
 * rows, and types into the editors of two rows. Clicking the header's right button must record one
 * action. Its params are a list of single-entry maps, each from an item id written as a string to
 * that item's content. After the clock passes the click throttle, a tap on the first row must
 * record another action that carries the same list under "new_info_list".
 */
package com.tencent.wemeet.module.account.activity.businesscard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.account.view.businesscard.BusinessCardEditView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile, business card editing: typed fields go to the core on save, and with the avatar row's click. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardEditActivityTest {
    @Test
    public void savesTheTypedFields() throws Exception {
        AppStart.acceptPrivacy();
        BusinessCardEditActivity activity = AppStart.route("wemeet://page/profile/business_card_edit");
        BusinessCardEditView view = AppStart.find(activity.getWindow().getDecorView(), BusinessCardEditView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        vm.setProp(331975, Map.of("BusinessCardEditDataFields_kStringMiddleTitle", "Card",
                "BusinessCardEditDataFields_kStringRightTitle", "Save"));
        // Rows come from row(id, type, title, content). Avatar has type 0 and the two text rows
        // have type 1. Rows bind in list order, so child 1 is Name and child 2 is Title.
        vm.setProp(1091312, List.of(row(0, 0, "Avatar", ""), row(1, 1, "Name", "Ann"), row(7, 1, "Title", "")));
        // Without a layout pass the RecyclerView attaches no children, and getChildAt below would
        // return null.
        AppStart.layOut(activity.getWindow().getDecorView());
        RecyclerView list = view.getBinding().detailList;

        ((EditText) list.getChildAt(1).findViewById(com.tencent.wemeet.module.account.R.id.editorBusinessCardEditItemContentText))
                .setText("Ann Lee");
        ((EditText) list.getChildAt(2).findViewById(com.tencent.wemeet.module.account.R.id.editorBusinessCardEditItemContentText))
                .setText("Engineer");
        view.getBinding().headerView.findViewById(com.tencent.wemeet.module.base.R.id.tvRight).performClick();
        // Ids become string keys. The Avatar row is never typed into, so it reports its pushed
        // empty content as {"0": ""}.
        List<Map<String, String>> typed = List.of(Map.of("0", ""), Map.of("1", "Ann Lee"), Map.of("7", "Engineer"));
        assertEquals(491172, AppStart.last(vm).action);
        assertEquals(typed, AppStart.last(vm).params);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row drops taps within 300 ms of boot
        list.getChildAt(0).performClick();
        assertEquals(452395, AppStart.last(vm).action);
        assertEquals(typed, ((Map<?, ?>) AppStart.last(vm).params).get("new_info_list"));
    }

    /**
     * Builds one row map under the long field names the view reads. Map.of rejects null values, so
     * an empty content has to be passed as "".
     */
    private static Map<String, Object> row(int id, int type, String title, String content) {
        String k = "BusinessCardEditBusinessCardItemListFields_k";
        return Map.of(k + "IntegerBusinessCardItemItemId", id, k + "IntegerBusinessCardItemItemType", type,
                k + "StringBusinessCardItemTitle", title, k + "StringBusinessCardItemContent", content);
    }
}
