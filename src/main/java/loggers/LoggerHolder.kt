package loggers

// The debug log under the playlist collectors' name.
typealias LoggerHolder = logging.LoggerHolder
