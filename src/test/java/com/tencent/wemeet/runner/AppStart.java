/*
 * Gets a Robolectric app past its launcher and opens screens the way the app's navigation does.
 * acceptPrivacy clicks the privacy dialog's positive button, then drains every activity intent the
 * startup queued. route navigates through the app module's router and builds the activity from the
 * next started intent. route reads the first queued intent, so an intent left over from startup
 * would open in place of the routed screen; for that reason the tests shown call acceptPrivacy
 * first.
 */
package com.tencent.wemeet.runner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.wemeet.app.StartupActivity;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.util.R;
import com.tencent.wemeet.sdk.wmp.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start that every job test begins behind: the launcher, the privacy agreement accepted. */
public final class AppStart {
    private AppStart() {}

    public static Application acceptPrivacy() {
        Application app = RuntimeEnvironment.getApplication();
        AppRunner.installNativeLibraryDir();
        Robolectric.buildActivity(StartupActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so if the startup showed none,
        // this line throws a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(getMainLooper()).idle();
        // Each call pops one queued intent, so the empty loop ends only when none remain.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the start's own screens (the guest guide) are not this job's
        }
        return app;
    }

    /** Navigates as the app's view models do, through the app module's router; returns the screen it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T route(String scheme) throws ClassNotFoundException {
        return route(scheme, Variant.CREATOR.getNULLPTR().asMap());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T route(String scheme, Variant.Map params) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ModuleRuntime.Companion.getApp().getRouterService().navigate(scheme, params,
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // If the navigation started no activity, next is null and this line throws. The cast to T
        // is unchecked, so a wrong T fails only at the caller's assignment.
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // fully shown.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }
}
