/*
 * Wraps the Tinker hot-patch library behind static state shared by every method here.
 * setApplicationLike must run before init, which reads applicationLike to store the callback, open
 * the prefs store, create the temporary patch directory and install Tinker. receiveUpgradePatch
 * copies a downloaded patch.apk into tmpPatch and records its path and md5 in prefs.
 * applyPatchFile then checks the patch's TINKER_ID against the base build, copies it into the
 * private dex directory and hands it to TinkerInstaller. The outcome reaches PatchCallback through
 * notifyApplySuccess or notifyApplyFailed, and rollbackPatch undoes a patch and records a JSON
 * report; the remaining methods read and write single prefs keys with synchronous commits.
 */
package com.tencent.wemeet;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.library.TinkerLoadLibrary;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;
import com.tencent.wemeet.sdk.base.ActivityStackManager;
import com.tencent.wemeet.sdk.base.PlatformExt;
import com.tencent.wemeet.sdk.os.WemeetRebootProvider;
import com.tencent.wemeet.service.SampleResultService;
import com.tencent.wemeet.service.TinkerWmpService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import app.patch.FileCopy;
import app.patch.PatchCheck;
import app.patch.TinkerFileUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** tinker包装类*/
public abstract class TinkerWrapper {

    private static final String TAG = "tinker patch|TinkerWrapper";

    /**
     * Set only by setApplicationLike; init, cleanPatchFiles, reportRollback and notifyApplyFailed
     * dereference it directly, so it must be set before any of them runs.
     */
    private static ApplicationLike applicationLike;

    /**
     * Null until init runs; every prefs getter and setter below dereferences it, so calling one
     * before init throws a NullPointerException.
     */
    public static SharedPreferences prefs;

    /**
     * Kept in memory only and set once by installTinker; rollbackPatch, isTinkerLoaded2,
     * receiveUpgradePatch and getBaseTinkerId return early while it is false.
     */
    private static boolean installed = false;
    /**
     * True from the moment receiveUpgradePatch accepts a patch until notifyApplySuccess,
     * notifyApplyFailed or rollbackPatch resets it; it is not persisted, so a restart clears it.
     */
    private static boolean applying = false;
    /**
     * Holds the result of the last installNativeLibrary call and stays false if that method is
     * never called.
     */
    private static boolean nativeLibInstalled = false;

    /**
     * Absolute path of the private "tmpPatch" directory, set in init; receiveUpgradePatch keeps
     * its working copy there as tmpPatch.apk, and onPatchStart receives this directory rather than
     * the file.
     */
    static String tmpPatchDir;

    /**
     * onApplySuccess and onApplyFailed run on whatever thread calls the notify methods, while the
     * two rollback events are always posted to the main thread by reportRollbackResult.
     */
    public interface PatchCallback {
        void onPatchStart(String tmpPatchPath);
        void onApplySuccess(String path, String md5, String version);
        void onApplyFailed(String path, String md5, String version, String reason);

        void onPatchRollbackSuc(String md5);
        void onPatchRollbackFailed(String md5, String reason);
    }

    /**
     * Set by init; reportRollbackResult checks it for null, but notifyApplySuccess,
     * notifyApplyFailed and applyPatchFile call it directly.
     */
    private static PatchCallback callback;

    /**
     * Removes the temporary copy, the copy in the private dex directory and the source directory
     * recorded by receiveUpgradePatch, then blanks that recorded path so a second call no longer
     * points at the deleted directory; any error is only logged.
     */
    private static void cleanPatchFiles() {
        try {
            SharePatchFileUtil.safeDeleteFile(new File(tmpPatchDir, "tmpPatch.apk"));
            String dexPath = applicationLike.getApplication().getDir("dex", Context.MODE_PRIVATE).getAbsolutePath();
            SharePatchFileUtil.safeDeleteFile(new File(dexPath, "patch.apk"));
            SharePatchFileUtil.deleteDir(getOriginPatchPath());
            setOriginPatchPath("");
        } catch (Throwable t) {
            ShareTinkerLog.e(TAG, "clean patch Dirs failed:" + t.getMessage());
        }
    }

