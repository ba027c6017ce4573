/*
 * Shows an in-meeting promotional banner whose content and timing come from a view model, and
 * reports clicks, close taps and animation completion back through numbered handle calls. A
 * toast-info push fills in the texts and colours and loads the main media, either as a PAG
 * composition or as a Glide image. It then binds clicks and widens the container, after which the
 * title and action text fade in. A later pendant-info push loads the small pendant media and runs
 * the reverse chain: the texts fade out, the container shrinks, the main media and logo text slide
 * left, and the pendant appears. Flags written during the pushes are read later by animation
 * callbacks to choose which view to move or show and when to report completion, so the collapse
 * chain relies on the toast push having run first. The binding is created in onFinishInflate, and
 * EventBus registration follows the view model's attach and detach.
 */
package com.tencent.wemeet.module.advertisements.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.advertisements.R
import module.advertisements.binding.InmeetingAdvertisementBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import app.model.SelectedState
import org.greenrobot.eventbus.EventBus as GlobalBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 会中彩蛋广告位
 * 基础动画时长：200ms
 */
@WemeetModule(name = "advertisements")
class InmeetingAdvertisementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    MVVMStatefulView {

    /**
     * Created in onFinishInflate; any use of binding before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InmeetingAdvertisementBinding

    /**
     * Set when the main PAG animation ends, and forced to true by resetAdvertisementView when the
     * media is a still image. Together with titleAnimationDone it forms a two-way join: whichever
     * of the two finishes last sends notifyAnimationEnd(1).
     */
    private var pagAnimationDone: Boolean = false
    /**
     * Set when the title fade-in ends. It is cleared only in the PAG branch of
     * onEasterEggToastInfo.
     */
    private var titleAnimationDone: Boolean = false

    /**
     * True when the main media was loaded into advertisementPAGView rather than ivAdvertisement.
     * getAnimPlayerOutAnimation and slideOutPlayer read it to decide which view to measure, slide
     * and hide.
     */
    private var advertisementPag = false
    /**
     * True when the pendant is a PAG composition. slideOutPlayer reads it to decide whether to
     * play pendantPAGView or show the static ivPendant.
     */
    private var pendantPag = false

    /**
     * Kept so that a repeated info push can remove the previous listener before adding a new one,
     * which leaves one listener attached per PAG view instead of stacking callbacks.
     */
    private var advertisementPagListener: PAGView.PAGViewListener? = null
    private var pendantPagListener: PAGView.PAGViewListener? = null

    // RRGGBBAA -> #AARRGGBB
    private fun toAndroidColor(color: String): String {
        // Converts a colour written as RRGGBBAA into Android's #AARRGGBB. For example, "#FF000080"
        // is stripped to "FF000080", its last two characters "80" move to the front, and the
        // result is "#80FF0000". A leading '#' is optional.
        val rgba = if (color.startsWith("#")) color.substring(1) else color
        // Any input that is not exactly eight characters after stripping, including an empty
        // string, returns the fixed fallback colour string instead.
        return if (rgba.length == 8) {
            val alpha = rgba.substring(rgba.length - 2)
            "#" + alpha + rgba.substring(0, rgba.length - 2)
        } else {
            "#33B0B6C3"
        }
    }

    // action text fade in/fade out by animation
    private fun fadeInActionText() {
        // A 100 ms alpha fade from 0 to 1. The view is marked visible only in onAnimationEnd, and
        // fillAfter keeps it fully opaque during the fade itself.
        val textInAnimation = getTextInAnimation()
        textInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ViewUtils.setVisible(binding.tvAdvertisementAction, true)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.tvAdvertisementAction.startAnimation(textInAnimation)
    }

    private fun fadeOutActionText() {
        // The mirror of fadeInActionText: a 100 ms fade from 1 to 0, after which the action text
        // is hidden. It runs in parallel with fadeOutTitle and does not take part in the collapse
        // chain.
        val textOutAnimation = getTextOutAnimation()
        textOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ViewUtils.setVisible(binding.tvAdvertisementAction, false)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.tvAdvertisementAction.startAnimation(textOutAnimation)
    }

