// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): how selected keys are saved (kept for the key type only).
package androidx.recyclerview.selection;

public class StorageStrategy<K> {
    private final Class<K> type;

    private StorageStrategy(Class<K> type) { this.type = type; }

    public static StorageStrategy<Long> createLongStorage() { return new StorageStrategy<>(Long.class); }
    public static StorageStrategy<String> createStringStorage() { return new StorageStrategy<>(String.class); }
}
