package com.tencent.wemeet.sdk.meeting.premeeting.schedule;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A meeting's full subject: the page shows the passed subject, its copy button copies it, a tap on the page closes it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSubjectDetailActivityTest {
    @Test
    public void showsTheSubjectCopiesItAndClosesOnTap() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("meeting_subject", "Quarterly planning review");
        MeetingSubjectDetailActivity activity = AppStart.route("wemeet://page/meeting_subject_detail", params);
        TextView subject = activity.findViewById(com.tencent.wemeet.sdk.R.id.tvSubjectDetail);
        assertEquals("Quarterly planning review", subject.getText().toString());

        // the copy button drops taps within 1000 ms of the last one; the emulated clock starts near 0
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(com.tencent.wemeet.sdk.R.id.tvSubjectDetailCopy).performClick();
        shadowOf(getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Quarterly planning review", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((android.view.View) subject.getParent()).performClick();
        assertTrue(activity.isFinishing());
    }
}
