/*
 * Indexed items with a per-position id and a count for positional access.
 */
package sequence;

public interface ItemSequence {
    Object getItem(int i);

    long getItemId(int i);

    int size();
}
