/*
 * Wraps a BaseActivity as a context that serves its own layout inflater and runs a BaseActivity
 * check before every content resolver lookup.
 */
package com.tencent.wemeet.sdk.base

import android.content.ContentResolver
import android.content.MutableContextWrapper
import android.view.LayoutInflater

class ActivityContextWrapper(private val activity: BaseActivity) :
    MutableContextWrapper(activity) {

    /**
     * Created on first use; cloneInContext makes views inflated through it get this wrapper as
     * their context instead of the base context.
     */
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(baseContext).cloneInContext(this)
    }

    override fun getSystemService(name: String): Any? {
        return if ("layout_inflater" == name)
            inflater
        else
            super.getSystemService(name)
    }

    override fun getContentResolver(): ContentResolver {
        BaseActivity.checkContentResolverTrace(activity)
        return super.getContentResolver()
    }

}
