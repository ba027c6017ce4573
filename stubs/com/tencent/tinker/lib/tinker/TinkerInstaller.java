// Stand-in for the hot-patch framework's installer: keeps the reporters and listener, hands a
// received patch to the listener's check; patching itself is a no-op.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class TinkerInstaller {
    /**
     * Ignores resultServiceClass and upgradePatchProcessor, which the framework's installer hands
     * to the Tinker it builds to run patches and report results.
     */
    public static Tinker install(ApplicationLike applicationLike, LoadReporter loadReporter,
                                 PatchReporter patchReporter, PatchListener listener,
                                 Class<?> resultServiceClass, AbstractPatch upgradePatchProcessor) {
        Tinker tinker = Tinker.with(applicationLike.getApplication());
        tinker.loadReporter = loadReporter;
        tinker.patchReporter = patchReporter;
        tinker.listener = listener;
        return tinker;
    }

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        PatchListener listener = Tinker.with(context).getPatchListener();
        if (listener != null) listener.onPatchReceived(patchLocation);
    }

    public static void setLogIml(ShareTinkerLog.TinkerLogImp imp) {
        ShareTinkerLog.setTinkerLogImp(imp);
    }
}
