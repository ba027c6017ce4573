/*
 * Reports whether flags and hasFlag share any set bit, e.g. 5 & 6 = 4 gives true.
 */
package app.ui;

public abstract class BitUtils {

    public final static boolean hasFlag(int flags, int hasFlag) {
        return (flags & hasFlag) != 0;
    }
}
