// Stand-in for the privacy-compliance monitor SDK: a cache duration of a rule.
package com.tencent.qmethod.monitor.config;

public class CacheTime {
    public final long durationMillis;

    public CacheTime(long durationMillis) { this.durationMillis = durationMillis; }
}
