/*
 * Holds the app-wide theme state for the UI kit and talks to a theme service obtained from the
 * module runtime. init subscribes once to the service's theme-switch event. On a successful
 * switch, work moves to the main thread, which re-reads the theme list and current theme, resets
 * registered loaders and tells every registered view. The other methods forward component, image
 * and color-token queries to the same service; while no service is set, they return their new
 * result objects unfilled.
 */
package uikit

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import image.ImageLoader
import loader.CacheResettable

object UiKitManager {
    @get:JvmName("application")
    lateinit var application: Application;
    @get:JvmName("imageLoader")
    lateinit var imageLoader: ImageLoader;
    /**
     * Set only by init; while it is null, every service call below is skipped.
     */
    private var service: Service? = null;
    private val viewList = ArrayList<ThemeAware>();
    private val loaderList = ArrayList<CacheResettable>();
    private val themeList = ArrayList<Theme>();

    /**
     * Starts as Theme("default", "default"). Because the setter is private, it changes only in
     * queryCurrentTheme, so it keeps this value until the first successful switch event.
     */
    @get:JvmName("currentTheme")
    var currentTheme = Theme("default", "default")
        private set
    private val mainHandler = Handler(Looper.getMainLooper());

    fun init(application: Application, imageLoader: ImageLoader) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "call uikit init", null, "UiKitManager.kt", "init", 38);
        this.application = application;
        this.imageLoader = imageLoader;

        // application and imageLoader are overwritten on every call, but the subscription is made
        // only once.
        if (this.service != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "uikit already init", null, "UiKitManager.kt", "init", 42);
            return;
        }

        this.service = ModuleRuntime.app.getService(18);
        this.service?.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                val success = params.getBoolean("result");
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[app_theme], OnEventCallback, success = $success", null,
                    "UiKitManager.kt", "onEvent", 52
                );
                // Posting runs the theme refresh and view callbacks on the main looper, whatever
                // thread delivered the event.
                mainHandler.post {
                    if (success) {
                        queryCurrentTheme();
                        // Order matters: currentTheme must be refreshed first, because the default
                        // onThemeChanged ends by copying currentTheme into the view.
                        notifyListeners();
                    } else {
                        LoggerHolder.log(
                            1, LogTag.DEFAULT.name, "switch theme failed!", null,
                            "UiKitManager.kt", "onEvent\$lambda\$2", 58
                        )
                    }
                }
            }

        });
    }

    /**
     * 仅设置 application 和 imageLoader，不订阅主题服务
     */
    fun initWith(app: Application, loader: ImageLoader) {
        application = app
        imageLoader = loader
    }

    fun requestComponentImage(
        component: String,
        imageId: String = "",
        componentType: Int = 0
    ): Variant.Map {
        val param = Variant.newMap();
        val result = Variant.newMap();

        param["component_id"] = component;
        // Optional keys are left out rather than sent empty: an empty imageId and a componentType
        // of 0 both mean "not given".
        if (!TextUtils.isEmpty(imageId)) {
            param["image_id"] = imageId;
        }
        if (componentType != 0) {
            param["component_type"] = componentType;
        }

        service?.call(4, param, result);

        return result;
    }

    fun queryColorToken(style: String): String {
        val result = Variant.ofString("").variant;
        service?.call(3, Variant.ofString(style).variant, result);
        return result.asString();
    }

    fun getApplication(): Application = application

    fun getImageLoader(): ImageLoader = imageLoader

    fun getCurrentTheme(): Theme = currentTheme

    fun getTheme(): Theme = currentTheme

    /**
     * The theme's style values of one component (for example "switch_mobile1"), as the ui kit
     * loaders convert them. Before init subscribes the service, this returns an empty map.
     */
    fun getVariantMap(component: String): Variant.Map {
        val result = Variant.newMap()
        service?.call(1, Variant.ofString(component).variant, result.variant)
        return result
    }

    /**
     * These aliases all return getVariantMap(component) unchanged.
     */
    fun queryVariantMap(component: String): Variant.Map = getVariantMap(component)

    fun loadVariantMap(component: String): Variant.Map = getVariantMap(component)

    fun queryData(component: String): Variant.Map = getVariantMap(component)

    fun getUiData(component: String): Variant.Map = getVariantMap(component)

    fun getComponentMap(component: String): Variant.Map = getVariantMap(component)

    fun addLoader(loader: CacheResettable) {
        this.loaderList.add(loader);
    }

    fun addView(view: ThemeAware) {
        viewList.add(view);
    }

    fun removeView(view: ThemeAware) {
        viewList.remove(view);
    }

    private fun notifyListeners() {
        // Loaders are reset before any view is notified.
        loaderList.forEach { ele ->
            ele.reset();
        }
        viewList.forEach { ele -> ele.onThemeChanged() };
    }

    /**
     * Example: a result with current "dark" and themes [{id "default"}, {id "dark"}] leaves two
     * themes in themeList and sets currentTheme to the "dark" entry. If no listed id matches
     * current, or the list is empty, themeList is still rebuilt but currentTheme keeps its
     * previous value.
     */
    private fun queryCurrentTheme() {
        //get result
        val result = Variant.newMap().variant;
        service?.call(2, Variant.NULLPTR, result);
        LoggerHolder.log(6, LogTag.DEFAULT.name, "query result:$result", null, "UiKitManager.kt", "queryCurrentTheme", 73);

        //deserialize result
        val data = result.asMap();
        val currentId = data.getString("current");
        themeList.clear();

        //loop parse theme list
        val themes = data["themes"].asList();
        LoggerHolder.log(6, LogTag.DEFAULT.name, "themes:$themes", null, "UiKitManager.kt", "queryCurrentTheme", 78);

        if (themes.isNotEmpty()) {
            themes.forEach { ele ->
                val map = ele.asMap();
                LoggerHolder.log(6, LogTag.DEFAULT.name, "map:$map", null, "UiKitManager.kt", "queryCurrentTheme", 82);
                val theme = Theme(map.getString("id"), map.getString("name"));
                if (currentId == theme.id) {
                    currentTheme = theme;
                }

                themeList.add(theme);
            }
        }
    }
}
