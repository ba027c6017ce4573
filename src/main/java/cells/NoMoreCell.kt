package cells

/**
 * State cell of LoadMoreAdapter: the row shown after the last page.
 */
class NoMoreCell : StateCell(2147483644, "No more")
