/*
 * Bundles a 64-bit unsigned timestamp with two byte arrays, a payload and a signature, as protocol
 * buffers fields 1 to 3. clear points both arrays at the shared WireFormatNano.EMPTY_BYTES
 * instance. The size calculation and writeTo compare content with Arrays.equals, so any
 * zero-length array, not only that instance, counts as absent and is left out. mergeFrom replaces
 * each array wholesale when its field appears.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public final class TimedBlob extends ExtendableMessageNano {
    /**
     * Shared zero-length array, built lazily once under InternalNano.LAZY_INIT_LOCK with a
     * volatile double check.
     */
    private static volatile TimedBlob[] _emptyArray;
    public long timestamp;
    public byte[] payload;
    public byte[] signature;

    public static TimedBlob[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TimedBlob[0];
                }
            }
        }
        return _emptyArray;
    }

    public TimedBlob() {
        super();
        this.clear();
    }

    public TimedBlob clear() {
        this.timestamp = 0;
        // Assignment runs right to left, so payload and signature refer to the same EMPTY_BYTES
        // instance.
        this.signature = this.payload = WireFormatNano.EMPTY_BYTES;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.timestamp);
        }

        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.payload);
        }

        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.signature);
        }

        return size;
    }

    @Override
    public TimedBlob mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            // Tags 18 and 26 are fields 2 and 3 with wire type 2, length-delimited, so readBytes
            // takes a length prefix and then that many bytes; tag 8 is field 1 as a varint.
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    // readUInt64 yields a signed long, so timestamps at or above 2^63 appear
                    // negative.
                    this.timestamp = input.readUInt64();
                    break;
                case 18:
                    this.payload = input.readBytes();
                    break;
                case 26:
                    this.signature = input.readBytes();
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.timestamp != 0) {
            output.writeUInt64(1, this.timestamp);
        }

        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.payload);
        }

        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.signature);
        }

        super.writeTo(output);
    }
}
