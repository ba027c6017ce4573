/*
 * Opens the pre-pair screen, types a lowercase code, and checks how the field formats it. After
 * moving the clock past the button throttle it taps pair and checks the code sent in the pair
 * action. It then pushes the UI-text map and a boolean prop, and checks that the title, the button
 * and the max-device tips show them.
 */
package com.tencent.wemeet.module.roomscontroller.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wemeet.module.roomscontroller.R;
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerPairView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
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

/** Pair with a meeting-room controller: the pre-pair screen sends the typed code and shows what the core pushes. */
@RunWith(RobolectricTestRunner.class)
public class RoomsControllerActivityTest {
    @Test
    public void pairingSendsTheTypedCodeAndShowsThePushedTexts() throws Exception {
        AppStart.acceptPrivacy();
        RoomsControllerActivity activity = AppStart.route("wemeet://page/rooms_controller/pre_pair");
        // The pair view owns the view model that records the pair action and receives the pushed
        // texts.
        RoomsControllerPairView view = activity.findViewById(R.id.roomsControllerPairView);
        EditText code = activity.findViewById(R.id.etPairCode);
        // Typed in lower case and without spaces, so the assertion below checks both the
        // upper-casing and the grouping applied by the field.
        code.setText("ab12cd");
        shadowOf(getMainLooper()).idle();
        // the field groups the code in threes, upper-cased, with no-break spaces
        assertEquals("AB1\u00A02CD", code.getText().toString());
        // the pair button drops taps within a second of the last one (and of the clock's start)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Without the idleFor above, this click would fall inside the throttle window and no pair
        // action would be recorded.
        activity.findViewById(R.id.btnRoomsControllerPair).performClick();
        shadowOf(getMainLooper()).idle();

        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action pair = actions.get(actions.size() - 1);
        assertEquals(402434, pair.action);
        assertEquals("AB12CD", ((Map<?, ?>) pair.params).get("pair_code"));

        // Each key is the field name with the RoomsControllerPairUiDataFields_ prefix; the three
        // values go to the title, the button text and the tips text.
        Map<String, Object> uiData = new HashMap<>();
        uiData.put("RoomsControllerPairUiDataFields_kStringPairBtnTitle", "Pair a room");
        uiData.put("RoomsControllerPairUiDataFields_kStringPairBtnStartTitle", "Pair");
        uiData.put("RoomsControllerPairUiDataFields_kStringPairMaxDeviceTips", "Up to 3 rooms");
        vm.setProp(112786, uiData);
        // The boolean is pushed as its own prop, and the tips layout is expected to be VISIBLE
        // after it.
        vm.setProp(777805, true);
        shadowOf(getMainLooper()).idle();
        assertEquals("Pair a room", ((TextView) activity.findViewById(R.id.tvPairTitle)).getText().toString());
        // The button is a CommonProgressButton, so its label is read through that class's getText.
        assertEquals("Pair", ((CommonProgressButton) activity.findViewById(R.id.btnRoomsControllerPair)).getText().toString());
        assertEquals("Up to 3 rooms", ((TextView) activity.findViewById(R.id.tvPairMaxTips)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPairMaxTips).getVisibility());
    }
}
