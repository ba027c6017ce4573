/*
 * Function object reporting whether a File exists, usable wherever a (File) -> Boolean is
 * expected.
 */
package com.tencent.qapmsdk.common.util

import java.io.File

internal object FileExistsPredicate : (File) -> Boolean {

    override fun invoke(file: File): Boolean = checkExists(file)

    fun checkExists(file: File): Boolean {
        return file.exists()
    }
}
