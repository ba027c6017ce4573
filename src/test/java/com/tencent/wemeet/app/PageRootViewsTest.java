package com.tencent.wemeet.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.util.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages whose activity finds its page view by id and whose layout is that one view: the page view
 * is the screen's root, and the screen holds no second copy of it (which would bind a second view
 * model and show a second, unreachable form).
 */
@RunWith(RobolectricTestRunner.class)
public class PageRootViewsTest {
    @Test
    public void theViewEachPageTalksToIsItsOnlyPageView() throws Exception {
        AppStart.acceptPrivacy();
        Object[][] pages = {
                {"wemeet://page/warmup_media", R.id.warmUpMediaView},
                {"wemeet://page/rooms_auth_push_dialog", R.id.pushView},
                {"wemeet://page/post_meeting_summary", R.id.webinarSummaryView},
        };
        for (Object[] page : pages) {
            Activity activity = AppStart.route((String) page[0]);
            View view = activity.findViewById((Integer) page[1]);
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals((String) page[0], root, view);
            ArrayList<View> copies = new ArrayList<>();
            collect(root, view.getClass(), copies);
            assertEquals((String) page[0], 1, copies.size());
        }
    }

    private static void collect(View v, Class<?> type, ArrayList<View> out) {
        if (v.getClass() == type) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
