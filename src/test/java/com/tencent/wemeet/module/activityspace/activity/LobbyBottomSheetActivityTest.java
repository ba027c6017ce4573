package com.tencent.wemeet.module.activityspace.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.runner.AppStart;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The activity space's web page, routed as its module maps it: the window's content is moved into a
 * bottom sheet, and the app's close broadcast hides the sheet, which is what finishes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyBottomSheetActivityTest {
    @Test
    public void thePageOpensInTheSheetAndTheCloseBroadcastFinishesIt() throws Exception {
        AppStart.acceptPrivacy();
        LobbyBottomSheetActivity activity = AppStart.route("wemeet://page/activity/webview");
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ViewGroup sheet = activity.findViewById(R.id.sheetContainer);
        View content = activity.findViewById(android.R.id.content);
        while (content != null && content != sheet) content = content.getParent() instanceof View ? (View) content.getParent() : null;
        assertNotNull(content);
        assertFalse(activity.isFinishing());

        activity.sendBroadcast(new Intent("com.tencent.wemeet.app.action_close_lobby_activity"));
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
