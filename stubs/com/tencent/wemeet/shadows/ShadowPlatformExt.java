// Stand-in for the native loader of the app's core library (not in the project): a Robolectric
// shadow of PlatformExt.setNativeAssetManager, the first call that AppInitializer.createApplicationVm
// makes into the loaded core library, right before it builds the application view model. Like the
// library when it loads, it binds the "app" module runtime first, then loads and initialises each
// module that ModuleInstallTask registered, through the app's own entry points (ModuleLoadApi.getRuntime,
// load and init). A module's own library would then bind that module's runtime from its
// ModuleInitBridge.init(); here the same step binds the ModuleRuntime object that carries the
// module's name, looked for in the bridge's package first, then in the other modules' packages (the
// library knows its runtime's class name; some modules' files sit under renamed packages).
// Nothing else is done: no state, no answers.
package com.tencent.wemeet.shadows;

import android.content.res.AssetManager;

import com.tencent.wemeet.module.loader.ModuleLoadApi;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.module.ModuleRegistry;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(className = "com.tencent.wemeet.sdk.base.PlatformExt")
public class ShadowPlatformExt {
    private static boolean loaded;

    @Resetter
    public static void reset() {
        loaded = false;
    }

    @Implementation
    protected static void setNativeAssetManager(AssetManager assetManager) {
        if (loaded) return;
        loaded = true;
        // the app module first: ModuleRuntime.initFromNative requires it to be the first one
        try {
            ModuleRuntime app = (ModuleRuntime) ModuleLoadApi.INSTANCE.getRuntime(
                    "app", "com/tencent/wemeet/sdk/modules/AppModuleRuntime");
            ShadowModuleRuntime.initModule(app, "app");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the modules that ModuleInstallTask registered from assets/wemeet_module_metadata.json
        if (!ModuleRegistry.Companion.hasInstance()) return;
        for (String name : new TreeSet<>(ModuleRegistry.Companion.getPrimaryInstance().getModules().keySet())) {
            ModuleLoadApi.INSTANCE.load(name, "", name);
            ModuleLoadApi.INSTANCE.init(name);
            bindModule(name);
        }
    }

    /** What a module library's ModuleInitBridge.init() does: binds the module's runtime. */
    private static void bindModule(String name) {
        String own = "com.tencent.wemeet.module." + name.replace("_", "") + ".modules";
        List<String> classNames = classesIn(own);
        for (String pkg : new TreeSet<>(packagesIn("com.tencent.wemeet.module"))) {
            if (!(pkg + ".modules").equals(own)) classNames.addAll(classesIn(pkg + ".modules"));
        }
        for (String className : classNames) {
            Class<?> c;
            try {
                c = Class.forName(className, false, ModuleRuntime.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            if (!ModuleRuntime.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
            ModuleRuntime runtime;
            try {
                runtime = (ModuleRuntime) ModuleLoadApi.INSTANCE.getRuntime(name, className);
            } catch (ReflectiveOperationException | RuntimeException e) {
                continue;
            }
            if (name.equals(moduleNameOf(runtime)) && !isBound(runtime)) {
                ShadowModuleRuntime.initModule(runtime, name);
                return;
            }
        }
    }

    private static String moduleNameOf(ModuleRuntime runtime) {
        try {
            Field f = ModuleRuntime.class.getDeclaredField("moduleConfig");
            f.setAccessible(true);
            return ((ModuleRuntime.ModuleConfig) f.get(runtime)).getModuleName();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isBound(ModuleRuntime runtime) {
        try {
            Field f = ModuleRuntime.class.getDeclaredField("nativeModuleRuntime");
            f.setAccessible(true);
            return f.getLong(runtime) != 0L;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Names of the direct subpackages of pkg on the class path (directories and jars; may repeat). */
    private static List<String> packagesIn(String pkg) {
        List<String> names = new ArrayList<>();
        for (String n : entriesIn(pkg)) {
            if (n.endsWith("/")) names.add(pkg + "." + n.substring(0, n.length() - 1));
        }
        return names;
    }

    /** Names of the top-level classes of pkg on the class path (directories and jars). */
    private static List<String> classesIn(String pkg) {
        List<String> names = new ArrayList<>();
        for (String n : entriesIn(pkg)) {
            if (n.endsWith(".class") && !n.contains("$")) names.add(pkg + "." + n.substring(0, n.length() - 6));
        }
        return names;
    }

    /** The entries directly in pkg on the class path: file names, and subdirectory names with a trailing /. */
    private static List<String> entriesIn(String pkg) {
        String path = pkg.replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> urls = ModuleRuntime.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files == null) continue;
                    for (File f : files) names.add(f.getName() + (f.isDirectory() ? "/" : ""));
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (!n.startsWith(path + "/") || n.length() == path.length() + 1) continue;
                        int slash = n.indexOf('/', path.length() + 1);
                        names.add(n.substring(path.length() + 1, slash < 0 ? n.length() : slash + 1));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
