/*
 * Walks the host-key dialog under Robolectric. A UI prop fills the dialog, and text typed into the
 * key field is recorded as action 806371 with the raw text. An update prop then shows the error
 * hint. The positive button records 499686 with the text trimmed while the dialog stays up, and
 * the negative button finishes the activity. Every step reads the one shadow view model found from
 * the HostKeyInputView.
 */
package com.tencent.wemeet.module.member.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.HostKeyInputView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** In meeting, claiming host with the host key: the typed key goes to the core, confirm sends it trimmed, cancel closes. */
@RunWith(RobolectricTestRunner.class)
public class HostKeyInputActivityTest {
    @Test
    public void typedKeyIsSentAndConfirmed() throws Exception {
        AppStart.acceptPrivacy();
        HostKeyInputActivity activity = AppStart.route("wemeet://page/inmeeting/member/host_key");
        HostKeyInputView view = AppStart.find(activity.getWindow().getDecorView(), HostKeyInputView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        // All four UI strings are sent at once; the dialog is expected to be showing once the
        // looper idles.
        vm.setProp(1055471, Map.of("HostKeyViewUiDataFields_kStringTitleText", "Host key",
                "HostKeyViewUiDataFields_kStringEditDefaultText", "6-9 digits",
                "HostKeyViewUiDataFields_kStringConfirmButtonText", "OK",
                "HostKeyViewUiDataFields_kStringCancelButtonText", "Cancel"));
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etHostKey)).setText(" 123456 ");
        // No idle comes between setText and this check, so the action must be recorded at once
        // when the text changes.
        assertEquals(806371, AppStart.last(vm).action);
        assertEquals(" 123456 ", AppStart.last(vm).params);
        vm.setProp(229549, Map.of("HostKeyViewUpdateUIFields_kStringErrorText", "Wrong key",
                "HostKeyViewUpdateUIFields_kBooleanConfirmButtonEnable", true,
                "HostKeyViewUpdateUIFields_kBooleanCancelButtonEnable", true));
        shadowOf(getMainLooper()).idle();
        // Error text "Wrong key" makes the hint visible; both buttons stay enabled for the clicks
        // below.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvErrorHint).getVisibility());

        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(499686, AppStart.last(vm).action);
        // " 123456 " trimmed is "123456", while the typing action above kept the spaces.
        assertEquals("123456", AppStart.last(vm).params);
        assertTrue(dialog.isShowing()); // stays open for the core's answer

        dialog.findViewById(R.id.btnNegative).performClick();
        shadowOf(getMainLooper()).idle();
        // Checked after an idle, so a finish posted to the looper is also counted.
        assertTrue(activity.isFinishing());
    }
}
