/*
 * Builds a SplitInstallManager backed by a new SplitInstallService for the given context.
 */
package splitinstall;

import android.content.Context;

public abstract class SplitInstallManagerFactory {
    public static SplitInstallManager create(Context context) {
        return new SplitInstallManagerImpl(new SplitInstallService(context), context);
    }
}
