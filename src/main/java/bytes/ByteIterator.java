/*
 * Iterates the source by index, from 0 up to the size read once when the iterator is built, and
 * fetches each element through the source's a method; removal is not supported.
 */
package bytes;

import com.xingin.xhssharesdk.a.e_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator<Byte> {
    public final e_2 source;
    public int position;
    public final int limit;

    public ByteIterator(e_2 source) {
        this.source = source;
        this.position = 0;
        this.limit = source.size();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override // java.util.Iterator
    public final Byte next() {
        try {
            // The index advances before the fetch runs, and an out-of-range fetch is rethrown as
            // NoSuchElementException, as the Iterator contract requires.
            return this.source.a(this.position++);
        } catch (IndexOutOfBoundsException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
