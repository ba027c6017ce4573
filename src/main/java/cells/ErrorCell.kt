package cells

/**
 * State cell of LoadMoreAdapter: the row shown alone when loading failed.
 */
class ErrorCell : StateCell(2147483642, "Failed to load")
