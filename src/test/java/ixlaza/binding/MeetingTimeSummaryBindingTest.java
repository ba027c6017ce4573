/*
 * Inflates the meeting time summary binding without a parent and checks that its fields point into
 * the one inflated tree. The summary field must carry the id defined by the historical meetings
 * module. The title field must take and return text.
 */
package ixlaza.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingTimeSummaryBindingTest {
    @Test
    public void inflatesItsLayoutAndFindsEachView() {
        MeetingTimeSummaryBinding binding = MeetingTimeSummaryBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));

        // The tree is attached to no window, so getRootView climbs to the topmost parent, which
        // must be the binding's root.
        assertSame(binding.getRoot(), binding.date.getRootView());
        assertEquals(com.tencent.wemeet.module.historicalmeetings.R.id.tv_meeting_summary_content,
                binding.summaryContent.getId());
        binding.summaryTitle.setText("AI summary");
        assertEquals("AI summary", binding.summaryTitle.getText().toString());
    }
}
