/*
 * Runs the close-meeting feedback page and exercises the other-question dialog held by
 * QuateZoFeedBackView. Typing sends the text as an action, and submit sends a second action. After
 * the dialog is shown, closed, shown again and dismissed with back, the activity's keyboard
 * observer must no longer hold it as its height observer. The dialog comes from a private field
 * read by reflection, and the helper at the end reads the observer's nested private fields the
 * same way.
 */
package com.tencent.wemeet.module.quatezo.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.tencent.wemeet.module.quatezo.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.util.SoftInputKeyboardHelper;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After the meeting, feedback: the other-question sheet's field and submit reach the core. */
@RunWith(RobolectricTestRunner.class)
public class OtherQuestionDialogTest {
    @Test
    public void typedQuestionAndSubmitReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/after_meeting/close_meeting_conclusion");
        QuateZoFeedBackView view = AppStart.find(activity.getWindow().getDecorView(), QuateZoFeedBackView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        // Feedback state with a hint and a 200-character limit, well above the 13 characters typed
        // below.
        vm.setProp(503100, Map.of("QuateZoFeedbackFeedbackStateUiDataFields_kStringEditContentHintText", "Tell us more",
                "QuateZoFeedbackFeedbackStateUiDataFields_kIntegerOtherQuestionLengthLimit", 200));
        shadowOf(getMainLooper()).idle();

        // The dialog is not reached through the view hierarchy, so its private field is read by
        // reflection after the state push and idle above.
        Field f = QuateZoFeedBackView.class.getDeclaredField("otherQuestionDialog");
        f.setAccessible(true);
        Dialog dialog = (Dialog) f.get(view);
        ((EditText) dialog.findViewById(R.id.etQuestion)).setText("Echo on audio");
        // Idling lets the text-change handling posted to the main looper reach the view model
        // before the last action is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(608881, AppStart.last(vm).action);
        assertEquals("Echo on audio", AppStart.last(vm).params);

        dialog.findViewById(R.id.ibSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(632711, AppStart.last(vm).action);

        // Shown by the feedback state, closed, shown again and backed out: the keyboard observer lets go of it.
        ShadowLocalStatefulViewModel page = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), QuateZoCloseMeetingContainerView.class));
        // android.R.attr.theme serves as the prop id for the page state push; idling a second lets
        // delayed show work finish before the close button is tapped.
        page.setProp(android.R.attr.theme, Map.of("state", 2));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.closeBtn).performClick();
        page.setProp(android.R.attr.theme, Map.of("state", 2));
        shadowOf(getMainLooper()).idle();
        // Back dismisses the reopened dialog, which is the last step before the observer is
        // inspected.
        dialog.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Observers are stored per activity; the two field reads below walk from the observer to
        // the listener that must not be the dialog.
        Object observer = SoftInputKeyboardHelper.INSTANCE.getObservers$wemeet_app().get(activity);
        assertNotSame("the closed sheet still hears the keyboard", dialog, field(field(observer, "keyboardHeightProvider"), "heightObserver"));
    }

    /** The keyboard observer keeps its listener in private fields; no public view shows it. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only searches the runtime class itself, so a field declared on a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
