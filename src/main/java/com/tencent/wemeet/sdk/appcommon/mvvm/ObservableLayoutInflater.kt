/*
 * Wraps a platform LayoutInflater so every inflation is still done by that base inflater, while
 * registered listeners hear about each single view created and each whole tree inflated. Each
 * inflate overload runs through onViewInflation, which keeps a stack of root parents so per-view
 * callbacks can name the current root. The creatingView flag marks work done inside view
 * construction, so nested inflation does not push a root. Factories on the base inflater are
 * wrapped or merged and written through reflection; any view taking 10 ms or more is logged and
 * reported to Statistics. wrapContext hands out an instance as a context's inflater service.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.RequiresApi
import com.tencent.wemeet.ktextensions.viewTreeChildren
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import org.xmlpull.v1.XmlPullParser

class ObservableLayoutInflater : LayoutInflater {
    /**
     * The inflater that really parses layouts and builds views; the public constructor strips any
     * wrapping layers via getBaseInflater, so calls are not routed through another wrapper.
     */
    private val baseInflater: LayoutInflater

    /**
     * Copy-on-write list, so a listener may add or remove listeners from inside a callback without
     * disturbing the loop.
     */
    private val listeners = CopyOnWriteArrayList<InflateListener>()

    /**
     * True while a view is being constructed; inflate calls started then are treated as nested and
     * leave the root stack alone.
     */
    private var creatingView = false

    /**
     * One entry per outer inflate call in progress; entries may be null because inflate accepts a
     * null root.
     */
    private var inflationRootViews = Stack<ViewGroup?>()

    /**
     * Factories already on the base inflater are expected to be ObservableFactory instances from
     * this class; each is cloned so its callbacks report to this instance. Writing the field by
     * reflection is needed because the platform setter throws once a factory is set.
     */
    constructor(systemInflater: LayoutInflater, context: Context?) : super(context) {
        baseInflater = getBaseInflater(systemInflater)
        if (baseInflater.factory != null) {
            forceSetFactory(
                baseInflater,
                (baseInflater.factory as ObservableFactory<*>).clone(this) as Factory,
            )
        }
        if (baseInflater.factory2 != null) {
            forceSetFactory2(
                baseInflater,
                (baseInflater.factory2 as ObservableFactory<*>).clone(this) as Factory2,
            )
        }
    }

    /**
     * Used only by cloneInContext: super copies the original's factories and filter, and the
     * listeners are copied so the clone reports to the same observers.
     */
    private constructor(
        systemInflater: LayoutInflater,
        original: ObservableLayoutInflater,
        newContext: Context?,
    ) : super(original, newContext) {
        baseInflater = systemInflater
        // The lists are copied, not shared, so adding or removing a listener later affects only
        // one of the two inflaters.
        listeners.addAll(original.listeners)

        // The cloned system inflater carries the original's wrappers, which still point at the
        // original; cloning them rebinds their callbacks to this new instance.
        if (systemInflater.factory != null) {
            forceSetFactory(
                systemInflater,
                (systemInflater.factory as ObservableFactory<*>).clone(this) as Factory,
            )
        }
        if (systemInflater.factory2 != null) {
            forceSetFactory2(
                systemInflater,
                (systemInflater.factory2 as ObservableFactory<*>).clone(this) as Factory2,
            )
        }
    }

    /**
     * Registering the same listener twice throws IllegalStateException, so each event reaches a
     * listener at most once.
     */
    fun addListener(listener: InflateListener) {
        if (listeners.contains(listener)) {
            throw IllegalStateException("$listener already add")
        }
        listeners.add(listener)
    }

    /**
     * The base inflater is cloned first so the new wrapper inflates with newContext, while
     * inheriting this instance's listeners and factories.
     */
    override fun cloneInContext(newContext: Context?): LayoutInflater {
        val inflater = baseInflater.cloneInContext(newContext)
        return ObservableLayoutInflater(inflater, this, newContext)
    }

    /**
     * Builds a view with a caller-supplied lambda but gives the same timing, slow-view report and
     * onViewCreated callbacks as views made during inflation.
     */
    fun <V : View> createView(
        creator: () -> V,
    ): V {
        creatingView = true
        val startTime = SystemClock.elapsedRealtime()
        val view = creator.invoke()
        val cost = SystemClock.elapsedRealtime() - startTime
        // Only slow constructions are logged and reported; for example a view taking 12 ms is
        // reported with inflate_duration "12", one taking 9 ms is not.
        if (cost >= 10) {
            val className = view.javaClass.canonicalName
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "viewCreator end, view:${className},  cost time: ${cost}ms",
                null, "ObservableLayoutInflater.kt", "createView", 72
            )
            reportViewInflateDuration(cost, className)
        }
        creatingView = false

        // Listeners receive the root of the innermost outer inflate call, or null when none is
        // running.
        listeners.forEach { listener ->
            listener.onViewCreated(view, currentRootView)
        }

        return view
    }

    /**
     * Every inflate overload is routed through onViewInflation so the root is tracked and tree
     * listeners are told once the base inflater returns.
     */
    override fun inflate(parser: XmlPullParser?, root: ViewGroup?): View {
        return onViewInflation(root) {
            baseInflater.inflate(parser, root)
        }
    }

    @Throws(ClassNotFoundException::class)
    protected override fun onCreateView(name: String, attrs: AttributeSet?): View? {
        creatingView = true
        val startTime = SystemClock.elapsedRealtime()
        val view = onCreateViewInner(name, attrs)
        val cost = SystemClock.elapsedRealtime() - startTime
        if (cost >= 10) {
            val className = view?.javaClass?.canonicalName
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "viewCreator end, view:${className},  cost time: ${cost}ms",
                null, "ObservableLayoutInflater.kt", "onCreateView", 121
            )
            reportViewInflateDuration(cost, className)
        }
        creatingView = false

        // A null result skips the listeners, so onViewCreated always gets a real view.
        view ?: return null
        listeners.forEach { listener ->
            listener.onViewCreated(view, currentRootView)
        }

        return view
    }

    fun removeListener(listener: InflateListener) {
        listeners.remove(listener)
    }

    /**
     * If the base inflater has no factory, the new one is wrapped so fully qualified tags are
     * observed. Otherwise the old factory is cleared by reflection, since the platform setter
     * would throw, and a FactoryMerger asks the new factory first and the old ones second.
     */
    override fun setFactory(factory: Factory) {
        if (baseInflater.factory == null) {
            baseInflater.factory = FactoryWrapper(this, factory)
        } else {
            val baseFactory = baseInflater.factory

            // Reset the factory since it has been set.
            forceSetFactory(baseInflater, null)

            // Read after only mFactory has been cleared, so the previous Factory2 is still present
            // and gets kept in the merger.
            val baseFactory2 = baseInflater.factory2

            // Use the factory wrapper instead.
            baseInflater.factory = FactoryMerger(this, factory, null, baseFactory, baseFactory2)
        }
        // Also stores the factory in this wrapper's own field, keeping its getters in step with
        // what the base inflater now uses.
        super.setFactory(factory)
    }

    /**
     * The platform setFactory2 fills both factory fields, so a null factory means neither was set.
     * In the other case only mFactory is cleared, so the setter does not throw, and the new
     * factory is passed as both its Factory and Factory2 form.
     */
    override fun setFactory2(factory: Factory2) {
        val baseFactory = baseInflater.factory
        if (baseFactory == null) {
            baseInflater.factory2 = FactoryWrapper2(this, factory)
        } else {
            // Reset the factory since it has been set.
            forceSetFactory(baseInflater, null)

            // Use the factory wrapper instead.
            baseInflater.factory2 = FactoryMerger(this, factory, factory, baseFactory, baseInflater.factory2)
        }
        super.setFactory2(factory)
    }

    /**
     * Passing the same filter again returns early. Otherwise it goes to the base inflater, because
     * that inflater does the parsing where the filter is checked.
     */
    override fun setFilter(filter: Filter?) {
        if (filter == getFilter()) {
            return
        }

        baseInflater.filter = filter
        super.setFilter(filter)
    }

    override fun inflate(resource: Int, root: ViewGroup?): View {
        return onViewInflation(root) {
            baseInflater.inflate(resource, root)
        }
    }

    override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return onViewInflation(root) {
            baseInflater.inflate(resource, root, attachToRoot)
        }
    }

    override fun inflate(parser: XmlPullParser?, root: ViewGroup?, attachToRoot: Boolean): View {
        return onViewInflation(root) {
            baseInflater.inflate(parser, root, attachToRoot)
        }
    }

    /**
     * Parent-aware variant the platform calls during inflation; super resolves the name, and this
     * adds timing, reporting and the per-view callback.
     */
    @Throws(ClassNotFoundException::class)
    protected override fun onCreateView(parent: View?, name: String, attrs: AttributeSet?): View? {
        creatingView = true
        val startTime = SystemClock.elapsedRealtime()
        val view = super.onCreateView(parent, name, attrs)
        val cost = SystemClock.elapsedRealtime() - startTime
        if (cost >= 10) {
            val className = view?.javaClass?.canonicalName
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "viewCreator end, view:${className},  cost time: ${cost}ms",
                null, "ObservableLayoutInflater.kt", "onCreateView", 126
            )
            reportViewInflateDuration(cost, className)
        }
        creatingView = false

        view ?: return null
        listeners.forEach { listener ->
            listener.onViewCreated(view, currentRootView)
        }

        return view
    }

    /**
     * Same pattern for the overload that also receives the view's context, which the platform
     * offers only from Android Q.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(ClassNotFoundException::class)
    override fun onCreateView(
        viewContext: Context, parent: View?, name: String, attrs: AttributeSet?,
    ): View? {
        creatingView = true
        val startTime = SystemClock.elapsedRealtime()
        val view = super.onCreateView(viewContext, parent, name, attrs)
        val cost = SystemClock.elapsedRealtime() - startTime
        if (cost >= 10) {
            val className = view?.javaClass?.canonicalName
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "viewCreator end, view:${className},  cost time: ${cost}ms",
                null, "ObservableLayoutInflater.kt", "onCreateView", 138
            )
            reportViewInflateDuration(cost, className)
        }
        creatingView = false

        view ?: return null
        listeners.forEach { listener ->
            listener.onViewCreated(view, currentRootView)
        }

        return view
    }

    /**
     * Top of the root stack without removing it; null both when no outer inflate is running and
     * when that call was given a null root.
     */
    private val currentRootView: ViewGroup?
        get() {
            return if (inflationRootViews.empty()) null else inflationRootViews.peek()
        }


    /**
     * Builds the named class through the base inflater; a null prefix means name must already be
     * fully qualified.
     */
    private fun createViewByBaseInflater(
        name: String, prefix: String?, attrs: AttributeSet?,
    ): View? {
        return baseInflater.createView(name, prefix, attrs)
    }


    /**
     * Runs a supplied creator with the same flag, timing, report and listener sequence as the
     * onCreateView overrides.
     */
    private fun dispatchViewCreation(viewCreator: () -> View?): View? {
        creatingView = true
        val startTime = SystemClock.elapsedRealtime()
        val view = viewCreator.invoke()
        val cost = SystemClock.elapsedRealtime() - startTime
        if (cost >= 10) {
            val className = view?.javaClass?.canonicalName
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "viewCreator end, view:${className},  cost time: ${cost}ms",
                null, "ObservableLayoutInflater.kt", "dispatchViewCreation", 178
            )
            reportViewInflateDuration(cost, className)
        }
        creatingView = false

        view ?: return null
        listeners.forEach { listener ->
            listener.onViewCreated(view, currentRootView)
        }

        return view
    }

    /**
     * Tries each framework package in turn, e.g. "TextView" first as "android.widget.TextView"; a
     * ClassNotFoundException just moves on to the next prefix. If none resolves, super handles the
     * bare name with its own default package.
     */
    @Throws(ClassNotFoundException::class)
    private fun onCreateViewInner(name: String, attrs: AttributeSet?): View? {
        for (prefix in sClassPrefixList) {
            try {
                val view = createViewByBaseInflater(name, prefix, attrs)
                if (view != null) return view
            } catch (e: ClassNotFoundException) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }

        return super.onCreateView(name, attrs)
    }

    /**
     * The flag is copied on entry because nested creation changes the field before this call
     * finishes, and the push and pop must agree.
     */
    private fun onViewInflation(root: ViewGroup?, action: () -> View): View {
        val creatingView = this@ObservableLayoutInflater.creatingView
        if (!creatingView) {
            inflationRootViews.push(root)
        }

        // The pop sits in finally so a failed inflation still leaves the stack balanced for the
        // next call.
        val view = try {
            action.invoke()
        } finally {
            if (!creatingView) {
                inflationRootViews.pop()
            }
        }

        // When the base inflater returns the root itself, as with attachToRoot true, root's first
        // child is reported as the tree instead. A nested result is used as returned.
        val rootView = (if (view === root && !creatingView) (view as ViewGroup).getChildAt(0) else view)!!
        // Every ViewStub found in the tree is pointed at this inflater, so inflating it later is
        // observed too.
        rootView.viewTreeChildren(ArrayList()).forEach { child ->
            if (child is ViewStub) {
                child.layoutInflater = this
            }
        }

        // Each listener gets the tree, the root passed in and whether this inflation was nested
        // inside view creation.
        listeners.forEach { listener ->
            listener.onViewTreeInflated(
                rootView, root, creatingView
            )
        }

        return view
    }

    /**
     * Callbacks for observers: onViewCreated for every view built, onViewTreeInflated once per
     * inflate call.
     */
    interface InflateListener {

        /**
         * [view] 为 inflate 出的根布局，当结果即为传入的 root 时取 root 的第一个子 View；[inflateOnViewCreating] 表示本次 inflate 是否发生在创建 View 的过程中
         */
        fun onViewTreeInflated(view: View, root: ViewGroup?, inflateOnViewCreating: Boolean)

        /**
         * Called for each non-null view, with the root of the innermost outer inflate call or
         * null.
         */
        fun onViewCreated(child: View, root: ViewGroup?)
    }

    /**
     * Sends one sticky statistics event; a null class name is sent as an empty view_name.
     */
    private fun reportViewInflateDuration(layoutInflaterTime: Long, clazzName: String?) {
        val reportMap: HashMap<String, String> = HashMap()
        reportMap["inflate_duration"] = layoutInflaterTime.toString()
        reportMap["view_name"] = clazzName ?: ""
        Statistics.statSticky("e#inflate_view_info", reportMap)
    }

    /**
     * Lets a factory wrapper be copied onto another ObservableLayoutInflater, used whenever an
     * inflater is created around an inflater that already has one.
     */
    private interface ObservableFactory<T> {
        var inflater: ObservableLayoutInflater

        fun clone(inflater: ObservableLayoutInflater): T
    }

    /**
     * Names without a dot go unchanged to the wrapped factory. Fully qualified names are built
     * through the base inflater with a null prefix, then timed and reported like other views.
     */
    private open class FactoryWrapper(
        inflater: ObservableLayoutInflater,
        val baseFactory: Factory,
    ) : Factory, ObservableFactory<FactoryWrapper> {
        override fun clone(inflater: ObservableLayoutInflater): FactoryWrapper {
            return FactoryWrapper(inflater, baseFactory)
        }

        override var inflater: ObservableLayoutInflater = inflater

        override fun onCreateView(
            name: String, context: Context, attrs: AttributeSet,
        ): View? {
            if (name.indexOf('.') < 0) return baseFactory.onCreateView(name, context, attrs)
            val owner = inflater
            // The flag is saved and restored, not cleared, so a view built here inside an outer
            // view construction leaves the outer state as it was.
            val wasCreatingView = owner.creatingView
            owner.creatingView = true
            val startTime = SystemClock.elapsedRealtime()
            val view = inflater.createViewByBaseInflater(name, null, attrs)
            val cost = SystemClock.elapsedRealtime() - startTime
            if (cost >= 10) {
                val className = view?.javaClass?.canonicalName
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "viewCreator end, view:${className},  cost time: ${cost}ms",
                    null, "ObservableLayoutInflater.kt", "onCreateView", 228
                )
                owner.reportViewInflateDuration(cost, className)
            }
            owner.creatingView = wasCreatingView

            view ?: return null
            owner.listeners.forEach { listener ->
                listener.onViewCreated(view, owner.currentRootView)
            }
            return view
        }
    }

    /**
     * Passes the same Factory2 up as its plain Factory, so both onCreateView forms reach one
     * wrapped object.
     */
    private class FactoryWrapper2(inflater: ObservableLayoutInflater, val baseFactory2: Factory2) :
        FactoryWrapper(inflater, baseFactory2), Factory2 {

        override fun clone(inflater: ObservableLayoutInflater): FactoryWrapper2 {
            return FactoryWrapper2(inflater, baseFactory2)
        }

        override fun onCreateView(
            name: String, context: Context, attrs: AttributeSet,
        ): View? {
            return super.onCreateView(name, context, attrs)
        }

        /**
         * Parent-aware form: unqualified names go to the wrapped Factory2 with the parent,
         * qualified ones follow the same observed path as the plain form.
         */
        override fun onCreateView(
            parent: View?, name: String, context: Context, attrs: AttributeSet,
        ): View? {
            if (name.indexOf('.') < 0) {
                return baseFactory2.onCreateView(parent, name, context, attrs)
            }
            val owner = inflater
            val wasCreatingView = owner.creatingView
            owner.creatingView = true
            val startTime = SystemClock.elapsedRealtime()
            val view = inflater.createViewByBaseInflater(name, null, attrs)
            val cost = SystemClock.elapsedRealtime() - startTime
            if (cost >= 10) {
                val className = view?.javaClass?.canonicalName
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "viewCreator end, view:${className},  cost time: ${cost}ms",
                    null, "ObservableLayoutInflater.kt", "onCreateView", 243
                )
                owner.reportViewInflateDuration(cost, className)
            }
            owner.creatingView = wasCreatingView

            view ?: return null
            owner.listeners.forEach { listener ->
                listener.onViewCreated(view, owner.currentRootView)
            }
            return view
        }
    }

    /**
     * mF1/mF12 are the newest factory and mF2/mF22 the ones already installed. For unqualified
     * names the newest is asked first and the old ones only if it returns null, each using its
     * Factory2 form when one was given.
     */
    private class FactoryMerger(
        inflater: ObservableLayoutInflater,
        private val mF1: Factory,
        private val mF12: Factory2?,
        private val mF2: Factory,
        private val mF22: Factory2?,
    ) : Factory2, ObservableFactory<FactoryMerger> {

        override var inflater: ObservableLayoutInflater = inflater

        override fun clone(inflater: ObservableLayoutInflater): FactoryMerger {
            return FactoryMerger(inflater, mF1, mF12, mF2, mF22)
        }

        override fun onCreateView(
            parent: View?, name: String, context: Context, attrs: AttributeSet,
        ): View? {
            if (name.indexOf('.') < 0) {
                val v =
                    if (mF12 != null) mF12.onCreateView(parent, name, context, attrs)
                    else mF1.onCreateView(name, context, attrs)
                if (v != null) return v
                return if (mF22 != null) mF22.onCreateView(parent, name, context, attrs)
                else mF2.onCreateView(name, context, attrs)
            }
            val owner = inflater
            val wasCreatingView = owner.creatingView
            owner.creatingView = true
            val startTime = SystemClock.elapsedRealtime()
            val view = inflater.createViewByBaseInflater(name, null, attrs)
            val cost = SystemClock.elapsedRealtime() - startTime
            if (cost >= 10) {
                val className = view?.javaClass?.canonicalName
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "viewCreator end, view:${className},  cost time: ${cost}ms",
                    null, "ObservableLayoutInflater.kt", "onCreateView", 275
                )
                owner.reportViewInflateDuration(cost, className)
            }
            owner.creatingView = wasCreatingView

            view ?: return null
            owner.listeners.forEach { listener ->
                listener.onViewCreated(view, owner.currentRootView)
            }
            return view
        }

        /**
         * The plain form asks only the Factory forms; qualified names are built through the base
         * inflater and observed as in the other overload.
         */
        override fun onCreateView(
            name: String, context: Context, attrs: AttributeSet,
        ): View? {
            if (name.indexOf('.') < 0) {
                val v = mF1.onCreateView(name, context, attrs)
                if (v != null) return v
                return mF2.onCreateView(name, context, attrs)
            }
            val owner = inflater
            val wasCreatingView = owner.creatingView
            owner.creatingView = true
            val startTime = SystemClock.elapsedRealtime()
            val view = inflater.createViewByBaseInflater(name, null, attrs)
            val cost = SystemClock.elapsedRealtime() - startTime
            if (cost >= 10) {
                val className = view?.javaClass?.canonicalName
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "viewCreator end, view:${className},  cost time: ${cost}ms",
                    null, "ObservableLayoutInflater.kt", "onCreateView", 267
                )
                owner.reportViewInflateDuration(cost, className)
            }
            owner.creatingView = wasCreatingView

            view ?: return null
            owner.listeners.forEach { listener ->
                listener.onViewCreated(view, owner.currentRootView)
            }
            return view
        }
    }

    companion object {
        /**
         * Packages tried, in this order, for unqualified tag names in onCreateViewInner.
         */
        private val sClassPrefixList = arrayOf("android.widget.", "android.webkit.", "android.app.")
        /**
         * LayoutInflater keeps its factories in private fields; the Field objects are looked up
         * and made accessible once, on first use.
         */
        private val fieldFactory by lazy {
            LayoutInflater::class.java.getDeclaredField("mFactory").apply {
                isAccessible = true
            }
        }
        private val fieldFactory2 by lazy {
            LayoutInflater::class.java.getDeclaredField("mFactory2").apply {
                isAccessible = true
            }
        }

        /**
         * Any reflection error is rethrown unchecked, so a failed write stops the caller instead
         * of leaving a half-set factory.
         */
        private fun forceSetFactory(target: LayoutInflater?, factory: Factory?) {
            try {
                fieldFactory[target] = factory
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        private fun forceSetFactory2(target: LayoutInflater, factory: Factory2?) {
            try {
                fieldFactory2[target] = factory
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

        }

        /**
         * Strips wrapper layers recursively: a wrapper around a wrapper around the system inflater
         * yields the system inflater.
         */
        internal fun getBaseInflater(inflater: LayoutInflater): LayoutInflater =
            if (inflater is ObservableLayoutInflater) getBaseInflater(inflater.baseInflater)
            else inflater

        /**
         * A wrapper context whose layout inflater service is an ObservableLayoutInflater; every
         * other service comes from the base context.
         */
        fun wrapContext(context: Context?): ContextWrapper = object : ContextWrapper(context) {

            // Built lazily on first lookup; the unwrapped system inflater is cloned into this
            // wrapper so inflated views get the wrapper as their context.
            private val layoutInflater: ObservableLayoutInflater by lazy {
                ObservableLayoutInflater(
                    (baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).let {
                        getBaseInflater(it).cloneInContext(this)
                    },
                    this,
                )
            }

            override fun getSystemService(name: String): Any? {
                if (Context.LAYOUT_INFLATER_SERVICE == name) {
                    return layoutInflater
                }
                return super.getSystemService(name)
            }
        }
    }
}
