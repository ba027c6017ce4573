/*
 * Holds an error code and description copied from either engine's resource error.
 */
package com.tencent.wemeet.websdk.wmwebview

class ResourceError(
  private val errorCode: Int,
  private val description: CharSequence
) {
  fun getDescription(): CharSequence {
    return description
  }

  fun getErrorCode(): Int {
    return errorCode
  }
}
