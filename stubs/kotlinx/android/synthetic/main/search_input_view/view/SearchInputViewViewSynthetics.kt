// Stand-in for the Kotlin Android Extensions synthetic properties of search_input_view (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.search_input_view.view

import android.view.View
import com.tencent.wemeet.app.R

// SearchInputView inflates view_in_search_input, where these two views have the ids searchInputSearchBack and
// searchInputUserSearchCancel.
val View.search_input_searchBack: View get() = findViewById(R.id.searchInputSearchBack)
val View.search_input_userSearchCancel: View get() = findViewById(R.id.searchInputUserSearchCancel)
