/*
 * Drives the virtual-background screen end to end under Robolectric. It routes to the activity and
 * pushes one background group into the picker's shadow view model, then idles the main looper so
 * the prop reaches the list and lays the picker out so the RecyclerView creates rows. It then taps
 * a row and reads the newest recorded action. Last, it navigates to the pay-guide route and checks
 * the action the guide's own view model recorded. The order matters: a setProp or click only shows
 * on screen after an idle, and rows exist as children only after layout.
 */
package com.tencent.wemeet.module.mediaprocess.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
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
 * Virtual background in a meeting: the core pushes the groups of backgrounds, the picker shows a
 * title row per group and a row per background; tapping a background sends it to the core. The
 * core's pay guide opens as a sheet over the picker and asks the core for the background guide.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingVirtualbackgroundTest {
    @Test
    public void pushedBackgroundsShowAsRowsAndPickingOneSendsIt() throws Exception {
        // Called before the first route, so every later step runs with privacy already accepted.
        AppStart.acceptPrivacy();
        UserSettingVirtualbackground activity = AppStart.route("wemeet://page/inmeeting/setting/backgroundblur");
        VbgPicSettingView picker = activity.findViewById(R.id.activityUserFaceBeauty);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(picker));
        Map<String, Object> group = new HashMap<>();
        group.put("title", "Backgrounds");
        // Two entries plus the group title make three rows. Index 0 is the selected "None" entry
        // with an empty path. Index 1 is the type-2 image at /data/office.png, and it is the row
        // tapped below.
        group.put("list", Arrays.asList(background(0, "None", "", 0, true), background(2, "", "/data/office.png", 1, false)));
        vm.setProp(293522697, Arrays.asList(group));
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvVirtualBackgroundList);
        // Without measure and layout the RecyclerView has no children, so the count check below
        // would see 0 instead of title plus two backgrounds.
        layOut(picker);

        assertEquals(3, list.getChildCount());
        assertEquals("Backgrounds", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("None", ((TextView) list.getChildAt(1).findViewById(R.id.itemImageTxt)).getText().toString());

        // Child 0 is the title and child 1 is "None", so child 2 is the office background; the
        // call returns true only if the row handled the click.
        assertTrue(list.getChildAt(2).performAccessibilityAction(
                AccessibilityNodeInfoCompat.ACTION_CLICK, null));
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Only the newest action is checked, so anything recorded earlier, for example while
        // binding, does not affect the result.
        ShadowLocalStatefulViewModel.Action pick = actions.get(actions.size() - 1);
        assertEquals(462362898, pick.action);
        Map<?, ?> params = (Map<?, ?>) pick.params;
        assertEquals("/data/office.png", params.get("path"));
        // Type 2 and index 1 come back exactly as the tapped entry was built in background().
        assertEquals(2, ((Number) params.get("type")).intValue());
        assertEquals(1, ((Number) params.get("index")).intValue());

        // The null Variant turned into a map serves as the route's empty params.
        AppStart.navigate("wemeet://page/inmeeting/setting/vbg/vbg_pay_guide", Variant.CREATOR.getNULLPTR().asMap());
        View guide = activity.getSupportFragmentManager().findFragmentByTag("dialog_vbg_pay_guide").requireView()
                .findViewById(R.id.viewVbgPayGuide);
        ShadowLocalStatefulViewModel.Action ask = AppStart.last(AppStart.vm(guide));
        assertEquals(159337, ask.action);
        assertEquals(5, ((Number) ((Map<?, ?>) ask.params).get("business_id")).intValue());
    }

    /**
     * Fixed 1080x1920 EXACTLY specs give the view a known size, so the list lays out as many rows
     * as fit.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * One background entry; is_selected marks the entry the group starts with selected, here only
     * "None".
     */
    private static Map<String, Object> background(int type, String text, String path, int index, boolean selected) {
        Map<String, Object> m = new HashMap<>();
        m.put("type", type);
        m.put("text", text);
        m.put("path", path);
        m.put("index", index);
        m.put("is_selected", selected);
        return m;
    }
}
