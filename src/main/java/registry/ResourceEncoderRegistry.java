/*
 * Maps resource classes to ResultEncoder instances; get returns the encoder of the first
 * registered entry whose class is the queried class or a supertype of it, or null when none
 * matches.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import load.ResultEncoder;

public class ResourceEncoderRegistry {
    private final List<ResourceEncoderEntry> entries = new ArrayList<>();

    public synchronized void register(Class<?> resourceClass, ResultEncoder encoder) {
        this.entries.add(new ResourceEncoderEntry(resourceClass, encoder));
    }

    /**
     * Registration order decides which encoder wins when several entries match.
     */
    public synchronized ResultEncoder get(Class<?> resourceClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry entry = this.entries.get(i);
            if (entry.handles(resourceClass))
                return entry.encoder;
        }
        return null;
    }

    private static final class ResourceEncoderEntry {
        final ResultEncoder encoder;

        private final Class<?> resourceClass;

        ResourceEncoderEntry(Class<?> resourceClass, ResultEncoder encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> resourceClass) {
            // True when the registered class equals or is a supertype of the queried class.
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
