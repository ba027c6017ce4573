/*
 * Shows a user's circular avatar by asking an AvatarViewModel to resolve the user and then drawing
 * whatever the model reports back: a remote image, a built-in placeholder drawable or a name on a
 * tinted circle, plus an optional company icon. Callers pass a user with setUser, setSelfUser,
 * showOrUpdateUserVideoQuality or clearUser; each records a unique id and either calls the view
 * model now or parks the user in pendingUser until onViewModelAttached replays it on the path
 * chosen by the useSelfPath and usePartyPath flags. Every load callback first compares its id with
 * currentUniqueId, so only the answer for the latest user is drawn. onMeasure works like
 * FrameLayout's but shrinks the text avatar and the company icon to their size ratios.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.disableGrayScaleEffect
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.UniqueImageTarget
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.isActivityValid
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setMarginStart
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.util.R as UtilR
import ui.drawable2.BorderedBitmapDrawable
import ui.drawable2.CircleBorderDrawable
import app.binding.UserAvatarBinding
import viewmodel.AvatarViewModel
import kotlin.math.roundToInt

/** 显示用户圆形头像，内部逻辑采用MVVM模式。*/
@Suppress("LeakingThis")
open class AvatarView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(ctx, attrs, defStyle), AvatarViewModel.Listener, MVVMView<AvatarViewModel> {

    /**
     * Holds the inflated avatar layout; it is assigned in init, so any code that runs before init
     * must not touch it.
     */
    private val binding: UserAvatarBinding
    /**
     * Together with usePartyPath, decides which view-model load onViewModelAttached replays for a
     * parked user; both are false for the plain avatar path.
     */
    private var useSelfPath = false
    private var usePartyPath = false

    /**
     * User waiting for the view model to attach; onViewModelAttached consumes it and resets it to
     * null.
     */
    private var pendingUser: Variant.Map? = null

    /** The user last given to setUser or clearUser, for showOrUpdateUserVideoQuality. */
    private var lastUser: Variant.Map? = null

    /**
     * One reusable image target per image view, created on first use with default_avatar_voip as
     * its placeholder and only re-keyed on later loads.
     */
    private var avatarRequest: UniqueImageTarget? = null
    private var corpIconRequest: UniqueImageTarget? = null

    private fun obtainAvatarRequest(v: ImageView, uniqueId: String, url: String): UniqueImageTarget {
        val request = avatarRequest ?: UniqueImageTarget(v, R.drawable.default_avatar_voip, "").also {
            avatarRequest = it
        }
        // The key joins id and URL, e.g. id "p1" and URL "u" give "p1u"; with an empty id the key
        // is just the URL.
        request.uniqueId = if (uniqueId.isNotEmpty()) uniqueId + url else url
        return request
    }

    private fun obtainCorpIconRequest(v: ImageView, uniqueId: String, url: String): UniqueImageTarget {
        val request = corpIconRequest ?: UniqueImageTarget(v, R.drawable.default_avatar_voip, "").also {
            corpIconRequest = it
        }
        request.uniqueId = if (uniqueId.isNotEmpty()) uniqueId + url else url
        return request
    }

    /**
     * Id of the user last requested; callbacks carrying any other id are ignored. It is empty for
     * the empty user.
     */
    private var currentUniqueId = ""

    // 是否开启展示公司 Icon 功能
    private var enableShowCorpIcon = true

    // AvatarText头像占AvatarView宽高的比例
    private var textAvatarSizeRatio = 0.666F

    // 公司Icon头像占AvatarView宽高的比例
    private var corpIconSizeRatio = 0.366F

    /**
     * Neither setter requests a layout, so the new ratio applies from the next measure pass.
     */
    fun setCorpIconSizeRatio(ratio: Float) {
        corpIconSizeRatio = ratio
    }

    fun setTextAvatarSizeRatio(ratio: Float) {
        textAvatarSizeRatio = ratio
    }

    // 获取要布局的 View 占自身的比例（用于其自定义部分 child 进行 layout 调整，避免占用全部空间）
    private fun getChildRatio(view: View) = when (view) {
        // At the default 0.666 the name text fills about two thirds of the view; other children
        // keep full size.
        binding.defaultAvatar -> {
            textAvatarSizeRatio
        }
        binding.corpIconCircle -> {
            corpIconSizeRatio
        }
        else -> 1f
    }

