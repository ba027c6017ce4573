// Stand-in for the performance-monitor SDK (relocated package): the sampler of the memory-use
// quantiles. Nothing is sampled or reported.
package g8;

public class MemoryQuantileSampler {
    private static final MemoryQuantileSampler INSTANCE = new MemoryQuantileSampler();

    public static MemoryQuantileSampler getInstance() {
        return INSTANCE;
    }

    public void start() {
    }
}
