/*
 * Finds the TortaRaAssistantFragment that shows an MVVM view by scanning the activity's support
 * fragment list. Each fragment's root view is matched against the receiver or any ViewGroup
 * ancestor of it. The JvmName lets Java callers reach it as a static method of
 * MVVMViewFragmentFinder. It returns null when the activity is not a FragmentActivity or nothing
 * matches.
 */
@file:JvmName("MVVMViewFragmentFinder")

package com.tencent.wemeet.module.yuanbaoaiassistant.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantFragment
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity

/**
 * 根据MVVMView查找对应的YuanbaoAiAssistantFragment
 * 遍历FragmentManager中的所有Fragment，找到YuanbaoAiAssistantFragment实例，
 * 然后判断其view是否为MVVMView本身，或者MVVMView是否为该view的子view
 */
fun MVVMView<*>.findTortaRaFragment(): Fragment? {
    val activity = this.activity
    if (activity is FragmentActivity) {
        // 获取Fragment列表
        val fragments = activity.supportFragmentManager.fragments
        // 遍历所有Fragment，找到YuanbaoAiAssistantFragment实例
        for (fragment in fragments) {
            if (fragment is TortaRaAssistantFragment) {
                // 跳过没有view的Fragment
                if (fragment.view == null) {
                    continue
                }
                val fragmentView = fragment.view
                // Precondition: the receiver must itself be a View, or this cast throws
                // ClassCastException.
                val mvvmView = this as View
                // 判断YuanbaoAiAssistantFragment的view是否为MVVMView本身
                if (fragmentView == mvvmView) {
                    return fragment
                }
                // 判断MVVMView是否为该view的子view
                var parent: ViewParent? = mvvmView.parent
                // The walk stops at the first parent that is not a ViewGroup. The first matching
                // fragment in list order is returned.
                while (parent is ViewGroup) {
                    if (fragmentView == parent) {
                        return fragment
                    }
                    parent = parent.parent
                }
            }
        }
    }
    return null
}
