/*
 * Keeps non-null, distinct items in insertion order and allows removal while iterators are open.
 * Each iterator raises lockCount when it is created and lowers it once, when hasNext returns false
 * or next runs past the end. While lockCount is above zero, remove writes null in place, so
 * indices held by open iterators stay valid. Each iterator records the list length at creation, so
 * items added later are not visited by it.
 */
package com.tencent.wework.foundation.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

//
// Observer list used by ObserverRegistry.
// The list may be modified while it is being iterated: removals made during an
// iteration leave null holes, which are compacted once the last iteration ends.
//
class WeakList implements Iterable {
  public final List items = new ArrayList();
  /**
   * Number of live, non-null items. It differs from items.size() while holes exist.
   */
  private int size;
  private int lockCount;
  private boolean needsCompaction;

  public WeakList() {
  }

  /**
   * Returns the backing list length including null holes, not the live count in the size field.
   */
  private int size() {
    return items.size();
  }

  private Object get(int i) {
    return items.get(i);
  }

  public boolean add(Object object) {
    // contains compares with equals, so an item equal to one already stored is rejected and false
    // is returned.
    if (object == null || items.contains(object)) {
      return false;
    }
    boolean addResult = items.add(object);
    assert addResult;
    size++;
    return true;
  }

  public boolean remove(Object object) {
    if (object == null) {
      return false;
    }
    int index = items.indexOf(object);
    if (index == -1) {
      return false;
    }
    if (lockCount == 0) {
      items.remove(index);
    } else {
      needsCompaction = true;
      items.set(index, null); // Holding a lock; make a hole in the structure
    }
    size--;
    assert size >= 0;
    return true;
  }

  private void compact() {
    assert lockCount == 0;
    // Walks backwards so that removing an element does not shift the indices still to be checked.
    for (int i = items.size() - 1; i >= 0; i--) {
      if (items.get(i) == null) {
        items.remove(i);
      }
    }
  }

  private void beginIteration() {
    lockCount++;
  }

  private void endIteration() {
    lockCount--;
    assert lockCount >= 0;
    if (lockCount > 0) {
      return;
    }
    if (needsCompaction) {
      needsCompaction = false;
      compact();
    }
  }

  private class WeakListIterator implements Iterator {
    private int index;
    private int end;
    private boolean finished;

    private WeakListIterator() {
      beginIteration();
      // Example: with 3 slots at creation, end is 3. A fourth item added during iteration lands at
      // index 3 and is never returned by this iterator.
      end = size();
    }

    private void finish() {
      if (!finished) {
        finished = true;
        endIteration();
      }
    }

    @Override
    public boolean hasNext() {
      // Scans on a local copy so hasNext does not move index; next repeats the same skip over
      // holes.
      int i = index;
      while (i < end && get(i) == null) {
        i++;
      }
      if (i < end) {
        return true;
      } else {
        // finish is guarded by finished, so repeated hasNext calls at the end lower lockCount only
        // once.
        finish();
        return false;
      }
    }

    @Override
    public Object next() {
      while (index < end && get(index) == null) {
        index++;
      }
      if (index < end) {
        return get(index++);
      } else {
        finish();
        throw new NoSuchElementException();
      }
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public Iterator iterator() {
    return (Iterator)new WeakListIterator();
  }
}
