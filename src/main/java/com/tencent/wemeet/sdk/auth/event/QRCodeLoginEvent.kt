package com.tencent.wemeet.sdk.auth.event

/**
 * Authorization code from another app's sign-in; type names the app ("WW", "WX") and state is
 * the value the request carried.
 */
class QRCodeLoginEvent(val code: String, val type: String, val state: String) : AuthEvent()
