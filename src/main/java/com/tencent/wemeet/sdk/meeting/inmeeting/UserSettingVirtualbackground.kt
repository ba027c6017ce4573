/*
 * Shows a horizontal strip of virtual background tiles in a GridView inside the scroll view
 * scroll_grid, and builds it once, on the first window focus gain. Items arrive through setItems,
 * and ThumbnailAdapter renders up to 15 of them, decoding and caching gallery images. Clicks go to
 * onItemClick, which either opens the image picker or passes the chosen item to
 * activityUserFaceBeauty.setBkg. Scroll offsets become a visible index range; tracked indices that
 * leave the range are queued and sent in batches through sendBackgroundList, and pause or delete
 * forces a flush. A picked image returns in onActivityResult and goes out as a file path through
 * sendPreviewAction.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Debug
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.CustomHorizontalScrollView
import com.tencent.wemeet.sdk.util.ActivityHelper
import com.tencent.wemeet.sdk.util.AppInfoUtil
import com.tencent.wemeet.sdk.util.StatusBarUtil
import com.tencent.wemeet.sdk.util.StorageModeUtil
import kotlinx.android.synthetic.main.activity_user_setting_virtual_background.*
import java.io.FileNotFoundException

/**
 * 本页面：（虚拟背景设置）主体部分
 */
