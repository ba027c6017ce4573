/*
 * Checks that an audio tile's name badge turns the core's AI hosting fields into a popup bubble
 * shown with both texts. The test opens the in-meeting screen, mounts the audio extension's view
 * in the content frame, pushes one member so the list binds a tile, then pushes the tips fields
 * into the badge's view model and reads the latest popup window. The main looper is idled after
 * each push so work posted to the main thread runs before the next step reads the views.
 */
package com.tencent.wemeet.components.namebadge.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.components.namebadge.R;
import com.tencent.wemeet.module.audio.modules.AudioModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An audio tile's name badge: the core's AI hosting state shows as a bubble under the badge. */
@RunWith(RobolectricTestRunner.class)
public class AiHostingStateTipsTest {
    @Test
    public void aiHostingStateShowsAsABubbleUnderTheBadge() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // as in InMeetingAudiosViewTest: no file registers the video layout type the tiles watch
        activity.getProviderRegistry().register(provider.VideoLayoutTypeProvider.class,
                () -> () -> StateFlowKt.MutableStateFlow(0), false);
        // The same string is passed as both id arguments of createExtension.
        String id = "extension:audio.audio_layout";
        ViewGroup audios = AppStart.extensionView(AppStart.createExtension(AudioModuleRuntime.INSTANCE, id, id,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer)));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(audios);
        // One member id in this prop is enough for the list to bind a tile; getChildAt(0) below
        // reads that first and only tile, so the idle must come before it.
        AppStart.vm(audios).setProp(1103456440, List.of("u1"));
        shadowOf(getMainLooper()).idle();
        RecyclerView tiles = audios.findViewById(com.tencent.wemeet.module.audio.R.id.rvAudioMembers);
        NameBadgeAudioContainerView badge = AppStart.find(tiles.getChildAt(0), NameBadgeAudioContainerView.class);

        // Each field key is this prefix plus a field suffix; the asserts show kStringAiHosting
        // landing in aiHostingText and kStringAiHostingState in guideTipsContent.
        String key = "NameBadgeItemShowAiHostingStateTipsFields_";
        // With kBooleanShow true the bubble is expected to be showing once the looper has idled.
        AppStart.vm(badge).setProp(255743, Map.of(key + "kBooleanShow", true,
                key + "kStringAiHosting", "AI hosting", key + "kStringAiHostingState", "Taking notes"));
        shadowOf(getMainLooper()).idle();

        // Robolectric records the most recent popup window shown in the application, so the bubble
        // is found without any reference from the badge.
        PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bubble.isShowing());
        assertEquals("AI hosting", ((TextView) bubble.getContentView().findViewById(R.id.aiHostingText)).getText().toString());
        assertEquals("Taking notes", ((TextView) bubble.getContentView().findViewById(R.id.guideTipsContent)).getText().toString());
    }
}
