// Stand-in for the native half of com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
// (the app's module runtime library is not in the project): a Robolectric shadow that gives each
// native module runtime its service provider, view-model provider and router, navigator and
// extension-view services as stable nonzero handles (ShadowService hands a router's navigate calls on: an activity page to the owning module's router, any other page to its navigator). initModule stands for the native loader's
// call of initFromNative, which the library makes once it has loaded a module.
package com.tencent.wemeet.shadows;

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(ModuleRuntime.class)
public class ShadowModuleRuntime {
    private static final Map<String, Long> handles = new HashMap<>();
    private static final Set<Long> routers = new HashSet<>();
    private static final Map<Long, ModuleRuntime> runtimes = new HashMap<>();

    /** Whether handle is a module's router service. */
    static synchronized boolean isRouter(long handle) {
        return routers.contains(handle);
    }

    /** The same handle for the same runtime and part, a new one otherwise. */
    static synchronized long handleOf(long owner, String part) {
        String key = owner + ":" + part;
        Long h = handles.get(key);
        if (h == null) {
            h = ShadowVariantJNI.newHandle();
            handles.put(key, h);
        }
        return h;
    }

    /** Binds runtime to a new native runtime handle under name, as the native loader does. */
    public static void initModule(ModuleRuntime runtime, String name) {
        long nativeRuntime = ShadowVariantJNI.newHandle();
        synchronized (ShadowModuleRuntime.class) {
            runtimes.put(nativeRuntime, runtime);
        }
        call(runtime, "initFromNative", new Class<?>[] {String.class, long.class}, name, nativeRuntime);
    }

    /**
     * The router of the module whose router mapping holds scheme (scheme://host/path, as the
     * Kotlin router looks it up), as the runtime finds the module that owns a page; 0 if none.
     */
    static synchronized long routerOf(String scheme) {
        Long owner = ownerOf(scheme);
        return owner != null ? handleOf(owner, "router") : 0;
    }

    /** The navigator service of the module whose router mapping holds scheme; 0 if none. */
    static synchronized long navigatorOf(String scheme) {
        Long owner = ownerOf(scheme);
        return owner != null ? handleOf(owner, "navigator") : 0;
    }

    /** The target that scheme's owning module maps it to; null if none. */
    static synchronized RouterTarget targetOf(String scheme) {
        Long owner = ownerOf(scheme);
        return owner != null ? configOf(runtimes.get(owner)).getRouterMapping().getRouterTarget(keyOf(scheme)) : null;
    }

    private static String keyOf(String scheme) {
        android.net.Uri uri = android.net.Uri.parse(scheme);
        return uri.getScheme() + "://" + (uri.getHost() != null ? uri.getHost() : "")
                + (uri.getPath() != null ? uri.getPath() : "");
    }

    private static Long ownerOf(String scheme) {
        String key = keyOf(scheme);
        for (Map.Entry<Long, ModuleRuntime> e : runtimes.entrySet()) {
            if (configOf(e.getValue()).getRouterMapping().getRouterTarget(key) != null) {
                return e.getKey();
            }
        }
        return null;
    }

    private static ModuleRuntime.ModuleConfig configOf(ModuleRuntime runtime) {
        try {
            java.lang.reflect.Field f = ModuleRuntime.class.getDeclaredField("moduleConfig");
            f.setAccessible(true);
            return (ModuleRuntime.ModuleConfig) f.get(runtime);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Unbinds runtime, as the native loader does when it unloads the module. */
    public static void uninitModule(ModuleRuntime runtime, String name) {
        call(runtime, "unInitFromNative", new Class<?>[] {String.class}, name);
    }

    private static void call(ModuleRuntime runtime, String method, Class<?>[] types, Object... args) {
        try {
            Method m = ModuleRuntime.class.getDeclaredMethod(method, types);
            m.setAccessible(true);
            m.invoke(runtime, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static long nativeGetServiceProvider(long nativeRuntime) {
        return handleOf(nativeRuntime, "serviceProvider");
    }

    @Implementation
    protected static long nativeGetViewModelProvider(long nativeRuntime) {
        return handleOf(nativeRuntime, "viewModelProvider");
    }

    @Implementation
    protected static long nativeGetRouterService(long nativeRuntime) {
        long handle = handleOf(nativeRuntime, "router");
        synchronized (ShadowModuleRuntime.class) {
            routers.add(handle);
        }
        return handle;
    }

    @Implementation
    protected static long nativeGetNavigatorService(long nativeRuntime) {
        return handleOf(nativeRuntime, "navigator");
    }

    @Implementation
    protected static long nativeGetExtensionViewService(long nativeRuntime) {
        return handleOf(nativeRuntime, "extensionView");
    }
}
