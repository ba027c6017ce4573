/*
 * Relays fragment lifecycle events from a FragmentActivity's fragment manager to a set of
 * FragmentListener objects. One shared instance is registered as the lifecycle callbacks of each
 * activity passed to register, and every callback it receives is forwarded to each listener added
 * through addListener. Registrations and listeners are kept apart, so an activity's events reach
 * whichever listeners are in the set when each event fires.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.bugly.common.util.ClassUtil;

import java.util.concurrent.CopyOnWriteArraySet;

public class AndroidV4FragmentAdapter extends FragmentManager.FragmentLifecycleCallbacks
        implements FragmentAdapter {
    /**
     * A copy-on-write set keeps one entry when the same listener is added twice. The dispatch
     * loops iterate a snapshot, so a listener added or removed during a callback does not disturb
     * the loop in progress.
     */
    private final CopyOnWriteArraySet<FragmentListener> listeners = new CopyOnWriteArraySet<>();

    public static AndroidV4FragmentAdapter getInstance() {
        return V4AdapterHolder.instance;
    }

    @Override
    public boolean isSupported(Activity activity) {
        // The check goes through ClassUtil against the class name given in this string, rather
        // than using instanceof.
        return ClassUtil.objectIsInstanceClass(activity, "android.support.v4.app.FragmentActivity");
    }

    @Override
    public void register(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Passing true makes the callbacks fire for fragments nested in child fragment
            // managers as well as for top-level fragments.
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
        listeners.remove(fragmentListener);
    }

    @Override
    public void unregister(Activity activity) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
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
    public void onFragmentViewDestroyed(FragmentManager fragmentManager,
            Fragment fragment) {
        super.onFragmentViewDestroyed(fragmentManager, fragment);
        // Listeners receive the fragment's view, not the fragment. When getView returns null, no
        // listener is notified.
        View view = fragment.getView();
        if (view != null) {
            for (FragmentListener fragmentListener : listeners) {
                fragmentListener.onViewDestroyed(view);
            }
        }
    }

    private AndroidV4FragmentAdapter() {
    }

    abstract static class V4AdapterHolder {

        /**
         * The holder is initialized on the first getInstance call, so the instance is built then
         * and only once.
         */
        static final AndroidV4FragmentAdapter instance = new AndroidV4FragmentAdapter();

    }
}
