/*
 * Contract for a fragment adapter: accept or reject an activity, hook or unhook its fragments, and
 * hold listeners.
 */
package app.fragment;

import android.app.Activity;

public interface FragmentAdapter {
    boolean isSupported(Activity activity);

    void register(Activity activity);

    void addListener(FragmentListener fragmentListener);

    void removeListener(FragmentListener fragmentListener);

    void unregister(Activity activity);

}
