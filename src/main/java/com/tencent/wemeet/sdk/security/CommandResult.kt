/*
 * Holds a command's integer result with its success and error messages.
 */
package com.tencent.wemeet.sdk.security

data class CommandResult(var result: Int, var successMsg: String, var errorMsg: String)
