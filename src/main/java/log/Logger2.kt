package log

/** The logger interface that LogSink implements. */
typealias Logger2 = logging.Logger