    /**
     * An empty error means success; the md5 is read from prefs when the posted Runnable runs, so
     * it reflects the value stored at that moment rather than at the time of posting.
     */
    private static void reportRollbackResult(final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (error.isEmpty()) {
                        callback.onPatchRollbackSuc(getApplyingMd5());
                    } else {
                        callback.onPatchRollbackFailed(getApplyingMd5(), error);
                    }
                }

            }
        });
    }

    /**
     * now with a loaded patch finishes all activities and returns early, so only a failure there
     * posts a rollback callback and cleanPatchFiles is skipped on that path. canReApply clears the
     * applied path too, so the same path is no longer seen as installed and can be applied again.
     */
    public static void rollbackPatch(Context context, String file, String md5, boolean now, boolean shouldKillProcess, boolean canReApply) {
        if (!installed) {
            ShareTinkerLog.w(TAG, "tinker is not install");
            return;
        }
        // Clears the pending patch-state report flag that applyPatchFile sets after handing a
        // patch to Tinker.
        setNeedReportPatchState(false);
        String error = "";

        // Kills the separate patch process before cleaning and resets the flag itself, because no
        // notify method will run for the killed apply; afterwards receiveUpgradePatch accepts a
        // new patch again.
        if (applying) {
            try {
                ShareTinkerLog.i(TAG, "try to kill patch apply process");
                killTinkerPatchProcess(context);
            } catch (Throwable t) {
                ShareTinkerLog.e(TAG, "kill patch apply process failed:" + t.getMessage());
            }
            applying = false;
        }

        // No patch is loaded in this process, so only the stored patch is cleaned; any failure is
        // kept in error and reported after the branches.
        if (!Tinker.with(context).isTinkerLoaded()) {
            ShareTinkerLog.w(TAG, "tinker is not loaded, but also need clean patch");
            // Without canReApply only the applying path is cleared, so the applied path stays and
            // receiveUpgradePatch still rejects that directory as installed.
            if (canReApply) {
                cleanCurrentPaths();
            } else {
                setCurrentApplyingPath("");
            }
            try {
                ShareTinkerLog.e(TAG, "tinker patch do clean");
                Tinker.with(context).cleanPatch();
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : "rollback Exception!";
            }
        } else {
            if (canReApply) {
                cleanCurrentPaths();
            } else {
                setCurrentApplyingPath("");
            }
            if (now) {
                ShareTinkerLog.i(TAG, "tinker patch delete patch now");
                try {
                    ActivityStackManager.INSTANCE.finishAllActivities();
                    // The report is saved with an empty error before any cleanup, so a record
                    // exists even if the process is restarted; on failure the catch below
                    // overwrites it with the message.
                    reportRollback(file, md5, now, shouldKillProcess, canReApply, "");
                    // With shouldKillProcess the stored patch is cleaned and the reboot provider
                    // is initialised; otherwise the work goes to TinkerFileUtil.rollbackPatch2.
                    if (shouldKillProcess) {
                        Tinker.with(context).cleanPatch();
                        WemeetRebootProvider.INSTANCE.init(context);
                    } else {
                        TinkerFileUtil.rollbackPatch2(context);
                    }
                } catch (Exception e) {
                    String message = e.getMessage() != null ? e.getMessage() : "rollback Exception!";
                    try {
                        reportRollback(file, md5, now, shouldKillProcess, canReApply, message);
                    } catch (Exception re) {
                        ShareTinkerLog.e(TAG, "save rollback report failed:" + re.getMessage());
                    }
                    TinkerWrapper.reportRollbackResult(message);
                }
                return;
            } else {
                ShareTinkerLog.i(TAG, "tinker patch wait screen to restart process");
                // Deferred rollback: the restart is marked and the stored patch is cleaned now,
                // while classes already loaded from the patch stay in use in this process until it
                // restarts.
                TinkerWmpService.INSTANCE.markNeedRestart(1);
                try {
                    ShareTinkerLog.e(TAG, "tinker patch do clean");
                    Tinker.with(context).cleanPatch();
                } catch (Exception e) {
                    error = e.getMessage() != null ? e.getMessage() : "rollback Exception!";
                }
            }
        }
        try {
            // Reached only by the not-loaded branch and the deferred branch; the result is posted
            // first and the patch files are deleted afterwards.
            TinkerWrapper.reportRollbackResult(error);
        } catch (Throwable t) {
            ShareTinkerLog.e(TAG, "report rollback result failed:" + t.getMessage());
        }
        cleanPatchFiles();
    }

    public static boolean isTinkerLoaded2(Context context) {
        if (!installed) {
            ShareTinkerLog.w(TAG, "tinker is not install");
            return false;
        }
        return Tinker.with(context).isTinkerLoaded();
    }

    /**
     * Finds the patch service's process by name among this app's running processes and kills the
     * first match; it returns quietly when the name, the ActivityManager or the process list is
     * unavailable.
     */
    private static void killTinkerPatchProcess(Context context) {
        String patchProcessName = TinkerServiceInternals.getTinkerPatchServiceName(context);
        if (patchProcessName == null) {
            return;
        }
        ShareTinkerLog.i(TAG, "tinker patch service name:" + patchProcessName);

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = InstalledAppListMonitor.getRunningAppProcesses(activityManager);
        if (runningAppProcesses == null || runningAppProcesses.size() == 0) {
            return;
        }

        // 0 serves as the "not found" value, since no matching process carries pid 0.
        int patchProcessId = 0;
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.processName.equals(patchProcessName)) {
                patchProcessId = runningAppProcess.pid;
                break;
            }
        }

        if (patchProcessId == 0) {
            ShareTinkerLog.w(TAG, "not found tinker patch service");
            return;
        }

        ShareTinkerLog.i(TAG, "do kill tinker patch process, pid:" + patchProcessId);
        android.os.Process.killProcess(patchProcessId);
    }

    /**
     * Adds a single trailing slash only when one is missing, e.g. "/d/p" becomes "/d/p/" and
     * "/d/p/" is unchanged, so stored paths and incoming paths compare equal; a null path throws.
     */
    private static String appendSlash(String path) {
       return !path.endsWith("/") ? path + "/" : path;
    }

    /**
     * filePath is a directory that must contain patch.apk; isContinuePatch reuses the tmpPatch.apk
     * already in tmpPatchDir instead of copying it again.
     */
    public static void receiveUpgradePatch(final Context context, String filePath, final String md5, boolean isContinuePatch) {
        if (!installed) {
            ShareTinkerLog.w(TAG, "tinker is not install");
            return;
        }
        ShareTinkerLog.i(TAG, "receiveUpgradePatch filePath = " + filePath);
        // The applied path is stored slash-terminated, so both "/d/p" and "/d/p/" match a stored
        // "/d/p/" and are skipped.
        if (appendSlash(filePath).equals(getAppliedPath())) {
            ShareTinkerLog.i(TAG, filePath + "has installed");
            return;
        }
        // Only one apply may run at a time; the flag is cleared by notifyApplySuccess,
        // notifyApplyFailed or rollbackPatch, so a path that reaches none of them leaves later
        // patches ignored until the process restarts.
        if (applying) {
            ShareTinkerLog.w(TAG, "applying exist");
            return;
        }
        applying = true;
        // The md5 is stored before any copy, so a failure reported through notifyApplyFailed
        // already carries it.
        setCurrentApplyingMd5(md5);
        String patchPath = appendSlash(filePath) + "patch.apk";
        File saveFile = new File(patchPath);
        File tmpPatchFile = new File(tmpPatchDir, "tmpPatch.apk");
        File tmpPatchDirFile = new File(tmpPatchDir);
        if (!tmpPatchDirFile.exists()) {
            tmpPatchDirFile.mkdirs();
        }
        ShareTinkerLog.i(TAG, "saveFile:%s tmpPatchFile:%s", saveFile.getAbsolutePath(), tmpPatchFile.getAbsolutePath());
        // A copy failure goes through notifyApplyFailed with reason "copy_failed", which also
        // clears applying and deletes the patch files.
        if (!isContinuePatch && !FileCopy.copyFile(saveFile, tmpPatchFile)) {
            TinkerWrapper.notifyApplyFailed(filePath, "", "copy_failed");
            ShareTinkerLog.e(TAG, "tinker patch copy file failed");
            return;
        }
        ShareTinkerLog.i(TAG, "isContinuePatch:" + isContinuePatch);
        ShareTinkerLog.i(TAG, "copyFile success");
        try {
            // Both paths are stored before applying: notifyApplySuccess promotes the applying path
            // to the applied path, and cleanPatchFiles deletes the origin directory.
            TinkerWrapper.setCurrentApplyingPath(appendSlash(filePath));
            TinkerWrapper.setOriginPatchPath(appendSlash(filePath));
            // The temporary copy, not the source file, is checked and applied; any thrown message,
            // such as a CheckException reason or "copy_io_exception", becomes the failure reason.
            applyPatchFile(tmpPatchFile.getAbsolutePath(), true);
        } catch (Exception e) {
            ShareTinkerLog.e(TAG, "apply patch failed:%s", Log.getStackTraceString(e));
            TinkerWrapper.notifyApplyFailed(filePath, "", e.getMessage());
        }
    }

    /**
     * With the key removed, needDex2Oat falls back to its emergency-mode default.
     */
    public static void clearNeedDex2Oat() {
        prefs.edit().remove("need_dex2oat").commit();
    }

    /**
     * Forced emergency mode returns false regardless of the stored value; otherwise the stored
     * flag is used, and when none is stored isEmergencyEnabled supplies the default.
     */
    public static boolean needDex2Oat() {
        boolean defaultVal = TinkerWmpService.INSTANCE.forceEmergencyMode();
        if (defaultVal) {
            ShareTinkerLog.i(TAG, "force emergency mode");
            return false;
        }
        defaultVal = TinkerWmpService.INSTANCE.isEmergencyEnabled();
        boolean needDex2oat = prefs.getBoolean("need_dex2oat", defaultVal);
        ShareTinkerLog.i(TAG, "needDex2oat:" + needDex2oat);
        return needDex2oat;
    }

    public static void setNeedDex2Oat(boolean needDex2oat) {
        ShareTinkerLog.i(TAG, "setNeedDex2Oat:" + needDex2oat);
        prefs.edit().putBoolean("need_dex2oat", needDex2oat).commit();
    }

    /**
     * The path getters return "" when nothing is stored; paths written by receiveUpgradePatch end
     * with a slash.
     */
    public static String getAppliedPath() {
        return prefs.getString("current_applied_path", "");
    }

    public static String getApplyingPath() {
        return prefs.getString("current_applying_path", "");
    }

    public static String getApplyingMd5() {
        return prefs.getString("current_applying_md5", "");
    }

    public static void setCurrentAppliedPath(String path) {
        ShareTinkerLog.i(TAG, "setCurrentAppliedPath filePath = " + path);
        prefs.edit().putString("current_applied_path", path).commit();
    }

    public static void setCurrentApplyingPath(String path) {
        ShareTinkerLog.i(TAG, "setCurrentApplyingPath filePath = " + path);
        prefs.edit().putString("current_applying_path", path).commit();
    }

    public static void setCurrentApplyingMd5(String md5) {
        ShareTinkerLog.i(TAG, "setCurrentApplyingMd5 md5 = " + md5);
        prefs.edit().putString("current_applying_md5", md5).commit();
    }

    /**
     * Both keys are cleared in one commit, so either both are blanked or neither is.
     */
    public static void cleanCurrentPaths() {
        ShareTinkerLog.i(TAG, "cleanCurrentApplyingAndAppliedPath");
        prefs.edit().putString("current_applying_path", "")
                .putString("current_applied_path", "")
                .commit();
    }

    public static void setNeedReportModuleDependenciesCheckFailed(boolean needReport) {
        ShareTinkerLog.i(TAG, "setNeedReportModuleDependenciesCheckFailed:" + needReport);
        prefs.edit().putBoolean("need_report_module_dependencies_check_failed", needReport).commit();
    }

    /**
     * applyPatchFile sets this to true after handing a patch to Tinker, and rollbackPatch sets it
     * to false.
     */
    public static void setNeedReportPatchState(boolean needReport) {
        ShareTinkerLog.i(TAG, "setNeedReportPatchState:" + needReport);
        prefs.edit().putBoolean("need_report_patch_state", needReport).commit();
    }

    public static void setNeedReportRollback(boolean needReport) {
        ShareTinkerLog.i(TAG, "setNeedReportRollback:" + needReport);
        prefs.edit().putBoolean("need_report_rollback", needReport).commit();
    }

    public static void setNeedResetDex2Oat(boolean needReset) {
        ShareTinkerLog.i(TAG, "setNeedResetDex2Oat:" + needReset);
        prefs.edit().putBoolean("need_reset_dex2oat", needReset).commit();
    }

    public static void setModuleDependenciesCheckFailedReportData(String data) {
        ShareTinkerLog.i(TAG, "setModuleDependenciesCheckFailedReportData:" + data);
        prefs.edit().putString("module_dependencies_check_failed_report_data", data).commit();
    }

    public static boolean isNeedReportModuleDependenciesCheckFailed() {
        boolean needReport = prefs.getBoolean("need_report_module_dependencies_check_failed", false);
        ShareTinkerLog.i(TAG, "isNeedReportModuleDependenciesCheckFailed:" + needReport);
        return needReport;
    }

    public static boolean getNeedReportPatchState() {
        boolean needReport = prefs.getBoolean("need_report_patch_state", false);
        ShareTinkerLog.i(TAG, "getNeedReportPatchState:" + needReport);
        return needReport;
    }

    public static boolean isNeedReportRollback() {
        boolean needReport = prefs.getBoolean("need_report_rollback", false);
        ShareTinkerLog.i(TAG, "isNeedReportRollback:" + needReport);
        return needReport;
    }

    /**
     * Unlike the other report flags, this one defaults to true when it has never been stored.
     */
    public static boolean isNeedResetDex2Oat() {
        boolean needReset = prefs.getBoolean("need_reset_dex2oat", true);
        ShareTinkerLog.i(TAG, "need reset Dex2oat:" + needReset);
        return needReset;
    }

    public static String getModuleDependenciesCheckFailedReportData() {
        String data = prefs.getString("module_dependencies_check_failed_report_data", "");
        ShareTinkerLog.i(TAG, "getModuleDependenciesCheckFailedReportData:" + data);
        return data;
    }

    public static boolean isNativeLibInstalled() {
        return nativeLibInstalled;
    }

    public static String getBaseApkVersion() {
        String version = prefs.getString("current_base_apk_version", "");
        ShareTinkerLog.i(TAG, "getBaseApkVersion:" + version);
        return version;
    }

    public static String getLogicVersion() {
        String version = prefs.getString("current_logic_app_version", "");
        ShareTinkerLog.i(TAG, "getLogicVersion:" + version);
        return version;
    }

    /**
     * Both versions are written in one commit; applyPatchFile stores the platform app version with
     * the installed package's versionName.
     */
    public static void setApkVersion(String logicVersion, String baseApkVersion) {
        ShareTinkerLog.i(TAG, "setApkVersion: logic = " + logicVersion + " base = " + baseApkVersion);
        prefs.edit().putString("current_logic_app_version", logicVersion)
                .putString("current_base_apk_version", baseApkVersion).commit();
    }

    /**
     * Reads NEW_TINKER_ID from the loaded patch's package configs and returns "" when there are
     * none; String.valueOf turns a missing key into the text "null".
     */
    public static String getPatchTinkerId() {
        HashMap<String, String> currentPackageConfig = TinkerApplicationHelper.getPackageConfigs(getApplicationLike());
        return currentPackageConfig != null ? String.valueOf( currentPackageConfig.get("NEW_TINKER_ID")) : "";
    }

    /**
     * Holds the source directory of the last received patch; cleanPatchFiles deletes it and resets
     * this to "".
     */
    public static void setOriginPatchPath(String path) {
        ShareTinkerLog.i(TAG, "setOriginPatchPath filePath = " + path);
        prefs.edit().putString("origin_patch_path", path).commit();
    }

    public static String getOriginPatchPath() {
        return prefs.getString("origin_patch_path", "");
    }


    /**
     * reportRollback stores its JSON here and sets need_report_rollback, which marks the record as
     * pending.
     */
    public static void setRollbackReportData(String data) {
        ShareTinkerLog.i(TAG, "setRollbackReportData:" + data);
        prefs.edit().putString("rollback_report_data", data).commit();
    }

    public static String getRollbackReportData() {
        String data = prefs.getString("rollback_report_data", "");
        ShareTinkerLog.i(TAG, "getRollbackReportData:" + data);
        return data;
    }

    /**
     * Booleans are written as "1"/"0" strings, e.g. now=true, needKillProcess=false,
     * canApplyAgain=true gives "now":"1","needReboot":"0","canApplyAgain":"1"; strategy is always
     * "2". A package lookup failure throws before anything is saved.
     */
    private static void reportRollback(String path, String md5, boolean now, boolean needKillProcess, boolean canApplyAgain, String errorMessage) throws JSONException, PackageManager.NameNotFoundException {
        JSONObject rollbackData = new JSONObject();
        rollbackData.put("path", path);
        rollbackData.put("md5", md5);
        rollbackData.put("now", now ? "1" : "0");
        rollbackData.put("needReboot", needKillProcess ? "1" : "0");
        rollbackData.put("canApplyAgain", canApplyAgain ? "1" : "0");
        rollbackData.put("strategy", "2");
        rollbackData.put("app_version", PlatformExt.getAppVersion());
        Context context = applicationLike.getApplication();
        PackageInfo packageInfo = InstalledAppListMonitor.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
        rollbackData.put("base_apk_version", packageInfo.versionName);
        rollbackData.put("error_message", errorMessage);
        TinkerWrapper.setRollbackReportData(rollbackData.toString());
        TinkerWrapper.setNeedReportRollback(true);
    }

    /**
     * The single caller passes now=true; without it the patch is only checked and copied. Tinker
     * receives path, the temporary copy, while dex/patch.apk keeps a second copy.
     */
    private static void applyPatchFile(String path, boolean now) throws Exception {
        ApplicationLike appLike = getApplicationLike();

        String dexPath = appLike.getApplication().getDir("dex", Context.MODE_PRIVATE).getAbsolutePath();
        Exception canCopyException = null;
        File saveFile = new File(dexPath, "patch.apk");

        ShareTinkerLog.d(TAG, "has new patch.");
        File file = new File(path);

        // A CheckException is rethrown unchanged so its message becomes the failure reason; an
        // IOException is turned into "copy_io_exception".
        try {
            checkPatchFile(path);

            TinkerFileUtil.copyFile(file, saveFile);
        } catch (CheckException e) {
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            canCopyException = new Exception("copy_io_exception");
        }
        // If the copy failed but an earlier dex/patch.apk is still there, no exception is
        // thrown and that older file stays in place while path is applied.
        if (!saveFile.exists()) {
            ShareTinkerLog.e(TAG, "tinker patch not exist, just return.");
            if (canCopyException == null) {
                canCopyException = new Exception("old_patch_not_exist");
            }
            // A copy failure keeps its own reason, "copy_io_exception"; "old_patch_not_exist" is
            // used only when nothing failed yet no file was written.
            throw canCopyException;
        }
        if (now) {
            ShareTinkerLog.d(TAG, "tinker patch starting patch.");
            try {
                callback.onPatchStart(tmpPatchDir);
                // The patch result is not known when this returns; the steps below only record
                // state for the pending apply.
                TinkerInstaller.onReceiveUpgradePatch(appLike.getApplication(), path);
                // Any patch_result.flag left from an earlier patch is removed before the
                // state-report flag is raised.
                File patchResultFile = new File(appLike.getApplication().getFilesDir(), "patch_result.flag");
                if (patchResultFile.exists()) {
                    patchResultFile.delete();
                }
                setNeedReportPatchState(true);
                Context application = appLike.getApplication();
                PackageInfo packageInfo = InstalledAppListMonitor.getPackageInfo(application.getPackageManager(), application.getPackageName(), 0);
                setApkVersion(PlatformExt.getAppVersion(), packageInfo.versionName);
            } catch (Exception e) {
                e.printStackTrace();
                ShareTinkerLog.e(TAG, "apply exception:%s", Log.getStackTraceString(e));
                // Every exception in this block, whether from the callback, Tinker or the package
                // lookup, becomes "apply_exception_in_tinker"; the original detail is only logged.
                throw new Exception("apply_exception_in_tinker");
            }
        } else {
            ShareTinkerLog.d(TAG, "tinker apply later");
        }
    }

    /**
     * Copies the applying path into the applied path, so receiveUpgradePatch then skips that
     * directory; the applying path itself is left as it is.
     */
    public static void notifyApplySuccess(String path, String version) {
        applying = false;
        String md5 = TinkerWrapper.getApplyingMd5();
        ShareTinkerLog.e(TAG, "applySuccess, file = " + path + ", version = " + version + ", md5 = " + md5);
        setCurrentAppliedPath(getApplyingPath());
        callback.onApplySuccess(path, md5, version);
    }

    /**
     * Only the applying path is cleared, so an earlier applied path survives; the callback runs
     * before the stored patch and files are cleaned.
     */
    public static void notifyApplyFailed(String path, String version, String error) {
        applying = false;
        String md5 = TinkerWrapper.getApplyingMd5();
        ShareTinkerLog.e(TAG, "applyFailed, file = " + path + ", version = " + version + ", md5 = " + md5 + ", reason = " + error);
        setCurrentApplyingPath("");
        callback.onApplyFailed(path, md5, version, error);
        try {
            ShareTinkerLog.e(TAG, "tinker patch do clean for patch failed");
            Tinker.with(applicationLike.getApplication()).cleanPatch();
        } catch (Exception e) {
            ShareTinkerLog.e(TAG, "clean patch failed when patch failed");
        }
        cleanPatchFiles();
    }

    public static void setTinkerLogImpl(ShareTinkerLog.TinkerLogImp imp) {
        TinkerInstaller.setLogIml(imp);
    }

    public static void setApplicationLike(ApplicationLike appLike) {
        TinkerWrapper.applicationLike = appLike;
    }

    /**
     * A second call is ignored, so the reporters and processor from the first call stay in effect;
     * SampleResultService is registered as the result service.
     */
    public static void installTinker(ApplicationLike appLike, LoadReporter loadReporter, PatchReporter patchReporter, PatchListener patchListener, AbstractPatch upgradePatchProcessor) {
        if (installed) {
            ShareTinkerLog.w(TAG, "install tinker, but it has been installed, ignore");
            return;
        }
        TinkerInstaller.install(appLike, loadReporter, patchReporter, patchListener, SampleResultService.class, upgradePatchProcessor);
        installed = true;
    }

    public static ApplicationLike getApplicationLike() {
        return TinkerWrapper.applicationLike;
    }

    /**
     * Returns "" when the manifest has no Tinker id or an empty one.
     */
    private static String getManifestTinkerId(Application application) {
        String tinkerId = ShareTinkerInternals.getManifestTinkerID(application);
        if (!TextUtils.isEmpty(tinkerId)) {
            return tinkerId;
        }
        return "";
    }

    /**
     * Returns "0" before install; with a loaded patch, TINKER_ID from that patch's configs names
     * the base it targets, otherwise the id comes from the manifest.
     */
    public static String getBaseTinkerId() {
        if (!installed) {
            ShareTinkerLog.w(TAG, "tinker is not install");
            return "0";
        }
        ApplicationLike appLike = getApplicationLike();
        Application context = appLike.getApplication();
        if (!installed) {
            ShareTinkerLog.w(TAG, "tinker is not install");
            return getManifestTinkerId(context);
        }
        if (Tinker.with(context).isTinkerLoaded()) {
            HashMap<String, String> packageConfigs = TinkerApplicationHelper.getPackageConfigs(getApplicationLike());
            return packageConfigs != null ? String.valueOf(packageConfigs.get("TINKER_ID")) : "";
        } else {
            return getManifestTinkerId(context);
        }
    }

    /**
     * Only an existing file is checked; its TINKER_ID must equal the base id ignoring case, e.g.
     * base "b_1a" and patch "B_1A" pass, and each failure is thrown with a distinct reason.
     */
    private static void checkPatchFile(String patchFilePath) throws CheckException {
        ShareTinkerLog.d(TAG, "tinker patch check if has new patch.");

        String apkOriginalBuildNum = getBaseTinkerId();
        // Used here only for the log line.
        String patchCurBuildNum = getPatchTinkerId();
        ShareTinkerLog.i(TAG, "tinker patch apkOriginalBuildNum = " + apkOriginalBuildNum + ", patchCurBuildNum = " + patchCurBuildNum);

        boolean isPatchExist = false;
        File file = null;
        if (TextUtils.isEmpty(patchFilePath)) {
            ShareTinkerLog.e(TAG, "tinker patch patchFilePath is empty.");
        } else {
            file = new File(patchFilePath);
            if (!file.exists()) {
                ShareTinkerLog.e(TAG, "tinker patch " + patchFilePath + " not exists.");
            } else {
                isPatchExist = true;
            }
        }
        if (isPatchExist) {
            byte[] metaContent = TinkerFileUtil.readEntryFromJar(file, "assets/package_meta.txt");
            if (metaContent == null) {
                ShareTinkerLog.d(TAG, "tinker patch jarEntry not exists.");
                throw new CheckException("jarEntry_not_exists");
            }

            if (apkOriginalBuildNum == null) {
                ShareTinkerLog.e(TAG, "patchCurBuildNum is null");
                throw new CheckException("old_patch_build_num_null");
            }

            String newTinkerId = readTinkerIdFromPatch(file);
            if (newTinkerId.isEmpty()) {
                throw new CheckException("new_patch_build_num_null");
            }
            ShareTinkerLog.i(TAG, "new tinkerId:%s", newTinkerId);
            if (!apkOriginalBuildNum.equalsIgnoreCase(newTinkerId)) {
                ShareTinkerLog.e(TAG, "orign buildno invalid");
                throw new CheckException("origin_buildno_not_match");
            }
        }
    }

    /**
     * Returns TINKER_ID from the patch's assets/package_meta.txt only when NEW_TINKER_ID is also
     * present; a missing entry, a missing key or a parse error gives "".
     */
    private static String readTinkerIdFromPatch(File patchFile) {
        byte[] metaContent = TinkerFileUtil.readEntryFromJar(patchFile, "assets/package_meta.txt");
        if (metaContent == null) {
            ShareTinkerLog.d(TAG, "tinker patch jarEntry not exists.");
            return "";
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(metaContent);
        try {
            Properties properties = new Properties();
            properties.load(bais);
            if (properties.getProperty("TINKER_ID") == null
                    || properties.getProperty("NEW_TINKER_ID") == null) {
                ShareTinkerLog.e(TAG, "From/To is null");
                return "";
            }
            return properties.getProperty("TINKER_ID");
        } catch (Exception e) {
            ShareTinkerLog.e(TAG, "get properties failed");
        }
        return "";
    }

    /**
     * Order matters: prefs and tmpPatchDir must exist before any apply, and the log implementation
     * is set before install; applicationLike must already be set.
     */
    public static void init(LoadReporter loadReporter, PatchReporter patchReporter, PatchListener patchListener, ShareTinkerLog.TinkerLogImp logImp, PatchCallback cb) {
        TinkerWrapper.callback = cb;
        prefs = PatchCheck.getPrefs(applicationLike.getApplication().getPackageName()+".BETA_VALUES", applicationLike.getApplication());
        // Creates the directory if needed and keeps its absolute path for later apply calls.
        tmpPatchDir = applicationLike.getApplication().getDir("tmpPatch", Context.MODE_APPEND).getAbsolutePath();
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(true);
        TinkerWrapper.setTinkerLogImpl(logImp);
        TinkerWrapper.installTinker(applicationLike, loadReporter, patchReporter, patchListener, new WeMeetUpgradePatch());
        ShareTinkerLog.i(TAG, "init currentPatch = " + TinkerWrapper.getApplyingPath());
    }

    /**
     * Installs the patch's native libraries for Build.CPU_ABI without needing installTinker, and
     * keeps the result for isNativeLibInstalled.
     */
    public static void installNativeLibrary() {
        ApplicationLike appLike = getApplicationLike();
        nativeLibInstalled = TinkerLoadLibrary.installNativeLibraryABIWithoutTinkerInstalled(appLike, Build.CPU_ABI);
        ShareTinkerLog.i(TAG, "install so result = " + nativeLibInstalled);
    }

    public static void setCurrentFingerPrint(String finger) {
        ShareTinkerLog.i(TAG, "setCurrentFingerPrint:" + finger);
        prefs.edit().putString("current_finger_print", Build.FINGERPRINT).commit();
    }

    /**
     * Returns the stored fingerprint, or the device's current Build.FINGERPRINT when none has been
     * stored yet.
     */
    public static String getCurrentFingerPrint() {
        String defaultVal = Build.FINGERPRINT;
        String currentFingerPrint = prefs.getString("current_finger_print", defaultVal);
        ShareTinkerLog.i(TAG, "currentFingerPrint:" + defaultVal);
        return currentFingerPrint;
    }
}
