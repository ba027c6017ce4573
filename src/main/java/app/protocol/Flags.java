/*
 * Defines a nano protocol-buffer message with two booleans, an unsigned 32-bit count and a byte
 * string under field numbers 1 to 4. writeTo and computeSerializedSize both skip false, zero and
 * empty values, so those fields are absent on the wire and read back as the same defaults.
 * mergeFrom overwrites a field each time its tag appears, so the last occurrence wins.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class Flags extends ExtendableMessageNano {

    private static volatile Flags[] emptyArrayCache;
    public boolean ready;
    public boolean closed;
    public int size;
    public byte[] data;

    public Flags() {
        clear();
    }

    /**
     * Returns one shared zero-length array, made lazily under the library's lock. The volatile
     * field and the second null check inside the lock mean it is created once, and every caller
     * gets the same instance.
     */
    public static Flags[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Flags[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Flags clear() {
        ready = false;
        closed = false;
        size = 0;
        data = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // The local size hides the field of the same name, so the field is read as this.size
        // below.
        int size = super.computeSerializedSize();
        if (ready) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, ready);
        }
        if (closed) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, closed);
        }
        // As uint32, a negative value is taken as unsigned and costs five data bytes plus one tag
        // byte.
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.size);
        }
        if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(4, data);
        }
        return size;
    }

    @Override
    public Flags mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Each tag is field number times 8 plus wire type. 8 and 16 are the varint booleans,
            // 24 is the varint count, and 34 = 4 * 8 + 2 is the length-delimited data.
            switch (tag) {
                case 8: {
                    ready = input.readBool();
                    break;
                }
                case 16: {
                    closed = input.readBool();
                    break;
                }
                case 24: {
                    size = input.readUInt32();
                    break;
                }
                case 34: {
                    data = input.readBytes();
                    break;
                }
                default: {
                    // A false return stops parsing and returns the message as read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (ready) {
            output.writeBool(1, ready);
        }
        if (closed) {
            output.writeBool(2, closed);
        }
        if (size != 0) {
            output.writeUInt32(3, size);
        }
        if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, data);
        }
        super.writeTo(output);
    }
}