@WemeetModule(name = "app")
class UserSettingVirtualbackground @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_user_setting_virtual_background
) : BaseActivity(),
    CustomHorizontalScrollView.OnScrollChangeListener {
    /**
     * Index into itemList of the current selection. It sets the scroll offset in scrollToSelected
     * and picks the item sent on delete, and it is reset to 0 after a delete.
     */
    private var selectedIndex: Int = 0
    private var gridView: GridView? = null
    private var adapter: ThumbnailAdapter? = null
    /**
     * Pixel width of the whole strip, itemList.size times itemWidth, set in updateGridLayout.
     * onScrolled treats it as the right edge of the content.
     */
    private var contentWidth = 0
    private var screenWidth = 0
    /**
     * Starts at -1 so that the first onScrolled(0) is not dropped as a repeat of the previous
     * position.
     */
    private var lastScrollPosition = -1

    private var itemWidth = 0
    private var itemCount = 0
    /**
     * A value of -1 means no visible range has been stored yet. updateVisibleRange then releases
     * all pending indices and stores the range without comparing edges.
     */
    private var lastVisible = -1
    private var firstVisible = 0
    /**
     * Indices queued for release. flushReleases sends them as one list, either once five have
     * built up or when releaseAll runs.
     */
    private val pendingReleases = mutableListOf<Int>()

    private val itemList = mutableListOf<BackgroundItem>()

    /**
     * Set after the picker is launched so that the onResume on return skips releaseAllPending
     * once.
     */
    private var pickingImage = false

    val activity = this

    /**
     * Decoded thumbnails keyed by file path. loadThumbnail fills it, and later getView calls for
     * the same path reuse the bitmap without decoding again.
     */
    val imageCache = hashMapOf<String, Bitmap>()

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Data for one tile; image is sent under the key is_video. Type 8 marks the add-image tile,
     * and a selected tile of type 4 or 5 shows the delete button.
     */
    @WemeetModule(name = "app")
    class BackgroundItem {
        var image = false
            set(value) {
                field = value
            }

        var selected = false
            set(value) {
                field = value
            }

        var new = false
            set(value) {
                field = value
            }

        var type = 0
            set(value) {
                field = value
            }

        var text = ""
            set(value) {
                field = value
            }

        var path = ""
            set(value) {
                field = value
            }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    @WemeetModule(name = "app")
    inner class ThumbnailAdapter(
        private val context: Context,
        private val items: List<BackgroundItem>
    ) : BaseAdapter() {

        /**
         * Caps the grid at 15 tiles however long the list is. For example, 20 items render as 15.
         */
        override fun getCount(): Int {
            if (items.size > 15)
                return 15
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Maps EXIF orientation 90, 180 and 270 to degrees. Any other tag value, a missing tag or
         * a read failure returns 0.
         */
        fun getExifRotation(path: String): Int {
            var orientation = 0
            try {
                val exif = ExifInterface(path)
                var imgink: Int = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (imgink) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 270
                }
            } catch (e: java.lang.Exception) {
                if (BUILD_FLAVOR != "publish_release") {
                    WeMeetLog.d(TAG, "readPictureDegree e=$e")
                }
                e.printStackTrace()
            }
            return orientation
        }

        /**
         * Returns a rotated copy and recycles the source once a new bitmap exists, so the caller
         * must not use source afterwards. On OutOfMemoryError it returns the source unrotated and
         * does not recycle it.
         */
        fun rotateBitmap(degree: Int, source: Bitmap): Bitmap {

            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            var rotatingBitmap: Bitmap? = null
            try {
                rotatingBitmap = Bitmap.createBitmap(
                    source,
                    0,
                    0,
                    source.width,
                    source.height,
                    matrix,
                    true
                )
            } catch (e: OutOfMemoryError) {
                if (BUILD_FLAVOR != "publish_release") {
                    WeMeetLog.d(TAG, "rotaingBitmap exception=$e")
                }
            }

            if (rotatingBitmap == null) {
                rotatingBitmap = source
            }

            if (source != rotatingBitmap) {
                source.recycle()
            }
            return rotatingBitmap
        }

        /**
         * Decodes twice: first bounds only, then with an integer sample size taken from the larger
         * width or height ratio. For example, a 4000x3000 file at 512x512 gives ratios 7 and 5, so
         * inSampleSize is 7. If the bounds cannot be read, both ratios are non-positive and the
         * size stays 1. Any exception returns null.
         */
        fun decodeSampledBitmap(imagePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {
            try {
                var options = BitmapFactory.Options()
                options.inJustDecodeBounds = true

                BitmapFactory.decodeFile(imagePath, options)

                val origHeight = options.outHeight
                val origWidth = options.outWidth

                var sampleSize = 1

                if (origWidth / reqWidth >= origHeight / reqHeight && origWidth / reqWidth > 1) {
                    sampleSize = origWidth / reqWidth
                } else if (origWidth / reqWidth < origHeight / reqHeight && origHeight / reqHeight > 1) {
                    sampleSize = origHeight / reqHeight
                }
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                return BitmapFactory.decodeFile(imagePath, options)
            } catch (e: Exception) {
                if (BUILD_FLAVOR != "publish_release") {
                    WeMeetLog.d(
                        TAG,
                        "decodePhoto loaded=$e"
                    )
                }
            }
            return null
        }

        /**
         * On a cache hit the bitmap is set at once. On a miss the placeholder shows while
         * decoding, rotation and caching are posted to the view's queue. That work runs after
         * getView returns, still on the main thread, and ends by scrolling to the selection.
         */
        private fun loadThumbnail(imageView: ImageView, itemPath: String) {
            try {
                if (imageCache.containsKey(itemPath)) {
                    imageView.setImageBitmap(imageCache.get(itemPath))
                    if (BUILD_FLAVOR != "publish_release") {
                        WeMeetLog.d(
                            TAG,
                            "mImageCache catched=$itemPath"
                        )
                    }
                } else {
                    imageView.setImageResource(R.drawable.icon_image_normal)
                    imageView.postDelayed({
                        // Decoding at 512x512 bounds memory per cached thumbnail; the bitmap is
                        // cached only after any EXIF rotation.
                        val imageBitmap = decodeSampledBitmap(itemPath, 512, 512)
                        if (imageBitmap != null) {
                            var degree = getExifRotation(itemPath)
                            if (degree != 0) {
                                if (BUILD_FLAVOR != "publish_release") {
                                    WeMeetLog.d(
                                        TAG,
                                        "image loaded degree=$degree"
                                    )
                                }
                                imageCache[itemPath] = rotateBitmap(degree, imageBitmap)
                            } else {
                                imageCache[itemPath] = imageBitmap
                            }
                            imageView.setImageBitmap(imageCache[itemPath])
                            if (BUILD_FLAVOR != "publish_release") {
                                WeMeetLog.d(
                                    TAG,
                                    "mImageCache loaded=$itemPath"
                                )
                            }
                        } else {
                            imageView.setImageResource(R.drawable.icon_image_normal)
                            if (BUILD_FLAVOR != "publish_release") {
                                WeMeetLog.d(
                                    TAG,
                                    "mImageCache loaded failed=$itemPath"
                                )
                            }
                        }
                        scrollToSelected()
                    }, 0)
                }
            } catch (e: FileNotFoundException) {
                if (BUILD_FLAVOR != "publish_release") {
                    WeMeetLog.d(
                        TAG,
                        "mImageCache loaded=$e"
                    )
                }
                e.printStackTrace()
            } catch (e: Exception) {
                if (BUILD_FLAVOR != "publish_release") {
                    WeMeetLog.d(
                        TAG,
                        "mImageCache loaded=$e"
                    )
                }
                e.printStackTrace()
            }
        }

        /**
         * Inflates a new item view on each call. Positions 0 and 1 are text tiles with the none
         * icon. The last item, when its type is 8, is the add tile. Every other tile loads a
         * thumbnail from its path.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val view: View = LayoutInflater.from(
                activity
            ).inflate(
                R.layout.dialog_wemeet_select_virtual_background_item,
                null
            )

            val imageView = view.findViewById<View>(R.id.itemImage) as ImageView
            val itemText = view.findViewById<View>(R.id.itemImageTxt) as TextView
            val itemSelector = view.findViewById<View>(R.id.itemSelector) as View
            val itemNewHint = view.findViewById<View>(R.id.itemNewHint) as ImageView

            // The label starts hidden, and only the first two tiles show it.
            itemText.visibility = View.GONE
            if (0 == position || 1 == position) {
                imageView.setImageResource(R.drawable.icon_bg_none)
                itemText.text = items[position].text
                itemText.visibility = View.VISIBLE
            } else if (position == items.size - 1 && 8 == items[position].type) {
                imageView.setImageResource(R.drawable.icon_add_normal)
            } else {
                loadThumbnail(imageView, items[position].path)
            }
            view.isEnabled = if (15 == position) false else true

            // A selected tile gets the highlight background. It also shows the activity's delete
            // button for types 4 and 5 and hides it otherwise, so the last selected tile bound
            // decides that button.
            if (items[position].selected) {
                itemSelector.setBackgroundResource(R.drawable.selected_bkg)
                if (4 == items[position].type || 5 == items[position].type) {
                    UserSelectPannelDel.visibility = View.VISIBLE
                } else {
                    UserSelectPannelDel.visibility = View.INVISIBLE
                }
            } else {
                itemSelector.setBackgroundResource(0)
            }
            if (items[position].new) {
                itemNewHint.visibility = View.VISIBLE
            } else {
                itemNewHint.visibility = View.GONE
            }

            // The root view and the label both send clicks to onItemClick with this position.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemClick(position, imageView)
                }
            })

            itemText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onItemClick(position, imageView)
                }
            })

            return view
        }
    }

    /**
     * ActivityHelper is notified before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Done closes the page. Delete first flushes stale releases, then sends the selected item's
     * fields through sendSettingsAction, and then selects index 0.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.UserSelectPannelDone -> {
                finish()
            }
            R.id.UserSelectPannelDel -> {
                releaseAll()
                activityUserFaceBeauty.sendSettingsAction(
                    Variant.ofMap(
                        "is_video" to itemList[selectedIndex].image,
                        "is_selected" to itemList[selectedIndex].selected,
                        "type" to itemList[selectedIndex].type,
                        "text" to itemList[selectedIndex].text,
                        "path" to itemList[selectedIndex].path,
                        "index" to selectedIndex
                    )
                )
                selectedIndex = 0
            }
            else -> {
            }
        }
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        StatusBarUtil.setStatusBarStyle(this, false)
    }

    /**
     * On return from the image picker the pending-release pass is skipped once and the flag is
     * cleared.
     */
    override fun onResume() {
        super.onResume()
        if (BUILD_FLAVOR != "publish_release") {
            WeMeetLog.d(TAG, "debug=${Debug.isDebuggerConnected()}")
        }
        if (pickingImage) {
            pickingImage = false
            return
        }
        releaseAllPending()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.onActivityDestroy(this)
    }

    /**
     * Leaving the page releases indices tracked longer than PENDING_RELEASE_TIME and sends every
     * queued index, even a batch smaller than five.
     */
    override fun onPause() {
        super.onPause()
        releaseAll()
    }

    /**
     * Setup happens once. gridView stays null until the first focus gain, when the grid is found,
     * sized, given its adapter, scrolled and its buttons wired. Later focus changes skip this
     * block.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && hasFocus && gridView == null) {
            gridView = findViewById(R.id.grid)
            updateGridLayout()
            setupAdapter()
            scrollToSelected()
            UserSelectPannelDel.setOnClickListener(this)
            UserSelectPannelDone.setOnClickListener(this)
            gl_user_vbg_setting_video_view.videoView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        }
    }

    /**
     * Request code 1024 matches the picker launched in onItemClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        WeMeetLog.i(
            TAG,
            "isScopedStorageMode:${StorageModeUtil.isScopedStorageRequired()} isScopedStorageMode:${StorageModeUtil.isScopedStorageMode()}"
        )
        if (requestCode == 1024) {
            try {
                // With null data, the non-null assertion below throws and the catch only logs it,
                // so no preview is sent.
                val selectedImageUri: Uri? = if (null != data) data.data else null
                val cursor = activity.contentResolver.query(
                    selectedImageUri!!,
                    null,
                    null,
                    null,
                    null
                )
                WeMeetLog.i(
                    TAG,
                    "virtual background choose selectedImageUri = " + selectedImageUri.path
                )

                // If the content query returns no cursor, the URI path is used as the file path.
                // Otherwise the MediaStore data column of the first row is used.
                var selectedImagePath: String = if (null == cursor) {
                    selectedImageUri.path!!
                } else {
                    cursor.use {
                        cursor.moveToFirst()
                        val idx = cursor.getColumnIndex(dataColumnName)
                        cursor.getString(idx)
                    }
                }

                WeMeetLog.i(
                    TAG,
                    "virtual background choose img successfully!! exception = $selectedImagePath"
                )

                // The picked image is previewed as type 4, with index set to itemList.size, the
                // position just past the current items.
                activityUserFaceBeauty.sendPreviewAction(
                    Variant.ofMap(
                        "is_video" to false,
                        "is_selected" to true,
                        "type" to 4,
                        "text" to "",
                        "path" to selectedImagePath,
                        "index" to itemList.size
                    )
                )
            } catch (e: Exception) {
                WeMeetLog.e(TAG, "virtual background choose img failed!! exception = $e")
            }
        }
    }

    /**
     * Replaces the list and recomputes the layout, which may reset scroll tracking. The adapter is
     * notified only if setupAdapter has already run.
     */
    fun setItems(dataList: ArrayList<BackgroundItem>) {
        itemList.clear()
        itemList.addAll(dataList)
        updateGridLayout()
        adapter?.notifyDataSetChanged()
    }


    /**
     * Scrolls by 74dp per index. For example, density 2 and index 3 give 148 * 3 = 444 px.
     * isAutoSmooth makes the next visible-range update rebuild its tracking from scratch.
     */
    fun scrollToSelected() {
        val density: Float = activity.resources.displayMetrics.density
        var itemHeight = (74 * density).toInt()
        scroll_grid.isAutoSmooth = true
        scroll_grid.smoothScrollTo(itemHeight * selectedIndex, 0)
    }

    /**
     * A type 8 tile asks for storage permission, then opens the gallery with request code 1024 and
     * marks pickingImage. Any other tile toggles the delete button by whether the index is above 4
     * and sends its fields through setBkg.
     */
    fun onItemClick(index: Int, imageView: ImageView) {
        selectedIndex = index
        if (8 == itemList[index].type) {
            activity.requestPermission(
                Manifest.permission_group.STORAGE,
                getString(
                    R.string.permission_storage_rationale,
                    AppInfoUtil.getAppName(activity)
                ),
                getString(R.string.permission_storage_settings),
                object : BaseActivity.PermissionCallback {
                    override fun onPermissionGranted(permission: String) {
                        var intent = Intent(Intent.ACTION_PICK, null)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, 1024)
                        pickingImage = true
                    }
                }
            )
        } else {
            if (selectedIndex > 4)
                UserSelectPannelDel.visibility = View.VISIBLE
            else
                UserSelectPannelDel.visibility = View.INVISIBLE
            activityUserFaceBeauty.setBkg(
                Variant.ofMap(
                    "is_video" to itemList[index].image,
                    "is_selected" to itemList[index].selected,
                    "type" to itemList[index].type,
                    "text" to itemList[index].text,
                    "path" to itemList[index].path,
                    "index" to index
                )
            )
        }
    }

    /**
     * Lays the grid out as one row with a column per item: 70dp columns, 5px spacing and 74dp per
     * item of total width. For example, density 3 and 10 items give itemWidth 222 and contentWidth
     * 2220. If the selection is 0 or the strip fits the screen, tracking is reset as if scrolled
     * to 0.
     */
    private fun updateGridLayout() {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        val density = displayMetrics.density
        itemWidth = (74 * density).toInt()
        contentWidth = itemList.size * itemWidth
        itemCount = itemList.size
        val columnWidth = (70 * density).toInt()
        val params = LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        gridView?.layoutParams = params
        gridView?.columnWidth = columnWidth
        gridView?.horizontalSpacing = 5
        gridView?.stretchMode = GridView.NO_STRETCH
        gridView?.numColumns = itemList.size
        if (selectedIndex == 0 || contentWidth <= screenWidth) {
            scroll_grid.isAutoSmooth = true
            lastScrollPosition = -1
            onScrolled(0)
        }
    }

    /**
     * The MediaStore column that holds an image's file path, read in onActivityResult.
     */
    val dataColumnName: String
        get() = MediaStore.Images.Media.DATA

    private fun setupAdapter() {
        adapter = ThumbnailAdapter(activity, itemList)
        gridView?.adapter = adapter
        scroll_grid.setOnScrollChangeListener(this)
    }

    /**
     * Turns a scroll offset into the range of tiles more than half visible. For example, itemWidth
     * 200, screenWidth 1080, contentWidth 2000 and position 250 give first 1, since the remainder
     * 50 is under half. The right edge is 1330, whose remainder 130 is over half, so last is 6.
     */
    override fun onScrolled(position: Int) {
        if (position == lastScrollPosition) {
            return
        }

        lastScrollPosition = position

        if (itemWidth == 0) {
            return
        }

        // This local is separate from the field of the same name, which updateVisibleRange
        // updates.
        var firstVisible = position / itemWidth
        if (lastScrollPosition % itemWidth >= itemWidth / 2) {
            firstVisible++
        }
        val lastPosition = position + screenWidth
        var lastVisible = when {
            lastPosition < contentWidth -> {
                if (lastPosition % itemWidth <= itemWidth / 2) {
                    lastPosition / itemWidth - 1
                } else {
                    lastPosition / itemWidth
                }
            }
            else -> itemCount - 1
        }
        // A first index at or past the last item becomes 0, and a negative last index becomes 0.
        updateVisibleRange(
            when {
                firstVisible >= itemCount - 1 -> 0
                else -> firstVisible
            },
            when {
                lastVisible < 0 -> 0
                else -> lastVisible
            }
        )
    }

    /**
     * pendingTimes maps each marked index to the time it was marked. pendingIndices holds marked
     * indices until releaseIfStale drops them with its flag set.
     */
    private var pendingTimes = HashMap<Int, Long>()
    private var pendingIndices = HashSet<Int>()

    /**
     * After a programmatic scroll the tracking is rebuilt: marks outside the new range are
     * released if stale, and then every index in the range is marked fresh. Otherwise only the
     * single boundary index at each moved edge is marked or released. A jump of several tiles in
     * one callback therefore changes only the edge indices.
     */
    private fun updateVisibleRange(firstIdx: Int, lastIdx: Int) {
        if (scroll_grid.isAutoSmooth) {
            scroll_grid.isAutoSmooth = false
            for (key in pendingTimes.keys.toList()) {
                if (key < firstIdx || key > lastIdx) {
                    releaseIfStale(key, true)
                }
            }
            pendingTimes.clear()
            pendingIndices.clear()
            if (firstIdx <= lastIdx) {
                for (i in firstIdx..lastIdx) {
                    markPending(i)
                }
            }
        }
        if (lastVisible == -1) {
            releaseAllPending()
            firstVisible = firstIdx
            lastVisible = lastIdx
            return
        }

        if (firstIdx != firstVisible) {
            if (firstIdx < firstVisible) {
                markPending(firstIdx)
            } else if (firstIdx > firstVisible) {
                releaseIfStale(firstIdx - 1, true)
            }
            firstVisible = firstIdx
        }
        if (lastIdx != lastVisible) {
            if (lastIdx < lastVisible) {
                releaseIfStale(lastIdx + 1, true)
            } else if (lastIdx > lastVisible) {
                markPending(lastIdx)
            }
            lastVisible = lastIdx
        }
    }

    /**
     * Queues every index still in pendingIndices whatever its age, then clears the timestamps but
     * leaves pendingIndices intact.
     */
    private fun releaseAllPending() {
        for (i in pendingIndices) {
            queueRelease(i)
        }
        pendingTimes.clear()
    }

    /**
     * Out-of-range indices are ignored. Marking an index again refreshes its timestamp.
     */
    private fun markPending(idx: Int) {
        if (idx < 0 || idx > itemCount - 1) return
        pendingTimes[idx] = System.currentTimeMillis()
        pendingIndices.add(idx)
    }

    /**
     * Queues an index only if it was marked more than PENDING_RELEASE_TIME ago, and younger marks
     * keep their timestamp. With the flag set, the index leaves pendingIndices whatever its age.
     */
    private fun releaseIfStale(idx: Int, releaseExternalPendingIndices: Boolean) {
        if (idx < 0 || idx > itemCount - 1) return
        pendingTimes[idx]?.let {
            if (System.currentTimeMillis() - it > PENDING_RELEASE_TIME) {
                queueRelease(idx)
                pendingTimes.remove(idx)
            }
        }
        if (releaseExternalPendingIndices) {
            pendingIndices.remove(idx)
        }
    }

    /**
     * Passes false so that released indices stay in pendingIndices for a later releaseAllPending,
     * and then flushes even a partial batch.
     */
    private fun releaseAll() {
        for (key in pendingTimes.keys.toList()) {
            releaseIfStale(key, false)
        }
        flushReleases()
    }

    /**
     * A batch goes out as soon as five indices are queued, for example on the fifth call with no
     * flush between.
     */
    private fun queueRelease(idx: Int) {
        pendingReleases.add(idx)
        if (pendingReleases.size >= 5) {
            flushReleases()
        }
    }

    /**
     * Copies the queued indices into a Variant list, sends it through sendBackgroundList and
     * clears the queue. An empty queue sends nothing.
     */
    private fun flushReleases() {
        if (pendingReleases.isEmpty()) return
        Variant.newList().apply {
            for (i in pendingReleases) add(i)
        }.let {
            activityUserFaceBeauty.sendBackgroundList(it)
            pendingReleases.clear()
        }
    }

    companion object {
        private const val TAG = "Log"

        // Build flavor; debug logging only runs outside publish_release
        private const val BUILD_FLAVOR = "publish_release"

        /**
         * In milliseconds, compared against differences of System.currentTimeMillis.
         */
        private const val PENDING_RELEASE_TIME: Int = 1000
    }
}
