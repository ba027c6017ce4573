package com.tencent.wemeet.ipc

/**
 * The name some binder factories are declared under; the same contract as BinderFactory.
 */
typealias BinderProvider = BinderFactory