    /**
     * Unless a subclass overrides it, this is the companion's single defaultConfig shared by every
     * such AvatarView, so changing its fields changes all of them.
     */
    protected open val avatarConfig: AvatarStyle = defaultConfig

    companion object {
        private val defaultConfig = AvatarStyle(false)

        /** 没有设置用户前的默认用户 */
        private val emptyUser = Variant.empty().asMap()
    }

    /**
     * The company icon is drawn with a 1 dp white border.
     */
    private val corpIconConfig = AvatarStyle(true, 1f.dpToPx().toFloat(), R.color.white)

    private fun getStringOrEmpty(map: Variant.Map, key: String): String {
        // 类型 2 为字符串
        return if (map.has(key) && map.get(key).type() == 2) {
            map.getString(key)
        } else ""
    }

    /** 是否用户为Self（与会者自己） */
    private fun isSelfUser(user: Variant.Map): Boolean {
        // Only the shared emptyUser instance counts here, checked by identity, so any other map,
        // even an empty one, is treated as a normal user.
        return user === emptyUser
    }

    /**
     * Ids are "" for null or the empty user, the permission_id string if that key exists, else
     * app_id and app_uid joined by "_"; a user with app_id "a" and app_uid "7" gives "a_7", and
     * one with neither key gives "_".
     */
    private fun getUniqueId(user: Variant.Map?): String {
        return if (user == null || isSelfUser(user)) {
            ""
        } else if (user.has("permission_id")) {
            getStringOrEmpty(user, "permission_id")
        } else {
            getStringOrEmpty(user, "app_id") + "_" + getStringOrEmpty(user, "app_uid")
        }
    }

    private fun loadUserAvatar(vm: AvatarViewModel, user: Variant.Map) {
        // The empty user clears the avatar instead of asking the view model to load one.
        if (user === emptyUser) {
            vm.clearAvatar()
        } else {
            vm.loadAvatar(user, getUniqueId(user))
        }
    }

    private fun loadUserPhoto(vm: AvatarViewModel, user: Variant.Map) {
        vm.loadPhoto(user, getUniqueId(user))
    }

    private fun loadUserCorpIcon(vm: AvatarViewModel, user: Variant.Map) {
        if (user === emptyUser) {
            vm.clearAvatar()
        } else {
            vm.loadCorpIcon(user, getUniqueId(user))
        }
    }

    private fun setDefaultAvatar(name: String) {
        // Glide.with rejects a destroyed activity, so the clear is skipped then, and hiding the
        // image view still removes the old picture from sight.
        if (isActivityValid(context)) {
            Glide.with(context).clear(binding.avatarCircle)
        }
        binding.avatarCircle.visibility = INVISIBLE

        binding.defaultAvatar.visible = true
        setBackgroundResource(R.drawable.bg_default_avatar_circle)
        binding.defaultAvatar.text = name
        if (name.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "setDefaultAvatar name is empty", null,
                "AvatarView.kt", "setDefaultAvatar", 116)
        }
        // A border is drawn only when the style asks for one and its width is non-zero; a border
        // color equal to BorderedBitmapDrawable's color uses the prebuilt border resource, any
        // other builds a CircleBorderDrawable filled with wm_b12.
        if (avatarConfig.hasBorder && avatarConfig.borderWidth != 0f) {
            if (avatarConfig.borderColor != BorderedBitmapDrawable.getBorderColor()) {
                background = CircleBorderDrawable(
                    ContextCompat.getColor(context, UtilR.color.wm_b12),
                    ContextCompat.getColor(context, avatarConfig.borderColor), avatarConfig.borderWidth
                )
            } else {
                setBackgroundResource(R.drawable.bg_default_avatar_border_circle)
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$this: uniqueId = ${getUniqueId(pendingUser)}, name = $name", null,
            "AvatarView.kt", "setDefaultAvatar", 131)
    }

