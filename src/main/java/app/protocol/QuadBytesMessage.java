/*
 * A protobuf nano message with four length-delimited fields numbered 1 to 4. reset points every
 * field at the shared empty array and clears unknown data and the cached size, and the constructor
 * calls it so each new message starts in that state. computeSerializedSize and writeTo apply the
 * same emptiness test in the same field order, so the reported size matches the bytes written.
 * mergeFrom reads tags into the fields until input ends or a tag cannot be stored.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Four bytes fields, each written only when non-empty. After parsing, an empty array and a missing
 * field look the same.
 */
public final class QuadBytesMessage extends ExtendableMessageNano {
    public byte[] bytesTag1;
    public byte[] bytesTag2;
    public byte[] bytesTag3;
    public byte[] bytesTag4;

    public QuadBytesMessage() {
        reset();
    }

    public QuadBytesMessage reset() {
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        bytesTag1 = emptyBytes;
        bytesTag2 = emptyBytes;
        bytesTag3 = emptyBytes;
        bytesTag4 = emptyBytes;
        unknownFieldData = null;
        // A value of -1 marks the size as not yet computed, so the next size request recomputes it
        // after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        byte[] bytes1 = bytesTag1;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(bytes1, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(1, bytesTag1);
        }
        if (!Arrays.equals(bytesTag2, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(2, bytesTag2);
        }
        if (!Arrays.equals(bytesTag3, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(3, bytesTag3);
        }
        // The fourth check is folded into the return but adds its size the same way as the three
        // above.
        return !Arrays.equals(bytesTag4, emptyBytes)
                ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(4, bytesTag4)
                : computeSerializedSize;
    }

    @Override
    public QuadBytesMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            // A tag of 0 means the input has ended.
            if (readTag == 0) {
                return this;
            }
            // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (field number times 8 plus
            // 2); a repeated field replaces the earlier bytes.
            if (readTag == 10) {
                bytesTag1 = input.readBytes();
                continue;
            }
            if (readTag == 18) {
                bytesTag2 = input.readBytes();
                continue;
            }
            if (readTag == 26) {
                bytesTag3 = input.readBytes();
                continue;
            }
            if (readTag == 34) {
                bytesTag4 = input.readBytes();
                continue;
            }
            // Any other tag is kept as unknown data for writeTo to emit again; if storing fails,
            // parsing stops and returns the fields read so far.
            if (!super.storeUnknownField(input, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        byte[] bytes1 = bytesTag1;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(bytes1, emptyBytes)) {
            output.writeBytes(1, bytesTag1);
        }
        if (!Arrays.equals(bytesTag2, emptyBytes)) {
            output.writeBytes(2, bytesTag2);
        }
        if (!Arrays.equals(bytesTag3, emptyBytes)) {
            output.writeBytes(3, bytesTag3);
        }
        if (!Arrays.equals(bytesTag4, emptyBytes)) {
            output.writeBytes(4, bytesTag4);
        }
        // Unknown fields kept by mergeFrom are written after the four known fields.
        super.writeTo(output);
    }
}
