/*
 * Passes each install request's module names to SplitInstallService, which does the actual install
 * or load work. The context and package name are kept at construction.
 */
package splitinstall;

import android.content.Context;

import task.InstallTask;

final class SplitInstallManagerImpl implements SplitInstallManager {
    private final Context context;
    private final String packageName;
    private final SplitInstallService service;

    SplitInstallManagerImpl(SplitInstallService service, Context context) {
        // The package name comes from the context, so the context must be non-null here.
        this(service, context, context.getPackageName());
    }

    @Override
    public InstallTask startInstall(SplitInstallRequest request) {
        // Returns whatever task the service creates once every module name has been dispatched.
        return service.startInstallAll(request.getModuleNames());
    }

    private SplitInstallManagerImpl(SplitInstallService service, Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.service = service;
    }
}
