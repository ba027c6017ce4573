/*
 * Routes to the invite list and takes the first child of the content frame as the page view, with
 * its view model. It types "alice" into etSearch: the newest action must be 942119 with the text
 * under the search-content field key, and btnClear must be visible. Setting the text back to empty
 * must hide btnClear again.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteListInternalMeetingInfoView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The meeting's invite list: a typed search key reaches the core and shows the clear button. */
@RunWith(RobolectricTestRunner.class)
public class InviteListMeetingInfoActivityTest {
    @Test
    public void typingASearchKeySendsItAndShowsClear() throws Exception {
        AppStart.acceptPrivacy();
        InviteListMeetingInfoActivity activity = AppStart.route("wemeet://page/meeting_info/invite_list");
        ViewGroup content = activity.findViewById(android.R.id.content);
        InviteListInternalMeetingInfoView view = (InviteListInternalMeetingInfoView) content.getChildAt(0);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        View clear = activity.findViewById(R.id.btnClear);

        ((EditText) activity.findViewById(R.id.etSearch)).setText("alice");
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action search = AppStart.last(vm);
        assertEquals(942119, search.action);
        assertEquals("alice", ((Map<?, ?>) search.params)
                .get("InviteListInternalSearchTextChangedFields_kStringSearchDataContent"));
        assertEquals(View.VISIBLE, clear.getVisibility());

        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, clear.getVisibility());
    }
}
