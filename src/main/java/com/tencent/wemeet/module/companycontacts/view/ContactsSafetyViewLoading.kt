package com.tencent.wemeet.module.companycontacts.view

import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * The loading dialog of the hosting activity, shown over the safety view; nothing happens when the
 * host is not a BaseActivity.
 */
fun ContactsSafetyView.showLoading() {
    (getActivity() as? BaseActivity)?.showLoading()
}

fun ContactsSafetyView.hideLoading() {
    (getActivity() as? BaseActivity)?.dismissLoading()
}
