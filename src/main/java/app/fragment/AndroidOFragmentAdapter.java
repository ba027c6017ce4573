/*
 * Bridges the framework android.app fragment lifecycle to FragmentListener objects. register hooks
 * this single shared callback into an activity's FragmentManager, and each lifecycle callback then
 * passes the event to every listener in a thread-safe set. Listeners are added and removed
 * separately from activity registration, so a listener hears events from every activity registered
 * at that moment.
 */
package app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import com.tencent.bugly.common.utils.AndroidVersion;

import java.util.concurrent.CopyOnWriteArraySet;

public class AndroidOFragmentAdapter extends FragmentManager.FragmentLifecycleCallbacks
        implements FragmentAdapter {
    /**
     * Copy-on-write set. A listener added twice is stored once, and the dispatch loops iterate a
     * snapshot, so adding or removing a listener inside a callback does not throw
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<FragmentListener> listeners = new CopyOnWriteArraySet<>();

    public static AndroidOFragmentAdapter getInstance() {
        return OAdapterHolder.instance;
    }

    @Override
    public boolean isSupported(Activity activity) {
        // Ignores the activity, since support depends only on the OS version. The framework
        // registerFragmentLifecycleCallbacks exists from API 26.
        return AndroidVersion.isOverO();
    }

    @Override
    public void register(Activity activity) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The true flag also delivers callbacks for child fragments nested under this
            // manager's fragments.
            fragmentManager.registerFragmentLifecycleCallbacks(this, true);
        }
    }

    @Override
    public void addListener(FragmentListener fragmentListener) {
        if (fragmentListener != null) {
            listeners.add(fragmentListener);
        }
    }

    @Override
    public void removeListener(FragmentListener fragmentListener) {
        // Removing a listener that was never added, or null, leaves the set unchanged.
        listeners.remove(fragmentListener);
    }

    @Override
    public void unregister(Activity activity) {
        if (activity != null) {
            activity.getFragmentManager().unregisterFragmentLifecycleCallbacks(this);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentDestroyed(fragmentManager, fragment);
        for (FragmentListener fragmentListener : listeners) {
            fragmentListener.onDestroyed(fragment);
        }
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment,
            Context context) {
        super.onFragmentPreAttached(fragmentManager, fragment, context);
        for (FragmentListener fragmentListener : listeners) {
            fragmentListener.onPreAttached(fragment);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentResumed(fragmentManager, fragment);
        for (FragmentListener fragmentListener : listeners) {
            fragmentListener.onResumed(fragment);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentViewDestroyed(fragmentManager, fragment);
        // Listeners get the fragment's View rather than the fragment, and when getView() returns
        // null no listener is told.
        View view = fragment.getView();
        if (view != null) {
            for (FragmentListener fragmentListener : listeners) {
                fragmentListener.onViewDestroyed(view);
            }
        }
    }

    private AndroidOFragmentAdapter() {
    }

    /**
     * Holder idiom: class initialization builds the instance once, lazily, on the first
     * getInstance() call. The holder is abstract so it is never instantiated.
     */
    abstract static class OAdapterHolder {
        static final AndroidOFragmentAdapter instance = new AndroidOFragmentAdapter();
    }
}
