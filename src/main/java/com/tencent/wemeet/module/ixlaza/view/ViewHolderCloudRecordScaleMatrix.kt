/*
 * Stateless factory that returns a new identity Matrix on every invocation.
 */
package com.tencent.wemeet.module.ixlaza.view

import android.graphics.Matrix

internal object ViewHolderCloudRecordScaleMatrix : () -> Matrix {
    override fun invoke() = Matrix()
}
