// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): ready-made selection rules.
package androidx.recyclerview.selection;

public final class SelectionPredicates {
    private SelectionPredicates() {}

    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override public boolean canSetStateForKey(K key, boolean nextState) { return true; }
            @Override public boolean canSetStateAtPosition(int position, boolean nextState) { return true; }
            @Override public boolean canSelectMultiple() { return false; }
        };
    }

    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override public boolean canSetStateForKey(K key, boolean nextState) { return true; }
            @Override public boolean canSetStateAtPosition(int position, boolean nextState) { return true; }
            @Override public boolean canSelectMultiple() { return true; }
        };
    }
}
