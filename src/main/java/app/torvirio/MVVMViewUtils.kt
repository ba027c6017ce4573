package app.torvirio

import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Throws ClassCastException when the view's activity is not a BaseActivity.
 */
fun MVVMView<*>.getBaseActivity(): BaseActivity {
    return this.getActivity() as BaseActivity
}

/**
 * The same lookup for callers that name it through the file, as MVVMViewUtils.getBaseActivity(view).
 */
object MVVMViewUtils {
    fun getBaseActivity(view: MVVMView<*>): BaseActivity = view.getBaseActivity()
}
