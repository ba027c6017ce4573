/*
 * Adds the audio module's enhanced-voice status extension to the meeting's float container. One
 * view-model prop carries the whole UI map, built by ui. The test checks the folded texts and
 * icon, then unfolds through the expand area and reads the two actions that follow. It folds the
 * view again by sending a down/up pair to the activity at a point far outside the view, then
 * clicks the first action. Later passes reuse the same prop to check the icon for each status
 * code, and whether the content link becomes a clickable span.
 */
package com.tencent.wemeet.module.audio.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.modules.AudioModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The enhanced-voice status in a meeting: the core has the audio module create its extension in
 * the float container and pushes its state; a tap unfolds it (reported to the view model), a touch
 * on the meeting screen outside it folds it again (the screen's touches reach the view through the
 * activity's provider registry), and its first action is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioEnhanceVoiceStatusViewTest {
    /**
     * The shared key prefix; ui appends the field suffix to it, for example PREFIX plus
     * IntegerUiDataStatus.
     */
    private static final String PREFIX = "EnhanceVoiceStatusUiDataFields_k";

    @Test
    public void pushedStatusShowsUnfoldsFoldsOnAnOutsideTouchAndSendsItsAction() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        ViewGroup container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        String id = InMeetingFloatContainer.kAudioEnhanceVoiceExtensionId;
        AudioEnhanceVoiceStatusView status = AppStart.addContainerExtension(AudioModuleRuntime.INSTANCE, container, id);
        ShadowLocalStatefulViewModel vm = AppStart.vm(status);
        // Status 6 with no content gives the folded state whose title, button text and icon are
        // checked below.
        vm.setProp(165986, ui(6, null, null));
        shadowOf(getMainLooper()).idle();
        TextView title = status.findViewById(R.id.tvTitle);
        assertEquals("Music mode", title.getText().toString());
        assertEquals("Turn off", ((TextView) status.findViewById(R.id.tvOpenOrClose)).getText().toString());
        ImageView icon = status.findViewById(R.id.ivIcon);
        // The icon is compared by the drawable resource it was created from, read through its
        // shadow.
        assertEquals(R.drawable.wm_audio_music_mode_status_working, shadowOf(icon.getDrawable()).getCreatedFromResId());

        status.findViewById(R.id.expandArea).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Music mode is on", title.getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.llExpand).getVisibility());
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The unfold is followed by two actions: the second-to-last one carries true, and the last
        // is a separate action.
        assertEquals(295530, actions.get(actions.size() - 2).action);
        assertEquals(true, actions.get(actions.size() - 2).params);
        assertEquals(897757, actions.get(actions.size() - 1).action);

        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms later. The point 4000,4000
        // lies well beyond the view.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4000, 4000, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 4000, 4000, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals("Music mode", title.getText().toString());
        assertEquals(View.GONE, status.findViewById(R.id.llExpand).getVisibility());
        actions = vm.getActions();
        // The same second-to-last slot now carries false after the fold.
        assertEquals(false, actions.get(actions.size() - 2).params);

        status.findViewById(R.id.firstAction).performClick();
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        // The wanted action sits third from the end, so two more actions follow it after the
        // click.
        assertEquals(763556, actions.get(actions.size() - 3).action);

        // each status has its icon (unknown ones the music-mode stopping icon)
        int[][] icons = {{2, R.drawable.wm_audio_voice_print_status_stopping},
                {4, R.drawable.wm_audio_voice_print_unsupported_buildinmic},
                {5, R.drawable.wm_audio_voice_print_status_unsupported}, {0, R.drawable.wm_audio_music_mode_status_stopping}};
        // Each pair is a status code and the resource its icon must come from. The prop is set
        // without idling the looper, so the icon must change synchronously.
        for (int[] pair : icons) {
            vm.setProp(165986, ui(pair[0], null, null));
            assertEquals(pair[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // the link is clickable only where the content holds it
        TextView content = status.findViewById(R.id.tvContent);
        // The link text "the guide" occurs inside the content, so a LinkMovementMethod and exactly
        // one ClickableSpan are expected.
        vm.setProp(165986, ui(6, "Read the guide to learn more", "the guide"));
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class).length);
        // "the manual" is absent from the content, so the text stays plain and no movement method
        // is set.
        vm.setProp(165986, ui(6, "Read the guide to learn more", "the manual"));
        assertNull(content.getMovementMethod());
        assertEquals("Read the guide to learn more", content.getText().toString());
    }

    /**
     * Builds the full UI map for one status. The content and link keys are added only when content
     * is non-null, so ui(code, null, null) leaves them out entirely.
     */
    private static Map<String, Object> ui(int status, String content, String link) {
        Map<String, Object> ui = new HashMap<>();
        ui.put(PREFIX + "BooleanUiDataVisible", true);
        ui.put(PREFIX + "IntegerUiDataStatus", status);
        ui.put(PREFIX + "StringUiDataTitleFold", "Music mode");
        ui.put(PREFIX + "StringUiDataTitleUnfold", "Music mode is on");
        ui.put(PREFIX + "StringUiDataOpenOrCloseText", "Turn off");
        ui.put(PREFIX + "StringUiDataSettingButtonText", "Settings");
        if (content != null) {
            ui.put(PREFIX + "StringUiDataContent", content);
            ui.put(PREFIX + "StringUiDataContentLink", link);
        }
        return ui;
    }
}
