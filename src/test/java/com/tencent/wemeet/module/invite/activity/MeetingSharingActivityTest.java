/*
 * Exercises the share screen under Robolectric. openShareSheet routes to the share page with a
 * meeting item whose code is 123456789. sheetViewModel reaches through the screen's
 * MeetingShareView into the action sheet's private view model by reflection. The test then pushes
 * a property, clicks the grid entry whose MenuItemStyle count is 22, and checks the last recorded
 * action. The main looper is idled after each push and click so posted UI work runs before the
 * next lookup.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.style.MenuItemStyle;
import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.module.invite.view.MeetingSharingActionSheet;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/** The share sheet opens from its route; "copy invitation" asks the core for the meeting's invitation and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSharingActivityTest {
    @Test
    public void copyInvitationAsksTheCoreForTheMeetingsInvitation() throws Exception {
        MeetingSharingActivity activity = openShareSheet();
        ShadowLocalStatefulViewModel vm = sheetViewModel(activity);
        vm.setProp(155068, true); // the core: in a meeting, so the sheet lists its items
        // Runs the work the property change posted, so the dialog's grid holds its items before
        // the adapter is read.
        shadowOf(getMainLooper()).idle();

        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridRowView2);
        ListAdapter adapter = grid.getAdapter();
        // Stays -1 when no item has count 22, and then the click below fails; when several match,
        // the last one is used.
        int copy = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((MenuItemStyle) adapter.getItem(i)).getCount() == 22) copy = i;
        }
        // Goes through the grid's item-click listener as a real tap would, with the position used
        // as both position and id.
        grid.performItemClick(adapter.getView(copy, null, grid), copy, copy);
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Only the newest recorded action is checked, so anything sent while the sheet opened does
        // not affect the assertion.
        ShadowLocalStatefulViewModel.Action ask = actions.get(actions.size() - 1);
        assertEquals(1217505392, ask.action);
        Map<?, ?> params = (Map<?, ?>) ask.params;
        // Read through Number so the check holds whether the map carries an Integer or a Long.
        assertEquals(2L, ((Number) params.get("type")).longValue());
        // The meeting code here is the one openShareSheet routed with, so the routed meeting item
        // reaches the request unchanged.
        assertEquals("123456789", ((Map<?, ?>) params.get("meeting_item")).get("meeting_code"));
        // Closing the sheet must also finish the hosting activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Accepts privacy before routing, then passes share_from 1 and the meeting item as a Variant
     * map built from the plain Java maps.
     */
    static MeetingSharingActivity openShareSheet() throws Exception {
        AppStart.acceptPrivacy();
        Map<String, Object> item = new HashMap<>();
        item.put("meeting_code", "123456789");
        Map<String, Object> params = new HashMap<>();
        params.put("share_from", 1);
        params.put("meeting_item", item);
        return AppStart.route("wemeet://page/share/meeting", Variant.CREATOR.ofMap(params));
    }

    /** The view model of the sheet the screen shows (its own, created by the sheet). */
    static ShadowLocalStatefulViewModel sheetViewModel(MeetingSharingActivity activity) throws Exception {
        // The private field names are looked up at run time, so renaming currentSheet or viewModel
        // fails here with NoSuchFieldException rather than at compile time.
        MeetingShareView shareView = AppStart.find(activity.getWindow().getDecorView(), MeetingShareView.class);
        Object sheet = field(MeetingShareView.class, "currentSheet").get(shareView);
        return Shadow.extract(field(MeetingSharingActionSheet.class, "viewModel").get(sheet));
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones;
     * setAccessible lifts the private access for the reads above.
     */
    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
