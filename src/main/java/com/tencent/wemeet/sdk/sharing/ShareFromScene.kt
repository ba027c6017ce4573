/*
 * Marker annotation with no members, using Kotlin's default RUNTIME retention and targets.
 */
package com.tencent.wemeet.sdk.sharing

annotation class ShareFromScene
