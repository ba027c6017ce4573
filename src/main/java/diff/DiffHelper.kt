package diff

/**
 * Partial-update helper a list cell may hand out; [com.tencent.wework.foundation.logic.wwlink.view.list.Cell]
 * only holds it as a type and creates none by default.
 */
interface DiffHelper
