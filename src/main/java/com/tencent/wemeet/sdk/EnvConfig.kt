/*
 * Holds one environment's channel, SDK credentials, environment identity, domain and debug flag as
 * read-only values.
 */
package com.tencent.wemeet.sdk

class EnvConfig(
    val appChannel: String,
    val sdkId: String,
    val sdkSecret: String,
    val sdkToken: String,
    val envId: String,
    val envName: String,
    val envDomain: String,
    val isDebug: Boolean,
    val env: String
)
