// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): keeps the selected keys of a RecyclerView, selects the item tapped, tells its
// observers and rebinds the items whose state changed.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectionTracker<K> {
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {}
        public void onSelectionChanged() {}
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);
        public abstract boolean canSetStateAtPosition(int position, boolean nextState);
        public abstract boolean canSelectMultiple();
    }

    public abstract void addObserver(SelectionObserver<K> observer);
    public abstract boolean hasSelection();
    public abstract boolean isSelected(K key);
    public abstract boolean select(K key);
    public abstract boolean deselect(K key);
    public abstract boolean clearSelection();

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * selectionId and storage are ignored and this tracker has no way to save or restore its
         * state, so the selection is lost with the view; the library keys its saved selection by
         * that id.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> value) {
            predicate = value;
            return this;
        }

        public SelectionTracker<K> build() {
            final DefaultTracker<K> tracker = new DefaultTracker<>(recyclerView, keyProvider, predicate);
            final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            // Here any single tap on an item that has a key selects it, even when
                            // nothing is selected yet, and tapping an item that is already
                            // selected does nothing because select returns false. In the library,
                            // a long press starts a selection, and once a selection exists a tap
                            // toggles the tapped item.
                            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                            if (details == null || details.getSelectionKey() == null) return false;
                            return tracker.select(details.getSelectionKey());
                        }
                    });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    detector.onTouchEvent(e);
                    return false;
                }
            });
            return tracker;
        }
    }

    private static final class DefaultTracker<K> extends SelectionTracker<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final SelectionPredicate<K> predicate;
        private final Set<K> selection = new LinkedHashSet<>();
        private final List<SelectionObserver<K>> observers = new ArrayList<>();

        DefaultTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, SelectionPredicate<K> predicate) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.predicate = predicate;
        }

        private void changed(K key, boolean selected) {
            for (SelectionObserver<K> o : new ArrayList<>(observers)) o.onItemStateChanged(key, selected);
            int position = keyProvider.getPosition(key);
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position);
        }

        private void notifySelectionChanged() {
            for (SelectionObserver<K> o : new ArrayList<>(observers)) o.onSelectionChanged();
        }

        @Override public void addObserver(SelectionObserver<K> observer) { observers.add(observer); }
        @Override public boolean hasSelection() { return !selection.isEmpty(); }
        @Override public boolean isSelected(K key) { return selection.contains(key); }

        @Override
        public boolean select(K key) {
            if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) return false;
            if (!predicate.canSelectMultiple()) {
                for (K old : new ArrayList<>(selection)) {
                    selection.remove(old);
                    changed(old, false);
                }
            }
            selection.add(key);
            changed(key, true);
            notifySelectionChanged();
            return true;
        }

        @Override
        public boolean deselect(K key) {
            if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) return false;
            selection.remove(key);
            changed(key, false);
            notifySelectionChanged();
            return true;
        }

        @Override
        public boolean clearSelection() {
            if (selection.isEmpty()) return false;
            for (K old : new ArrayList<>(selection)) {
                selection.remove(old);
                changed(old, false);
            }
            notifySelectionChanged();
            return true;
        }
    }
}
