// Stand-in for the privacy-compliance monitor SDK: how often an API may be called before it is reported.
package com.tencent.qmethod.monitor.config;

public enum HighFrequency { LOWER, LOW, MIDDLE, HIGH }
