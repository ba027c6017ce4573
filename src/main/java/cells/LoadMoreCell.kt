package cells

/**
 * State cell of LoadMoreAdapter: the row shown while more pages can be loaded.
 */
class LoadMoreCell : StateCell(2147483645, "Load more")
