// Stand-in for the privacy-compliance monitor SDK: the global rule preset.
package com.tencent.qmethod.monitor.config;

public enum GlobalConfigType { BAN_NORMAL_NORMAL }
