/*
 * Gives each process its own WebView data directory, clears WebView data from disk, and classifies
 * crash stacks, class names and URLs. handleWebViewDir runs only on Android P or later and only in
 * the main or web process. It first sets the same data-directory suffix on the system WebView and
 * on the com.tencent.smtt.sdk WebView, then probes the lock file inside each suffixed directory.
 * clearAllWebFiles deletes the WebView folders found directly under the app data directory. The
 * remaining helpers are case-insensitive substring checks with no shared state.
 */
package com.tencent.wemeet.websdk.util

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.tencent.wemeet.sdk.util.CompatChecker
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.WebSDKRuntime.getApplication
import com.tencent.wemeet.websdk.WebSDKRuntime.isMainProcess
import com.tencent.wemeet.websdk.WebSDKRuntime.isWebProcess
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object UrlUtils {
    /**
     * Name prefixes matched with startsWith, so per-process folders such as app_webview_<suffix>
     * match them as well.
     */
    private val webViewDirName = "app_webview"
    private val hwsWebViewDirName = "app_hws_webview"
    private val x5WebViewDirName = "app_x5webview"
    private val lockFileName = "webview_data.lock"
    private val x5LockFileName = "webview_data.lock"
    
    /**
     * Re-entry guard that is true only while handleWebViewDir runs its try block; the finally
     * block clears it even when setup throws.
     */
    private var handlingWebViewDir = false
    private val loadUrlKey: String = "load_url"
    private val reloadUrlKey: String = "reload_url"
    private val overrideUrlLoadingKey: String = "override_url_loading"

    fun handleWebViewDir() {
        // WebView.setDataDirectorySuffix exists only from API 28, so older devices keep the shared
        // default folders.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        if (!isMainProcess() && !isWebProcess()) {
            return
        }
        if (handlingWebViewDir) {
            return
        }
        try {
            handlingWebViewDir = true
            // For package com.example.app the main process uses suffix "com.example.app" and the
            // web process uses "com.example.app:wemeetweb".
            val suffixStr = if (isMainProcess()) {
                getApplication().packageName
            } else {
                "${getApplication().packageName}:wemeetweb"
            }
            // The suffix is set before probing because the folders get their names from it. The
            // system WebView names its folder app_webview_<suffix>, which is why the lock paths
            // prepend "_". The call fails once a WebView has already started in the process, and
            // the catch below only logs that.
            setIndependentDirectoryOnMultiProcess(suffixStr)
            lockAllWebViewFiles("_${suffixStr}")
        } catch (e: Exception) {
            LoggerHolder.w(LogTag.DEFAULT, "webview data directory set error: ${e.message}")
        } finally {
            handlingWebViewDir = false
        }
    }
    
    /**
     * Only the name is tested, against the three folder prefixes.
     */
    private fun isWebViewDataFile(file: File, name: String): Boolean {
        val tag = LogTag.DEFAULT
        return name.startsWith(hwsWebViewDirName) || name.startsWith(webViewDirName) || name.startsWith(x5WebViewDirName)
    }

    private fun setIndependentDirectoryOnMultiProcess(suffixStr: String) {
        LoggerHolder.i(LogTag.DEFAULT, "setIndependentDirectoryOnMultiProcess, suffix: $suffixStr")
        // WebView数据存储的目录有：
        // /data/user/0/<package>/app_webview
        // /data/user/0/<package>/app_hws_webview
        // 规避点：不同进程设置不同路径
        WebView.setDataDirectorySuffix(suffixStr)
        com.tencent.smtt.sdk.WebView.setDataDirectorySuffix(suffixStr)
    }

    /**
     * Returns true when there is nothing to delete: no data directory, a path that is not a
     * directory, or a null listing. After the first failed deletion, result stays false and later
     * matches are only logged, not deleted.
     */
    fun clearAllWebFiles(): Boolean {
        val scope = CoroutineScope(Dispatchers.IO)

        try {
            // Below O the data directory is taken as the parent of getDir("webview"), which the
            // platform creates as app_webview directly inside it.
            val filePath: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val externalFilesDir: File = getApplication().getDir("webview", Context.MODE_PRIVATE)
                externalFilesDir.parent ?: return false
            } else {
                getApplication().dataDir.absolutePath
            }
            val tag = LogTag.DEFAULT

            val rootDir = File(filePath)
            if (!rootDir.exists()) {
                return true
            }
            if (!rootDir.isDirectory) {
                return true
            }
            val filterFiles: Array<out File>? = rootDir.listFiles { dir, name -> isWebViewDataFile(dir, name) }
            var result = true
            if (filterFiles == null) {
                return result
            }
            for (file in filterFiles) {
                if (file.exists()) {
                    // Example: if the first folder deletes and the second fails, result becomes
                    // false and the third is skipped.
                    result = if (result) {
                        StorageUtils.deleteRecursively(file)
                    } else {
                        false
                    }
                    LoggerHolder.i(LogTag.DEFAULT, "file path: ${file.absolutePath}, delete result: $result")
                }
            }
            return result
        } catch (e: Exception) {
            LoggerHolder.w(LogTag.DEFAULT, "webview data directory delete error: ${e.message}")
            return false
        }
    }

    /**
     * Example path: <dataDir>/app_webview_<suffix>/webview_data.lock. The app_hws_webview lock is
     * probed only when CompatChecker.isCompatible() is true.
     */
    private fun lockAllWebViewFiles(suffix: String) {
        val filePath = getApplication().dataDir.absolutePath
        if (CompatChecker.isCompatible()) {
            tryLockOrRecreateFile(suffix, "${filePath}/${hwsWebViewDirName}${suffix}/${lockFileName}")
        }
        tryLockOrRecreateFile(suffix, "${filePath}/${webViewDirName}${suffix}/${lockFileName}")
        tryLockOrRecreateFile(suffix, "${filePath}/${x5WebViewDirName}${suffix}/${x5LockFileName}")
    }

    /**
     * Files that do not exist are left alone. tryLock does not block and returns null when another
     * process holds the lock. If tryLock throws, the file is closed and the exception is rethrown
     * into the catch, which only logs it.
     */
    private fun tryLockOrRecreateFile(suffix: String, path: String) {
        val file = File(path)
        val tag = LogTag.DEFAULT

        if (file.exists()) {
            try {
                val accessFile = RandomAccessFile(file, "rw")
                val channelLock = accessFile.channel
                val lock = runCatching { channelLock.tryLock() }.onFailure { accessFile.close() }.getOrThrow()
                val tag = LogTag.DEFAULT

                if (lock != null) {
                    // 获取到锁后立即释放
                    accessFile.use { lock.close() }
                } else {
                    // 锁被其他进程持有时，删除并重新创建锁文件
                    accessFile.close()
                    val deleted = StorageUtils.deleteFileSafely(file)
                    LoggerHolder.i(LogTag.DEFAULT, "deleted is $deleted, exist: ${file.exists()}")
                    // The file is recreated only after the delete has been confirmed, so a lock
                    // still held elsewhere is never overwritten.
                    if (deleted && !file.exists()) {
                        StorageUtils.createFileSafely(file)
                        LoggerHolder.i(LogTag.DEFAULT, "create success, exist: ${file.exists()}")
                    }
                }
                LoggerHolder.i(LogTag.DEFAULT, "lock webview file success, suffix: $suffix")
            } catch (e: Exception) {
                LoggerHolder.w(LogTag.DEFAULT, "lock webview_data.lock failed: ${e.message}")
            }
        }
    }

    // 判断崩溃堆栈是否与WebView相关
    fun isWebViewCrash(crashStack: String, processName: String?): Boolean {
        // The ROOT locale keeps matching independent of the device language.
        val tmp = crashStack.lowercase(Locale.ROOT)
        val tag = LogTag.DEFAULT

        // Outside the web process, a stack counts only when the reported process name contains
        // ":wemeet.web". A null name returns false.
        if (!isWebProcess() && (processName == null || !processName.contains(":wemeet.web"))) {
            return false
        }
        // Example: a stack frame "at android.webkit.WebViewChromium.loadUrl" lowercases to contain
        // "webview", so this returns true.
        return tmp.contains("webview") || tmp.contains("webchromeclientmain")
                || tmp.contains("webcore") || tmp.contains("webplugin")
                || tmp.contains("browserview")
    }

    fun isWebViewClassName(className: String?): Boolean {
        // A null class name becomes "", which matches none of the fragments.
        val tmp = className?.lowercase(Locale.ROOT) ?: ""
        if (!isWebProcess()) {
            return false
        }
        return tmp.contains("webview") || tmp.contains("browser") || tmp.contains("webplugin")
    }

    fun isValidUrl(url: String): Boolean {
        // Rejects empty or whitespace-only strings and the literal about:blank page.
        return url.isNotEmpty() && !url.isBlank() && url != "about:blank"
    }

    /**
     * A page of the Midas h5 pay service: its host or path names "midas". The web clients init the
     * Midas SDK on such pages once they finish loading.
     */
    fun isMidasPayUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val uri = android.net.Uri.parse(url)
        val host = uri.host?.lowercase(Locale.ROOT) ?: ""
        val path = uri.path?.lowercase(Locale.ROOT) ?: ""
        return host.contains("midas") || path.contains("midas")
    }

    /**
     * Same result as isMidasPayUrl.
     */
    fun isH5PayUrl(url: String?): Boolean = isMidasPayUrl(url)
    
    /**
     * Compared in GlobalWebViewConfig.initWebViewType against QbSdk.getTbsVersion.
     */
    private const val minTbsVersion = 46325
    fun getMinTbsVersion(): Int {
        return minTbsVersion
    }
}
