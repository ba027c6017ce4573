/*
 * Keeps the app's base version and hot-patch version in the default shared preferences and
 * compares them with the running build to spot a patch that has been rolled back. execute runs
 * detectRetreat off the main thread, then calls the listener on the main thread only when a
 * rollback is found. detectRetreat reads both stored values, decides the case from the
 * base-version comparison, and rewrites the stored values through the store and clean helpers. The
 * string "0" stands for "nothing recorded" in both keys.
 */
package com.tencent.wemeet.app.rdm

import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HotPatchRetreatCheck {

    interface RetreatListener {
        fun onRetreat()
    }

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    /**
     * Both versions are read once, when the object is first used, so they describe the build that
     * is running now.
     */
    private val appVersion: String = PlatformExt.getAppVersion();
    private val currentPatchVersion: String = BuildFlags.patchVersion()

    /**
     * Resetting the base to "0" makes the next detectRetreat treat the launch as a first run and
     * record both values again; a failed commit is only logged.
     */
    private fun cleanBaseVersion() {
        var result = prefs.edit().putString("hot_patch_base_version", "0").commit()
        if (!result) {
            ShareTinkerLog.e("HotPatchRetreatCheck", "clean base version failed")
        }
    }

    /**
     * The commit result is returned so that detectRetreat reports a rollback only after the stored
     * patch is cleared, which stops the same rollback from being reported on later launches.
     */
    private fun cleanPatchVersion(): Boolean {
        var result = prefs.edit().putString("hot_patch_patch_version", "0").commit()
        if (!result) {
            ShareTinkerLog.e("HotPatchRetreatCheck", "clean patch version failed")
        }
        return result
    }

    private fun detectRetreat(): Boolean {
        // With no app version there is nothing to compare, so nothing is stored.
        if (appVersion.isEmpty()) {
            ShareTinkerLog.i("HotPatchRetreatCheck", "current app version illegal")
            return false
        }

        var recordBaseVersion = prefs.getString("hot_patch_base_version", "0") ?: "0"
        var recordPatchVersion = prefs.getString("hot_patch_patch_version", "0") ?: "0"

        // First run, or after a reset: record the current state and report nothing.
        if (recordBaseVersion == "0") {
            ShareTinkerLog.i("HotPatchRetreatCheck", "record base Version is empty")
            storeBaseVersion()
            storePatchVersion()

            return false
        }

        ShareTinkerLog.i("HotPatchRetreatCheck", "current base:$appVersion; current patch $currentPatchVersion")
        ShareTinkerLog.i("HotPatchRetreatCheck", "record base:$recordBaseVersion; record patch $recordPatchVersion")

        try {
            // A segment that is not a number makes toInt throw, and the catch below handles it;
            // for example, a record of "1.2" with a current "1.3" gives a negative result.
            val compare = VersionComparator.compareVersions(recordBaseVersion, appVersion);
            if (compare < 0) {
                // currentBaseVersion > recordedBaseVersion, update the version

                storeBaseVersion()
                // A new base makes the old patch record meaningless, so it is reset to "0".
                cleanPatchVersion()

                ShareTinkerLog.i("HotPatchRetreatCheck", "currentBaseVersion high than recordBaseVersion")
            }  else if (compare == 0) {
                // currentBaseVersion == recordedBaseVersion, check patch version
                ShareTinkerLog.i("HotPatchRetreatCheck", "currentBaseVersion == recordBaseVersion")

                // "0" means the running build has no patch applied.
                if (currentPatchVersion == "0") {
                    // current version has no patch installed

                    if (recordPatchVersion != "0") {
                        ShareTinkerLog.i("HotPatchRetreatCheck", "has rolled back")

                        // If the clear fails, false is returned and the rollback is found again on
                        // the next launch.
                        if (cleanPatchVersion()) {
                            return true
                        }
                    } else {
                        ShareTinkerLog.i("HotPatchRetreatCheck", "no patch found.")
                    }
                } else {
                    // current version has patched, check if the patched version is changed
                    ShareTinkerLog.i("HotPatchRetreatCheck", "currentPathVersion:$currentPatchVersion")
                    // Recording a changed patch means that switching from one patch to another is
                    // not treated as a rollback.
                    if (recordPatchVersion != currentPatchVersion) {
                        storePatchVersion()
                    }
                }
            } else {
                // currentBaseVersion < recordBaseVersion, something wrong, update version

                storeBaseVersion()
                // A downgraded base is handled the same way as an upgrade: record it again and
                // drop the stored patch.
                cleanPatchVersion()

                ShareTinkerLog.i("HotPatchRetreatCheck", "currentBaseVersion low than recordBaseVersion")
            }
        } catch (e: Exception) {
            ShareTinkerLog.e("HotPatchRetreatCheck", Log.getStackTraceString(e))
            // base version illegal
            cleanBaseVersion()
            ShareTinkerLog.i("HotPatchRetreatCheck", "base version illegal")
        }

        return false
    }

    private fun storeBaseVersion() {
        var result = prefs.edit().putString("hot_patch_base_version", appVersion).commit()
        if (!result) {
            ShareTinkerLog.e("HotPatchRetreatCheck", "store base version failed")
        }
    }

    private fun storePatchVersion() {
        var result = prefs.edit().putString("hot_patch_patch_version", currentPatchVersion).commit()
        if (!result) {
            ShareTinkerLog.e("HotPatchRetreatCheck", "store  patch version failed")
        }
    }

    /**
     * commit() writes synchronously, so detection runs on Dispatchers.Default, and only the
     * listener call switches to Main.
     */
    fun execute(listener: RetreatListener) {
        MainScope.launch(Dispatchers.Default) {
            if (!detectRetreat()) {
                return@launch
            }

            withContext(Dispatchers.Main) {
                listener.onRetreat()
            }
        }
    }

}
