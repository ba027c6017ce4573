/*
 * Checks the hot word screen in both directions. The test types a word and clicks add, then checks
 * that the last two recorded actions are the text change and the add, in that order. It then
 * pushes a two-word list, lays out the RecyclerView so rows exist, and checks the second row's
 * label.
 */
package com.tencent.wemeet.module.caption.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.view.CaptionHotWordsView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Captions, hot words: a typed word reaches the core as the input text, the add button sends the add
 * action, and the hot words the core lists show as rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptionHotWordsActivityTest {
    @Test
    public void typedHotWordIsSentAndAddedAndTheListShows() throws Exception {
        AppStart.acceptPrivacy();
        CaptionHotWordsActivity activity = AppStart.route("wemeet://page/caption/hotwords_setting");
        EditText input = activity.findViewById(R.id.inputEditText);
        // The view model belongs to the view that directly contains the input field.
        CaptionHotWordsView view = (CaptionHotWordsView) input.getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        input.setText("Tencent");
        activity.findViewById(R.id.addButton).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Setting the text reports the change before the add click sends its own action. The text
        // action is therefore second to last and the add action is last; reversing the two steps
        // breaks these indexes.
        ShadowLocalStatefulViewModel.Action typed = actions.get(actions.size() - 2);
        assertEquals(184501, typed.action);
        assertEquals("Tencent", ((Map<?, ?>) typed.params)
                .get("CaptionTranscriptionSettingsHotwordViewInputStringChangedFields_kStringText"));
        assertEquals(411639, actions.get(actions.size() - 1).action);

        vm.setProp(830265, Arrays.asList("Tencent", "Meeting"));
        shadowOf(getMainLooper()).idle();
        // The list has no rows until it is measured and laid out, so both steps come before
        // counting children.
        RecyclerView list = activity.findViewById(R.id.flowList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        // Rows follow the order of the pushed list, so child 1 shows "Meeting".
        assertEquals("Meeting", ((TextView) list.getChildAt(1).findViewById(R.id.textLabel)).getText().toString());
    }
}
