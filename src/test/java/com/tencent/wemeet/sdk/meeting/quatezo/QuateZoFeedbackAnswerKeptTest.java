/*
 * Reuses the open and feedback helpers from QuateZoFeedbackMeetingExperienceTest. The test opens
 * the feedback page, builds the question dialog, types an answer and checks the action that answer
 * sends. It then calls feedback again, which pushes the same data and state 1 and returns the
 * newest dialog.
 */
package com.tencent.wemeet.sdk.meeting.quatezo;

import static com.tencent.wemeet.sdk.meeting.quatezo.QuateZoFeedbackMeetingExperienceTest.feedback;
import static com.tencent.wemeet.sdk.meeting.quatezo.QuateZoFeedbackMeetingExperienceTest.open;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After-meeting feedback: each feedback update rebuilds the question dialog with the typed answer kept. */
@RunWith(RobolectricTestRunner.class)
public class QuateZoFeedbackAnswerKeptTest {
    @Test
    public void typedAnswerSurvivesTheFeedbackDialogRebuild() throws Exception {
        ShadowLocalStatefulViewModel vm = AppStart.vm(open());
        EditText edit = feedback(vm).findViewById(R.id.etQuestion);
        edit.setText("too loud");
        assertEquals(266806, AppStart.last(vm).action);
        // Unlike the tag action, this action's params are the raw typed string, not a map.
        assertEquals("too loud", AppStart.last(vm).params);

        // The text is read from the newest dialog, so it passes only if the typed answer was
        // carried into the rebuilt one.
        EditText rebuilt = feedback(vm).findViewById(R.id.etQuestion);
        assertEquals("too loud", rebuilt.getText().toString());
    }
}
