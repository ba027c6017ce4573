/*
 * Declares an empty interface, so implementing it adds no methods to a class.
 */
package com.tencent.wemeet.sdk.appcommon.internal

interface NativeCallback {
}
