/*
 * Fans one call out to a fixed array of handlers: prepare forwards to each handler in array order,
 * while execute skips handlers whose isEnabled is false and ignores the results of the rest.
 * execute does not call prepare itself.
 */
package webcore.handlers;

import androidx.annotation.NonNull;

import leakwatcher.ObjectLeakWatcher;
import navigation.NavigationHandler;
import navigation.ToolbarHandler;
import progress.ProgressHandler;

public class HandlerChain extends BaseHandler {
    private final Handler[] handlers;

    public HandlerChain(@NonNull ObjectLeakWatcher host) {
        // The default chain runs in this order: toolbar, navigation, progress, and all three share
        // the same host.
        this(host, new Handler[]{
                new ToolbarHandler(host),
                new NavigationHandler(host),
                new ProgressHandler(host)
        });
    }

    @Override
    public void prepare() {
        for (Handler handler : handlers) {
            handler.prepare();
        }
    }

    // Runs every enabled handler; the chain itself always reports success.
    @Override
    public boolean execute() {
        for (Handler handler : handlers) {
            if (handler.isEnabled()) handler.execute();
        }
        return true;
    }

    public HandlerChain(@NonNull ObjectLeakWatcher host, Handler[] handlers) {
        super(host);
        // The array is kept as passed, not copied, so later changes the caller makes to its
        // elements show up in the chain.
        this.handlers = handlers;
    }
}
