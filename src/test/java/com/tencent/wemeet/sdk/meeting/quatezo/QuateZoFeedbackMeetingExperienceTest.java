/*
 * Holds the shared helpers for the feedback page tests and one test that walks the page. open
 * routes to the page and finds its view; state pushes a state value and returns the newest dialog;
 * feedback pushes the question data and then state 1. The test fills the rating texts, opens state
 * 0's dialog, rates and confirms, picks a tag in the question dialog and submits. Finally it
 * checks that a data update while in state 1 leaves a rebuilt dialog showing.
 */
package com.tencent.wemeet.sdk.meeting.quatezo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** After-meeting feedback (wemeet://page/feedback_meeting_experience): rate, pick a tag, submit. */
@RunWith(RobolectricTestRunner.class)
public class QuateZoFeedbackMeetingExperienceTest {
    /**
     * Key prefix for the question data fields; each key is this prefix followed by a field name.
     */
    private static final String F = "ExperimentFeedbackFeedbackStateUiDataFields_";

    /**
     * Builds a map from alternating key and value arguments, so map("a", 1, "b", 2) gives a=1 and
     * b=2. Keys must be strings, a repeated key keeps the later value, and an odd argument count
     * throws ArrayIndexOutOfBoundsException at the last key.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Returns the most recently shown dialog after idling: the one the state change opened, or the
     * previous latest one if none was opened.
     */
    static Dialog state(ShadowLocalStatefulViewModel vm, int state) {
        vm.setProp(android.R.attr.theme, map("state", state));
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static QuateZoFeedbackMeetingExperienceView open() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/feedback_meeting_experience");
        return AppStart.find(activity.getWindow().getDecorView(), QuateZoFeedbackMeetingExperienceView.class);
    }

    /**
     * The data is pushed before the state, so the dialog built for state 1 already has the title,
     * the hint and a length limit of 100.
     */
    static Dialog feedback(ShadowLocalStatefulViewModel vm) {
        vm.setProp(267986, map(F + "kStringTitle", "Other", F + "kStringEditContentHintText", "Tell us",
                F + "kIntegerOtherQuestionLengthLimit", 100));
        return state(vm, 1);
    }

    @Test
    public void rateThenPickATagAndSubmit() throws Exception {
        QuateZoFeedbackMeetingExperienceView view = open();
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        vm.setProp(495391, map("ExperimentFeedbackEvaluateStateUiDataFields_kStringTitle", "How was it?",
                "ExperimentFeedbackEvaluateStateUiDataFields_kStringDesc", "Rate the meeting"));
        vm.setProp(339518, map("ExperimentFeedbackEvaluateStateConfirmFields_kStringText", "Next",
                "ExperimentFeedbackEvaluateStateConfirmFields_kBooleanEnable", true));
        Dialog rating = state(vm, 0);
        rating.findViewById(R.id.evaluationUiDataGreat).performClick();
        // Rating and confirming send different actions. The confirm action, 521091, is the same
        // one the question dialog's submit is expected to send below.
        assertEquals(341338, AppStart.last(vm).action);
        rating.findViewById(R.id.btnConfirm).performClick();
        assertEquals(521091, AppStart.last(vm).action);

        Dialog question = feedback(vm);
        vm.setProp(623301, Collections.singletonList(map("id", "t1", "message", "Audio")));
        RecyclerView tags = question.findViewById(R.id.rvTagList);
        // Laying out from the root view makes the RecyclerView create its first row before that
        // row is tapped.
        AppStart.layOut(tags.getRootView());
        AppStart.tap(tags.getChildAt(0));
        assertEquals(684266, AppStart.last(vm).action);
        // The first tap on the tag must send a map with its id and a selected flag of true.
        assertEquals(map("ExperimentFeedbackClickTagListItemFields_kStringId", "t1",
                "ExperimentFeedbackClickTagListItemFields_kBooleanIsSelected", true), AppStart.last(vm).params);
        question.findViewById(R.id.ibSubmit).performClick();
        assertEquals(521091, AppStart.last(vm).action);

        // With the question sheet open again, a feedback data update in the same state rebuilds it, and it must stay on screen.
        assertTrue(feedback(vm).isShowing());
        // Only the hint text changes and the state stays 1, which is the rebuild case under test.
        vm.setProp(267986, map(F + "kStringTitle", "Other", F + "kStringEditContentHintText", "Tell us more",
                F + "kIntegerOtherQuestionLengthLimit", 100));
        shadowOf(getMainLooper()).idle();
        // The newest dialog after the update is the rebuilt one; it must be showing and still
        // contain the tag list.
        Dialog rebuilt = ShadowDialog.getLatestDialog();
        assertTrue("rebuilt question sheet is showing", rebuilt.isShowing());
        assertNotNull(rebuilt.findViewById(R.id.rvTagList));
    }
}
