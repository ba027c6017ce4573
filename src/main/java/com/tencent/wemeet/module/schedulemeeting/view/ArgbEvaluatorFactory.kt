/*
 * Creates a new ArgbEvaluator on each invocation, for interpolating ARGB colour values.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.animation.ArgbEvaluator

internal object ArgbEvaluatorFactory : () -> ArgbEvaluator {
    override fun invoke(): ArgbEvaluator = ArgbEvaluator()
}
