/*
 * Shows one of two guide panels from a map-shaped data object: a retry panel, or a normal panel
 * that has either a single-text layout or a two-line layout. updateData reads "state" and
 * "layout_type" to fill the texts, then sets which panels are visible. The buttons and the inline
 * link report taps through the optional callback. Click listeners are attached in onFinishInflate,
 * so they exist only once the view has finished inflating from XML.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils

import binding2.SpanFactory
import invite.binding.InvitePstnGuideBinding

@WemeetModule(name = "invite")
class PSTNGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface GuideCallback {
        fun onRetryClick()
        fun onGuideButtonClick()
    }

    /**
     * Inflated with this view as parent, so the panels and buttons used below are reached through
     * this binding.
     */
    private val binding = InvitePstnGuideBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Optional; while it is null, button and link taps do nothing.
     */
    var callback: GuideCallback? = null


    /**
     * Returns an empty string when the map has no "button" key, and the two-line layout then shows
     * no link.
     */
    private fun getButtonText(guideData: Variant.Map): String {
        return if (guideData.has("button")) {
            guideData.getString("button")
        } else ""
    }

    /**
     * Shows the button with its text only when "button" exists and is non-empty; a missing or
     * empty value hides it.
     */
    private fun bindButton(textView: TextView, guideData: Variant.Map) {
        if (guideData.has("button")) {
            val button = guideData.getString("button")
            if (button.isNotEmpty()) {
                textView.text = button
                ViewUtils.setVisible(textView, true)
                return
            }
        }
        ViewUtils.setVisible(textView, false)
    }

    fun updateData(guideData: Variant.Map) {
        // States other than 1 and 2 fill nothing, and the visibility checks at the end then hide
        // both panels.
        when (guideData.getInt("state")) {
            1 -> {
                binding.retryContent.text = guideData.getString("content")
                bindButton(binding.tvRetryButton, guideData)
            }
            2 -> {
                val layoutType = guideData.getInt("layout_type")
                when (layoutType) {
                    0 -> {
                        binding.guideContent.text = guideData.getString("content")
                        bindButton(binding.tvGuideButton, guideData)
                    }
                    1 -> {
                        // Expects at least two entries: index 0 fills the first line and index 1
                        // the second.
                        val contentList = guideData["content_list"].asList()
                        var buttonText = getButtonText(guideData)
                        var content = contentList[0].asString()
                        // The button text is appended to the first line, and only the appended
                        // part is clickable; for example, a 5-character content plus a 4-character
                        // button gives a 9-character text whose span runs from 5 to 9.
                        if(buttonText.isNotEmpty()) {
                            buttonText = content + buttonText
                            binding.firstLine.text =
                                SpanFactory.createClickableSpan(context, buttonText, content.length, buttonText.length) {
                                    callback?.onGuideButtonClick()
                                }
                            // LinkMovementMethod lets the span receive taps, and the transparent
                            // highlight keeps the tapped range from being tinted.
                            binding.firstLine.movementMethod = LinkMovementMethod.getInstance()
                            binding.firstLine.highlightColor = Color.TRANSPARENT
                        } else {
                            binding.firstLine.text = content
                            // Clears the movement method so a line that was linked in an earlier
                            // update stops handling link taps.
                            binding.firstLine.movementMethod = null
                        }
                        binding.secondLine.text = contentList[1].asString()
                    }
                }
                // A layout type other than 0 or 1 hides both sub-layouts.
                ViewUtils.setVisible(binding.llNormal, layoutType== 0)
                ViewUtils.setVisible(binding.llProfession, layoutType== 1)
            }
        }

        // Runs for every state, so calling updateData again switches panels without leaving the
        // old one visible.
        ViewUtils.setVisible(binding.clNormal, guideData.getInt("state") == 2)
        ViewUtils.setVisible(binding.clRetry, guideData.getInt("state") == 1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvGuideButton.setOnThrottleClickListener {
            callback?.onGuideButtonClick()
        }
        binding.tvRetryButton.setOnThrottleClickListener {
            callback?.onRetryClick()
        }
    }
}
