/*
 * Opens the meeting page and has the interpretation module add its button to the in-meeting
 * toolbar. It then pushes a parameter map under prop 717447492. With interpretation disabled for
 * an internal meeting, the button's alpha drops to 0.3 and a tap records no action. Once enabled,
 * the alpha returns to 1.0 and a tap sends action 386216793. The AI app box icon is then added,
 * told to show its guide, and the activity is recreated. The restored GuideDialogFragment must be
 * found on the new instance and must close on dismissAllowingStateLoss.
 */
package com.tencent.wemeet.module.tordedex.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wemeet.module.siminterpret.modules.TordeDexModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The toolbar's interpretation button: the core has the module create it in the meeting toolbar;
 * while the internal meeting may not use interpretation the button is dimmed and a tap reaches no
 * one, and once allowed a tap opens interpretation.
 */
@RunWith(RobolectricTestRunner.class)
public class TordeDexIconViewTest {
    @Test
    public void dimmedWhileNotAllowedThenTapOpensInterpretation() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        TordeDexIconView icon = AppStart.addToolbarExtension(TordeDexModuleRuntime.INSTANCE,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), Toolbar.kTordeDex, 5);
        ShadowLocalStatefulViewModel vm = AppStart.vm(icon);

        vm.setProp(717447492, params(false));
        // The dimmed alpha is compared with a tolerance because it is a float.
        assertEquals(0.3f, icon.getAlpha(), 0.001f);
        int sent = vm.getActions().size();
        // Two seconds of idle time puts the tap past the click throttle, so a missing action comes
        // from the disabled state and not from the throttle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the 1 s click throttle
        icon.performClick();
        shadowOf(getMainLooper()).idle();
        // An unchanged action count shows that the disabled tap reached nothing.
        assertEquals(sent, vm.getActions().size());

        vm.setProp(717447492, params(true));
        assertEquals(1.0f, icon.getAlpha(), 0.001f);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        icon.performClick();
        shadowOf(getMainLooper()).idle();
        // The view model is fetched again from the icon before reading its last action.
        assertEquals(386216793, AppStart.last(AppStart.vm(icon)).action);

        AiTordeDexAppBoxIconView box = AppStart.addToolbarExtension(TordeDexModuleRuntime.INSTANCE,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar),
                Toolbar.kAiTordeDexAppBoxIconExtensionId, 6);
        // Setting prop 216704 to true asks the app box icon to show its guide, which is committed
        // as a fragment tagged "GuideDialogFragment".
        AppStart.vm(box).setProp(216704, true); // show the guide
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment"));
        activity.recreate(); // as after a rotation or a process restore
        shadowOf(getMainLooper()).idle();
        FragmentActivity recreated = (FragmentActivity) AppGlobals.INSTANCE.getTopActivity();
        // assertNotSame confirms that the top activity is a new instance, so the guide found below
        // was restored rather than left over.
        assertNotSame(activity, recreated);
        DialogFragment guide = (DialogFragment) recreated.getSupportFragmentManager()
                .findFragmentByTag("GuideDialogFragment");
        assertNotNull(guide);
        // State loss is allowed on dismissal; the idle that follows lets the removal commit before
        // the tag is looked up again.
        guide.dismissAllowingStateLoss(); // the restored guide closes as the view's hide does
        shadowOf(getMainLooper()).idle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment"));
    }

    /**
     * Only the enable flag changes between calls; the meeting is always internal and carries the
     * same disable tip text.
     */
    private static Map<String, Object> params(boolean enabled) {
        Map<String, Object> m = new HashMap<>();
        m.put("is_internal_meeting", true);
        m.put("is_enable_simultaneous_translate", enabled);
        m.put("simultaneous_translate_disable_tips", "Interpretation is not available in this meeting");
        return m;
    }
}
