/*
 * Installs or loads dynamic feature modules by name, each looked up in the fallback
 * ModuleRegistry. A location whose index is 10 goes through DynamicModuleInstaller, and any other
 * location goes through the shared DynamicModuleLoader. Installs started on the main thread move
 * to the default executor, while loads run on the calling thread. Every outcome goes to
 * reportStatus, which sets the registry state and sends a LoadStatistics event on the main thread.
 * That event includes the shared loaded flag, which the loader listener sets.
 */
package splitinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.cynenex.CommunicateCtrl;
import app.cynenex.DynamicModuleLoader;
import app.cynenex.CyneNexResourcesLoader;
import com.tencent.wemeet.dynamicfeature.installer.DynamicModuleInstaller;
import com.tencent.wemeet.dynamicfeature.installer.ModuleInstallListener;
import com.tencent.wemeet.sdk.app.ExecutorConfig;
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader;
import com.tencent.wemeet.sdk.module.ExceptionHandlerHolder;
import com.tencent.wemeet.sdk.module.ModuleInfo;
import com.tencent.wemeet.sdk.module.ModuleLocation;
import com.tencent.wemeet.sdk.module.ModuleRegistry;
import com.tencent.wemeet.sdk.module.ModuleResourceHelper;
import dexopt.LoadStatistics;
import task.InstallTask;
import task.InstallTaskImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class SplitInstallService {
    private final Context context;
    final String packageName;
    private boolean installing = false;
    private boolean loaded = false;
    private Handler handler;

    /**
     * System.load needs an absolute file path rather than a short library name, so anything routed
     * to loadLibrary must already be a full path.
     */
    private LibraryLoader libraryLoader = new LibraryLoader() {
        @Override
        public String mapLibraryName(String library) {
            return null;
        }

        @Override
        public void loadLibrary(String library) {
            log("dynamic loader load library " + library);
            System.load(library);
        }
    };

    /**
     * One loader is shared by every loadModule call, and each call replaces its listener.
     */
    private DynamicModuleLoader nativeLoader = new DynamicModuleLoader(libraryLoader);

    /**
     * Chains to the private constructor for the fields, then creates the main-thread handler.
     * reportStatus and postModuleStatus need that handler as soon as they are called off the main
     * thread.
     */
    SplitInstallService(Context context) {
        this(context, context.getPackageName());
        handler = new Handler(Looper.getMainLooper());
        ModuleResourceHelper moduleResourceHelper = ModuleResourceHelper.INSTANCE;
        moduleResourceHelper.installObserver();
        moduleResourceHelper.registerLoader(CyneNexResourcesLoader.INSTANCE.createInstaller());
    }

    /**
     * Reports stage 10 before installing and stage 20 on success. On any Throwable it reports
     * installer.getState() instead, with the exception message appended, or nothing if the message
     * is null.
     */
    private void installModule(final ModuleLocation mModuleLocation) {
        long start = System.currentTimeMillis();
        ModuleInfo moduleInfo = mModuleLocation.getMetaData();

        DynamicModuleInstaller installer = new DynamicModuleInstaller(moduleInfo);
        // 订阅安装状态
        installer.setListener(new ModuleInstallListener.HandlerListener(handler) {
            @Override
            public void onFailed(String moduleName, String path, int reason, String msg) {
                super.onFailed(moduleName, path, reason, msg);
                installing = false;
            }

            @Override
            public void onSuccess(String moduleName, String path, int spendTime, boolean isPatch) {
                super.onSuccess(moduleName, path, spendTime, isPatch);
                installing = true;
            }
        });
        // The path is used only in log and report text, and is empty when the location has no
        // directory.
        String path = mModuleLocation.getDir() != null ? mModuleLocation.getDir().getAbsolutePath() : "";
        try {
            postModuleStatus(moduleInfo.getName(), 10);
            if (mModuleLocation.getDir() == null) {
                installer.install();
            } else {
                log("dynamic loader install path = " + mModuleLocation.getDir().getPath());
                installer.installFromApk(mModuleLocation.getDir());
            }
            reportStatus(moduleInfo.getName(), 20, "install module suc", elapsedSince(start), path);
        } catch (Throwable th) {
            String msg = "";
            String throwMsg = th.getMessage();
            if (throwMsg != null) {
                msg = throwMsg;
            }
            msg = (("dynamic loader install path = ") + path + "  failed, exception: ") + msg;
            reportStatus(moduleInfo.getName(), installer.getState(), msg, elapsedSince(start), path);
        }
    }

    /**
     * Wall-clock milliseconds; for example, a start of 1000 and a current time of 1250 give 250.
     */
    private long elapsedSince(long since) {
        return System.currentTimeMillis() - since;
    }

    /**
     * On the main thread this only submits the work and returns, and installModule catches its own
     * Throwables. The catch below therefore sees only failures while submitting or during a direct
     * call, and reports them as stage 10 with a cost of 0.
     */
    private void installModuleAsync(final ModuleLocation moduleLocation) {
        try {
            if (isMainThread()) {
                log("installing called in mainThread");
                ExecutorConfig.INSTANCE.getDefaultExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        installModule(moduleLocation);
                    }
                });
            } else {
                log("installing called in subThread");
                installModule(moduleLocation);
            }

        } catch (Exception e) {
            e.printStackTrace();
            String name = moduleLocation.getMetaData().getName();
            String msg = name + " install occur exception ";
            if (e.getMessage() != null) {
                msg += "," + e.getMessage();
            }
            reportStatus(name, 10, msg, 0, "");
        }
    }

    /**
     * An unregistered name or a null location is reported as stage 10 without touching a module.
     * For example, a location with index 10 is installed, and index 3 is loaded.
     */
    private void startInstall(String moduleName) {
        log("dynamic loader startInstall " + moduleName);
        HashMap modules = ModuleRegistry.Companion.getFallbackInstance().getModules();
        String name = moduleName;
        if (!modules.containsKey(name)) {
            reportStatus(moduleName, 10, "" + moduleName + "is not in ModuleManager's modules", 0, "");
        } else {
            ModuleLocation moduleLocation = (ModuleLocation) modules.get(moduleName);
            if (moduleLocation == null) {
                reportStatus(moduleName, 10, "ModuleManager get modules is null", 0, "");
            } else if (moduleLocation.getIndex() == 10) {
                installModuleAsync(moduleLocation);
            } else {
                loadModule(moduleLocation);
            }
        }
    }

    private Boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * An unregistered module is reported as stage 30 and then throws. That exception is not caught
     * in startInstall or startInstallAll, so the remaining names in that batch are skipped.
     */
    private void loadModule(ModuleLocation location) {
        long start = System.currentTimeMillis();
        String moduleName = location.getMetaData().getName();
        log("load module name = " + location.getMetaData().getName());
        if (!ModuleRegistry.Companion.getFallbackInstance().hasModule(moduleName)) {
            reportStatus(moduleName, 30, "Module[" + moduleName + "] loader info not register.", elapsedSince(start), "");
            throw new IllegalStateException("Module[" + moduleName + "] loader info not register.");
        }

        String path = location.getDir() != null ? location.getDir().getAbsolutePath() : "";

        String msg = "load module " + moduleName + " suc, path = " + path;
        try {
            // The listener is set before loading so that callbacks during loadModule update loaded
            // and installing before the final report reads loaded.
            nativeLoader.setListener(new CommunicateCtrl() {
                @Override
                public void onLoaded(boolean isLoaded) {
                    loaded = isLoaded;
                }

                @Override
                public void onInstalling(boolean isInstalling) {
                    installing = isInstalling;
                }
            });
            // A false result switches the message to the "loaded" wording, while true keeps the
            // "suc" message.
            if (!nativeLoader.loadModule(moduleName, path, "")) {
                msg = "load module " + moduleName + " loaded, path = " + path;
            }
            log(msg);
        } catch (Throwable th) {
            if (th.getMessage() != null) {
                msg = th.getMessage();
            } else {
                msg = "load module " + moduleName + " exception";
            }
            ExceptionHandlerHolder.INSTANCE.getHandler().handle(th);
        } finally {
            reportStatus(moduleName, nativeLoader.getStageValue(), msg, elapsedSince(start), path);
        }
    }

    void log(String msg) {
        DpUtil.logger.log("SplitInstallService|" + msg);
    }

    private void setModuleStatus(String moduleName, int stage) {
        ModuleRegistry.Companion.getFallbackInstance().setModuleState(moduleName, stage);
    }

    /**
     * Off the main thread the report is posted, so registry updates and statistics always run on
     * the main thread in the order they were posted.
     */
    private void reportStatus(final String moduleName, final int stage, final String msg, final long cost, final String path) {
        if (isMainThread().booleanValue()) {
            reportStatusNow(moduleName, stage, msg, cost, path);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportStatusNow(moduleName, stage, msg, cost, path);
            }
        });
    }

    private void reportStatusNow(String moduleName, int stage, String msg, long cost, String path) {
        ModuleRegistry.Companion.getFallbackInstance().setModuleState(moduleName, stage);
        // The fourth argument is 2 if loaded is true when this runs, otherwise 1. A posted report
        // therefore sees the flag as it stands at run time.
        LoadStatistics.Companion.reportModuleLoad(moduleName, stage, 1, loaded ? 2 : 1, msg, cost, path);
    }

    /**
     * Updates only the registry state, with no statistics, using the same main-thread rule as
     * reportStatus.
     */
    protected void postModuleStatus(String moduleName, int i) {
        if (isMainThread().booleanValue()) {
            setModuleStatus(moduleName, i);
            return;
        }
        final String moduleNameF = moduleName;
        final int iF = i;
        handler.post(new Runnable() {
            @Override
            public void run() {
                setModuleStatus(moduleNameF, iF);
            }
        });
    }

    /**
     * Names are handled synchronously in list order on the caller's thread, and each element must
     * be a String or the cast throws. The returned task is built with no arguments, so it carries
     * nothing about these installs.
     */
    InstallTask startInstallAll(List modules) {
        log("dynamic loader startInstall size = " + modules.size());
        Iterator<Object> names = modules.iterator();
        while (names.hasNext()) {
            startInstall((String) names.next());
        }
        return new InstallTaskImpl();
    }

    /**
     * Sets only the two final fields. The handler stays null unless the public constructor runs.
     */
    private SplitInstallService(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
