/*
 * Shows a vertical list of phone numbers built from a Variant list, and reports taps through
 * clickListener. setData turns each Variant map into a PstnItem and hands the list to the adapter.
 * Each view holder shows its item's number, and on click reads the item back from the same adapter
 * by position.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

@WemeetModule(name = "app")
class PstnRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
  /**
   * Receives a map holding only the tapped row's switchboard.
   */
  var clickListener: ((Variant) -> Unit)? = null

  @WemeetModule(name = "app")
  data class PstnItem(var pstnNumber: String, var switchboard: String) {
    fun toVariantMap() = Variant.ofMap(
      "switchboard" to switchboard
    )
  }

  @WemeetModule(name = "app")
  private inner class PstnItemViewHolder(itemView: View) : BaseViewHolder<PstnItem>(itemView) {
    private val numberView: TextView = itemView.findViewById(R.id.pstnPhoneNumber)

    init {
      // Disable the number briefly after a click to avoid repeated dialing
      numberView.setOnClickListener { view ->
        view.isEnabled = false
        // While a row is being removed or rebound its position is NO_POSITION, so the callback is
        // skipped but the re-enable below still runs.
        if (adapterPosition != RecyclerView.NO_POSITION) {
          clickListener?.invoke(itemAdapter.getItem(adapterPosition).toVariantMap().variant)
        }
        // The number stays disabled for 1000 ms even when no listener is set.
        this@PstnRecyclerView.postDelayed({ view.isEnabled = true }, 1000L)
      }
    }

    override fun bind(position: Int, item: PstnItem) {
      numberView.text = item.pstnNumber
    }
  }

  private val itemAdapter = SingleLayoutListAdapter(
    { PstnItemViewHolder(it) },
    R.layout.item_pstn_number
  )

  /**
   * Runs after itemAdapter's initializer above, because Kotlin initializes in declaration order.
   */
  init {
    this.adapter = itemAdapter
    this.layoutManager = LinearLayoutManager(context)
  }

  fun setData(data: Variant.List) {
    itemAdapter.setItems(
      data.map { (it as Variant).asMap() }.map {
        PstnItem(
          it.getString("phone_number_display"),
          it.getString("switchboard"),
        )
      }
    )
  }

  @WemeetModule(name = "app")
  companion object
}
