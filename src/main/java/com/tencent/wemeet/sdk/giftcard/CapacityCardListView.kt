/*
 * Shows a selectable list of capacity cards in a RecyclerView and keeps it in step with a view
 * model. initWithCards sends the card list in, and the VMProperty handlers then rebuild the rows,
 * record downloaded background paths and the selected index, and pass the chosen card to the host
 * callbacks. Each bound row reads the shared selectedIndex and downloadedImagePaths, and a changed
 * row sends its position back as a select action. Card backgrounds load through Glide with
 * CutBottomTransformation, which trims the bottom of each bitmap. The confirm button sends the
 * upgrade action.
 */
package com.tencent.wemeet.sdk.giftcard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.capacity_card_list.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import app.binding.CapacityCardListBinding
import app.binding.CapacityItemBinding
import com.bumptech.glide.load.Key
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

class CapacityCardListView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(ctx, attrs, defStyle), MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 176

    /**
     * Inflated with this view as parent, so the layout's children are added to this LinearLayout
     * when it is constructed.
     */
    val binding: CapacityCardListBinding = CapacityCardListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The click listener and the list setup happen here, after inflation from XML, not at
     * construction; adapterCasted depends on the adapter set in this method.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.confirm.setOnClickListener {
            getViewModel().sendUpgradeRequest()
        }
        binding.cardList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BindableAdapter({ CardViewHolder(it) }, R.layout.item_capacity_card)
            // Tells RecyclerView that changes to the adapter contents don't change the list's own
            // size, so the list itself can skip relayout on item updates.
            setHasFixedSize(true)
        }
    }

    /**
     * Starts the view model with the card list. The selected id key is left out of the map when
     * selectedCardId is null, so the view model gets no selected id from this call.
     */
    fun initWithCards(items: Variant.List, selectedCardId: Variant?) {
        val viewModel = getViewModel()
        viewModel.handle(WRViewModel.Action_CapacityCardList_kMapInit, Variant.newMap().apply {
            set("CapacityCardListInitFields_kPtrCardList", items)
            if (selectedCardId != null) {
                set("CapacityCardListInitFields_kStringSelectedCardId", selectedCardId)
            }
        })
    }

    /**
     * -1 matches no adapter position, so no row shows the tick or border until onSelectIndexChange
     * sets a real index.
     */
    private var selectedIndex = -1

    /**
     * Background image file paths keyed by adapter position; a position with no entry keeps the
     * default background.
     */
    private val downloadedImagePaths = SparseArray<String>()

    private data class HolderData(
        val capacity: Int,
        val titleMain: String,
        val titleSub: String,
        val source: String,
        val willExpireSoon: Boolean,
    )

    /**
     * Inner class so that binding reads the outer view's selectedIndex and downloadedImagePaths
     * directly.
     */
    private inner class CardViewHolder(v: View) : BindableViewHolder<Any?>(v) {

        private val binding = CapacityItemBinding.bind(v)

        override fun onBind(position: Int, data: Any?) {
            // The cast throws ClassCastException if the adapter holds anything other than
            // HolderData.
            data as HolderData
            bindItem(position, data)
        }

        override fun onItemChanged(position: Int, data: Any?) {
            data as HolderData
            super.onItemChanged(position, data)
            // A changed row also reports its position to the view model as the selected card.
            onItemBound(position, data)
        }

        private fun bindItem(position: Int, item: HolderData) {
            val selected = position == selectedIndex
            binding.capacityItemSelectedTick.visibility = selected.visibilityOf()
            binding.capacityItemSelectedBorder.visibility = selected.visibilityOf()
            binding.capacityItemTipWillExpireSoon.visibility = item.willExpireSoon.visibilityOf()
            binding.capacityItemCardName.text = item.titleMain
            binding.capacityItemCardDesc.text = item.titleSub
            binding.capacityItemSource.text = item.source
            bindCapacityText(item)
            loadCardImage(position)
        }

        private fun onItemBound(position: Int, data: HolderData) {
            dispatchCardSelected(position)
        }

        private fun loadCardImage(position: Int) {
            // Resets to the default background first, so a recycled row never keeps the previous
            // card's image while the new one loads or when its position has no path.
            updateImage(null)
            downloadedImagePaths.get(position)?.let { filePath ->
                Glide.with(itemView)
                    .asBitmap()
                    .load(filePath)
                    .transform(CutBottomTransformation())
                    .into(object : ImageViewTarget<Bitmap>(binding.capacityItemBgUpperCustomizedImg) {
                        // Glide calls this with the loaded, already cropped bitmap; a null bitmap
                        // leaves the default background that updateImage(null) set.
                        override fun setResource(resource: Bitmap?) {
                            onBitmapLoaded(resource)
                        }

                        private fun onBitmapLoaded(bitmap: Bitmap?) {
                            bitmap?.let {
                                updateImage(it)
                            }
                        }
                    })
            }
        }

        private fun updateImage(bitmap: Bitmap?) {
            // The default background is visible exactly when no bitmap is set, so the default and
            // the custom layers never show together.
            binding.capacityItemBgUpperDefaultBg.visibility = (bitmap == null).visibilityOf()
            binding.capacityItemBgUpperCustomizedImg.setImageBitmap(bitmap)
        }

        // Known capacities have a prepared image; others fall back to plain text.
        private fun bindCapacityText(item: HolderData) {
            val capacity = item.capacity
            val imgResId = when (capacity) {
                500 -> R.drawable.capacity_card_item_capacity_text_500
                1000 -> R.drawable.capacity_card_item_capacity_text_1000
                2000 -> R.drawable.capacity_card_item_capacity_text_2000
                else -> 0
            }
            // For example, capacity 750 maps to 0, so the text view shows "750 " and the image
            // view is hidden with its resource cleared; capacity 1000 shows its prepared drawable
            // and hides the text.
            val noImg = imgResId <= 0
            binding.capacityItemCapacityText.apply {
                text = if (noImg) "$capacity " else null
                visibility = noImg.visibilityOf()
            }
            binding.capacityItemCapacityImg.apply {
                setImageResource(imgResId)
                visibility = noImg.not().visibilityOf()
            }
        }

        private fun Boolean.visibilityOf() = if (this) View.VISIBLE else View.GONE

    }

    /**
     * Unchecked cast; it only works once onFinishInflate has set the BindableAdapter.
     */
    private val adapterCasted
        get() = binding.cardList.adapter as BindableAdapter<HolderData>

    @VMProperty(name = WRViewModel.Prop_CapacityCardList_kMapButtonText)
    fun onButtonTextUpdate(data: Variant.Map) {
        binding.confirm.text = data.getString("CapacityCardListButtonTextFields_kStringOk")
    }

    @VMProperty(name = WRViewModel.Prop_CapacityCardList_kStringListTitle)
    fun onCardListTitleUpdate(text: String) {
        binding.title.text = text
    }

    @VMProperty(name = WRViewModel.Prop_CapacityCardList_kArrayCardListUi)
    @SuppressLint("NotifyDataSetChanged")
    fun onCardListUiUpdate(list: Variant.List) {
        // Rebuilds every row from the view model's list, reading each entry as a map with one key
        // per HolderData field, and replaces the adapter contents with the whole new set.
        val adapter = adapterCasted
        val items = ArrayList<HolderData>(list.size())
        for (item in list) {
            val data = item.asMap()
            items.add(
                HolderData(
                    capacity = data.getInt("CapacityCardListCardListUiFields_kIntegerCardUiDataUpgradeCapacity"),
                    titleMain = data.getString("CapacityCardListCardListUiFields_kStringCardUiDataCardTitleMain"),
                    titleSub = data.getString("CapacityCardListCardListUiFields_kStringCardUiDataCardTitleSub"),
                    source = data.getString("CapacityCardListCardListUiFields_kStringCardUiDataCardTitleSource"),
                    willExpireSoon = data.getBoolean("CapacityCardListCardListUiFields_kBooleanCardUiDataWillExpireSoon")
                )
            )
        }
        adapter.replaceAll(items)
    }

    @VMProperty(name = WRViewModel.Prop_CapacityCardList_kMapDownloadedBgImgCard)
    fun onCapacityCardBackgroundLoaded(data: Variant.Map) {
        val index = data.getInt("CapacityCardListDownloadedBgImgCardFields_kIntegerDownloadedImageCardIndex")
        // Stored before notifying, so the rebound row finds its path in loadCardImage; a later
        // path for the same index replaces the earlier one.
        downloadedImagePaths.append(
            index,
            data.getString("CapacityCardListDownloadedBgImgCardFields_kStringDownloadedImageFilePath")
        )
        adapterCasted.notifyItemChanged(index)
    }

    @VMProperty(name = WRViewModel.Prop_CapacityCardList_kIntegerSelectedIndex)
    fun onSelectIndexChange(index: Int) {
        selectedIndex = index
        // Full refresh because the previously selected row and the newly selected row both change
        // their tick and border.
        adapterCasted.notifyDataSetChanged()
    }

    @VMProperty(name = WRViewModel.Prop_CapacityCardList_kMapSelectedCard)
    fun onSelectedCardIdUpdate(result: Variant) {
        // An invalid variant means no card is selected and fires the clear callback; a valid one
        // passes the card id and the card item's copy() to the select callback.
        if (result.isValid()) {
            val data = result.asMap()
            val cardId = data.getString("CapacityCardListSelectedCardFields_kStringSelectedCardCardId")
            val cardItem = data.get("CapacityCardListSelectedCardFields_kPtrSelectedCardCardItem").copy()
            selectCardCallback?.invoke(cardId, cardItem)
        } else {
            clearCardCallback?.invoke()
        }
    }

    /**
     * Both callbacks are optional; selection updates that arrive while a callback is unset are
     * dropped.
     */
    private var clearCardCallback: (() -> Unit)? = null

    fun setClearCardCallback(cb: () -> Unit) {
        clearCardCallback = cb
    }

    private var selectCardCallback: ((String, Variant) -> Unit)? = null

    fun setSelectCardCallback(cb: (String, Variant) -> Unit) {
        selectCardCallback = cb
    }

    private fun dispatchCardSelected(position: Int) {
        getViewModel().sendCardSelected(position)
    }
}

