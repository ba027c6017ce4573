/*
 * Opens the about-us profile page through the app's router rather than building the activity by
 * hand, then builds the activity from the intent the router started. Robolectric's controller
 * drives that activity through its whole lifecycle. The view model is reached through the parent
 * of the header view, which is an MVVMView, and its shadow records lifecycle events in order. The
 * test compares that record once after creation and again after destruction.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

/** A screen's view model follows its activity: created and attached with the view, then resumed, paused, stopped, detached and disposed. */
@RunWith(RobolectricTestRunner.class)
public class MVVMActivityLifecycleTest {
    @Test
    @SuppressWarnings("unchecked")
    public void viewModelFollowsTheActivityInOrder() throws Exception {
        AppStart.acceptPrivacy();
        // Navigates with a null variant map and the default flag, and the looper idle that follows
        // lets posted work run before the started intent is read.
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/profile/aboutus",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class named by the intent is loaded by name and built with that same intent, so
        // whatever the router put in the intent reaches the activity.
        ActivityController<Activity> screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).create();
        shadowOf(getMainLooper()).idle();
        MVVMView<?> view = (MVVMView<?>) screen.get().findViewById(R.id.aboutHeaderView).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // After create alone the record stops at attached.
        assertEquals(Arrays.asList("uiHandlers", "created", "attached"), vm.getLifecycle());

        // The whole chain runs in one go, and the expected list has no entries for start,
        // postCreate or visible, while detached, dispose and release come after stop.
        screen.start().postCreate(null).resume().visible().pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("uiHandlers", "created", "attached", "resume", "pause", "stop", "detached",
                "dispose", "release"), vm.getLifecycle());
    }
}