    /**
     * 隐藏彩蛋内容并收起容器
     */
    private fun hideContent() {
        // The close button is hidden at once rather than faded, so it cannot be tapped while the
        // container collapses. fadeOutTitle's end callback drives the rest of the collapse.
        ViewUtils.setVisible(binding.ivAdvertisementClose, false)
        fadeOutTitle()
        fadeOutActionText()
    }

    // 彩蛋容器展开
    private fun showContainer() {
        // Entry point of the expand chain: the container grows and becomes opaque over 200 ms,
        // then the title and action text fade in together over 100 ms.
        expandContainer()
    }

    /**
     * 彩蛋容器展开
     * 结束后依次渐显标题与操作文字
     */
    private fun expandContainer() {
        // container fade in
        val animator = getContainerInAnimator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // The texts appear only after the container has reached its full width, so they are
            // not drawn inside a half-open container.
            override fun onAnimationEnd(animation: Animator) {
                fadeInTitle()
                fadeInActionText()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // 展开时显示彩蛋 logo 文字
                ViewUtils.setVisible(binding.tvAdvertisementLogoText, true)
            }

        })
        // Width and background alpha run together in one AnimatorSet, so a single end callback
        // covers both.
        animator.start()
    }

    /**
     * First step of the collapse chain: the title fade-out (100 ms) → collapseContainer (200 ms) →
     * slideOutPlayer and slideOutLogo (300 ms each, in parallel).
     */
    private fun fadeOutTitle() {
        val textOutAnimation = getTextOutAnimation()
        textOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // The container starts shrinking only after the title has fully faded, so the text is
            // never clipped by the narrowing width.
            override fun onAnimationEnd(animation: Animation?) {
                ViewUtils.setVisible(binding.tvAdvertisementTitle, false)
                // 标题退场之后，开始整个容器退场
                collapseContainer()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.tvAdvertisementTitle.startAnimation(textOutAnimation)
    }

    // 彩蛋容器退场
    // region 弹窗收起的动画
    private fun collapseContainer() {
        // The reverse of getContainerInAnimator: the width goes from 280 dp to 64 dp and the
        // background alpha from 255 to 0.
        val animator = getContainerOutAnimator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // INVISIBLE keeps the layout space while the media and logo slide out, because
                // their slide offsets are measured from their current window positions.
                // slideOutPlayer hides the container fully afterwards.
                binding.llAdvertisementContainer.setVisibility(View.INVISIBLE)
                slideOutPlayer()
                slideOutLogo()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        animator.start()
    }
    //endregion

    // 彩蛋标题渐显动画
    private fun fadeInTitle() {
        // Second half of the expand chain; it runs in parallel with fadeInActionText.
        val textInAnimation = getTextInAnimation()
        textInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 标题出现后，显示关闭按钮
                ViewUtils.setVisible(binding.ivAdvertisementClose, true)
                ViewUtils.setVisible(binding.tvAdvertisementTitle, true)
                // Records the title's half of the join. If the PAG animation has already ended, or
                // there is no PAG because resetAdvertisementView set the flag, this callback is
                // the one that reports completion.
                titleAnimationDone = true
                if (pagAnimationDone) {
                    notifyAnimationEnd(1)
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.tvAdvertisementTitle.startAnimation(textInAnimation)
    }

    // 300ms - pendant logo文字退场
    private fun slideOutLogo() {
        // Slides the logo text horizontally over 300 ms. When it finishes, the logo text is
        // swapped for the pendant's own logo text.
        val animLogoAnim = getAnimLogoOutAnimation()
        animLogoAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ViewUtils.setVisible(binding.tvAdvertisementLogoText, false)
                ViewUtils.setVisible(binding.tvPendantLogoText, true)
            }
        })
        binding.tvAdvertisementLogoText.startAnimation(animLogoAnim)
    }

    // 300ms - player view 退场
    private fun slideOutPlayer() {
        // The slide is started on whichever view currently holds the main media, chosen by
        // advertisementPag.
        val playerOutAnim = getAnimPlayerOutAnimation()
        playerOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }

            // When the slide ends, the pendant replaces the main media: the container is hidden,
            // the pendant is shown, the main media is hidden and the pendant close button appears.
            override fun onAnimationEnd(animation: Animation?) {
                ViewUtils.setVisible(binding.llAdvertisementContainer, false)
                // A PAG pendant reports completion from its own listener when playback ends. A
                // static pendant has nothing to play, so completion type 2 is reported right away.
                if (pendantPag) {
                    // display the animate pendant view
                    ViewUtils.setVisible(binding.pendantPAGView, true)
                    // onEasterEggPendantInfo parked the pendant PAG at progress 1.0, so it is
                    // rewound to the start here before playing.
                    binding.pendantPAGView.setProgress(0.0)
                    binding.pendantPAGView.play()
                } else {
                    ViewUtils.setVisible(binding.ivPendant, true)
                    notifyAnimationEnd(2)
                }
                if (advertisementPag) {
                    ViewUtils.setVisible(binding.advertisementPAGView, false)
                } else {
                    ViewUtils.setVisible(binding.ivAdvertisement, false)
                }
                ViewUtils.setVisible(binding.ivPendantClose, true)
            }
        })

        if (advertisementPag) {
            binding.advertisementPAGView.startAnimation(playerOutAnim)
        } else {
            binding.ivAdvertisement.startAnimation(playerOutAnim)
        }
    }

    /**
     * 通知业务侧彩蛋容器动画播放完毕
     * @param type 1 标题动画播放完毕，2 图标动画播放完毕
     */
    private fun notifyAnimationEnd(type: Int) {
        // Reports which of the two completion points was reached as {"type": n} on the view model
        // scope. Type 1 is the title together with the main PAG; type 2 is the pendant.
        viewModelScope.launch {
            viewModel.handle(430105, Variant.newMap().also { map ->
                map.set("type", type)
            })
        }
    }

    /**
     * 通知业务侧关闭彩蛋事件
     * @param type 1 关闭显示体，2 关闭logo
     */
    private fun notifyCloseAction(type: Int) {
        // Type 1 is sent by the main banner's close button and type 2 by the pendant's close
        // button (see bindAdvertisementClicks and bindPendantClicks).
        viewModelScope.launch {
            viewModel.handle(414856, Variant.newMap().also { map ->
                map.set("type", type)
            })
        }
    }

    /**
     * 通知业务侧，点击了广告
     * @param type 1 点击了标题/链接，2 点击了主体，3 点击了挂件
     */
    private fun notifyOpenAdvertisement(type: Int) {
        // Type 1 comes from the action text, type 2 from either main media view, and type 3 from
        // either pendant view.
        viewModelScope.launch {
            viewModel.handle(381811, Variant.newMap().also { map ->
                map.set("type", type)
            })
        }
    }

    /**
     * Opens the link with an ACTION_VIEW intent, so the system picks whichever app handles the
     * scheme. It is reached from onOpenThirdApp only when the chosen link is non-empty.
     */
    private fun jumpToThirdApp(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val contentUrl = Uri.parse(url)
            intent.data = contentUrl
            context.startActivity(intent)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "scheme to third app url:$url", null,
                "InmeetingAdvertisementView.kt", "jumpToThirdApp", 698
            )
        } catch (e: Exception) {
            // Any exception from parsing the link or starting the activity, such as
            // ActivityNotFoundException when no app handles it, is caught and logged, so a bad
            // link does not crash the meeting view.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "scheme to third app url:$url, error:$e", null,
                "InmeetingAdvertisementView.kt", "jumpToThirdApp", 700
            )
        }
    }

    /**
     * Forwards the path and the username to WechatSdk.sendMiniProgramReq, passing false as the
     * third argument.
     */
    private fun openMiniProgram(path: String, username: String) {
        WechatSdk.sendMiniProgramReq(context, path, false, username)
    }

    //region 动画构造
    private fun getAnimLogoOutAnimation(): AnimationSet {
        // Only the X axis moves. TranslateAnimation's toXDelta is an absolute pixel delta, so the
        // end point is fixed relative to the window and not the view.
        val animLogoAnim = AnimationSet(true)
        val location = IntArray(2)
        binding.tvAdvertisementLogoText.getLocationInWindow(location)
        // The delta is chosen so that the logo ends 4 dp from the window's left edge. For example,
        // at density 3 with the logo at window x = 300 px, the delta is 12 − 300 = −288 px.
        val offsetX = DimenUtil.dpToPx(4f) - location[0]
        val translateAnimation: TranslateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.ABSOLUTE,
                offsetX.toFloat(),
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        // 200 + 200/2 = 300 ms. fillAfter keeps the view at its slid position until the end
        // callback hides it.
        translateAnimation.duration = animationDuration + animationDuration / 2
        translateAnimation.fillAfter = true
        animLogoAnim.addAnimation(translateAnimation)
        return animLogoAnim
    }

    private fun getAnimPlayerOutAnimation(): AnimationSet {
        val animPlayerAnim = AnimationSet(true)
        val location = IntArray(2)
        // The view is measured before it moves, and the same view is the one slideOutPlayer
        // animates, so the computed delta matches the view that slides.
        if (advertisementPag) {
            binding.advertisementPAGView.getLocationInWindow(location)
        } else {
            binding.ivAdvertisement.getLocationInWindow(location)
        }
        // The same rule as the logo slide, with a 20 dp target: at density 2 and a window x of 500
        // px, the delta is 40 − 500 = −460 px.
        val offsetX = DimenUtil.dpToPx(20f) - location[0]
        val translateAnimation: TranslateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.ABSOLUTE,
                offsetX.toFloat(),
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        translateAnimation.duration = animationDuration + animationDuration / 2
        translateAnimation.fillAfter = true
        animPlayerAnim.addAnimation(translateAnimation)
        return animPlayerAnim
    }

    private fun getContainerInAnimator(): AnimatorSet {
        // Width grows from 64 dp to 280 dp over 200 ms. Each frame writes the new width back into
        // layoutParams, which triggers a relayout.
        val widthAnimator = ValueAnimator.ofInt(DimenUtil.dpToPx(64f), DimenUtil.dpToPx(280f))
        widthAnimator.duration = animationDuration
        widthAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            val layoutParams = binding.llAdvertisementContainer.layoutParams
            layoutParams.width = it.animatedValue as Int
            binding.llAdvertisementContainer.layoutParams = layoutParams
        })
        // Drawable alpha runs from 0 to 255. AccelerateInterpolator keeps the background faint
        // early in the expansion and makes it opaque near the end.
        val alphaAnimator = ValueAnimator.ofInt(0, 255)
        alphaAnimator.duration = animationDuration
        alphaAnimator.interpolator = AccelerateInterpolator()
        alphaAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            val background = binding.llAdvertisementContainer.background
            // This changes the alpha of the same background drawable whose colours
            // onEasterEggToastInfo sets, so it fades the tint without touching the child views.
            background.alpha = it.animatedValue as Int
        })
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(widthAnimator, alphaAnimator)
        return animatorSet
    }

    private fun getContainerOutAnimator(): AnimatorSet {
        val widthAnimator = ValueAnimator.ofInt(DimenUtil.dpToPx(280f), DimenUtil.dpToPx(64f))
        widthAnimator.duration = animationDuration
        widthAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            val layoutParams = binding.llAdvertisementContainer.layoutParams
            layoutParams.width = it.animatedValue as Int
            binding.llAdvertisementContainer.layoutParams = layoutParams
        })
        // Goes from 255 to 0 with the same accelerating curve, so most of the fade happens near
        // the end of the shrink.
        val alphaAnimator = ValueAnimator.ofInt(255, 0)
        alphaAnimator.duration = animationDuration
        alphaAnimator.interpolator = AccelerateInterpolator()
        alphaAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            val background = binding.llAdvertisementContainer.background
            background.alpha = it.animatedValue as Int
        })
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(widthAnimator, alphaAnimator)
        return animatorSet
    }

    private fun getPendantInAnimation(): AnimationSet {
        val animationSet = AnimationSet(true)

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = animationDuration / 4
        alphaAnimation.fillAfter = true
        animationSet.addAnimation(alphaAnimation)

        return animationSet
    }

    /**
     * Shared by both text views: each call builds a new 100 ms (200/2) fade from 0 to 1 that holds
     * its final state, so the title and the action text never share one animation instance.
     */
    private fun getTextInAnimation(): AnimationSet {
        val animationSet = AnimationSet(true)

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = animationDuration / 2
        alphaAnimation.fillAfter = true
        animationSet.addAnimation(alphaAnimation)

        return animationSet
    }

    /**
     * Builds a new 100 ms fade from 1 to 0 with fillAfter on every call; fadeOutTitle and
     * fadeOutActionText each get their own instance.
     */
    private fun getTextOutAnimation(): AnimationSet {
        val animationSet = AnimationSet(true)

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = animationDuration / 2
        alphaAnimation.fillAfter = true
        animationSet.addAnimation(alphaAnimation)

        return animationSet
    }
    // endregion

    private val animationDuration = 200L


    /**
     * Runs on the main thread through EventBus and forwards the event's selected flag to the view
     * model as a Boolean variant. Events arrive only between onViewModelAttached and
     * onViewModelDetached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogShowDismissEvent(event: SelectedState) {
        viewModelScope.launch {
            viewModel.handle(
                674384,
                Variant.ofBoolean(event.selected)
            )
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(581583226)

    // region VM Property ---

    /**
     * 隐藏彩蛋入口
     */
    @VMProperty(name = 242751)
    fun onHideEasterEgg() {
        // Hides both the content and the root. onEasterEggToastInfo shows both again, in the
        // reverse order.
        ViewUtils.setVisible(binding.clAdvertisementContent, false)
        ViewUtils.setVisible(binding.root, false)
    }

    /**
     * 监听到收到通用toast
     */
    @VMProperty(name = 570823)
    fun onEasterEggToastInfo(toastInfoMap: Variant.Map) {
        ViewUtils.setVisible(binding.root, true)
        ViewUtils.setVisible(binding.clAdvertisementContent, true)
        // Each key is optional. A missing key leaves the previous text or colour in place, so
        // values from an earlier push carry over.
        if (toastInfoMap.has("content")) {
            binding.tvAdvertisementTitle.text = toastInfoMap.getString("content")
        }
        if (toastInfoMap.has("content_color")) {
            binding.tvAdvertisementTitle.setTextColor(
                toastInfoMap.getString("content_color")
                    .toColorOrDefault()
            )
        }
        if (toastInfoMap.has("link_text")) {
            binding.tvAdvertisementAction.text = toastInfoMap.getString("link_text")
        }
        if (toastInfoMap.has("link_text_color")) {
            binding.tvAdvertisementAction.setTextColor(
                toastInfoMap.getString("link_text_color")
                    .toColorOrDefault()
            )
        }
        if (toastInfoMap.has("adv_logo_text")) {
            binding.tvAdvertisementLogoText.text = toastInfoMap.getString("adv_logo_text")
        }
        // The logo text colours are passed through toAndroidColor first, which expects RRGGBBAA.
        // The title, action and background colours go straight to toColorOrDefault.
        if (toastInfoMap.has("adv_logo_text_color")) {
            binding.tvAdvertisementLogoText.setTextColor(
                toAndroidColor(
                    toastInfoMap.getString("adv_logo_text_color")
                ).toColorOrDefault()
            )
        }
        // Both gradient stops get the same colour, which gives a flat fill. A background that is
        // not a GradientDrawable keeps its colour.
        if (toastInfoMap.has("background_color")) {
            val background = binding.llAdvertisementContainer.background
            if (background is GradientDrawable) {
                background.setColors(
                    intArrayOf(
                        toastInfoMap.getString("background_color")
                            .toColorOrDefault(),
                        toastInfoMap.getString("background_color")
                            .toColorOrDefault()
                    )
                )
            }
        }
        // A missing key and an empty path are treated the same way, and both lead to the default
        // drawable.
        val imagePath =
            if (toastInfoMap.has("animation_img_path") && toastInfoMap.getString("animation_img_path").isNotEmpty()) {
                toastInfoMap.getString("animation_img_path")
            } else null

        if (imagePath != null) {
            val imageFormat =
                if (toastInfoMap.has("animation_img_fmt")) {
                    toastInfoMap.getInt("animation_img_fmt")
                } else {
                    0
                }
            // Formats 1 and 5 are loaded as PAG, 2 through loadImage, and 3 through loadAsBitmap.
            // Any other value, including 0 when the key is missing, shows the default drawable.
            when (imageFormat) {
                // 1、5 按 PAG 文件加载
                1, 5 -> {
                    // When PAGFile.Load returns null, the path is retried as a regular image
                    // through Glide.
                    val pagFile: PAGFile? = PAGFile.Load(imagePath)
                    if (pagFile != null) {
                        // Both halves of the completion join are cleared, so notifyAnimationEnd(1)
                        // waits for both this playback and the title fade.
                        advertisementPag = true
                        pagAnimationDone = false
                        titleAnimationDone = false
                        ViewUtils.setVisible(binding.advertisementPAGView, true)
                        ViewUtils.setVisible(binding.ivAdvertisement, false)
                        binding.advertisementPAGView.setComposition(pagFile)
                        binding.advertisementPAGView.setScaleMode(3)
                        // Repeat count 1 makes the composition play once. That single end event is
                        // what sets pagAnimationDone.
                        binding.advertisementPAGView.setRepeatCount(1)
                        // Detaches the listener from a previous push before adding a new one, so
                        // pagAnimationDone is driven by a single callback.
                        advertisementPagListener?.let { binding.advertisementPAGView.removeListener(it) }
                        binding.advertisementPAGView.addListener(object : PAGView.PAGViewListener {
                            override fun onAnimationStart(view: PAGView?) {
                            }

                            override fun onAnimationEnd(view: PAGView?) {
                                pagAnimationDone = true
                                if (titleAnimationDone) {
                                    notifyAnimationEnd(1)
                                }
                            }

                            override fun onAnimationCancel(view: PAGView?) {
                            }

                            override fun onAnimationRepeat(view: PAGView?) {
                            }

                            override fun onAnimationUpdate(view: PAGView?) {
                            }
                        }.also { advertisementPagListener = it })
                        // Playback starts right away and runs alongside the container expansion.
                        // Its end event may come before or after the title fade-in.
                        binding.advertisementPAGView.play()

                    } else {
                        // Falling back to an image clears advertisementPag and marks the PAG half
                        // of the join as done, so completion depends only on the title fade.
                        resetAdvertisementView()
                        GlideImageLoader.loadImage(
                            context,
                            "file://$imagePath",
                            ImageViewTarget(binding.ivAdvertisement, R.drawable.ic_ad_default)
                        )
                    }
                }

                2 -> {
                    resetAdvertisementView()
                    GlideImageLoader.loadImage(
                        context,
                        "file://$imagePath",
                        ImageViewTarget(binding.ivAdvertisement, R.drawable.ic_ad_default)
                    )
                }
                3 -> {
                    resetAdvertisementView()
                    GlideImageLoader.loadAsBitmap(
                        context, "file://$imagePath",
                        ImageViewTarget(binding.ivAdvertisement, R.drawable.ic_ad_default)
                    )
                }
                else -> {
                    resetAdvertisementView()
                    Glide.with(context)
                        .load(R.drawable.ic_ad_default)
                        .into(binding.ivAdvertisement)
                }
            }
        } else {
            resetAdvertisementView()
            Glide.with(context)
                .load(R.drawable.ic_ad_default)
                .into(binding.ivAdvertisement)
        }

        // Listeners are rebound on every push; setOnClickListener replaces the previous listener
        // on each view.
        bindAdvertisementClicks()
        // Starts the expand chain after all content is in place, so the texts that fade in already
        // hold the new values.
        showContainer()
    }

    /**
     * 监听到收到通用pendant信息
     */
    @VMProperty(name = 277791)
    fun onEasterEggPendantInfo(pendantInfoMap: Variant.Map) {
        // Unlike the toast push, this push does not show the root. It changes the pendant views
        // and then starts the collapse of the main banner.
        if (pendantInfoMap.has("adv_logo_text")) {
            binding.tvPendantLogoText.text = pendantInfoMap.getString("adv_logo_text")
        }
        if (pendantInfoMap.has("adv_logo_text_color")) {
            binding.tvPendantLogoText.setTextColor(
                toAndroidColor(pendantInfoMap.getString("adv_logo_text_color"))
                    .toColorOrDefault()
            )
        }

        val imagePath =
            if (pendantInfoMap.has("img_path") && pendantInfoMap.getString("img_path").isNotEmpty()) {
                pendantInfoMap.getString("img_path")
            } else null
        if (imagePath != null) {
            // The format codes mean the same here as for the main media. The image fallbacks pass
            // 0 instead of the default drawable to ImageViewTarget.
            val imageFormat =
                if (pendantInfoMap.has("img_fmt")) pendantInfoMap.getInt("img_fmt") else 0
            when (imageFormat) {
                1, 5 -> {
                    // A null result from PAGFile.Load falls back to a Glide image load of the same
                    // path.
                    val pagFile: PAGFile? = PAGFile.Load(imagePath)
                    if (pagFile != null) {
                        pendantPag = true
                        ViewUtils.setVisible(binding.pendantPAGView, true)
                        ViewUtils.setVisible(binding.ivPendant, false)
                        binding.pendantPAGView.setComposition(pagFile)
                        binding.pendantPAGView.setScaleMode(3)
                        binding.pendantPAGView.setRepeatCount(1)
                        // The pendant stays parked at its last frame and is not played here.
                        // slideOutPlayer rewinds and plays it once the main media has left.
                        binding.pendantPAGView.setProgress(1.0)
                        // Replaces any earlier pendant listener, so a single pendant end callback
                        // stays attached.
                        pendantPagListener?.let { binding.pendantPAGView.removeListener(it) }
                        binding.pendantPAGView.addListener(object : PAGView.PAGViewListener {
                            override fun onAnimationStart(view: PAGView?) {
                            }

                            // Reports pendant completion (type 2) when the single playback started
                            // in slideOutPlayer ends.
                            override fun onAnimationEnd(view: PAGView?) {
                                ViewUtils.setVisible(binding.pendantPAGView, true)
                                notifyAnimationEnd(2)
                            }

                            override fun onAnimationCancel(view: PAGView?) {
                            }

                            override fun onAnimationRepeat(view: PAGView?) {
                            }

                            override fun onAnimationUpdate(view: PAGView?) {
                            }
                        }.also { pendantPagListener = it })
                    } else {
                        // resetPendantView clears pendantPag and leaves ivPendant INVISIBLE, so
                        // the image stays hidden until slideOutPlayer shows it.
                        resetPendantView()
                        GlideImageLoader.loadImage(
                            context,
                            "file://$imagePath",
                            ImageViewTarget(binding.ivPendant, 0)
                        )
                    }
                }

                2 -> {
                    resetPendantView()
                    GlideImageLoader.loadImage(
                        context,
                        "file://$imagePath",
                        ImageViewTarget(binding.ivPendant, 0)
                    )
                }
                3 -> {
                    resetPendantView()
                    GlideImageLoader.loadAsBitmap(
                        context,
                        "file://$imagePath",
                        ImageViewTarget(binding.ivPendant, 0)
                    )
                }
                else -> {
                    resetPendantView()
                    Glide.with(context)
                        .load(R.drawable.ic_ad_default)
                        .into(binding.ivPendant)
                }
            }
        } else {
            resetPendantView()
            Glide.with(context)
                .load(R.drawable.ic_ad_default)
                .into(binding.ivPendant)
        }

        // Binding the pendant's click and close listeners before the collapse means they are ready
        // when the pendant appears.
        bindPendantClicks()

        // Starts the collapse chain, which ends with the pendant shown in place of the main media.
        hideContent()
    }

    /**
     * 监听到打开小程序信息
     */
    @VMProperty(name = 141038)
    fun onOpenMiniProgram(miniProgramInfo: Variant.Map) {
        // Missing keys become empty strings. The mini program is opened only when both the URL and
        // the ID are non-empty.
        val originUrl = if (miniProgramInfo.has("original_url")) {
            miniProgramInfo.getString("original_url")
        } else {
            ""
        }
        val originId = if (miniProgramInfo.has("original_id")) {
            miniProgramInfo.getString("original_id")
        } else {
            ""
        }
        if (originUrl.isNotEmpty() && originId.isNotEmpty()) {
            openMiniProgram(originUrl, originId)
        }
    }

    /**
     * 监听到打开第三方app链接
     */
    @VMProperty(name = 290301)
    fun onOpenThirdApp(thirdAppInfo: Variant.Map) {
        // The three links are read up front and logged together. link_type then picks one of them.
        val universalLink = if (thirdAppInfo.has("app_u_link")) {
            thirdAppInfo.getString("app_u_link")
        } else {
            ""
        }
        val deepLink = if (thirdAppInfo.has("app_deep_link")) {
            thirdAppInfo.getString("app_deep_link")
        } else {
            ""
        }
        val h5Link = if (thirdAppInfo.has("app_h5_link")) {
            thirdAppInfo.getString("app_h5_link")
        } else {
            ""
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "open third app universalLink = $universalLink, deepLink = $deepLink, h5Link = $h5Link", null,
            "InmeetingAdvertisementView.kt", "onOpenThirdApp", 286
        )
        // 1-universalLink,2-deepLink,3-H5
        val linkType = if (thirdAppInfo.has("link_type")) {
            thirdAppInfo.getInt("link_type")
        } else {
            0
        }
        // Type 1 picks the universal link, 2 the deep link and 3 the H5 link. Any other value,
        // including 0 when link_type is missing, also picks the H5 link.
        val linkInfo = when (linkType) {
            1 -> universalLink
            2 -> deepLink
            3 -> h5Link
            else -> h5Link
        }

        // An empty chosen link does nothing; there is no retry with another link type.
        if (linkInfo.isNotEmpty()) {
            jumpToThirdApp(linkInfo)
        }
    }
    // endregion

    // region UI Action ---
    private fun bindAdvertisementClicks() {
        // Both main media views are bound, whichever of them is visible, so a click reports type 2
        // for either format.
        binding.tvAdvertisementAction.setOnClickListener {
            notifyOpenAdvertisement(1)
        }
        binding.advertisementPAGView.setOnClickListener {
            notifyOpenAdvertisement(2)
        }
        binding.ivAdvertisement.setOnClickListener {
            notifyOpenAdvertisement(2)
        }
        binding.ivAdvertisementClose.setOnClickListener {
            notifyCloseAction(1)
        }
    }

    /**
     * Switches the main slot to the static image and sets pagAnimationDone, so that fadeInTitle
     * alone can report completion type 1.
     */
    private fun resetAdvertisementView() {
        advertisementPag = false
        pagAnimationDone = true
        ViewUtils.setVisible(binding.advertisementPAGView, false)
        ViewUtils.setVisible(binding.ivAdvertisement, true)
    }

    /**
     * As with the main banner, both pendant views report the same type 3, so the format does not
     * change what the view model receives.
     */
    private fun bindPendantClicks() {
        binding.ivPendantClose.setOnClickListener {
            notifyCloseAction(2)
        }
        binding.ivPendant.setOnClickListener {
            notifyOpenAdvertisement(3)
        }
        binding.pendantPAGView.setOnClickListener {
            notifyOpenAdvertisement(3)
        }
    }

    /**
     * INVISIBLE (not hidden through ViewUtils) keeps the pendant image from showing before
     * slideOutPlayer reveals it.
     */
    private fun resetPendantView() {
        pendantPag = false
        ViewUtils.setVisible(binding.pendantPAGView, false)
        binding.ivPendant.visibility = View.INVISIBLE
    }
    //endregion ---

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view itself, so the child views must already be inflated.
        binding = InmeetingAdvertisementBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // greenrobot EventBus throws if an object registers twice, so a repeated attach first
        // checks whether this view is already registered.
        if (!GlobalBus.getDefault().isRegistered(this)) {
            GlobalBus.getDefault().register(this)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Unregistering on detach stops SelectedState events from reaching a view whose view model
        // is gone.
        GlobalBus.getDefault().unregister(this)
    }
}
