/*
 * Wraps Tinker's patch step so that each attempt is timed, checked for an optimized dex and saved
 * to properties files in the app's files directory. tryPatch runs the parent patch and fills the
 * PatchResult. It calls checkIfOatSuccess only when both the version and the raw path are
 * non-empty, then calls savePatchResult. savePatchResult writes an info file and a flag file while
 * holding a lock on a third file. loadPatchResult reads the same keys back under that lock, so key
 * names in the two methods must stay in step.
 */
package com.tencent.wemeet;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareFileLockHelper;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;
import com.tencent.wemeet.sdk.app.AppGlobals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class WeMeetUpgradePatch extends UpgradePatch {
    private static final String TAG = "WeMeetUpgradePatch";

    /**
     * Walks patch directory, patch info, version directory, dex/tinker_classN.apk and finally its
     * optimized file. Each missing or invalid step sets isOatGenerated to false and returns at
     * once. Only when every step passes does the flag become the isLegalFile result for the
     * optimized file.
     */
    private void checkIfOatSuccess(PatchResult patchResult) {
        Context context = AppGlobals.INSTANCE.getApplication();
        File patchDir = SharePatchFileUtil.getPatchDirectory(context);
        if (!patchDir.exists()) {
            ShareTinkerLog.i(TAG, "patchDir:" + patchDir.getAbsolutePath() + " not exists");
            patchResult.isOatGenerated = false;
            return;
        }

        String patchDirectoryPath = patchDir.getAbsolutePath();
        File patchInfoFile = SharePatchFileUtil.getPatchInfoFile(patchDirectoryPath);

        if (!patchInfoFile.exists()) {
            ShareTinkerLog.w(TAG, "checkIfOatSuccess:patch info not exist:" + patchInfoFile.getAbsolutePath());
            patchResult.isOatGenerated = false;
            return;
        }

        // The info file is read under its own lock file, and a null result ends the check with
        // isOatGenerated false.
        SharePatchInfo sharePatchInfo =
                SharePatchInfo.readAndCheckPropertyWithLock(patchInfoFile, SharePatchFileUtil.getPatchInfoLockFile(patchDirectoryPath));
        if (sharePatchInfo == null) {
            ShareTinkerLog.w(TAG, "patch info is null");
            patchResult.isOatGenerated = false;
            return;
        }

        // The directory name is derived from patchResult.patchVersion, not from the patch info
        // just read, so the two must describe the same patch for the paths to match.
        String patchVersionDirectory = SharePatchFileUtil.getPatchVersionDirectory(patchResult.patchVersion);
        if (patchVersionDirectory == null) {
            ShareTinkerLog.w(TAG, "patchName is null");
            patchResult.isOatGenerated = false;
            return;
        }

        String patchVersionDir = patchDir.getAbsolutePath() + "/" + patchVersionDirectory;
        File patchVersionDirFile = new File(patchVersionDir);

        if (!patchVersionDirFile.exists()) {
            ShareTinkerLog.w(TAG, "patchVersion directory files not exists:" + patchVersionDirFile.getAbsolutePath());
            patchResult.isOatGenerated = false;
            return;
        }

        //check dex
        String dexPath = patchVersionDir + "/dex/";
        File dexFile = new File(dexPath + "tinker_classN.apk");

        if (!SharePatchFileUtil.isLegalFile(dexFile)) {
            ShareTinkerLog.w(TAG, "invalid dex file:" + dexFile.getAbsolutePath());
            patchResult.isOatGenerated = false;
            return;
        }
        // optimized file lives under patchVersion/oatDir/
        String oatPath = patchVersionDir + "/" + sharePatchInfo.oatDir + "/";
        File oatDir = new File(oatPath);
        // optimizedPathFor maps the dex file to the name its optimized output is expected to have
        // inside oatDir.
        String optimizedPath = SharePatchFileUtil.optimizedPathFor(dexFile, oatDir);
        File optimizedFile = new File(optimizedPath);
        ShareTinkerLog.i(TAG, "dexopt File:" + optimizedFile.getAbsolutePath());
        patchResult.isOatGenerated = SharePatchFileUtil.isLegalFile(optimizedFile);
    }

    /**
     * Returns null when the lock, info or flag file is absent. Otherwise it returns an object
     * even when reading fails, so fields may be left at defaults after an IOException or a missing
     * key.
     */
    public static WeMeetPatchResult loadPatchResult(Context context) {
        // Same three file names as savePatchResult; changing one side without the other makes
        // loading always return null.
        File resultLockFile = new File(context.getFilesDir(), "patch_result.lock");
        File resultInfoFile = new File(context.getFilesDir(), "patch_result.info");
        File resultFlagFile = new File(context.getFilesDir(), "patch_result.flag");
        // A save that never reached creating the flag file leaves no flag, so it reads as no
        // result.
        if (!resultLockFile.exists() || !resultInfoFile.exists() || !resultFlagFile.exists()) {
            return null;
        }

        WeMeetPatchResult patchResult = new WeMeetPatchResult();
        ShareFileLockHelper fileLockHelper = null;
        try {
            // Holding the lock keeps this read from interleaving with a concurrent savePatchResult
            // on the same files.
            fileLockHelper = ShareFileLockHelper.getFileLock(resultLockFile);
            Properties properties = new Properties();
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(resultInfoFile);

                properties.load(inputStream);
                patchResult.patchVersion = properties.getProperty("patch_version");
                // A missing key makes getProperty return null and equals throw a
                // NullPointerException. A bad number throws NumberFormatException. Neither is an
                // IOException, so the outer Throwable catch handles them. Fields read before the
                // failing key are set and the rest keep defaults.
                patchResult.isSuccess = properties.getProperty("success").equals("1");
                patchResult.useEmergencyMode = properties.getProperty("emergency_mode").equals("1");
                // Times were written with Long.toString, so they parse back as plain decimal
                // longs.
                patchResult.totalCostTime = Long.parseLong(properties.getProperty("total_cost_time"));
                patchResult.dexCostTime = Long.parseLong(properties.getProperty("dex_cost_time"));
                patchResult.soCostTime = Long.parseLong(properties.getProperty("so_cost_time"));
                patchResult.dexoptTriggerTime = Long.parseLong(properties.getProperty("dex_opt_time"));
                patchResult.resCostTime = Long.parseLong(properties.getProperty("res_cost_time"));
                patchResult.isOatGenerated = properties.getProperty("oat_generated").equals("1");
                // An empty string here means no exception was recorded when saving.
                patchResult.throwableString = properties.getProperty("throwable");
                patchResult.rawPatchFilePath = properties.getProperty("raw_file_path");

            } catch (IOException e) {
                ShareTinkerLog.w(TAG, "read path result info failed , e:" + Log.getStackTraceString(e));
            } finally {
                SharePatchFileUtil.closeQuietly(inputStream);
            }
        } catch (Throwable thr) {
            ShareTinkerLog.e(TAG, "read patch info meet throwable:");
        } finally {
            // fileLockHelper stays null if getFileLock itself threw, so there is nothing to
            // release.
            if (fileLockHelper != null) {
                try {
                    fileLockHelper.close();
                } catch (IOException e) {
                    ShareTinkerLog.w(TAG, "releaseInfoLock error", e);
                }
            }
        }

        return patchResult;
    }

    private static void savePatchResult(Context context, PatchResult patchResult) {
        ShareTinkerLog.i("WeMeetUpgradePatch", "save patch info: version:" + patchResult.patchVersion + " success:" + patchResult.isSuccess);

        ShareFileLockHelper fileLockHelper = null;

        try {
            File resultLockFile = new File(context.getFilesDir(), "patch_result.lock");
            // Created on first save; loadPatchResult treats a missing lock file as no result.
            if (!resultLockFile.exists()) {
                resultLockFile.createNewFile();
            }
            fileLockHelper = ShareFileLockHelper.getFileLock(resultLockFile);

            File resultInfoFile = new File(context.getFilesDir(), "patch_result.info");
            // Old info and flag are removed first. If the write below fails, no flag remains and
            // loadPatchResult returns null instead of stale data.
            if (resultInfoFile.exists()) {
                resultInfoFile.delete();
            }

            File resultFlagFile = new File(context.getFilesDir(), "patch_result.flag");
            if (resultFlagFile.exists()) {
                resultFlagFile.delete();
            }

            Properties newProperties = new Properties();
            // Properties is a Hashtable and rejects null values. tryPatch replaces a null version
            // and path with "" before calling here.
            newProperties.put("patch_version", patchResult.patchVersion);
            newProperties.put("success", patchResult.isSuccess ? "1" : "0");
            newProperties.put("emergency_mode", patchResult.useEmergencyMode ? "1" : "0");
            newProperties.put("total_cost_time", Long.toString(patchResult.totalCostTime));
            newProperties.put("dex_cost_time", Long.toString(patchResult.dexCostTime));
            newProperties.put("so_cost_time", Long.toString(patchResult.soCostTime));
            newProperties.put("res_cost_time", Long.toString(patchResult.resCostTime));
            newProperties.put("dex_opt_time", Long.toString(patchResult.dexoptTriggerTime));
            newProperties.put("oat_generated", patchResult.isOatGenerated ? "1" : "0");
            newProperties.put("raw_file_path", patchResult.rawPatchFilePath);
            newProperties.put("throwable", patchResult.e == null ? "" : Log.getStackTraceString(patchResult.e));

            FileOutputStream outputStream = null;
            try {
                // false truncates any existing content rather than appending.
                outputStream = new FileOutputStream(resultInfoFile, false);
                String comment = "save path info in:" + System.currentTimeMillis();
                newProperties.store(outputStream, comment);

                // The flag is created only after store returns, so its presence marks a completed
                // write.
                if (!resultFlagFile.exists()) {
                    resultFlagFile.createNewFile();
                }
            } catch (Exception e) {
                ShareTinkerLog.e(TAG, Log.getStackTraceString(e));
            } finally {
                SharePatchFileUtil.closeQuietly(outputStream);
            }
        } catch (Throwable thr) {
            ShareTinkerLog.e(TAG, Log.getStackTraceString(thr));
        } finally {
            if (fileLockHelper != null) {
                try {
                    fileLockHelper.close();
                } catch (IOException e) {
                    ShareTinkerLog.w(TAG, "release file lock error", e);
                }
            }
        }
    }

    @Override
    public boolean tryPatch(Context context, String tempPatchPath, boolean isEmergencyState, PatchResult patchResult) {
        ShareTinkerLog.i(TAG, "tryPatch:" + tempPatchPath);

        // Despite its name, this holds the start time. For example, a reading of 1200 here and
        // 4700 after the parent call gives totalCostTime 3500 ms.
        long end = SystemClock.elapsedRealtime();
        boolean isSuccess;
        try {
            isSuccess = super.tryPatch(context, tempPatchPath, isEmergencyState, patchResult);
        } catch (Throwable e) {
            ShareTinkerLog.e(TAG, "patch exception:" + Log.getStackTraceString(e));
            patchResult.e = e;
            isSuccess = false;
        }
        patchResult.isSuccess = isSuccess;
        patchResult.totalCostTime = SystemClock.elapsedRealtime() - end;
        patchResult.rawPatchFilePath = tempPatchPath;
        patchResult.useEmergencyMode = isEmergencyState;

        // Normalizing null to "" keeps the properties write from failing and makes the emptiness
        // check below cover both cases.
        if (patchResult.patchVersion == null) {
            patchResult.patchVersion = "";
        }

        if (tempPatchPath == null) {
            patchResult.rawPatchFilePath = "";
        }

        // Without both a version and a path, the oat check is skipped and isOatGenerated keeps
        // whatever value it already held.
        if (!TextUtils.isEmpty(patchResult.patchVersion) && !TextUtils.isEmpty(patchResult.rawPatchFilePath)) {
            checkIfOatSuccess(patchResult);
        }
        ShareTinkerLog.i("WeMeetUpgradePatch", "save:" + tempPatchPath + " version:" + patchResult.patchVersion + " oatSuccess:" + patchResult.isOatGenerated);

        // Saved on both success and failure; the caller still receives the parent's result, or
        // false after an exception.
        savePatchResult(context, patchResult);
        return isSuccess;
    }
}
