/*
 * Holds two byte-array fields as a protocol-buffer nano message and converts them to and from the
 * wire format. parseFrom builds a fresh instance and fills it through mergeFrom.
 * computeSerializedSize and writeTo must test the same fields under the same conditions, so the
 * computed size matches the bytes written. An empty array counts as unset and is never written, so
 * after a round trip an empty field comes back as the clear() default.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class BytePair extends ExtendableMessageNano {

    public byte[] first;
    public byte[] second;

    public BytePair() {
        clear();
    }
    public static BytePair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BytePair(), data);
    }
    /**
     * Resets both fields to their defaults; a cachedSize of -1 tells the library the serialized
     * size must be recomputed before it is next used.
     */
    public BytePair clear() {
        first = WireFormatNano.EMPTY_BYTES;
        second = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.first, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.first);
        }
        if (!Arrays.equals(this.second, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.second);
        }
        return size;
    }
    @Override
    public BytePair mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type: 10 is field
            // 1 and 18 is field 2, both length-delimited (type 2), and 0 means the input is
            // exhausted.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognised fields are kept in unknownFieldData so super.writeTo can emit
                    // them again; a false result, as for an end-group tag, ends the parse.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.first = input.readBytes();
                    break;
                }
                case 18: {
                    this.second = input.readBytes();
                    break;
                }
            }
        }
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!Arrays.equals(this.first, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.first);
        }
        if (!Arrays.equals(this.second, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.second);
        }
        // Unknown fields and extensions go after the known fields.
        super.writeTo(output);
    }
}
