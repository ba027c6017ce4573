// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): maps adapter positions to selection keys.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) { this.scope = scope; }

    public abstract K getKey(int position);
    public abstract int getPosition(K key);
}
