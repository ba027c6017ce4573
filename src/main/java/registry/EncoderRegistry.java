/*
 * Maps data classes to SourceEncoder instances, checked in registration order. getEncoder returns
 * the first entry whose registered class is the queried class or one of its supertypes, or null
 * when none matches.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import load.SourceEncoder;

public class EncoderRegistry {
    private final List<EncoderEntry> entries = new ArrayList<>();

    public synchronized void register(Class classToEncode, SourceEncoder encoder) {
        this.entries.add(new EncoderEntry(classToEncode, encoder));
    }

    public synchronized SourceEncoder getEncoder(Class classToEncode) {
        for (EncoderEntry entry : this.entries) {
            if (entry.handles(classToEncode))
                return entry.encoder;
        }
        return null;
    }

    private static final class EncoderEntry {
        final SourceEncoder encoder;

        private final Class dataClass;

        EncoderEntry(Class dataClass, SourceEncoder encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        /**
         * True when the registered class is the same as, or a supertype of, the queried class.
         */
        boolean handles(Class dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
