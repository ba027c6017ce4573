package com.tencent.wemeet.sdk

/**
 * The build environment as the web layer reads it (release or not, test environment or not),
 * taken from BuildFlags by init(), which the launch of the main and of the web process calls.
 * Until then it answers as a release build outside the test environment.
 */
object BuildEnvironmentHolder {
    @Volatile
    private var release = true

    @Volatile
    private var test = false

    fun init() {
        release = BuildFlags.isRelease()
        test = BuildFlags.isTestEnv()
    }

    fun isRelease(): Boolean = release

    fun isTest(): Boolean = test
}
