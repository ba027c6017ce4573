/*
 * Routes to the AR avatar setting page, finds its BrateVikView and pushes a one-entry avatar list
 * into that view's model. The list is laid out so its first row exists. A tap on that row must
 * record a click action whose params map repeats the entry's id and paid flag under the click
 * field names. A back press must then record its own action as the last one.
 */
package com.tencent.wemeet.module.aravatar.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.aravatar.R;
import com.tencent.wemeet.module.aravatar.view.BrateVikView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AR avatar setting (wemeet://page/ar_avatar_setting): picking an avatar sends it, back goes upstream. */
@RunWith(RobolectricTestRunner.class)
public class ArAvatarActivityTest {
    /**
     * The shared key prefix of the avatar list entry fields.
     */
    private static final String F = "BrateVikSettingAvatarListFields_";

    @Test
    public void pickAnAvatarThenGoBack() throws Exception {
        AppStart.acceptPrivacy();
        ArAvatarActivity activity = AppStart.route("wemeet://page/ar_avatar_setting");
        BrateVikView view = AppStart.find(activity.getWindow().getDecorView(), BrateVikView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        Map<String, Object> avatar = new HashMap<>();
        avatar.put(F + "kStringAvatarInfoAvatarId", "a1");
        avatar.put(F + "kBooleanAvatarInfoNeedPaid", true);
        vm.setProp(916443, Collections.singletonList(avatar));
        RecyclerView list = activity.findViewById(R.id.rvAvatarList);
        // Layout runs from the root view so the RecyclerView creates its row. Without it,
        // getChildAt(0) has no row to return.
        AppStart.layOut(list.getRootView());
        AppStart.tap(list.getChildAt(0));
        assertEquals(895294, AppStart.last(vm).action);
        Map<String, Object> click = new HashMap<>();
        click.put("BrateVikSettingClickAvatarFields_kBooleanClickAvatarInfoNeedPaid", true);
        click.put("BrateVikSettingClickAvatarFields_kStringClickAvatarInfoAvatarId", "a1");
        // The map comparison is exact, so any extra or missing key in the sent params fails it.
        assertEquals(click, AppStart.last(vm).params);

        activity.onBackPressed();
        // The back press is checked only through the view model's last action.
        assertEquals(310253, AppStart.last(vm).action);
    }
}
