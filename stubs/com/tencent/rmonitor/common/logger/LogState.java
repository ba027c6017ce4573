// Stand-in for the performance-monitor SDK: log levels.
package com.tencent.rmonitor.common.logger;

public enum LogState { OFF, ERROR, WARN, INFO, DEBUG, VERBOSE }
