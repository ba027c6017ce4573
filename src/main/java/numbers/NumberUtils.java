/*
 * Boxed zero, one and minus-one constants for each numeric wrapper type, plus comparators for
 * primitive integers.
 */
package numbers;

public abstract class NumberUtils {
    public static final Long LONG_ZERO = 0L;
    public static final Long LONG_ONE = 1L;
    public static final Long LONG_MINUS_ONE = -1L;
    public static final Integer INT_ZERO = 0;
    public static final Integer INT_ONE = 1;
    public static final Integer INT_MINUS_ONE = -1;
    public static final Short SHORT_ZERO = 0;
    public static final Short SHORT_ONE = 1;
    public static final Short SHORT_MINUS_ONE = -1;
    public static final Byte BYTE_ZERO = 0;
    public static final Byte BYTE_ONE = 1;
    public static final Byte BYTE_MINUS_ONE = -1;
    public static final Double DOUBLE_ZERO = (double)0.0F;
    public static final Double DOUBLE_ONE = (double)1.0F;
    public static final Double DOUBLE_MINUS_ONE = (double)-1.0F;
    public static final Float FLOAT_ZERO = 0.0F;
    public static final Float FLOAT_ONE = 1.0F;
    public static final Float FLOAT_MINUS_ONE = -1.0F;

    public static int compareBytes(byte x, byte y) {
        // Byte values lie in -128..127, so the difference fits in an int without overflow. The
        // result carries magnitude as well as sign, so (5, 2) gives 3.
        return x - y;
    }

    public static int compareInts(int x, int y) {
        // Compares instead of subtracting, since x - y can overflow. For Integer.MIN_VALUE and 1,
        // subtraction would wrap to a positive number, while this returns -1.
        return x == y ? 0 : (x < y ? -1 : 1);
    }

    public static int compareLongs(long x, long y) {
        return x == y ? 0 : (x < y ? -1 : 1);
    }

    public static int compareShorts(short x, short y) {
        return x == y ? 0 : (x < y ? -1 : 1);
    }
}
