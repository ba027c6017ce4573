/*
 * Shows a two-person video layout by passing view-model properties to one speaker view. The
 * big-view map is bound as its main user, and the small-view map is wrapped in a list for its
 * small-video strip. Each setter stores its map and then binds it only once the speaker view's
 * view model is attached, retrying at most once after a post. A tap on the small video list sends
 * handle(0) to this layout's view model, and collectViews reports the maps that have been set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder

@WemeetModule(name = "app")
class InMeetingTwoMemberLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Both stay null until the matching setter runs; the deferred bindings and collectViews read
     * them at the time they run.
     */
    private var bigView: Variant.Map? = null
    private var smallView: Variant.Map? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<InMeetingVideosSpeakerView>(R.id.bigSmallView).enableCornerButtons = false;
        findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo).clickListener = object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.handle(0)
            }
        }
    }

    @VMProperty(name = 240070)
    fun setBigView(bigView: Variant.Map) {
        this.bigView = bigView.copy()
        findViewById<InMeetingVideosSpeakerView>(R.id.bigSmallView).run {
            runWhenAttached(this) {
                // The field is read when the lambda runs, not when it was queued, so if several
                // setBigView calls land before a retried post runs, the latest map is the one
                // bound.
                this@InMeetingTwoMemberLayout.bigView?.let {
                    findViewById<InMeetingVideosSpeakerView>(
                        R.id.bigSmallView
                    ).bindUser(it)
                }
            }
        }

    }

    @VMProperty(name = 240071)
    fun setSmallView(smallView: Variant.Map) {
        this.smallView = smallView.copy()
        findViewById<InMeetingVideosSpeakerView>(R.id.bigSmallView).run {
            runWhenAttached(this) {
                this@InMeetingTwoMemberLayout.smallView?.let {
                    // The single map is wrapped in a one-element list because updateSmallVideos is
                    // given a list.
                    val list = Variant.newList()
                    list.add(it)
                    findViewById<InMeetingVideosSpeakerView>(
                        R.id.bigSmallView
                    ).updateSmallVideos(list)
                }
            }
        }

    }

    private fun runWhenAttached(view: MVVMView<*>, retried: Boolean = false, c: () -> Unit) {
        if (!view.isViewModelAttached()) {
            if (!retried) {
                // the view model is not attached yet, retry once after a post
                AppContextHolder.postAction { runWhenAttached(view, true, c) }
            } else {
                WeMeetLog.e("Log","$view is not attached even after post, abort")
            }
            // After the single retry gives up, the binding is dropped, but the stored map stays
            // set and is still returned by collectViews.
            return
        }

        c()
    }

    override val viewModelType: Int
        get() = 132

    /**
     * Appends big before small and skips unset ones, so result gains zero, one or two entries.
     */
    fun collectViews(result: Variant.List) {
        bigView?.let { result.add(it) }
        smallView?.let { result.add(it) }
    }
}
