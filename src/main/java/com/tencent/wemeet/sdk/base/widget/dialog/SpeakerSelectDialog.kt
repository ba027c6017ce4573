/*
 * A dialog for picking an audio output device from rows for Bluetooth, earphone, headset and
 * speaker, built on CustomDialog with its own inflated layout. Callers fill each row with its
 * setter, which sets the label, shows or hides the selection icon and installs a click callback
 * that reports this dialog.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import app.binding.BluetoothDialogBinding
import com.tencent.wemeet.module.base.R

class SpeakerSelectDialog(ctx: Context, themeResId: Int) : CustomDialog(ctx, themeResId) {
    private val binding: BluetoothDialogBinding

    /**
     * The no-title feature is requested before any content is set, because a window feature must
     * be requested before setContentView.
     */
    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view is inflated without a parent and passed to the View overload of setContentView,
        // so the overridden Int overload below does not run here.
        val view = View.inflate(ctx, R.layout.dialog_wemeet_select_device, null)
        binding = BluetoothDialogBinding.bind(view)
        setContentView(view)
        // Lets the feature description text scroll inside its own bounds when it is longer than
        // the space it has.
        binding.packageUpdateInclude.featureDescription.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun getBackgroundColorId() = R.color.dialog_gaussian_blur_background

    /**
     * An unselected icon is INVISIBLE rather than GONE, so it keeps its space. Each call replaces
     * the row's earlier click listener.
     */
    fun setBluetooth(text: String, select: Boolean, listener: DialogInterface.OnClickListener) {
        binding.bluetoothText.text = text
        if (select) {
            binding.bluetoothIcon.visibility = View.VISIBLE
        } else {
            binding.bluetoothIcon.visibility = View.INVISIBLE
        }
        binding.bluetoothLayout.setOnClickListener {
            // Every row reports which = 0, so callers should pass a separate listener per row to
            // tell the rows apart.
            listener.onClick(this, 0)
        }
    }

    /**
     * Does not call super. When bCancel is true, a click on the content root dismisses the dialog.
     * When it is false, nothing changes.
     */
    override fun setCanceledOnTouchOutside(bCancel: Boolean) {
        val root = this.findViewById<View>(android.R.id.content)
        if (bCancel && root != null) {
            root.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Hides the base dialog's title view, if it has one, after the new layout is set.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        tvDialogTitle?.visibility = View.GONE
        binding.packageUpdateInclude.featureDescription.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Only replaces the three labels. Visibility, icons and listeners stay as they were.
     */
    fun setDeviceText(blueToothText: String, headsetText: String, speakerText: String) {
        binding.bluetoothText.text = blueToothText
        binding.headsetText.text = headsetText
        binding.speakerText.text = speakerText
    }

    fun setEarphone(text: String, select: Boolean, listener: DialogInterface.OnClickListener) {
        // An empty label hides the whole earphone row and sets no listener. For example, "" makes
        // the layout, text and icon all GONE.
        if (text.isEmpty()) {
            binding.earPhoneLayout.visibility = View.GONE
            binding.earPhoneText.visibility = View.GONE
            binding.earPhoneIcon.visibility = View.GONE
        } else {
            binding.earPhoneLayout.visibility = View.VISIBLE
            binding.earPhoneText.visibility = View.VISIBLE
            binding.earPhoneText.text = text
            if (select) {
                binding.earPhoneIcon.visibility = View.VISIBLE
            } else {
                binding.earPhoneIcon.visibility = View.INVISIBLE
            }
            binding.earPhoneLayout.setOnClickListener {
                listener.onClick(this, 0)
            }
        }
    }

    fun setHeadset(text: String, select: Boolean, listener: DialogInterface.OnClickListener) {
        // Same rule as the earphone row: an empty label hides the headset row entirely.
        if (text.isEmpty()) {
            binding.headSetLayout.visibility = View.GONE
            binding.headsetText.visibility = View.GONE
            binding.headsetIcon.visibility = View.GONE
        } else {
            binding.headSetLayout.visibility = View.VISIBLE
            binding.headsetText.visibility = View.VISIBLE
            binding.headsetText.text = text
            if (select) {
                binding.headsetIcon.visibility = View.VISIBLE
            } else {
                binding.headsetIcon.visibility = View.INVISIBLE
            }
            binding.headSetLayout.setOnClickListener {
                listener.onClick(this, 0)
            }
        }
    }

    fun setNoBottomButton() {
        llDialogBottom?.visibility = View.GONE
        btnNegative?.visibility = View.GONE
        btnPositive?.visibility = View.GONE
    }

    /**
     * Unlike the earphone and headset rows, the speaker row is never hidden, even with an empty
     * label.
     */
    fun setSpeaker(text: String, select: Boolean, listener: DialogInterface.OnClickListener) {
        binding.speakerText.text = text
        if (select) {
            binding.speakerIcon.visibility = View.VISIBLE
        } else {
            binding.speakerIcon.visibility = View.INVISIBLE
        }
        binding.speakerLayout.setOnClickListener {
            listener.onClick(this, 0)
        }
    }
}
