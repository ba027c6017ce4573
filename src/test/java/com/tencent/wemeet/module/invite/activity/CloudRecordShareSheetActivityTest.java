/*
 * Routes to the cloud record share sheet with a Variant map of id, channels and tools. It finds
 * the sheet view as the parent of viewContent and checks that the first action sent carries the
 * record under cloud_record_item. After summary info is pushed under prop 821373, clicking the
 * summary title's parent must send 1096721255 with the id and finish the activity. A second route
 * with channels 8 gives a grid of one item. Clicking that item is checked on the inner share
 * sheet's own view model, reached by reflection.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.record.share.CloudRecordShareActionSheet;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Sharing a cloud recording (wemeet://page/cloud_record_share_sheet): the sheet hands the record it
 * was opened with to its view model, shows the summary entry the core pushes, and tapping that
 * entry asks for the record's summary by its id and closes the sheet; its Moments item shares to
 * the WeChat timeline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CloudRecordShareSheetActivityTest.WechatInstalled.class)
public class CloudRecordShareSheetActivityTest {
    /**
     * Prefix for every summary-info field key pushed below.
     */
    private static final String F = "ShareBoardCloudRecordSummaryInfoFields_";

    /** WeChat installed: the handle its share SDK's stand-in makes reports the app present. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory$1")
    public static class WechatInstalled {
        @Implementation
        protected boolean isWXAppInstalled() {
            return true;
        }
    }

    @Test
    public void tappingTheSummaryEntrySendsTheRecordIdAndCloses() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("id", "rec-42");
        // The same Variant map is reused for the second route below, with only channels changed;
        // id and tools stay as set here.
        params.set("channels", 0);
        params.set("tools", 1);
        CloudRecordShareSheetActivity activity = AppStart.route("wemeet://page/cloud_record_share_sheet", params);
        CloudRecordActionSheetView view = (CloudRecordActionSheetView) activity.findViewById(R.id.viewContent).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Index 0 is read rather than the newest action, because the record hand-off is the first
        // action the sheet sends.
        assertEquals(178179171, actions.get(0).action);
        assertEquals("rec-42", ((Map<?, ?>) ((Map<?, ?>) actions.get(0).params).get("cloud_record_item")).get("id"));

        Map<String, Object> info = new HashMap<>();
        info.put(F + "kBooleanVisible", true);
        info.put(F + "kBooleanHasShare", true);
        info.put(F + "kBooleanPasswordTipShow", false);
        // The password tip is off and its text empty; only the title text is asserted.
        info.put(F + "kStringSettingPasswordTip", "");
        info.put(F + "kStringTitle", "Smart summary");
        info.put(F + "kStringContent", "Minutes of the recording");
        info.put(F + "kStringShareSheetTitle", "Share recording");
        vm.setProp(821373, info);
        shadowOf(getMainLooper()).idle();
        TextView title = view.findViewById(R.id.tvSummaryInfoSetting);
        assertEquals("Smart summary", title.getText().toString());

        ((View) title.getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action open = actions.get(actions.size() - 1);
        assertEquals(1096721255, open.action);
        assertEquals("rec-42", ((Map<?, ?>) open.params).get("id"));
        // isFinishing is true once finish() has been called on the activity, which is how the
        // close is checked.
        assertTrue(activity.isFinishing());

        // Opened again with Moments (bit 8): tapping it shares to the WeChat timeline (type 8)
        params.set("channels", 8);
        // A fresh activity, view and view model are taken, so the actions checked next belong to
        // the second sheet only.
        activity = AppStart.route("wemeet://page/cloud_record_share_sheet", params);
        view = (CloudRecordActionSheetView) activity.findViewById(R.id.viewContent).getParent();
        vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // The summary info is pushed to the new sheet's view model before the grid is read.
        vm.setProp(821373, info);
        shadowOf(getMainLooper()).idle();
        GridView grid = view.findViewById(com.tencent.wemeet.app.R.id.gridRowView1);
        // With channels 8, the first grid row is expected to hold exactly one share item.
        assertEquals(1, grid.getAdapter().getCount());
        // Idling a second before the item click, as before the other throttled clicks in these
        // tests.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(getMainLooper()).idle();
        // The share action does not reach the sheet view's view model. It goes to the view model
        // of the CloudRecordShareActionSheet held in the private shareSheet field, so both private
        // fields are read by reflection. Renaming either field breaks this test at run time, not
        // at compile time.
        Field sheet = CloudRecordActionSheetView.class.getDeclaredField("shareSheet");
        sheet.setAccessible(true);
        Field sharing = CloudRecordShareActionSheet.class.getDeclaredField("viewModel");
        sharing.setAccessible(true);
        actions = ((ShadowLocalStatefulViewModel) Shadow.extract(sharing.get(sheet.get(view)))).getActions();
        ShadowLocalStatefulViewModel.Action share = actions.get(actions.size() - 1);
        assertEquals(1217505392, share.action);
        // Read through Number, so any integer type in the params compares as int.
        assertEquals(8, ((Number) ((Map<?, ?>) share.params).get("sub_type")).intValue());
    }
}
