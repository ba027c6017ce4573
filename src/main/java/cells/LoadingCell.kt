package cells

/**
 * State cell of LoadMoreAdapter: the spinner shown while a page loads.
 */
class LoadingCell : StateCell(2147483646, null)
