// Stand-in for the performance-monitor SDK (relocated package): its runtime context and monitor
// thread. No monitor runs: tasks posted to it are dropped.
package z6;

public final class VelleVelContext {
    public static final VelleVelContext INSTANCE = new VelleVelContext();

    private VelleVelContext() {
    }

    public void post(Runnable task) {
    }
}
