/*
 * Has the screen-share module create its toolbar extension and adds it to the in-meeting toolbar
 * at position argument 3. It pushes share states into the icon view's view model and checks the
 * title and icon resource. A tap then sends the share click. A share sheet is pushed, its
 * "Whiteboard" entry is found by text and clicked, and the whiteboard start action is checked. The
 * helpers build the state and item maps and walk the view tree.
 */
package com.tencent.wemeet.module.screenshare.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.modules.ScreenShareModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * The toolbar's screen-share button: the core has the screen-share module create its toolbar
 * extension and adds it; the pushed share state shows on the button, a tap sends the share click,
 * and the share sheet the core then pops up starts the whiteboard from its item.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarScreenShareViewTest {
    @Test
    public void shareButtonShowsStateSendsClickAndSheetStartsWhiteboard() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);

        View extension = AppStart.addToolbarExtension(ScreenShareModuleRuntime.INSTANCE, toolbar, "extension:screen_share", 3);
        // The module decides the view class, so the cast is checked before the share icon is used.
        assertTrue(extension instanceof ToolbarScreenShareView);
        assertEquals(toolbar, extension.getParent());
        ScreenShareIconView share = extension.findViewById(R.id.screenShareIconView);
        // The icon view's view model, not the toolbar's, gets both the state and the click.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(share));

        // the share state the core pushes: title and the start/stop icon
        vm.setProp(266469463, screenOn(false, "Share Screen"));
        assertEquals("Share Screen", ((TextView) share.findViewById(R.id.nameTV)).getText().toString());
        // getCreatedFromResId compares the drawable's source resource rather than its pixels.
        assertEquals(R.drawable.btn_selector_panel_screen_share,
                shadowOf(((ImageView) share.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        vm.setProp(266469463, screenOn(true, "Stop Sharing"));
        assertEquals(R.drawable.btn_selector_panel_stop_sharing,
                shadowOf(((ImageView) share.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        // The state is set back to not sharing before the tap.
        vm.setProp(266469463, screenOn(false, "Share Screen"));

        // a tap, where the system's screen-capture dialog exists, tells the view model
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName(
                "com.android.systemui", "com.android.systemui.media.MediaProjectionPermissionActivity"));
        // The two seconds let the tap past the click throttle; a tap before that would send
        // nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click throttle
        share.performClick();
        shadowOf(getMainLooper()).idle();
        // The share click goes out as 69734327; no params are checked.
        assertEquals(69734327, AppStart.last(vm).action);

        // the core answers with the share sheet; its whiteboard item starts the whiteboard
        Map<String, Object> popup = new HashMap<>();
        popup.put("enable", true);
        // Actions 0 and 2 only tag the items; the test finds the entry by its title, not by code.
        popup.put("item_list", Arrays.asList(item(0, "Share Screen"), item(2, "Whiteboard")));
        vm.setProp(570489570, popup);
        shadowOf(getMainLooper()).idle();
        // The latest dialog is taken as the sheet, so it must be the last dialog opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        // The text view itself may have no listener, so clickable climbs to the row that handles
        // the tap.
        View whiteboard = clickable(findText(sheet.getWindow().getDecorView(), "Whiteboard"));
        assertNotNull(whiteboard);
        whiteboard.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action start = AppStart.last(vm);
        // The sheet's item sends the start with enable and whiteboard both true.
        assertEquals(1048888149, start.action);
        assertEquals(Boolean.TRUE, ((Map<?, ?>) start.params).get("enable"));
        assertEquals(Boolean.TRUE, ((Map<?, ?>) start.params).get("whiteboard"));
    }

    /**
     * Only screen_on and text vary; web sharing by self and whiteboard stay false in every state
     * built here.
     */
    private static Map<String, Object> screenOn(boolean on, String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("screen_on", on);
        m.put("web_sharing_by_self", false);
        m.put("is_whiteboard", false);
        m.put("text", text);
        return m;
    }

    /**
     * One sheet entry: an action code and the title shown for it.
     */
    private static Map<String, Object> item(int action, String title) {
        Map<String, Object> m = new HashMap<>();
        m.put("action", action);
        m.put("title", title);
        return m;
    }

    /**
     * Depth-first, parents before children: returns the first TextView whose text equals the given
     * string exactly, or null if none does; contentEquals compares a CharSequence, so styled text
     * matches too.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from v through its parents to the first view with click listeners, v itself included,
     * and returns null once the parent is not a View, e.g. text, then row with a listener, gives
     * the row.
     */
    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}
