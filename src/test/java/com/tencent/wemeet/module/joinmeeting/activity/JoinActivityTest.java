/*
 * Drives the join screen through one scenario: it types a meeting code and presses join, opens the
 * business card choice over the same activity, taps the first card, and then edits the code with a
 * backspace and joins again. The join view's model is a shadow that records every action it gets,
 * so each check compares an action id and its params. The steps share the activity and `vm`. The
 * last join is therefore read from the same list of recorded actions after the sheet has closed,
 * and the steps must run in this order.
 */
package com.tencent.wemeet.module.joinmeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Join a meeting by its number: the join screen opens from its route and sends what was typed. The core's business
 * card choice opens as a sheet over the join screen; a tapped card is sent and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
    @Test
    public void joiningSendsTheTypedMeetingCodeWithoutSpaces() throws Exception {
        AppStart.acceptPrivacy();
        JoinActivity activity = AppStart.route("wemeet://page/premeeting/join");
        JoinView view = activity.findViewById(R.id.clJoinLayoutContainer);
        ((EditText) activity.findViewById(R.id.meetingCodeInput)).setText("123456789");
        activity.findViewById(R.id.meetingJoinButton).performClick();
        // Runs the main looper's queued work so that the join action is recorded before the list
        // is read.
        shadowOf(getMainLooper()).idle();

        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The list can hold earlier actions, so the newest entry is taken as the join.
        ShadowLocalStatefulViewModel.Action join = actions.get(actions.size() - 1);
        assertEquals(501091817, join.action);
        // Nine digits typed with no spaces are expected back unchanged under meeting_code.
        assertEquals("123456789", ((Map<?, ?>) join.params).get("meeting_code"));

        // The route gets a null variant as its map of params. The sheet is then looked up by tag
        // in this activity's fragment manager, which is how the test shows it opened over the join
        // screen.
        AppStart.navigate("wemeet://page/premeeting/join/business_card_choose", Variant.CREATOR.getNULLPTR().asMap());
        DialogFragment sheet =
                (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_business_card_list");
        View cards = sheet.requireView().findViewById(com.tencent.wemeet.module.account.R.id.layoutContainer);
        ShadowLocalStatefulViewModel cardsVm = AppStart.vm(cards);
        Map<String, Object> card = new HashMap<>();
        card.put("is_empty_card", false);
        card.put("card_type", 0L);
        card.put("name", "Bo Own");
        card.put("company", "Initech");
        // One non-empty card of type 0, wrapped in a list so that the property carries a card
        // list.
        cardsVm.setProp(644925, List.of(card));
        // A RecyclerView creates its children only during layout, so without this getChildAt(0)
        // would have nothing to return.
        AppStart.layOut(cards);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // a card takes one tap in 500 ms
        AppStart.find(cards, RecyclerView.class).getChildAt(0)
                .findViewById(com.tencent.wemeet.module.account.R.id.layoutItemInner).performClick();
        shadowOf(getMainLooper()).idle();
        // The tapped card goes to the sheet's own view model, not to the join view's model.
        assertEquals(605745, AppStart.last(cardsVm).action);
        assertEquals("Bo Own", ((Map<?, ?>) AppStart.last(cardsVm).params).get("name"));
        // The sheet is no longer added once the tap has been handled.
        assertFalse(sheet.isAdded());

        // backspace just after a separator ("123 |456 7890") drops the digit before it, not the last one
        EditText code = activity.findViewById(R.id.meetingCodeInput);
        code.setText("1234567890");
        // With the field shown as "123 456 7890", offset 4 sits just after the first space. A
        // backspace there removes '3' and leaves the nine digits "124567890".
        code.setSelection(4);
        // Both down and up are sent, so the field gets one whole key press.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        activity.findViewById(R.id.meetingJoinButton).performClick();
        shadowOf(getMainLooper()).idle();
        // `vm` is still the join view's model, so this join follows the card actions in the same
        // list.
        assertEquals(501091817, AppStart.last(vm).action);
        assertEquals("124567890", ((Map<?, ?>) AppStart.last(vm).params).get("meeting_code"));
    }
}
