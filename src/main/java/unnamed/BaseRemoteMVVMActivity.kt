/*
 * Base activity that builds a remote MVVM lifecycle bound to initViewModel and serves a layout
 * inflater cloned around a MutableContextWrapper of itself. Before reporting app common as loaded,
 * it initializes LazyInitHelper if that has not happened yet.
 */
package unnamed

import android.content.MutableContextWrapper
import android.view.LayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.base.BaseActivity
import lazyinit.LazyInitHelper

/**
 * 远程 MVVM Activity 的基类
 * 封装了远程 MVVM 生命周期创建和布局填充器的初始化逻辑
 */
abstract class BaseRemoteMVVMActivity : BaseActivity() {

    /**
     * Built once on first use; the clone keeps the base inflater's factories but resolves
     * resources through the wrapper.
     */
    private val mutableInflater by lazy { super.getLayoutInflater().cloneInContext(MutableContextWrapper(this)) }

    override fun createMVVMLifecycle(): MVVMLifecycle {
        return MVVMLifecycle.createRemoteMVVMLifecycle(this, ::initViewModel)
    }

    override fun getLayoutInflater(): LayoutInflater = mutableInflater

    override fun isAppCommonLoaded(): Boolean {
        val helper = LazyInitHelper
        if (!helper.isInitialized()) {
            helper.initialize()
        }
        return true
    }
}
