package app.style

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

class MenuItemStyle {

    /**
     * Optional icon resource, resolved via [resolveIcon] if [iconDrawable] is null.
     * Maybe the [iconResId] hasn't been assigned a value,
     * but the [iconDrawable] could be assigned a valid Drawable explicitly.
     */
    @DrawableRes
    var iconResId: Int = 0

    var iconDrawable: Drawable? = null

    /**
     * Optional text
     */
    var title: String? = null
    /**
     * Only this class can change maxLines; it starts at 0.
     */
    var maxLines: Int = 0
        private set
    var subtitle: String? = null

    var tooltip: String? = null
    var caption: String? = null
    var count: Int = 0

    /**
     * Determines the presentation order.
     */
    var order: Int = 0

    /**
     * Whether the item shall handle the click
     */
    var clickable: Boolean = true

    /**
     * Items start disabled yet clickable and visible, so enabled must be set explicitly.
     */
    var enabled: Boolean = false
    var visible: Boolean = true

    /**
     * An explicitly set iconDrawable wins over iconResId; returns null when neither is set.
     */
    fun resolveIcon(res: Resources): Drawable? {
        return iconDrawable ?: resolveDrawable(res, iconResId)
    }

    companion object {
        private fun resolveDrawable(resources: Resources, @DrawableRes resId: Int): Drawable? {
            // A resource id of 0 means no icon, so the resource lookup is skipped and null
            // returned.
            return if (resId == 0) null else ResourcesCompat.getDrawable(
                resources, resId, null)
        }
    }
}
