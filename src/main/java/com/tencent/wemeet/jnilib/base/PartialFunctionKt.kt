/*
 * Chains two partial functions: the result accepts what either accepts, and the left one wins when
 * both do, which means the left test may run twice per call.
 */
@file:JvmName("PartialFunctionKt")

package com.tencent.wemeet.jnilib.base

infix fun <T, R> PartialFunction<T, R>.orElse(that: PartialFunction<T, R>): PartialFunction<T, R> {
    val processor = fun(t: T): Boolean {
        return this.canProcess(t) || that.canProcess(t)
    }
    val processor2 = fun(t: T): R {
        return if (this.canProcess(t)) this(t) else that(t)
    }
    return PartialFunction(processor, processor2)
}
