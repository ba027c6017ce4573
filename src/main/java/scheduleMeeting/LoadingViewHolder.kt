/*
 * Binds the footer row of a list that shows a spinning loading icon; each bind loads and starts
 * the rotation animation again.
 */
package scheduleMeeting

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

/*
* 定期会议列表底部加载更多ViewHolder
* */

class LoadingViewHolder(private val context: Context?, itemView: View) :
    BindableViewHolder<Any>(itemView) {
    private val loadingIcon = itemView.findViewById<ImageView>(R.id.ivLoading)

    override fun onBind(key: Int, item: Any) {
        // The cast throws if the item is not a Variant.Map, even though its contents are never
        // read.
        bindItem(key, item as Variant.Map)
    }

    protected open fun bindItem(key: Int, item: Variant.Map) {
        // With a null context no animation is loaded, so the icon stays still.
        if (context != null) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.period_list_loading)
            val interpolator = LinearInterpolator()
            anim.interpolator = interpolator
            loadingIcon.startAnimation(anim)
        }
    }
}
