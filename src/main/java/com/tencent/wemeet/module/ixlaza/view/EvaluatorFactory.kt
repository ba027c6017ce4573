/*
 * Each invocation builds and returns a new, unshared ArgbEvaluator instance.
 */
package com.tencent.wemeet.module.ixlaza.view

import android.animation.ArgbEvaluator

private object EvaluatorFactory : () -> ArgbEvaluator {
    override fun invoke(): ArgbEvaluator {
        return ArgbEvaluator()
    }
}
