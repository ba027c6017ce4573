package com.tencent.wemeet.ktextensions

import androidx.fragment.app.Fragment

/**
 * 当前Fragment是否对用户是可见的
 */
val Fragment.visibleToUser: Boolean get() = !isHidden && userVisibleHint
