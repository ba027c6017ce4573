package decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that BaseListFragment adds to its list; it keeps the default (no) offsets.
 */
open class RecyclerDecorator : RecyclerView.ItemDecoration()
