/*
 * Sends a back key press to two guest pages opened by route and checks whether each activity
 * starts finishing: the check-phone page does and the join page does not.
 */
package com.tencent.wemeet.module.login.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.tencent.wemeet.runner.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Guest join meeting: the back key does not leave the join page (the guest's check-phone page it does close). */
@RunWith(RobolectricTestRunner.class)
public class NXGuestJoinMeetingActivityTest {
    /**
     * Sends both down and up, since Activity handles back on the key's release.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backKeyDoesNotLeaveTheJoinPage() throws Exception {
        AppStart.acceptPrivacy();
        NXGuestCheckPhoneActivity checkPhone = AppStart.route("wemeet://page/join/guest_check_phone");
        pressBack(checkPhone);
        assertTrue(checkPhone.isFinishing());

        NXGuestJoinMeetingActivity join = AppStart.route("wemeet://page/guest_join_meeting");
        pressBack(join);
        // The join page takes the back key without finishing.
        assertFalse(join.isFinishing());
    }
}