    /**
     * Records the id before the request so the view model's answer can be matched against
     * currentUniqueId, and keeps the user for showOrUpdateUserVideoQuality.
     */
    private fun loadInternal(user: Variant.Map) {
        currentUniqueId = getUniqueId(user)
        lastUser = user
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "load avatar: userUniqueId = $currentUniqueId, self = ${isSelfUser(user)}, this = $this", null,
            "AvatarView.kt", "loadInternal", 204)
        if (isViewModelAttached) {
            loadUserAvatar(viewModel, user)
        } else {
            pendingUser = user
        }
    }

    /**
     * Unlike loadInternal, this leaves lastUser unchanged and asks only for the company icon.
     */
    private fun loadSelf(user: Variant.Map) {
        LogTag.DEFAULT
        currentUniqueId = getUniqueId(user)
        if (isViewModelAttached) {
            loadUserCorpIcon(viewModel, user)
        } else {
            pendingUser = user
        }
    }

    /**
     * 设置头像的边框线宽度
     * @param size 边框线的宽度
     */
    fun setBoarderWidth(size: Float) {
        // Only avatarConfig is changed, so the width shows on the next image load or
        // default-avatar draw; invalidate alone does not reload the image.
        avatarConfig.borderWidth = size
        invalidate()
    }

    init {
        binding = UserAvatarBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Registers this view as the model's listener before replaying, so the replayed load's
     * callbacks reach it.
     */
    override fun onViewModelAttached(vm: AvatarViewModel) {
        super.onViewModelAttached(vm)
        viewModel.setView(this)
        pendingUser?.let {
            // The path flags pick which load to replay. setSelfUser sets the self path and
            // setUser clears both flags, so a user held by setUser is replayed as an avatar load.
            if (useSelfPath) {
                loadUserCorpIcon(viewModel, it)
            } else if (usePartyPath) {
                loadUserPhoto(viewModel, it)
            } else {
                loadUserAvatar(viewModel, it)
            }
            pendingUser = null
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Unregistering stops callbacks to a view whose model has gone.
        viewModel.setView(null)
    }

    override val viewModelType: Int
        get() = 14

    /**
     * Drops answers for a user that is no longer current, so a late reply cannot overwrite a view
     * that now shows someone else.
     */
    override fun onNameAvatarLoaded(uniqueId: String, defaultName: String) {
        if (currentUniqueId != uniqueId) {
            return
        }
        setDefaultAvatar(defaultName)
    }

    override fun onCorpIconLoaded(uniqueId: String, iconURL: String?) {
        if (currentUniqueId != uniqueId) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "$this: loaded: uniqueId = $uniqueId, url = ${iconURL ?: ""} , enableShowCorpIcon = $enableShowCorpIcon",
            null, "AvatarView.kt", "onCorpIconLoaded", 292)
        // With the company icon disabled, a loaded icon is hidden rather than drawn.
        if (!enableShowCorpIcon) {
            binding.corpIconCircle.visible = false
            return
        }

        // A context that is not an activity gives null and the load goes ahead; only a destroyed
        // activity stops it.
        val activityRef = context.asActivity()
        if (activityRef != null && activityRef.isDestroyed) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "$this: activity destroyed: $activityRef", null,
                "AvatarView.kt", "onCorpIconLoaded", 299)
            return
        }

        // A null URL means there is no icon to show, so the icon view is hidden.
        if (iconURL == null) {
            binding.corpIconCircle.visible = false
            return
        }
        binding.corpIconCircle.visible = true
        ImageLoaderWrapper.defaultLoader
            .loadCircularImage(
                context,
                iconURL,
                obtainCorpIconRequest(binding.corpIconCircle, uniqueId, iconURL),
                true,
                false,
                corpIconConfig
            )
    }

    override fun onAvatarLoaded(uniqueId: String, iconURL: String) {
        if (currentUniqueId != uniqueId) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$this: loaded: uniqueId = $uniqueId, url = $iconURL", null,
            "AvatarView.kt", "onAvatarLoad", 251)
        val activityRef = context.asActivity()
        if (activityRef != null && activityRef.isDestroyed) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "$this: activity destroyed: $activityRef", null,
                "AvatarView.kt", "onAvatarLoad", 259)
            return
        }

        // Clearing the background removes the tinted circle and border left by setDefaultAvatar,
        // so they do not show around the loaded picture.
        binding.avatarCircle.visible = true
        binding.defaultAvatar.visible = false
        setBackgroundColor(0)
        ImageLoaderWrapper.defaultLoader
            .loadCircularImage(
                context,
                iconURL,
                obtainAvatarRequest(binding.avatarCircle, uniqueId, iconURL),
                true,
                false,
                avatarConfig
            )
    }

    /**
     * Shows a local drawable without touching currentUniqueId, so a later callback for the current
     * user can still replace it.
     */
    fun setDefaultBitmapResources(@DrawableRes bitmap: Int) {
        binding.avatarCircle.visible = true
        binding.defaultAvatar.visible = false
        setBackgroundColor(0)
        binding.avatarCircle.setImageResource(bitmap)
    }

    fun setVisibilityCorpIcon(visibility: Int) {
        binding.corpIconCircle.visibility = visibility
    }

    /** Shows the AI assistant's own avatar (a local drawable) instead of a user's. */
    fun showAssistantAvatar() = setDefaultBitmapResources(UtilR.drawable.ic_ai_assistant)

    override fun onDefaultAvatarLoaded(uniqueId: String, defaultAvatarName: String) {
        if (currentUniqueId != uniqueId) {
            return
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "$this: loaded: uniqueId = $uniqueId, defaultAvatarName = $defaultAvatarName", null,
            "AvatarView.kt", "onDefaultAvatarLoaded", 264)
        val activityRef = context.asActivity()
        if (activityRef != null && activityRef.isDestroyed) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "$this: activity destroyed: $activityRef", null,
                "AvatarView.kt", "onDefaultAvatarLoaded", 283)
            return
        }

        binding.avatarCircle.visible = true
        binding.defaultAvatar.visible = false
        setBackgroundColor(0)

        val avatar = binding.avatarCircle
        // Clears any pending or shown Glide load so it cannot land over the placeholder set below.
        Glide.with(context).clear(avatar)

        // Each of the four known names maps to its drawable; any other name is logged and falls
        // back to the VoIP placeholder.
        @DrawableRes val res: Int = when (defaultAvatarName) {
            "default_avatar_pstn" -> R.drawable.default_avatar_pstn

            "local_avatar_pstn" -> R.drawable.local_avatar_pstn

            "default_avatar_sip" -> R.drawable.default_avatar_sip

            "default_avatar_voip" -> R.drawable.default_avatar_voip

            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid default avatar name: $defaultAvatarName", null,
                    "AvatarView.kt", "onDefaultAvatarLoaded", 276)
                R.drawable.default_avatar_voip
            }
        }

        avatar.setImageResource(res)
    }

    /**
     * 设置要显示的用户。
     * @param user 用户对象
     */
    fun setUser(user: Variant.Map) {
        // Resets both path flags so a parked copy of this user is replayed as a plain avatar load.
        useSelfPath = false
        usePartyPath = false
        loadInternal(user.copy())
    }

    /** Shows the user of a list row (the name the red packet and video views call). */
    fun bind(user: Variant.Map) = setUser(user)

    /**
     * Shows the user last set as a video tile's picture (the photo path the view model answers for
     * a meeting member): loaded now, or replayed that way once the view model attaches.
     */
    fun showOrUpdateUserVideoQuality() {
        // Sets the flags before the null check, so even when there is no last user a user parked
        // earlier is replayed as a photo load once the view model attaches.
        useSelfPath = false
        usePartyPath = true
        val user = lastUser ?: return
        // Unlike loadInternal, this does not update currentUniqueId; callbacks are matched against
        // the id set by the last setUser or clearUser.
        if (isViewModelAttached) loadUserPhoto(viewModel, user) else pendingUser = user
    }

    /** Redraws the avatar at once after a new user is set (the audio items call it right after). */
    fun refresh() {
        // Requests a new measure pass as well as a redraw, so ratio or margin changes take effect.
        requestLayout()
        invalidate()
    }

    /**
     * Sets the self path so that, if the view model is not attached yet, the parked user is
     * replayed as a company-icon load.
     */
    fun setSelfUser(user: Variant.Map) {
        useSelfPath = true
        usePartyPath = false
        loadSelf(user.copy())
    }

    /**
     * clearUser leaves the path flags as they were, so an empty user parked here is replayed on
     * whichever path was last chosen.
     */
    fun clearUser() {
        loadInternal(emptyUser)
    }

    protected fun disableCorpIcon() {
        // The flag is set before clearUser so that any company-icon callback that still arrives
        // hides the icon instead of drawing it.
        enableShowCorpIcon = false
        clearUser()
        binding.corpIconCircle.visible = false
    }

    fun clearGrayScale() {
        binding.avatarCircle.disableGrayScaleEffect()
    }

    /**
     * Loads a URL directly without the view model; currentUniqueId is not changed, and the request
     * key is the bare URL.
     */
    fun setImageWithUrl(url: String) {
        val activityRef = context.asActivity()
        if (activityRef != null && activityRef.isDestroyed) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "$this: activity destroyed: $activityRef", null,
                "AvatarView.kt", "setImageWithUrl", 198)
            return
        }

        binding.avatarCircle.visible = true
        binding.defaultAvatar.visible = false
        setBackgroundColor(0)
        ImageLoaderWrapper.defaultLoader
            .loadCircularImage(
                context,
                url,
                obtainAvatarRequest(binding.avatarCircle, "", url),
                true,
                false,
                avatarConfig
            )
    }

    /**
     * The same margin goes on both the start and the end sides of the company icon.
     */
    fun setCorpIconMargin(margin: Int) {
        binding.corpIconCircle.setMarginStart(margin)
        binding.corpIconCircle.setMarginEnd(margin)
    }

    // 与 FrameLayout 的测量类似，但 match_parent 的子 View 按各自比例缩放
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        // As in FrameLayout, match_parent children need a second pass only when either spec is not
        // EXACTLY, because their size then depends on this view's final size.
        val measureMatchParentChildren = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY ||
            View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY
        // The shared list is cleared on every pass, so no children carry over from an earlier
        // measure.
        var matchParentChildren = mMatchParentChildren
        matchParentChildren.clear()

        var maxWidth = 0
        var maxHeight = 0
        var childState = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                val lp = child.layoutParams as LayoutParams
                maxWidth = Math.max(maxWidth, child.measuredWidth + lp.leftMargin + lp.rightMargin)
                maxHeight = Math.max(maxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
                childState = View.combineMeasuredStates(childState, child.measuredState)
                // Children with a ratio other than 1 are always re-measured, even under EXACTLY
                // specs, so they get scaled down.
                if (measureMatchParentChildren || getChildRatio(child) != 1.0F) {
                    if (lp.width == MarginLayoutParams.MATCH_PARENT || lp.height == MarginLayoutParams.MATCH_PARENT) {
                        matchParentChildren.add(child)
                    }
                }
            }
        }

        // Padding is added after the loop because the children's widths and heights include only
        // their own margins.
        maxWidth += paddingLeft + paddingRight
        maxHeight += paddingTop + paddingBottom

        maxHeight = Math.max(maxHeight, suggestedMinimumHeight)
        maxWidth = Math.max(maxWidth, suggestedMinimumWidth)

        val drawable = foreground
        if (drawable != null) {
            maxHeight = Math.max(maxHeight, drawable.minimumHeight)
            maxWidth = Math.max(maxWidth, drawable.minimumWidth)
        }

        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl View.MEASURED_HEIGHT_STATE_SHIFT)
        )

        for (matchParentChild in matchParentChildren) {
            val lp = matchParentChild.layoutParams as MarginLayoutParams
            // The ratio scales the space left after padding and margins; at a measured width of 90
            // with no padding or margins, 0.666 gives 59.94, rounded to 60, and 0.366 gives 32.94,
            // rounded to 33.
            val ratio: Float = getChildRatio(matchParentChild)
            val childWidthMeasureSpec: Int
            childWidthMeasureSpec = if (lp.width == MarginLayoutParams.MATCH_PARENT) {
                val width = Math.max(
                    0,
                    measuredWidth - paddingLeft - paddingRight -
                        lp.leftMargin - lp.rightMargin
                ) * ratio
                View.MeasureSpec.makeMeasureSpec(width.roundToInt(), View.MeasureSpec.EXACTLY)
            } else {
                // A dimension that is not match_parent is measured as usual and is not scaled by
                // the ratio.
                getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width)
            }

            val childHeightMeasureSpec: Int
            childHeightMeasureSpec = if (lp.height == MarginLayoutParams.MATCH_PARENT) {
                val height = Math.max(
                    0,
                    measuredHeight - paddingTop - paddingBottom -
                        lp.topMargin - lp.bottomMargin
                ) * ratio
                View.MeasureSpec.makeMeasureSpec(height.roundToInt(), View.MeasureSpec.EXACTLY)
            } else {
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
            }

            matchParentChild.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
    }

    /**
     * These overrides only call the MVVMView defaults and add no behavior of their own.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onViewModelVisibilityChanged(current: Boolean) {
        super.onViewModelVisibilityChanged(current)
    }

    override fun onViewModelCreated(vm: AvatarViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onStatelessInit(payload: Variant.Map) {
        super.onStatelessInit(payload)
    }

    override fun onStateChange(payload: Variant.Map) {
        super.onStateChange(payload)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    /**
     * Reused by every onMeasure call; it is filled and used within a single pass.
     */
    private val mMatchParentChildren = ArrayList<View>()
}
