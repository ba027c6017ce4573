/*
 * Abstract target that accepts a slice of a byte array and may throw IOException.
 */
package bytes;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
