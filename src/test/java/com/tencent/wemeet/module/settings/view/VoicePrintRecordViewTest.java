package com.tencent.wemeet.module.settings.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.activity.VoicePrintDetectNoiseActivity;
import com.tencent.wemeet.module.settings.activity.VoicePrintEarPhoneModelActivity;
import com.tencent.wemeet.module.settings.activity.SpeakerEnhanceSettingActivity;
import com.tencent.wemeet.module.settings.activity.VoicePrintRecodActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * Settings, voice print: when noise detection hands on to recording, the record screen opens; a tap
 * on the record button reaches the core; the screen's own rules (ripple by status, re-record and
 * timer colours); once finished, the header's right text opens the speaker enhance settings. The earphone models
 * page, routed with the core's list, shows a cell a model.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePrintRecordViewTest {
    private VoicePrintRecordView openRecordScreen() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // the detection screen, routed as the core opens it, is the one the record screen follows; its view model's
        // navigate prop opens it
        VoicePrintDetectNoiseActivity detect = AppStart.route("wemeet://page/voice_print_detect_noise");
        VoicePrintDetectNoiseView detectView = (VoicePrintDetectNoiseView) detect.findViewById(R.id.tvRetryDetectNoise).getParent();
        ShadowLocalStatefulViewModel detectVm = Shadow.extract(MVVMViewKt.getViewModel(detectView));
        detectVm.setProp(644443, true);
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VoicePrintRecodActivity.class.getName(), next.getComponent().getClassName());
        VoicePrintRecodActivity record = Robolectric.buildActivity(VoicePrintRecodActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        return (VoicePrintRecordView) record.findViewById(R.id.recording).getParent();
    }

    @Test
    public void recordTapReachesTheCoreAndFinishLeadsOn() throws Exception {
        VoicePrintRecordView view = openRecordScreen();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // a device's clock is well past the buttons' throttle; Robolectric's starts at 100 ms
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.tvRecordAction).performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(781473, actions.get(actions.size() - 1).action);

        // the rule the screen computes: the ripple shows only while the button's status is 1 (recording)
        Map<String, Object> button = new HashMap<>();
        button.put("VoicePrintRecordingRecordButtonUIFields_kStringTitle", "Stop");
        button.put("VoicePrintRecordingRecordButtonUIFields_kIntegerStatus", 1);
        vm.setProp(1031202, button);
        assertEquals(View.VISIBLE, view.findViewById(R.id.rippleView).getVisibility());
        button.put("VoicePrintRecordingRecordButtonUIFields_kIntegerStatus", 2);
        vm.setProp(1031202, button);
        assertEquals(View.GONE, view.findViewById(R.id.rippleView).getVisibility());

        // a disabled re-record label turns the lighter grey; the timer's colour arrives without its "#"
        vm.setProp(756592, false);
        assertEquals(0xFFBCC1CC, ((TextView) view.findViewById(R.id.tvRerecord)).getCurrentTextColor());
        Map<String, Object> timer = new HashMap<>();
        timer.put("VoicePrintRecordingRecordTimerFields_kStringTimer", "00:05");
        timer.put("VoicePrintRecordingRecordTimerFields_kStringColor", "FF0000");
        vm.setProp(582875, timer);
        assertEquals(0xFFFF0000, ((TextView) view.findViewById(R.id.tvTimer)).getCurrentTextColor());

        // when recording finishes, the header's right text leads on to the speaker enhance settings
        Map<String, Object> finish = new HashMap<>();
        finish.put("VoicePrintRecordingRecordFinishUIFields_kStringBack", "Done");
        finish.put("VoicePrintRecordingRecordFinishUIFields_kStringVideoUrl", "https://example.com/v.mp4");
        finish.put("VoicePrintRecordingRecordFinishUIFields_kStringVideoImageUrl", "https://example.com/v.png");
        vm.setProp(932950, finish);
        assertEquals(View.VISIBLE, view.findViewById(R.id.finish).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.recording).getVisibility());
        view.findViewById(com.tencent.wemeet.module.base.R.id.tvRight).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpeakerEnhanceSettingActivity.class.getName(), next.getComponent().getClassName());

        // the earphone models the core lists, routed with their page's texts: one cell a model
        Map<String, Object> models = new HashMap<>();
        models.put("model_title", "Earphones");
        models.put("model_content", "Supported models");
        models.put("model_list", List.of("A1", "B2"));
        VoicePrintEarPhoneModelActivity earphones =
                AppStart.route("wemeet://page/voice_print_earphone_model", Variant.CREATOR.ofMap(models));
        assertEquals("Supported models", ((TextView) earphones.findViewById(R.id.contentText)).getText().toString());
        RecyclerView list = earphones.findViewById(R.id.recyclerView);
        AppStart.layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("B2", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }
}
