/*
 * Function object that is true only for regular files, not for directories or missing paths.
 */
package com.tencent.qapmsdk.common.util

import java.io.File

internal object FileIsFilePredicate : (File) -> Boolean {

    override fun invoke(file: File): Boolean = isRegularFile(file)

    fun isRegularFile(file: File): Boolean {
        return file.isFile
    }
}
