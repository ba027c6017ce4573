/*
 * Encodes and decodes a two-field message, an unsigned 64-bit number in field 1 and a byte string
 * in field 2, with the nano protocol buffer runtime. computeSerializedSize and writeTo both leave
 * out a zero number and an empty byte string. mergeFrom overwrites each field when its tag appears
 * and keeps unrecognised tags as unknown data, which is written after the known fields.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class GetDocShareCodeRequest extends ExtendableMessageNano {
    public long longTag1;
    public byte[] bytesTag2;

    public GetDocShareCodeRequest() {
        reset();
    }

    public GetDocShareCodeRequest reset() {
        longTag1 = 0L;
        bytesTag2 = WireFormatNano.EMPTY_BYTES;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long tag1Value = this.longTag1;
        if (tag1Value != 0L) {
            // Encoded as uint64, so a negative long still takes ten bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, tag1Value);
        }
        // Arrays.equals compares content, so any zero-length array is omitted, not only the shared
        // constant.
        return !Arrays.equals(bytesTag2, WireFormatNano.EMPTY_BYTES)
                ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(2, bytesTag2) : computeSerializedSize;
    }

    @Override
    public GetDocShareCodeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type 0 (1*8+0), and tag 18 is field 2 with
            // length-delimited wire type 2 (2*8+2).
            if (readTag == 8) {
                longTag1 = input.readUInt64();
                continue;
            }
            if (readTag == 18) {
                bytesTag2 = input.readBytes();
                continue;
            }
            // A false result stops parsing and returns the fields read so far.
            if (!super.storeUnknownField(input, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long tag1Value = this.longTag1;
        if (tag1Value != 0L) {
            output.writeUInt64(1, tag1Value);
        }
        if (!Arrays.equals(bytesTag2, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, bytesTag2);
        }
        super.writeTo(output);
    }
}
