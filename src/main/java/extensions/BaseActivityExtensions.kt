package extensions

import app.torvirio.getBaseActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Property form of [getBaseActivity] for MVVM views; throws ClassCastException when the view's
 * activity is not a BaseActivity.
 */
val MVVMView<*>.baseActivity: BaseActivity get() = getBaseActivity()
