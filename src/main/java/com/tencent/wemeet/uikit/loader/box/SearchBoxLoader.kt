/*
 * Lazily builds theme data for text, password and search boxes from UiKitManager variant maps, and
 * uses it to put icons into ImageViews through the shared image loader. Each getter queries its
 * map, converts it with UiDataConverter, and caches the result only when the map was non-empty. An
 * empty map still yields a converted object, but the next call queries again. clear() empties all
 * three caches. The icon methods choose which cached data to read from the view's type or a flag.
 */
package com.tencent.wemeet.uikit.loader.box

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.uikit.widget.box.WMPasswordBox
import com.tencent.wemeet.uikit.widget.box.WMTextBox
import converter.UiDataConverter
import loader.CacheResettable
import uikit.UiKitManager

/**
 * SearchBox主题Loader
 */
object SearchBoxLoader : CacheResettable {
    /**
     * A null value means the data has not been loaded yet, was cleared, or the last query came
     * back empty.
     */
    private var textBoxUiData: TextBoxUiData? = null
    private var passwordBoxUiData: PasswordBoxUiData? = null
    private var searchBoxUiData: SearchBoxUiData? = null

    /**
     * After this, the next call to any getter runs a fresh query and conversion.
     */
    override fun clear() {
        textBoxUiData = null
        passwordBoxUiData = null
        searchBoxUiData = null
    }

    fun getTextBoxUiData(): TextBoxUiData {
        if (null == textBoxUiData) {
            val loadedData = UiKitManager.queryVariantMap("textbox_mobile")
            val obtainedUiData = UiDataConverter.convert(loadedData, TextBoxUiData::class.java)
            // 没有加载到数据,就不缓存,后续再重试
            if (loadedData.isEmpty()) {
                return obtainedUiData
            }
            textBoxUiData = obtainedUiData
        }
        // The !! holds on one thread: this line is reached only when the cache was already set or
        // was just assigned above.
        return textBoxUiData!!
    }

    fun getPasswordBoxUiData(): PasswordBoxUiData {
        if (null == passwordBoxUiData) {
            val loadedData = UiKitManager.queryVariantMap("passwordbox_mobile")
            val obtainedUiData = UiDataConverter.convert(loadedData, PasswordBoxUiData::class.java)
            if (loadedData.isEmpty()) {
                return obtainedUiData
            }
            passwordBoxUiData = obtainedUiData
        }
        return passwordBoxUiData!!
    }

    fun getSearchBoxUiData(): SearchBoxUiData {
        if (null == searchBoxUiData) {
            val loadedData = UiKitManager.queryVariantMap("search_box")
            val obtainedUiData = UiDataConverter.convert(loadedData, SearchBoxUiData::class.java)
            if (loadedData.isEmpty()) {
                return obtainedUiData
            }
            searchBoxUiData = obtainedUiData
        }
        return searchBoxUiData!!
    }

    fun loadSearchIcon(context: Context, imageView: ImageView) {
        UiKitManager.imageLoader.loadImage(context, imageView, getSearchBoxUiData().iconSearchPath)
    }

    /**
     * 展示TextBox的清空输入框Icon
     */
    fun loadClearIcon(context: Context, currentView: View, imageView: ImageView) {
        // Type checks run in order, so any view that is neither WMTextBox nor WMPasswordBox gets
        // the search box icon. A plain View therefore loads the search_box clear image.
        val clearImagePath = when (currentView) {
            is WMTextBox -> {
                getTextBoxUiData().clearImagePath
            }
            is WMPasswordBox -> {
                getPasswordBoxUiData().clearImagePath
            }
            else -> {
                // SearchBox
                getSearchBoxUiData().clearImagePath
            }
        }

        UiKitManager.imageLoader.loadImage(context, imageView, clearImagePath)
    }

    /**
     * 展示TextBox的清空报错Icon
     */
    fun loadErrorIcon(context: Context, currentView: View, imageView: ImageView) {
        // Only WMTextBox reads text box data. Every other view, not just WMPasswordBox, falls
        // through to the password box error icon.
        val errorImagePath = when (currentView) {
            is WMTextBox -> {
                getTextBoxUiData().errorImagePath
            }
            else -> {
                // PasswordBox
                getPasswordBoxUiData().errorImagePath
            }
        }

        UiKitManager.imageLoader.loadImage(context, imageView, errorImagePath)
    }

    /**
     * 加载PasswordBox的密码显示和隐藏图标
     */
    fun loadPasswordVisibilityIcon(context: Context, imageView: ImageView, showPassword: Boolean) {
        // Both branches go through the getter, so after the first non-empty load the same cached
        // object supplies the show and hide paths.
        val passwordVisibilityUrl =
            if (showPassword) getPasswordBoxUiData().showImagePath else getPasswordBoxUiData().hideImagePath
        UiKitManager.imageLoader.loadImage(context, imageView, passwordVisibilityUrl)
    }
}
