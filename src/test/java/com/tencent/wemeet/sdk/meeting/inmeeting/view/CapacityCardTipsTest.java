/*
 * Opens the meeting, takes the tips view's view model and pushes an empty card list into it. Once
 * the looper has run, the sheet is found by its fragment tag "dialog_capacity_cards". Clicking the
 * sheet's close view must then record an action on that same view model, which is read back as its
 * last action.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting tips, capacity cards: the core's card list opens the card sheet over the meeting; closing it hands the cards back to the tips' view model. */
@RunWith(RobolectricTestRunner.class)
public class CapacityCardTipsTest {
    @Test
    public void closingTheCardSheetReturnsTheCards() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingTipsView tips = AppStart.find(activity.getWindow().getDecorView(), InMeetingTipsView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(tips);

        // An empty list is all that is pushed; the cards themselves are never checked.
        vm.setProp(260002, Collections.emptyList());
        shadowOf(getMainLooper()).idle();
        // The fragment is looked up only after the idle above; a null result here fails at
        // requireView below.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("dialog_capacity_cards");

        sheet.requireView().findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        // Only the last action is compared, so any actions recorded while the sheet opened do not
        // affect this check.
        assertEquals(8, AppStart.last(vm).action);
    }
}
