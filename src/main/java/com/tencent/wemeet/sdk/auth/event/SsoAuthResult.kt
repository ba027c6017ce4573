package com.tencent.wemeet.sdk.auth.event

/**
 * Tells the guide page that the single sign-on page finished; the code itself was kept by the page
 * that started it.
 */
class SsoAuthResult : AuthEvent()
