/*
 * Configures Glide for the app. It sizes the memory cache and bitmap pool at 0.1 screens each, and
 * sends GlideUrl loads through the proxied OkHttp client when ProxyManager supplies one. It also
 * installs its own connectivity monitor factory, which registers one CONNECTIVITY_ACTION receiver
 * on the application context and passes each broadcast on to per-monitor receivers held in a
 * CopyOnWriteArraySet. A monitor joins that set in onStart and leaves it in onStop, and it reports
 * to its Glide listener only when its connected state flips.
 */
package com.tencent.wemeet.sdk.glide

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor

import java.io.InputStream
import java.util.concurrent.CopyOnWriteArraySet

import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitorFactory
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class WemeetAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(0.1F)
            .setBitmapPoolScreens(0.1F)
            .build()
        builder.setMemorySizeCalculator(calculator)
        builder.setConnectivityMonitorFactory(ConnectivityMonitorFactoryImpl)
        // The LRU cache takes its size from the same calculator, so it matches the 0.1-screen
        // budget set above.
        builder.setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // When the proxy is disabled, createClient returns null and Glide keeps its default
        // GlideUrl loader.
        ProxyManager.createClient()?.let {
            // Replaces the loader for GlideUrl models, so every such load goes through the proxied
            // OkHttp client.
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(it))
        }
    }

    private object ConnectivityMonitorFactoryImpl : ConnectivityMonitorFactory {

        /**
         * Guards the shared receiver so it is registered at most once; it stays false if
         * registration threw, so a later call retries.
         */
        private var registered = false

        /**
         * CopyOnWriteArraySet lets monitors add or remove receivers while a broadcast is being
         * forwarded, and it ignores a receiver that is added twice.
         */
        private val listeners = CopyOnWriteArraySet<BroadcastReceiver>()
        private val connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Forwards every broadcast, with its original context and intent, to each
                // monitor's receiver currently in the set.
                listeners.forEach { it.onReceive(context, intent) }
            }
        }

        override fun build(context: Context, listener: ConnectivityMonitor.ConnectivityListener): ConnectivityMonitor {
            // Each call gets its own monitor, which only joins the shared set once onStart runs.
            return ConnectivityMonitorImpl(context, listener)
        }

        private fun registerReceiver(context: Context) {
            if (!registered) {
                try {
                    ReceiverMonitor.registerReceiver(
                        context.applicationContext,
                        connectivityReceiver,
                        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    )
                    registered = true
                } catch (ignored: SecurityException) {
                    // Registration may be refused; it is tried again with the next listener.
                }
            }
        }

        fun addListener(context: Context, listener: BroadcastReceiver) {
            // Registration is tried before the listener is added, so after a failed registration
            // the listener still sits in the set but hears nothing until a later call registers
            // successfully.
            registerReceiver(context)
            listeners.add(listener)
        }

        fun removeListener(listener: BroadcastReceiver) {
            listeners.remove(listener)
        }

        private class ConnectivityMonitorImpl(
            private val context: Context,
            private val listener: ConnectivityMonitor.ConnectivityListener
        ) : ConnectivityMonitor {

            /**
             * Tracks whether this monitor's receiver is in the shared set; it is separate from the
             * factory's own registered flag.
             */
            private var registered = false
            private var connected = false

            private val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // For example, if wasConnected is true and the new state is false,
                    // onConnectivityChanged(false) fires; further broadcasts with the same state
                    // are dropped.
                    val wasConnected = connected
                    connected = isNetworkConnected(context)
                    if (wasConnected != connected){
                        listener.onConnectivityChanged(connected)
                    }
                }
            }

            override fun onStart() {
                if (registered) return
                // The state is seeded before subscribing, so the first broadcast reports only a
                // real change.
                connected = isNetworkConnected(context)
                addListener(context, receiver)
                registered = true
            }

            override fun onStop() {
                if (!registered) return
                removeListener(receiver)
                registered = false
            }

            /**
             * All cleanup happens in onStop; destroy has nothing extra to release.
             */
            override fun onDestroy() = Unit

            fun isNetworkConnected(context: Context): Boolean {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return false
                // From API 23 the active Network is looked up directly; older releases read the
                // active NetworkInfo through NetworkMonitor.getActiveNetInfo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // A null active network or null NetworkInfo yields false, not the fallback
                        // true.
                        return connectivityManager.activeNetwork?.run {
                            connectivityManager.getNetworkInfo(this)?.isConnected == true
                        } == true
                    } catch (e: RuntimeException) {
                        // Treated as connected when the state cannot be read.
                    }
                } else {
                    try {
                        return NetworkMonitor.getActiveNetInfo(connectivityManager)?.isConnected == true
                    } catch (e: RuntimeException) {
                        // ignore
                    }
                }
                // Reached only after a RuntimeException was caught in either branch.
                return true
            }
        }
    }
}
