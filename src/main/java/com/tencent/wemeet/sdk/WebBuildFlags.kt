package com.tencent.wemeet.sdk

/**
 * Build flags that the web and platform layers read. This build is a stubbed one (see
 * BuildFlags.isStubbed): its web kernel stand-in runs on the system WebView, so the system
 * WebView may be chosen, and the app version is read from the installed package.
 */
fun BuildFlags.isSystemWebViewAllowed(): Boolean = isStubbed

fun BuildFlags.useInstalledPackageVersion(): Boolean = isStubbed

/** Web templates get file access and mixed content only in debug builds. */
fun BuildFlags.isFeatureEnabled(): Boolean = isDebug()
