/*
 * Runtime exception naming a handle and the table it was missing from.
 */
package com.tencent.wemeet.sdk.appcommon.reference

internal class RefNotFoundException(reference: Long, table: Any) :
    RuntimeException("ref `$reference` not found in table $table")
