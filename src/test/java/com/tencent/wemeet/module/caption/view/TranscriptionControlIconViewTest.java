package com.tencent.wemeet.module.caption.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.modules.CaptionModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Transcripts in a meeting: the core has the caption module create its transcription button in the
 * meeting toolbar; the pushed label shows (and is read out), and a tap asks for the transcription.
 * The full-captions button joins the toolbar the same way as the module's own view: its pushed label
 * shows, and a tap asks for the full captions.
 */
@RunWith(RobolectricTestRunner.class)
public class TranscriptionControlIconViewTest {
    @Test
    public void labelShowsAndTapAsksForTranscription() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        TranscriptionControlIconView button = AppStart.addToolbarExtension(CaptionModuleRuntime.INSTANCE,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar),
                Toolbar.kCaptionTranscriptionControlExtensionId, 5);

        Map<String, Object> ui = new HashMap<>();
        ui.put("AppBoxInmeetingTrasncriptionIconUiDataFields_kStringText", "Transcript");
        ui.put("AppBoxInmeetingTrasncriptionIconUiDataFields_kStringRedDotPath", "appbox.transcription");
        AppStart.vm(button).setProp(664301, ui);
        assertEquals("Transcript", ((TextView) button.findViewById(R.id.textView)).getText().toString());
        assertEquals("Transcript", button.getContentDescription().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the 1.5 s click throttle
        button.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(511841, AppStart.last(AppStart.vm(button)).action);

        CaptionWholeIconView whole = AppStart.addToolbarExtension(CaptionModuleRuntime.INSTANCE,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar),
                Toolbar.kCaptionWholeExtensionId, 6);
        AppStart.vm(whole).setProp(881153, Map.of("CaptionWholeButtonUiDataFields_kStringText", "Captions"));
        assertEquals("Captions", ((TextView) whole.findViewById(R.id.tvText)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        whole.performClick();
        assertEquals(753915, AppStart.last(AppStart.vm(whole)).action);
    }
}
