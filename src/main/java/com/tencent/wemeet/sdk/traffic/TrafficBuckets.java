/*
 * Helper that builds a new android.app.usage.NetworkStats.Bucket on each call.
 */
package com.tencent.wemeet.sdk.traffic;

import android.app.usage.NetworkStats;

public abstract class TrafficBuckets {
    public static NetworkStats.Bucket newBucket() {
        return new NetworkStats.Bucket();
    }
}
