/*
 * Runs the manifest's application class through the launcher activity. The privacy dialog must
 * appear first, with the agreement not yet granted. Its text view must be exactly as wide as the
 * dialog window minus the card's horizontal padding. Clicking the positive button must grant the
 * agreement, start the guest guide activity and finish the launcher.
 */
package com.tencent.wemeet.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.tencent.wemeet.ktextensions.ContextKt;
import com.tencent.wemeet.runner.AppRunner;
import com.tencent.wemeet.sdk.meeting.premeeting.home.NXGuestGuideActivity;
import com.tencent.wemeet.sdk.privacy.PrivacyDialog;
import com.tencent.wemeet.sdk.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the manifest's application and launcher, the privacy agreement, the next screen. One
 * start a test class: the app's process-wide state (its event bus, the launch) lives in the
 * sandbox, as in a process.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    @Test
    public void acceptingThePrivacyAgreementLeadsOnToTheGuestGuide() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms the manifest's application class is in use rather than a plain Application.
        assertTrue(app instanceof WeMeetApp);
        AppRunner.installNativeLibraryDir();
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class).setup();
        // Runs queued main-thread work so the dialog is present before it is looked up.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertFalse(ContextKt.isPrivacyAgreementGranted(app));
        View text = dialog.findViewById(R.id.tvContent); // the agreement fills the card's width
        View card = (View) text.getParent();
        // Example: a window 1000 px wide with 40 px padding on each side of the card expects a
        // text width of 920.
        assertEquals(dialog.getWindow().getAttributes().width - card.getPaddingLeft() - card.getPaddingRight(),
                text.getLayoutParams().width);

        dialog.findViewById(R.id.btnPositive).performClick();
        // Idles again so the grant and the next launch are recorded before the assertions.
        shadowOf(getMainLooper()).idle();

        assertTrue(ContextKt.isPrivacyAgreementGranted(app));
        // Reads the launch recorded on the application. A null here would fail at getComponent
        // rather than at an assertion.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NXGuestGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(startup.get().isFinishing());
    }
}
