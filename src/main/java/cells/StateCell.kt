package cells

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.wework.foundation.logic.wwlink.view.list.Cell
import com.tencent.wework.foundation.logic.wwlink.view.list.CellViewHolder
import com.tencent.wework.foundation.logic.wwlink.view.list.DiffMode

/**
 * One placeholder row of LoadMoreAdapter (loading, load more, no more, empty, error). Each kind has
 * its own view type near Int.MAX_VALUE, which LoadMoreAdapter spreads over the whole row.
 */
abstract class StateCell(private val viewType: Int, private val text: String?) : Cell(null) {

    override fun getViewType(): Int = viewType

    override fun getDiffMode(): DiffMode = DiffMode.UNIQUE

    override fun createViewHolder(parent: ViewGroup): CellViewHolder {
        val view: View = if (text == null) {
            ProgressBar(parent.context)
        } else {
            TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setText(this@StateCell.text)
            }
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CellViewHolder(view)
    }

    override fun bindHolder(viewHolder: CellViewHolder) {}
}
