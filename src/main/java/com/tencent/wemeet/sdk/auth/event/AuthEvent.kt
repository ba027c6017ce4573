package com.tencent.wemeet.sdk.auth.event

/**
 * An outcome of signing in through another app or a browser, posted to the sign-in pages.
 */
abstract class AuthEvent
