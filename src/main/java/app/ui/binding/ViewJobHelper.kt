package app.ui.binding

import android.view.View
import com.tencent.wemeet.uikit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Each view keeps at most one running coroutine in its tag; a new launch cancels the previous one
 * if it's still active.
 */
internal object ViewJobHelper {
    // Cancels the job previously tagged on the view before launching a new one
    @JvmStatic
    fun launchTagged(view: View, block: suspend CoroutineScope.() -> Unit) {
        (view.getTag(R.id.wm_uikit_coroutine_job) as? Job)?.apply {
            if (isActive) {
                cancel()
            }
        }
        // Runs on MainScope, which is not tied to the view's lifecycle, so the job can outlive the
        // view unless it's replaced here.
        view.setTag(R.id.wm_uikit_coroutine_job, MainScope().launch(block = block))
    }
}

/** Runs block in the view's one tagged coroutine, cancelling the one before. */
fun View.launchTagged(block: suspend CoroutineScope.() -> Unit) = ViewJobHelper.launchTagged(this, block)
