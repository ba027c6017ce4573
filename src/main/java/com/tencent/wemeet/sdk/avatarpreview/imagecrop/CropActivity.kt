/*
 * Hosts the image crop screen. It reads the input path from the intent and decodes the bitmap off
 * the main thread. Once the crop view is laid out, it sizes a square focus area to the view's
 * shorter side and shows the image. The back, rotate, reset, cancel and complete actions are wired
 * in initView. Complete saves the crop on the IO dispatcher, and the save listener finishes with
 * RESULT_OK plus the output path, or with result code 100. maxSize stays 0 until the bitmap is
 * applied, so confirming earlier starts no save.
 */
package com.tencent.wemeet.sdk.avatarpreview.imagecrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.bindToView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropActivity(private val layoutResId: Int = R.layout.activity_crop_image) : BaseActivity() {

    private var cropView: WMCropImageView? = null
    private var maxSize: Int = 0
    private var requestMethod: Int = 0

    companion object {
        /**
         * Mirrors reset availability onto the bottom bar. The reset text is enabled at full
         * opacity, or disabled and dimmed to alpha 0.3.
         */
        private class ResetAvailableListener(private val bar: BottomActionBar) : WMCropImageView.OnResetAvailableChangedListener {

            override fun onResetAvailableChanged(available: Boolean) {
                // Acts only on a change, so repeated callbacks with the same value leave the text
                // untouched.
                if (bar.binding.resetText.isEnabled != available) {
                    bar.binding.resetText.isEnabled = available
                    if (!available) {
                        bar.binding.resetText.alpha = 0.3f
                    } else {
                        bar.binding.resetText.alpha = 1.0f
                    }
                }
            }
        }

        private fun onCancelClicked(activity: CropActivity, v: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        private fun onResetClicked(activity: CropActivity, view: View) {
            activity.cropView?.reset()
        }

        private fun onBackClicked(activity: CropActivity, v: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        private fun onRotateClicked(activity: CropActivity, view: View) {
            activity.cropView?.rotate()
        }

        private fun onConfirmClicked(activity: CropActivity, imagePath: String?, view: View) {
            // 埋点
            when(activity.requestMethod) {
                1 -> Statistics.stat("e#change_head#use_taking_pictures#click", emptyMap())
                2 -> Statistics.stat("e#change_head#select_finish#click", emptyMap())
            }

            imagePath ?: return
            // The cropped file is saved into the input image's directory, so a path with no parent
            // stops here.
            val parent = File(imagePath).parentFile ?: return
            if (activity.maxSize <= 0) {
                return
            }
            // 使用协程在IO线程裁剪图片
            val cropJob = MainScope.launch(context = Dispatchers.IO) {
                // Passing maxSize as both width and height keeps the output square. The outcome
                // arrives through the save listener set in initView.
                activity.cropView?.saveBitmap(parent, activity.maxSize, activity.maxSize, true)
            }

            cropJob.bindToView(view)
        }
    }

    override fun isTranslucent(): Boolean = true

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        val imagePath = intent.getStringExtra("input_image_path")
        // An absent or empty path is logged and the activity finishes before any view setup.
        if (TextUtils.isEmpty(imagePath)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error imagePath", null, "CropActivity.kt", "onCreateSafely", 54)
            finish()
            return
        }
        initView(imagePath)
    }

    private fun initView(imagePath: String?) {
        // Defaults to 0 when the extra is missing, which matches neither statistics branch.
        requestMethod = intent.getIntExtra("request_method", 0)
        cropView = findViewById(R.id.cropImage)
        // 在非UI线程解码图片，完成后在主线程设置到View上
        MainScope.launch(context = Dispatchers.Default) {
            val bmp = BitmapFactory.decodeFile(imagePath)
            withContext(context = Dispatchers.Main) {
                cropView?.apply {
                    // 在post中读取View布局后的宽高
                    post {
                        // A failed decode gives null, and nothing is applied.
                        bmp?.also {
                            this@CropActivity.applyBitmapToView(it, width, height)
                        }
                    }
                }
            }
        }

        cropView?.setOnBitmapSaveCompleteListener(object : WMCropImageView.OnBitmapSaveCompleteListener {
            override fun onBitmapSaveSuccess(file: File?) {
                // A null file is treated like a save error and finishes with result code 100.
                val resultIntent: Intent?
                if (null != file) {
                    resultIntent = Intent()
                    resultIntent.putExtra("output_image_path", file.absolutePath)
                    setResult(Activity.RESULT_OK, resultIntent)
                } else {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "empty save result", null, "CropActivity.kt", "onBitmapSaveSuccess", 83)
                    setResult(100)
                }
                finish()
            }

            override fun onBitmapSaveError(file: File?) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "bitmap save error", null, "CropActivity.kt", "onBitmapSaveError", 90)
                setResult(100)
                finish()
            }
        })

        findViewById<View>(R.id.ivBack).setOnClickListener { onBackClicked(this, it) }
        val bottomBar = findViewById<BottomActionBar>(R.id.layoutBottomActionBar)
        bottomBar.binding.completeText.setOnClickListener { onConfirmClicked(this, imagePath, it) }
        bottomBar.binding.resetText.setOnClickListener { onResetClicked(this, it)}
        bottomBar.binding.cancelText.setOnClickListener { onCancelClicked(this, it) }
        findViewById<View>(R.id.ivRotate).setOnClickListener { onRotateClicked(this, it) }
        cropView?.setResetAvailableChangedListener(ResetAvailableListener(bottomBar))
    }

    /**
     * Needs nonzero view and bitmap sizes. Otherwise it returns result code 101 and finishes.
     */
    private fun applyBitmapToView(bitmap: Bitmap, viewWidth: Int, viewHeight: Int) {
        // Decoding and post run asynchronously, so the activity may already be closing when this
        // runs.
        if (isFinishing || isDestroyed) {
            return
        }
        if (viewWidth != 0 && viewHeight != 0 && bitmap.width != 0 && bitmap.height != 0) {
            // 用户最佳头像还是剪裁成1:1，那就不考虑长宽比
            val cropSize = Math.min(viewWidth, viewHeight)
            this@CropActivity.maxSize = Math.min(cropSize, 1080)
            this@CropActivity.cropView?.apply{
                setFocusWidth(cropSize)
                setFocusHeight(cropSize)
                setImageBitmap(bitmap)
            }
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error image or bmp size", null, "CropActivity.kt", "calculateDesiredSize", 145)
            this@CropActivity.apply {
                setResult(101)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Clearing both listeners drops the view's references to this activity's callback and to
        // the bottom bar before destruction.
        cropView?.setOnBitmapSaveCompleteListener(null)
        cropView?.setResetAvailableChangedListener(null)
        super.onDestroy()
    }
}
