/*
 * Pages through a list of image paths in a ViewPager, with one ImageView per page. instantiateItem
 * only creates and attaches an empty view. The image itself is loaded with Glide in
 * setPrimaryItem, so only a page that becomes primary starts a load.
 */
package app.imagepager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.util.isActivityValid

class ImagePagerAdapter(
    private val context: Context,
    private val paths: List<String>
) : PagerAdapter() {
    /**
     * The key object returned for each page is the view itself, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return ImageView(context).also { container.addView(it) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
        container.removeView(item as View)

    override fun getCount(): Int {
        return paths.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        // The image is only loaded once its page becomes the primary item
        if (item is ImageView && isActivityValid(item.context)) {
            // paths[position] assumes the position stays below getCount. The load is skipped when
            // isActivityValid returns false for the view's context.
            Glide.with(item.context).load(paths[position]).into(item)
        }
        super.setPrimaryItem(container, position, item)
    }
}
