/*
 * Shows the list's status row: a refresh or scanning message, a progress bar, and an empty-state
 * hint with a find-help link. The container view forwards initUiData and calls setEmptyViewVisible
 * and setScanningMessageText. The empty state and the refresh message are mutually exclusive, and
 * clicks on the help link go to the callback supplied through setFindHelpClick.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.screenshare.binding.RecyclerHeaderFooterBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "screen_share")
class ScreenShareDevicesRecyclerHeaderFooterView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attributes, style), View.OnClickListener {

    private val binding = RecyclerHeaderFooterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This must be set before the help link is clicked; reading it while uninitialized throws.
     */
    lateinit var findHelpClient: () -> Unit

    fun setEmptyViewVisible(showEmpty: Boolean){
        if (showEmpty) {
            this.binding.howFindNearbyRooms.setVisibility(VISIBLE)
            this.binding.findHelp.setVisibility(VISIBLE)

            this.binding.refresh.setVisibility(GONE)

            // The click listener is attached only when the empty state is shown, and it stays
            // attached after the view is hidden.
            this.binding.findHelp.setOnClickListener(this)
        } else {
            this.binding.howFindNearbyRooms.setVisibility(GONE)
            this.binding.findHelp.setVisibility(GONE)

            this.binding.refresh.setVisibility(VISIBLE)
        }
    }

    @VMProperty(594959)
    fun initUiData(data: Variant.Map) {

        this.binding.howFindNearbyRooms.text =
            data.getString("ScreenShareScanDevicesListViewModelInitUIDataFields_kStringEmptyMessage")

        this.binding.findHelp.text =
            data.getString("ScreenShareScanDevicesListViewModelInitUIDataFields_kStringFindHelp")

        // The container calls this method and then sets this view's visibility itself, so this
        // value is immediately replaced there.
        val show =
            data.getBoolean("ScreenShareScanDevicesListViewModelInitUIDataFields_kBooleanRefreshUiShow")
        if (show) {
            this.visibility = VISIBLE
        } else {
            this.visibility = GONE
        }

        // The progress bar is shown only while the scanning flag is true.
        if (data.getBoolean("ScreenShareScanDevicesListViewModelInitUIDataFields_kBooleanRefreshUiIsScanning")) {
            this.binding.progressBar.visibility = View.VISIBLE
        }else{
            this.binding.progressBar.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        this.findHelpClient.invoke()
    }

    fun setFindHelpClick(click: () -> Unit) {
        this.findHelpClient = click
    }

    fun setScanningMessageText(message: String) {
        this.binding.refresh.setText(message)
    }

}
