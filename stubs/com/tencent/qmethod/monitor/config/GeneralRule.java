// Stand-in for the privacy-compliance monitor SDK: what a rule lets an API do in background and foreground.
package com.tencent.qmethod.monitor.config;

public enum GeneralRule {
    BACK_NORMAL_AND_FRONT_NORMAL, BACK_CACHE_ONLY_AND_FRONT_NORMAL, BACK_CACHE_ONLY_AND_FRONT_CACHE_ONLY,
    BACK_BAN_AND_FRONT_BAN, BACK_BAN_AND_FRONT_NORMAL, BACK_STORAGE_AND_FRONT_STORAGE,
    BACK_CACHE_ONLY_AND_FRONT_STORAGE
}
