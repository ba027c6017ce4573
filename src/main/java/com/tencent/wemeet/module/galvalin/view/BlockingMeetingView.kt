/*
 * Shows a swipeable pager of images built from view-model data, with a title that follows the
 * selected page and a confirm button. onReceiveUiData reads the splash list into image paths and
 * titles, installs a fresh ImagePagerAdapter and resets to the first page. Page selection keeps
 * the title and currentPosition in step, and confirm clicks send that position back to the view
 * model. onReceiveShowActivity moves the pager and onUpdateUiData sets the button. The page
 * listener and click handler are only wired in onViewModelAttached, so they need an attached view
 * model.
 */
package com.tencent.wemeet.module.galvalin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.galvalin.binding.BlockingMeetingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.imagepager.ImagePagerAdapter

@WemeetModule(name = "operating_activities")
class BlockingMeetingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(context, attrs, style), MVVMView<StatefulViewModel> {

    /**
     * Inflates the layout straight into this view, so the pager, title and confirm text exist from
     * construction on.
     */
    private val binding = BlockingMeetingBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until the first UI data arrives; entry i is the title of page i and may be null.
     */
    private var titles: MutableList<String?>? = null
    /**
     * Index of the shown page, sent on confirm; it is reset to 0 with each new list.
     */
    private var currentPosition = 0

    override val viewModelType: Int
        get() = 820177846

    @VMProperty(name = 597490)
    fun onReceiveUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "operating activities data:$data", null, "BlockingMeetingView.kt", "onReceiveUiData", 68)
        val images: MutableList<String> = mutableListOf()
        data.get("GalvaLinUiDataFields_kArraySplashList").asList().forEach {
            images.add(it.asMap().getString("GalvaLinUiDataFields_kStringSplashListImagePath"))
        }
        // The list is replaced, not appended, so titles from an earlier list never mix with the
        // new ones.
        titles = mutableListOf()
        data.get("GalvaLinUiDataFields_kArraySplashList").asList().forEach {
            titles?.add(it.asMap().getString("GalvaLinUiDataFields_kStringSplashListImageTitle"))
        }
        val adapter = ImagePagerAdapter(context, images)
        binding.pager.adapter = adapter
        // The adapter is new, so position and title restart at the first page to match it.
        currentPosition = 0
        updateTitle(0)
    }

    @VMProperty(name = 100567)
    fun onUpdateUiData(data: Variant.Map) {
        updateActionButton(data.getBoolean("GalvaLinUpdateActionButtonFields_kBooleanIsEnable"), data.getString("GalvaLinUpdateActionButtonFields_kStringTitle"))
    }

    @VMProperty(name = 174383)
    fun onReceiveShowActivity(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "operating activities on receive show activity:$data", null, "BlockingMeetingView.kt", "onReceiveShowActivity", 57)
        val index = data.asInt()
        val adapter = binding.pager.adapter
        // This does nothing before any UI data or for an index past the last page; for example,
        // with 3 pages, index 3 is ignored.
        if (adapter != null && index < adapter.count) {
            binding.pager.currentItem = index
        }
    }

    private fun updateActionButton(isEnable: Boolean, title: String?) {
        binding.confirmText.text = title
        binding.confirmText.isEnabled = isEnable
    }

    fun updateTitle(position: Int) {
        val titles = titles
        // Before data arrives, or for a position past the list, the title is left unchanged.
        if (titles != null && position < titles.size) {
            binding.titleText.text = titles[position]
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The title and the position that confirm sends are updated together on every page
            // change.
            override fun onPageSelected(position: Int) {
                updateTitle(position)
                currentPosition = position
            }
        })
        binding.confirmText.setOnClickListener {
            // Sends the index of the page shown, as an int Variant.
            getViewModel().handle(132287, Variant.ofInt(currentPosition))
        }
    }
}
