package recycler

import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

/*
 * Names some list views use for the one-layout adapter and its holder of sdk/base.
 */

typealias SimpleAdapter<T> = SingleLayoutListAdapter<T>

typealias SimpleViewHolder<T> = BaseViewHolder<T>
