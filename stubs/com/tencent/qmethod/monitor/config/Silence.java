// Stand-in for the privacy-compliance monitor SDK: a silence window of a rule.
package com.tencent.qmethod.monitor.config;

public class Silence {
    public final long durationMillis;

    public Silence(long durationMillis) { this.durationMillis = durationMillis; }
}
