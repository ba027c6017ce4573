/*
 * Runs one scenario through the in-meeting screen. The test routes to the meeting activity and has
 * the breakout module add its icon to the float container. It then plays the core's part by
 * setting props on each view's shadow view model, and reads back either the UI or the actions the
 * views recorded. Control goes from the icon to the dialog's room list, then to a room row and the
 * list's toolbar. Each stage looks inside the view the stage before it opened, so the pushes must
 * come in this order. The room helper builds the map that each pushed room is made of.
 */
package com.tencent.wemeet.module.breakoutroom.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.breakoutroom.modules.BreakoutRoomModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingFloatContainerView;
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
 * Breakout rooms in a meeting: the core has the module create its corner icon in the float
 * container and adds it; the icon shows the pushed button type and sends its click; a pushed
 * "show rooms" opens the room list, which shows the pushed title, rooms and buttons, and a room's
 * row and a button send their actions.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakoutRoomIconTest {
    /**
     * One long test: each stage finds its view inside the one opened before it, so an early
     * failure hides every check after it.
     */
    @Test
    public void cornerIconOpensTheRoomListWithPushedRoomsAndButtons() throws Exception {
        // Consent comes before any route is opened, the same first step as in every test in this
        // suite.
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingFloatContainerView container = activity.findViewById(R.id.floatContainer);

        BreakoutRoomIconView icon = AppStart.addContainerExtension(
                BreakoutRoomModuleRuntime.INSTANCE, container, "extension:breakout_room_icon");
        // The icon is expected under the corner-buttons group, not directly in the float container
        // it was created for, so this pins where the container places this extension.
        assertEquals(activity.findViewById(R.id.cornerButtons), icon.getParent());

        // Each view has its own shadow view model: setting a prop on it plays the core's push, and
        // the actions the view sends are recorded on it.
        ShadowLocalStatefulViewModel iconVm = AppStart.vm(icon);
        iconVm.setProp(213113169, true); // showIcon
        assertEquals(View.VISIBLE, icon.getVisibility());
        iconVm.setProp(1217493384, 1); // button type: show rooms
        // The background is a layer list; its second layer, index 1, must be inflated from the
        // show-rooms selector resource, which is checked by the resource it was created from.
        LayerDrawable drawn = (LayerDrawable) icon.getBackground();
        assertEquals(com.tencent.wemeet.module.breakoutroom.R.drawable.breakout_room_icon_btn_show_rooms_selector,
                shadowOf(drawn.getDrawable(1)).getCreatedFromResId());
        // A click only records the icon's action; nothing opens until the core answers, which the
        // next prop push plays.
        icon.performClick();
        assertEquals(959566899, AppStart.last(iconVm).action);

        // the core answers the click: the room list opens
        iconVm.setProp(29281684, true);
        // Idling the main looper lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog_break_out_room");
        assertNotNull(sheet);
        // The list sits in the dialog's own window, not the activity's view tree, so it is
        // searched from the dialog's decor view.
        BreakoutRoomListView list = AppStart.find(sheet.getDialog().getWindow().getDecorView(), BreakoutRoomListView.class);
        assertNotNull(list);

        ShadowLocalStatefulViewModel listVm = AppStart.vm(list);
        listVm.setProp(778674, "Breakout rooms (2)");
        // Rooms are pushed as maps built by room(); the ids 11 and 12 matter below, where the
        // second row is matched by its id.
        listVm.setProp(584299, Arrays.asList(room(11L, "Room A"), room(12L, "Room B")));
        RecyclerView rooms = list.findViewById(com.tencent.wemeet.module.breakoutroom.R.id.breakOutRoomDiscussRV);
        // A RecyclerView creates no child rows until it is measured and laid out; an exact 1080 by
        // 1920 gives both rows room to bind.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 1920);
        assertEquals("Breakout rooms (2)", ((TextView) list.findViewById(
                com.tencent.wemeet.module.breakoutroom.R.id.tvBreakOutRoomTitle)).getText().toString());
        assertEquals(2, rooms.getChildCount());
        // Index 1 is Room B, id 12, following push order.
        BreakoutRoomItemView second = (BreakoutRoomItemView) rooms.getChildAt(1);
        assertEquals("Room B", ((TextView) second.findViewById(
                com.tencent.wemeet.module.breakoutroom.R.id.breakOutRoomItemTv)).getText().toString());
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel rowVm = AppStart.vm(second);
        // Binding a row records action 202640 on the row's own model, with params whose text
        // contains the room id 12; on failure the message prints all recorded actions.
        assertTrue(rowVm.getActions().toString(), rowVm.getActions().stream().anyMatch(a -> a.action == 202640
                && String.valueOf(a.params).contains("12")));
        second.performClick();
        // The row's click lands on the row's model, not on the list's.
        assertEquals(799130, AppStart.last(rowVm).action);

        // the list's buttons: the core pushes them, a click sends the button's own action
        BreakoutRoomToolbarView buttons = list.findViewById(com.tencent.wemeet.module.breakoutroom.R.id.breakOutRoomBtnContainer);
        ShadowLocalStatefulViewModel buttonsVm = AppStart.vm(buttons);
        // One button entry: its title, an enabled flag, the action id a click must send (4242),
        // and an item type.
        Map<String, Object> button = new HashMap<>();
        button.put("BreakoutRoomAssignmentItemKeyHolderFields_kStringButtonItemTitle", "Ask for help");
        button.put("BreakoutRoomAssignmentItemKeyHolderFields_kBooleanButtonItemEnable", true);
        button.put("BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemActionFuncId", 4242);
        button.put("BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemItemType", 1);
        Map<String, Object> bar = new HashMap<>();
        // The bar groups buttons by side; only the right side is filled, and its one entry must
        // yield exactly one child view.
        bar.put("BreakoutRoomAssignmentButtonItemsFields_kRight", Arrays.asList(button));
        buttonsVm.setProp(563919, bar);
        assertEquals(1, buttons.getChildCount());
        Button ask = (Button) buttons.getChildAt(0);
        assertEquals("Ask for help", ask.getText().toString());
        ask.performClick();
        // The click sends the pushed 4242 as its action id, so the id comes from the data rather
        // than from the view.
        assertEquals(4242, AppStart.last(buttonsVm).action);
    }

    /**
     * Builds one room entry with the id and name keys the list reads.
     */
    private static Map<String, Object> room(long id, String name) {
        Map<String, Object> m = new HashMap<>();
        m.put("BreakoutRoomAssignmentRoomListFields_kIntegerRoomId", id);
        m.put("BreakoutRoomAssignmentRoomListFields_kStringRoomName", name);
        return m;
    }
}
