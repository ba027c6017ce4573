/*
 * Opens the settings page, finds an MVVMView's view model and plays the core's part by calling the
 * private buildAlert and showAlert methods through ActionSheetAlertTest.core. The alert map's
 * texts must land in the dialog's title, content and button views. Tapping the positive button
 * must record action 2 together with the callback string. After the dialog is dismissed, showing
 * the same id again must neither reopen it nor record another action.
 */
package com.tencent.wemeet.sdk.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.util.R;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel.ShadowUIActionListener;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A view model's alert on the settings page: shown from its data, a tap answers the core, closing frees it. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelAlertTest {
    @Test
    public void alertShowsItsDataAndAnswersTheTappedButton() throws Exception {
        AppStart.acceptPrivacy();
        android.app.Activity page = AppStart.route("wemeet://page/setting");
        // AppStart.find takes an MVVMView out of the decor view tree, and its view model receives
        // the alert calls.
        Object vm = MVVMViewKt.getViewModel(AppStart.find(page.getWindow().getDecorView(), MVVMView.class));
        Map<String, Object> alert = new HashMap<>();
        // Type 0 gets the plain dialog with title, content and two buttons, not the action sheet
        // that type 4 gets.
        alert.put("alert_type", 0);
        alert.put("title", "Leave meeting?");
        alert.put("content", "Others can stay.");
        alert.put("positive", "Leave");
        alert.put("negative", "Cancel");
        // the core owns what it hands over: these stay reachable, or the finalizer frees them first
        Variant.Map params = Variant.CREATOR.ofMap(alert);
        Variant callback = Variant.CREATOR.ofString("leave-callback").getVariant();
        // buildAlert takes both native pointers and returns a Long id, and showAlert then uses
        // that id, so the calls must come in this order.
        long id = (Long) ActionSheetAlertTest.core(vm, "buildAlert", params.nativePtr(), callback.nativePtr());
        ActionSheetAlertTest.core(vm, "showAlert", id);
        shadowOf(getMainLooper()).idle();
        // The latest dialog is the one this showAlert opened, after the looper idle has let it
        // appear.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Leave meeting?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Others can stay.", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        TextView leave = dialog.findViewById(R.id.btnPositive);
        assertEquals("Leave", leave.getText().toString());
        assertEquals("Cancel", ((TextView) dialog.findViewById(R.id.btnNegative)).getText().toString());

        leave.performClick();
        // Action 2 comes from the positive tap, and the callback string given at build time comes
        // back with it.
        assertEquals(2, ShadowUIActionListener.getActions().get(0).action);
        assertEquals("leave-callback", ShadowUIActionListener.getCallbacks().get(0));

        dialog.dismiss(); // the dialog closes: -1 to the alert table, which forgets the id
        shadowOf(getMainLooper()).idle();
        // Showing the forgotten id again must do nothing: the dialog stays closed and no action is
        // added.
        ActionSheetAlertTest.core(vm, "showAlert", id);
        assertFalse(dialog.isShowing());
        assertEquals(1, ShadowUIActionListener.getActions().size()); // -1 stays on the Kotlin side
        // The fences keep both variants reachable until here, past the last call that used their
        // native pointers.
        Reference.reachabilityFence(params);
        Reference.reachabilityFence(callback);
    }
}
