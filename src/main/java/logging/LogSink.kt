package logging

/** The base of the app's loggers, under the name its log writers import. */
typealias LogSink = log.LogSink
