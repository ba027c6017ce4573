// Stand-in for the hot-patch framework's Tinker singleton. No patch is loaded here, so
// isTinkerLoaded() stays false and cleaning or rolling back has nothing to remove.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;

public class Tinker {
    private static Tinker sInstance;

    private final Context context;
    LoadReporter loadReporter;
    PatchReporter patchReporter;
    PatchListener listener;
    private final TinkerLoadResult loadResult = new TinkerLoadResult();

    private Tinker(Context context) {
        this.context = context;
    }

    public static synchronized Tinker with(Context context) {
        if (sInstance == null) sInstance = new Tinker(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        return sInstance;
    }

    public Context getContext() { return context; }
    public boolean isTinkerLoaded() { return false; }
    /**
     * Fixed false here; the framework's Tinker answers from the native-library bit of its tinker
     * flags.
     */
    public boolean isEnabledForNativeLib() { return false; }
    public TinkerLoadResult getTinkerLoadResultIfPresent() { return loadResult; }
    public PatchListener getPatchListener() { return listener; }
    public LoadReporter getLoadReporter() { return loadReporter; }
    public PatchReporter getPatchReporter() { return patchReporter; }
    public void cleanPatch() {}
    public void rollbackPatch() {}
}
