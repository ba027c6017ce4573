package logging

/**
 * Where the SDK's log records go (LoggerWrapper.setLogger hands the app's one in). Levels: 1 fault,
 * 2-3 error, 4 warning, 5-6 info/debug, 7 verbose.
 */
interface Logger {
    fun log(level: Int, tag: String, file: String, line: Int, method: String, msg: String?, throwable: Throwable?)
}
