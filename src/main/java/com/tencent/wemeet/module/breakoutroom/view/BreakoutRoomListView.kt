/*
 * Shows a titled vertical list of breakout rooms, driven by view-model property updates. The
 * list-update handler copies each incoming entry into a map and passes the batch to setRoomList.
 * setRoomList replaces the adapter's items in full. RoomViewHolder then binds each row with the
 * room name and, for BreakoutRoomItemView rows, the room id. The title handler writes straight to
 * the header text. The adapter is created in initView, which runs from onFinishInflate, so list
 * updates must arrive only after inflation finishes.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import binding.BreakoutListBinding
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.view.DensityUtil
import kotlin.jvm.JvmOverloads
import ui.shape.createShapeDrawable

@WemeetModule(name = "breakout_room")
class BreakoutRoomListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated and attached while the view is being constructed, so the binding's views already
     * exist when onFinishInflate calls initView.
     */
    private val binding = BreakoutListBinding.inflate(LayoutInflater.from(context), this, true)
    private fun initView() {
        binding.discussList.layoutManager = LinearLayoutManager(context)
        mAdapter = ViewHolderAdapter(
            { RoomViewHolder(it) },
            R.layout.break_out_room_discuss_container
        )
        binding.discussList.adapter = mAdapter
        binding.discussList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The divider is a shape of width 0 and height 0.5dp, in the tertiary outline
                // color, drawn between rows.
                setDrawable(
                    createShapeDrawable(
                        Size(
                            0,
                            DensityUtil.dpToPx(0.5).toInt()
                        ),
                        context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_outline_tertiary)
                    )
                )
            }
        )
    }

    /**
     * Set only in initView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ViewHolderAdapter<Any?>

    private fun setRoomList(data: List<Variant.Map>) {
        // Replaces the whole list, so an empty list clears every row, and notifyDataSetChanged
        // rebinds all visible rows.
        mAdapter.items.clear()
        mAdapter.items.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    inner class RoomViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, data: Any?) {
            // The cast holds because setRoomList fills the adapter only with Variant.Map entries;
            // any other item type would throw ClassCastException here.
            bindItem(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            itemView.let {
                val id =
                    item.getInteger("BreakoutRoomAssignmentRoomListFields_kIntegerRoomId")

                it.findViewById<TextView>(R.id.breakOutRoomItemTv).text =
                    item.getString("BreakoutRoomAssignmentRoomListFields_kStringRoomName")
                // Rows whose root is not a BreakoutRoomItemView show only the name and never
                // receive the room id.
                if (it is BreakoutRoomItemView) {
                    it.setInitRoomParams(id)
                }
            }
        }
    }
    @VMProperty(name = 584299)
    fun onBindListUpdate(data: Variant.List) {
        val items =
            ArrayList<Variant.Map>().apply { data.forEach { add(it.copy().asMap()) } }

        setRoomList(items)
    }

    @VMProperty(name = 778674)
    fun onBindTitleUpdate(data: String) {
        binding.title.setText(data)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    override val viewModelType get(): Int {
        return 1082000338
    }
}