/**
 * Sends the adapter position, not a card id, as the selection.
 */
private fun StatefulViewModel.sendCardSelected(position: Int) {
    handle(
        WRViewModel.Action_CapacityCardList_kIntegerSelect, Variant.ofInt(position)
    )
}

private fun StatefulViewModel.sendUpgradeRequest() {
    handle(
        WRViewModel.Action_CapacityCardList_kConfirm
    )
}

/**
 * Glide transformation that crops the bottom strip off each loaded card background.
 */
private class CutBottomTransformation : BitmapTransformation() {

    companion object {
        private val keyBytes = "com.tencent.wemeet.app.giftcard.CutBottomTransformation".toByteArray(
            Key.CHARSET
        )
    }

    /**
     * Glide keys cached results by these bytes: the fixed class key plus the four bytes of RATIO,
     * so a changed RATIO produces new cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
        messageDigest.update(ByteBuffer.allocate(Float.SIZE_BYTES).putFloat(RATIO).array())
    }

    /**
     * Keeps the full bitmap width and drops the bottom RATIO share of its height. For example, a
     * bitmap height of 430 gives h = 20, so the result is 410 pixels tall.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val h = (RATIO * toTransform.height).toInt()
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height - h)
    }

    /**
     * All instances count as equal, which matches the fixed hashCode, because RATIO is one
     * constant shared by every instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is CutBottomTransformation
    }

    override fun hashCode(): Int {
        return Util.hashCode(2052687608, Util.hashCode(RATIO))
    }

}

// Share of the bitmap height that is cut off at the bottom.
private const val RATIO = 0.046511628f
