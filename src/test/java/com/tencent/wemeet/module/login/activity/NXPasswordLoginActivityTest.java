/*
 * Checks how an NX page is hosted. The test publishes a push for the password login scheme on the
 * login module's native navigator service. It takes the activity intent that results and builds
 * that activity. It then checks that the page's root view and navigator context reach the render
 * engine. Three shadows replace the engine's native calls and a package-manager overload, and
 * their static lists record every call for the assertions. The test also checks that the secure
 * window flag is set while the page is shown and cleared after it is destroyed.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.tencent.wemeet.nxui.app.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorService;
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry;
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable;
import com.tencent.wemeet.shadows.ShadowService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * An NX page: the core pushes the password login page through the login module's navigator; its
 * host activity attaches an NX view root and hands the render engine the page's navigator context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NXPasswordLoginActivityTest.RenderEngine.class, NXPasswordLoginActivityTest.RenderRoot.class,
        NXPasswordLoginActivityTest.PackageManagerT.class})
public class NXPasswordLoginActivityTest {
    /** The render engine's plain stand-in, recording what the Kotlin side hands it; it creates no page. */
    @Implements(className = "com.tencent.wemeet.nxui.NXRuntime")
    public static class RenderEngine {
        /**
         * roots maps each handle given out to the view reference it was created for. inflated
         * records each inflate call as a pair of its context and its parent handle. Both are
         * static and are never cleared.
         */
        static final Map<Long, Long> roots = new HashMap<>();
        static final List<Object[]> inflated = new ArrayList<>();

        @Implementation
        protected static long nativeCreateNativeViewRoot(long viewRef) {
            // Handles count up from a fixed base, one per root created, so each one stays distinct
            // while no entry is removed.
            long handle = 0x5000 + roots.size();
            roots.put(handle, viewRef);
            return handle;
        }

        @Implementation
        protected static long nativeCreateNxViewFromNavigatorContext(long navigatorContext, long parent) {
            // Stores a copy of the Variant read from the native context next to the parent handle.
            // It returns 0, so no page view is created.
            inflated.add(new Object[] {Variant.CREATOR.fromNative(navigatorContext, false).copy(), parent});
            return 0;
        }
    }

    @Implements(className = "com.tencent.wemeet.nxui.NXViewRoot")
    public static class RenderRoot extends ShadowViewGroup {
        static final List<Long> destroyed = new ArrayList<>();

        @Implementation
        protected static void nativeDestroyViewRoot(long nativeView) {
            // Records each root handle passed for destruction, in call order.
            destroyed.add(nativeView);
        }
    }

    /**
     * The host's part: Robolectric 4.18.1 answers getActivityInfo(ComponentName, int) but not its
     * Android 13 form with ComponentInfoFlags, which the router asks for a page's process.
     */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class PackageManagerT extends ShadowApplicationPackageManager {
        @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
        protected ActivityInfo getActivityInfo(ComponentName component, PackageManager.ComponentInfoFlags flags)
                throws PackageManager.NameNotFoundException {
            // Forwards to the int-flags overload by narrowing the flags value to an int.
            return getActivityInfo(component, (int) flags.getValue());
        }
    }

    @Test
    public void thePushedPageGetsAnNXRootInflatedFromItsNavigatorContext() throws Exception {
        Application app = AppStart.acceptPrivacy();
        Map<String, Object> routerParams = new HashMap<>();
        routerParams.put("phone", "13800000000");
        Map<String, Object> push = new HashMap<>();
        push.put("scheme", "wemeet://page/login/password_login");
        // The push names the target scheme with action 0 and carries router params that must reach
        // the page's navigator context.
        push.put("action", 0);
        push.put("router_params", routerParams);
        NavigatorService navigator = ModuleRuntimeRegistry.INSTANCE.getOrThrow("login").getNavigatorService();
        // The native service is a private field of NavigatorService, read by reflection before the
        // push is published on it.
        Field service = NavigatorService.class.getDeclaredField("nativeNavigatorService");
        service.setAccessible(true);
        ShadowService.publish((Service) service.get(navigator), 0, push);
        shadowOf(getMainLooper()).idle();

        // The push only starts an activity. The test reads the intent from the shadow application
        // and builds the activity from that same intent, so the router data carries over.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NXPasswordLoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<NXPasswordLoginActivity> page = Robolectric.buildActivity(NXPasswordLoginActivity.class, next).setup();
        shadowOf(getMainLooper()).idle();
        NXPasswordLoginActivity activity = page.get();
        // The login page sets FLAG_SECURE on its window while it is shown.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        View root = activity.findViewById(R.id.container);
        assertEquals(1, RenderEngine.inflated.size());
        // The inflate call's parent must be the root handle created earlier. roots maps that
        // handle back to a view reference, and GlobalViewRefTable turns it into the container view
        // itself.
        long handle = (Long) RenderEngine.inflated.get(0)[1];
        assertSame(root, GlobalViewRefTable.INSTANCE.get(RenderEngine.roots.get(handle)));
        Variant.Map context = ((Variant) RenderEngine.inflated.get(0)[0]).asMap();
        assertEquals("wemeet://page/login/password_login", context.getString("scheme"));
        assertEquals("13800000000", context.getMap("router_params").getString("phone"));

        // Destroying the activity passes that same root handle to nativeDestroyViewRoot exactly
        // once, and the secure flag is cleared afterwards.
        page.pause().stop().destroy();
        assertEquals(List.of(handle), RenderRoot.destroyed);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
