package com.tencent.wemeet.sdk.appcommon.mvvm

import android.app.Activity

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

interface ViewModelFactory {
    /**
     * The activity may be null and the result is nullable, so callers must handle a factory that
     * creates nothing.
     */
    fun createViewModel(
        @ViewModelType type: Int,
        clazz: Class<StatefulViewModel>,
        activity: Activity?
    ): StatefulViewModel?
}

/**
 * Marks an Int that is a view model type.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ViewModelType
