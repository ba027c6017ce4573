/*
 * Drives the notification alert screen. A map of UI texts pushed to the alert view's view model
 * fills the title, subtitle and two buttons, and an empty image path keeps the banner ImageView
 * GONE. The two button clicks are read back as the last two actions in click order. A boolean push
 * is expected to start the system's app notification settings intent. A final pair of pushes to
 * the banner's own view model checks that its colour filter is cleared.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.SettingAlertView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Settings, notification alert: the texts the core pushes show on the alert (no banner without an
 * image path), its two buttons send the confirm and cancel actions, and the core's open-settings
 * push opens the system's notification settings for this app.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingAlertActivityTest {
    @Test
    public void pushedTextsShowAndButtonsReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        SettingAlertActivity activity = AppStart.route("wemeet://page/setting_activity_alert");
        TextView title = activity.findViewById(R.id.tvTitle);
        // The alert view is the title's parent; its view model shadow takes the pushes and records
        // the button actions.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((SettingAlertView) title.getParent()));

        Map<String, Object> ui = new HashMap<>();
        ui.put("SettingActivityAlertUiDataFields_kStringUiDataTitle", "Turn on notifications");
        ui.put("SettingActivityAlertUiDataFields_kStringUiDataContent", "Get meeting reminders");
        ui.put("SettingActivityAlertUiDataFields_kStringUiDataSureButtonTitle", "Go to settings");
        ui.put("SettingActivityAlertUiDataFields_kStringUiDataCancelButtonTitle", "Not now");
        // The empty image path is what keeps ivBg GONE in the assertion below.
        ui.put("SettingActivityAlertUiDataFields_kStringUiDataTopImagePath", "");
        vm.setProp(870052, ui);
        shadowOf(getMainLooper()).idle();

        assertEquals("Turn on notifications", title.getText().toString());
        assertEquals("Get meeting reminders", ((TextView) activity.findViewById(R.id.tvSubTitle)).getText().toString());
        TextView confirm = activity.findViewById(R.id.tvConfirm);
        TextView cancel = activity.findViewById(R.id.tvCancel);
        assertEquals("Go to settings", confirm.getText().toString());
        assertEquals("Not now", cancel.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ivBg).getVisibility());

        // Confirm is clicked first, so its action is second from the end and cancel's is last.
        confirm.performClick();
        cancel.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(614627, actions.get(actions.size() - 2).action);
        assertEquals(1017161, actions.get(actions.size() - 1).action);

        // Pushing true starts the settings intent; getNextStartedActivity on the activity shadow
        // returns it without launching anything.
        vm.setProp(465710, true);
        shadowOf(getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        // Settings.EXTRA_APP_PACKAGE set to this package points the system notification page at
        // this app.
        assertEquals(activity.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // A banner pushed with a mask colour and then without one no longer keeps the mask as its colour filter.
        ImageView banner = activity.findViewById(R.id.ivBg);
        // The banner has its own view model, separate from the alert view's; the first push
        // carries a mask colour and the second an empty map.
        AppStart.vm(banner).setProp(259884, Collections.singletonMap("MaskedImageUIDataFields_kStringMaskColor", "#80000000"));
        AppStart.vm(banner).setProp(259884, Collections.emptyMap());
        shadowOf(getMainLooper()).idle();
        assertNull(banner.getColorFilter());
    }
}
