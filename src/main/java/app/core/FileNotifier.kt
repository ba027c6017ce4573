/*
 * Watches a private folder under the app's files directory and calls a per-file callback when a
 * registered file's attributes change. init creates the folder and starts a FileObserver on ATTRIB
 * events, and registerListener then creates the named file and stores its callback.
 * setLastModifiedTime stamps the file and keeps that time in memory. The observer drops an event
 * that arrives within 70 ms of a stamp made by this process, so init must run before the other
 * calls.
 */
package app.core

import android.app.Application
import android.os.Build
import android.os.FileObserver
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.FileTime
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton to manage file change notifications.
 *
 */
object FileNotifier {

    /**
     * Set only by init; registerListener and setLastModifiedTime check initialized before reading
     * it.
     */
    private lateinit var notifyDir: String

    /**
     * Keys are bare file names inside notifyDir, the same form FileObserver passes as path to
     * onEvent.
     */
    private val listeners = ConcurrentHashMap<String, (String) -> Unit>()
    /**
     * Not a concurrent set, so it is read and written only while holding this object's monitor.
     */
    private val registeredFiles = mutableSetOf<String>()
    /**
     * Written by setLastModifiedTime on the caller's thread and read by the observer's thread.
     */
    private val lastModifiedTimes = ConcurrentHashMap<String, Long>()

    private var initialized = false
    private var observer: FileChangeObserver? = null

    /**
     * Initializes the file notifier.
     * This must be called before registering any listeners.
     *
     * @param app The application instance.
     */
    @Synchronized
    fun init(app: Application) {
        if (initialized) return
        val baseDir = app.filesDir.absolutePath + File.separator + "Rightly_notify"
        notifyDir = baseDir

        val dir = File(notifyDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // Changing a file's modified time fires ATTRIB; the field keeps the observer referenced
        // while it watches.
        observer = FileChangeObserver(notifyDir, FileObserver.ATTRIB).apply {
            startWatching()
        }

        initialized = true
        AppStateManager.logger.d("NotifyObserver", "init success")
    }

    @Synchronized
    fun registerListener(fileName: String, callback: (String) -> Unit) {
        // Throws IllegalStateException if init has not run.
        check(initialized) { "Please call after register" }

        // 防止重复监听
        check(!listeners.containsKey(fileName)) {
            "Listener for $fileName is already registered."
        }

        val file = File(notifyDir, fileName)

        // 文件不存在时创建，创建失败则抛出异常
        if (!file.exists()) {
            try {
                // The file must exist so that setLastModifiedTime can later stamp it.
                if (file.createNewFile()) {
                } else {
                    throw IOException("Failed to create file for listener: $fileName")
                }
            } catch (e: IOException) {
                throw RuntimeException("Could not create file $fileName", e)
            }
        }
        listeners[fileName] = callback
        registeredFiles.add(fileName)
    }

    @Throws(IOException::class)
    fun setLastModifiedTime(fileName: String) {
        if (initialized.not()) return

        // Takes the same lock as registerListener so the set is not read mid-update.
        require(synchronized(this) { registeredFiles.contains(fileName) }) {
            "File $fileName is not registered."
        }

        val file = File(notifyDir, fileName)
        val currentTime = System.currentTimeMillis()
        // Stored before the file is touched, so the stamp is already in place when the resulting
        // ATTRIB event reaches onEvent.
        lastModifiedTimes[fileName] = currentTime

        if (!file.exists()) {
            throw FileNotFoundException("Cannot set last modified time. File does not exist: $fileName")
        }
        if (AppStateManager.config.isDebug) {
            AppStateManager.logger.d("NotifyObserver", "setLastModifiedTime:$fileName, time=$currentTime")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val path = Paths.get(file.toURI())
                val fileTime = FileTime.fromMillis(currentTime)
                Files.setLastModifiedTime(path, fileTime)
            } catch (e: IOException) {
                throw IOException("Failed to set last modified time for file: $fileName", e)
            }
        } else {
            if (!file.setLastModified(currentTime)) {
                throw IOException("Failed to set last modified time for file: $fileName")
            }
        }
    }

    private class FileChangeObserver(
        observerPath: String,
        mask: Int
    ) : FileObserver(observerPath, mask) {

        override fun onEvent(event: Int, path: String?) {
            if (AppStateManager.config.isDebug){
                AppStateManager.logger.d("NotifyObserver", "onEvent:$event, path=$path")
            }

            if (path == null) {
                return
            }
            if (event == ATTRIB) {
                if (listeners.containsKey(path)) {
                    // A file never stamped here gets 0, so its events always pass the filter
                    // below.
                    val lastModified = lastModifiedTimes[path] ?: 0L
                    val currentTime = System.currentTimeMillis()
                    // With a stamp at 1000 ms, an event at 1050 ms (gap 50) is dropped and one at
                    // 1100 ms (gap 100) invokes the callback.
                    if (currentTime > lastModified &&  currentTime - lastModified > 70) {
                        listeners[path]?.invoke(path)
                    }
                }
            }
        }
    }
}
