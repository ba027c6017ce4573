/*
 * Opens the join screen by its route, types a nine-digit meeting code, and presses join. The last
 * action recorded on the join view's view model must carry that code under meeting_code.
 */
package com.tencent.wemeet.module.joinmeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Join a meeting by its number: the join screen opens from its route and sends what was typed. */
@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
    @Test
    public void joiningSendsTheTypedMeetingCodeWithoutSpaces() throws Exception {
        AppStart.acceptPrivacy();
        JoinActivity activity = AppStart.route("wemeet://page/premeeting/join");
        JoinView view = activity.findViewById(R.id.clJoinLayoutContainer);
        ((EditText) activity.findViewById(R.id.meetingCodeInput)).setText("123456789");
        activity.findViewById(R.id.meetingJoinButton).performClick();
        // The looper runs so that the join action is recorded before it is read.
        shadowOf(getMainLooper()).idle();

        // The action goes to the view model of the container view, not to the input field or the
        // button.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action join = actions.get(actions.size() - 1);
        assertEquals(501091817, join.action);
        assertEquals("123456789", ((Map<?, ?>) join.params).get("meeting_code"));
    }
}
