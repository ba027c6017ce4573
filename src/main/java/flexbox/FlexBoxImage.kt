/*
 * Builds the view for an image element: an ImageView loaded through Glide, with a gray drawable
 * when loading fails and a rounded center-crop when corner radii are set. With a fixed width and
 * height the ImageView is returned directly. Otherwise it is wrapped in a ConstraintLayout whose
 * dimension ratio derives the missing side from ratio.
 */
package flexbox

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.sdk.glide.GlideHelper

/**
 * 图片
 */
class FlexBoxImage : FlexBoxElement() {
    /**
     * 长宽比
     */
    var ratio: Float = 1f

    /**
     * 图片的url
     */
    var imageUrl: String = ""

    override fun getView(context: Context, params: ViewGroup.LayoutParams?): View {
        val imageView = ImageView(context).apply {
            // Padding entries are left, top, right, bottom, as produced by the parser's inset
            // parsing.
            padding?.let {
                setPadding(it[0], it[1], it[2], it[3])
            }
            scaleType = ImageView.ScaleType.CENTER_CROP

            val options = RequestOptions().error(ColorDrawable(Color.GRAY))
            // Glide's RoundedCorners takes one radius, so only the first stored corner (top-left)
            // is used for all four.
            cornerRadii?.let { fs ->
                options.transform(CenterCrop(), RoundedCorners(fs[0].toInt()))
            }
            GlideHelper.getRequestManager(context)
                .load(imageUrl)
                .apply(options)
                .into(this)
        }
        return if (width > 0 && height > 0) {
            imageView.apply {
                setBackgroundColor(backgroundColor)
            }
        } else {
            bindClick(imageView)
            // ConstraintSet addresses views by id, so the image needs a generated id before
            // constraints are set.
            imageView.id = View.generateViewId()
            // The height of 0 lets the constraint ratio compute the height from the full parent
            // width. When the caller's params fill the parent height, this is reversed: height
            // fills and width comes from the ratio.
            val imgParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                imgParams.width = 0
                imgParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            ConstraintLayout(context).apply {
                setBackgroundColor(backgroundColor)
                addView(imageView, imgParams)
                val constrain = ConstraintSet()
                // Cloning must follow addView so the set includes the image. applyTo then writes
                // the connections and ratio back to the layout.
                constrain.clone(this)

                constrain.connect(imageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constrain.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // A plain number is read by ConstraintLayout as width divided by height. For
                // example, ratio 1.5 with a 300 px width gives a 200 px height.
                constrain.setDimensionRatio(imageView.id, ratio.toString())

                constrain.applyTo(this)
            }
        }
    }
}
