package cells

/**
 * State cell of LoadMoreAdapter: the row shown alone when the list has no data.
 */
class EmptyCell : StateCell(2147483643, "No content")
