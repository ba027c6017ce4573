/*
 * Runs the same checks against two routes to the join mode picker, each with its own activity and
 * view model. For each route it sets the UI data property to a title, a cancel label and two
 * modes, idles so the rows are built, and then clicks both rows and the cancel button. The modes
 * are listed with type 1 first and type 0 second, so the sent type differs from the row index: row
 * 0 sends 1L and row 1 sends 0L.
 */
package com.tencent.wemeet.module.joinmeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Joining, choosing how to join (page and dialog): a picked mode sends its type, not its row; cancel is sent too. */
@RunWith(RobolectricTestRunner.class)
public class SelectJoinModeActivityTest {
    @Test
    public void pickedModeSendsItsType() throws Exception {
        AppStart.acceptPrivacy();
        for (String scheme : new String[] {"wemeet://page/premeeting/select_join_mode",
                "wemeet://page/premeeting/select_join_mode_qt"}) {
            Activity activity = AppStart.route(scheme);
            // The view that holds the view model is reached as the title's parent.
            View view = (View) activity.findViewById(R.id.tvTitle).getParent();
            ShadowLocalStatefulViewModel vm = AppStart.vm(view);
            vm.setProp(1049142, Map.of("SelectJoinModeUiDataFields_kStringTitle", "Join with",
                    "SelectJoinModeUiDataFields_kStringCancelActionTitle", "Cancel",
                    "SelectJoinModeUiDataFields_kPtrActions", List.of(mode(1, "Move here"), mode(0, "This device"))));
            // The rows are built from the property only after queued work runs, so the count is
            // checked after idling.
            shadowOf(getMainLooper()).idle();
            LinearLayout modes = activity.findViewById(R.id.layoutSelectJoinModeSetting);
            assertEquals(2, modes.getChildCount());
            assertEquals("This device",
                    ((TextView) modes.getChildAt(1).findViewById(R.id.tvSelectJoinModeTitle)).getText().toString());

            modes.getChildAt(0).performClick();
            assertEquals(375622, AppStart.last(vm).action);
            // The type goes into the map as an int but is expected back as a long.
            assertEquals(1L, AppStart.last(vm).params);
            modes.getChildAt(1).performClick();
            assertEquals(0L, AppStart.last(vm).params);
            activity.findViewById(R.id.btCancel).performClick();
            // Cancel sends its own action id, separate from the mode action.
            assertEquals(769001, AppStart.last(vm).action);
        }
    }

    private static Map<String, Object> mode(int type, String title) {
        // The other fields of a mode are empty strings; only type and title differ between the two
        // rows.
        return Map.of("type", type, "title", title, "desc", "", "title_tag", "", "tag_icon_scene_path", "");
    }
}
