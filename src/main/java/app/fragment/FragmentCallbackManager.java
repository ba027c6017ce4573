/*
 * Fans fragment lifecycle tracking out to several adapters and keeps them hooked to each activity
 * being created. Adding the first listener starts the manager: it collects the adapters, then
 * registers an activity callback. That callback's onCreate registers each adapter that supports
 * the activity, and its onDestroy unregisters it. Each listener is also handed to every adapter,
 * and the adapters do the actual event dispatch. Removing the last listener stops the manager,
 * dropping the callback and the adapters; a later addListener starts it again.
 */
package app.fragment;

import android.app.Activity;

import com.tencent.bugly.common.utils.AndroidVersion;
import com.tencent.rmonitor.common.logger.Logger;

import lifecycle.ActivityCallbacks;
import lifecycle.ActivityLifecycleHooks;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/***
 * Forwards fragment lifecycle events from all available adapters to the registered listeners.
 */
public class FragmentCallbackManager {
    private ActivityAdapter activityCallbacks = new ActivityAdapter();

    /**
     * Only start fills this set and only stop empties it. addListener and the activity callbacks
     * read whatever it holds at that moment.
     */
    @SuppressWarnings("unchecked")
    private CopyOnWriteArraySet<FragmentAdapter> adapters = new CopyOnWriteArraySet();

    private final CopyOnWriteArraySet<FragmentListener> listeners = new CopyOnWriteArraySet<>();

    public static FragmentCallbackManager getInstance() {
        return ManagerHolder.instance;
    }

    abstract static class ManagerHolder {
        final static FragmentCallbackManager instance = new FragmentCallbackManager();
    }

    private final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Adapters are added in the order O (only on Android O and later), AndroidX, then V4. Each one
     * is attempted in its own try, so a Throwable from one is logged and the rest are still added.
     */
    public void start() {
        if (started.get()) {
            return;
        }


        started.compareAndSet(false, true);


        try {
            if (AndroidVersion.isOverO()) {
                adapters.add(AndroidOFragmentAdapter.getInstance());
            }
        } catch (Throwable t) {
            Logger.g.w("FragmentCallbackManager", "AndroidOFragmentLifecycleAdapter start failed");
        }


        try {
            adapters.add(AndroidXFragmentAdapter.getInstance());
        } catch (Throwable t) {
            Logger.g.w("FragmentCallbackManager", "AndroidXFragmentLifecycleAdapter start failed");
        }


        try {
            adapters.add(AndroidV4FragmentAdapter.getInstance());
        } catch (Throwable t) {
            Logger.g.w("FragmentCallbackManager", "AndroidV4FragmentLifecycleAdapter start failed");
        }


        // The callback is registered after the adapters are added, so the first onCreate it
        // handles already iterates a filled set.
        ActivityLifecycleHooks.registerCallback(activityCallbacks);


        Logger.g.i("FragmentCallbackManager", "start success");

    }


    private void stop() {
        if (!started.get()) {
            return;
        }

        started.compareAndSet(true, false);
        // The activity callback is unhooked first, so no further onCreate registers an adapter
        // while the set is being emptied.
        ActivityLifecycleHooks.unregisterCallback(activityCallbacks);


        try {
            adapters.remove(AndroidOFragmentAdapter.getInstance());
        } catch (Throwable t) {
            Logger.g.w("FragmentCallbackManager",
                    "AndroidOFragmentLifecycleAdapter stop failed");
        }

        try {
            adapters.remove(AndroidXFragmentAdapter.getInstance());
        } catch (Throwable t) {
            Logger.g.w("FragmentCallbackManager",
                    "AndroidXFragmentLifecycleAdapter stop failed");
        }

        try {
            adapters.remove(AndroidV4FragmentAdapter.getInstance());
        } catch (Throwable t) {
            Logger.g.w("FragmentCallbackManager",
                    "AndroidV4FragmentLifecycleAdapter stop failed");
        }

        Logger.g.i("FragmentCallbackManager", "stop success");

    }

    public void addListener(FragmentListener fragmentListener) {
        if (fragmentListener != null) {
            listeners.add(fragmentListener);

            if (!started.get()) {
                // Starting here, before the loop, fills the adapters set so the new listener
                // reaches every adapter.
                start();
            }

            for (FragmentAdapter adapter : adapters) {
                adapter.addListener(fragmentListener);
            }
        }
    }

    public void removeListener(FragmentListener fragmentListener) {
        // Calls made before start or after stop do nothing, including for listeners that were
        // never added.
        if (fragmentListener != null && started.get()) {
            listeners.remove(fragmentListener);

            for (FragmentAdapter adapter : adapters) {
                adapter.removeListener(fragmentListener);
            }

            // This is the only place stop is called, once the last listener is gone.
            if (listeners.size() == 0) {
                stop();
            }
        }
    }

    private FragmentCallbackManager() {
    }

    static class ActivityAdapter extends ActivityCallbacks {

        @Override
        public void onCreate(Activity activity) {
            // The loop goes through the singleton because this static nested class has no
            // reference to an enclosing manager.
            for (FragmentAdapter fragmentAdapter : getInstance().adapters) {
                if (fragmentAdapter.isSupported(activity)) {
                    fragmentAdapter.register(activity);
                }
            }

        }

        @Override
        public void onDestroy(Activity activity) {
            for (FragmentAdapter fragmentAdapter : getInstance().adapters) {
                if (fragmentAdapter.isSupported(activity)) {
                    fragmentAdapter.unregister(activity);
                }
            }
        }

    }


}
