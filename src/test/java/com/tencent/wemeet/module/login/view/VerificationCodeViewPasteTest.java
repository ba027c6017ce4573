package com.tencent.wemeet.module.login.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.tencent.wemeet.sdk.app.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SMS code cells' paste rule: an all-digit paste fills the cells that are left; one with a letter is not taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeViewPasteTest {
    private final VerificationCodeView cells = newCells();

    private static VerificationCodeView newCells() {
        AppGlobals.INSTANCE.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerificationCodeView cells = new VerificationCodeView(host);
        host.setContentView(cells); // attached, as on its screen: a paste is posted to the view's queue
        return cells;
    }

    @Test
    public void anAllDigitPasteIsCutToTheCellsLeft() {
        ((EditText) cells.getChildAt(0)).setText("9");
        ((EditText) cells.getChildAt(1)).setText("12345678");
        shadowOf(getMainLooper()).idle();
        assertEquals("912345", cells.getCode());
    }

    @Test
    public void aPasteWithALetterKeepsOnlyItsFirstCharacter() {
        ((EditText) cells.getChildAt(0)).setText("12a456");
        shadowOf(getMainLooper()).idle();
        assertEquals("1", cells.getCode());
    }
}
