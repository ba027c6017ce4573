/*
 * Defines a nano protocol-buffer message holding one repeated unsigned 64-bit field, number 1.
 * writeTo emits every value with its own tag. mergeFrom accepts both that form and the packed form
 * and appends what it reads to the values already held, so merging twice concatenates the lists.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class IdList extends ExtendableMessageNano {

    public long[] values;

    public IdList() {
        clear();
    }

    public IdList clear() {
        values = WireFormatNano.EMPTY_LONG_ARRAY;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Tag 8 fits in one byte, so the tags add values.length bytes. Values {1, 300} give 1 + 2
        // data bytes plus 2 tag bytes, 5 in all.
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(values[i]);
            }
            size += dataSize;
            size += values.length;
        }
        return size;
    }

    @Override
    public IdList mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8: {
                    // Unpacked run: counts this tag-8 entry and those right after it. Every value
                    // but the last is followed by a readTag that consumes the next 8, which leaves
                    // the tag after the run to the outer loop.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int current = values == null ? 0 : values.length;
                    long[] updated = new long[current + length];
                    if (current != 0) {
                        System.arraycopy(values, 0, updated, 0, current);
                    }
                    for (int i = current; i < updated.length - 1; i++) {
                        updated[i] = input.readUInt64();
                        input.readTag();
                    }
                    updated[updated.length - 1] = input.readUInt64();
                    values = updated;
                    break;
                }
                case 10: {
                    // Packed form: the length varint bounds the run. The first pass only counts
                    // varints, then the reader rewinds to fill an array of exact size. A 3-byte
                    // payload holding 1 and 150 gives added = 2.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int scan = input.getPosition();
                    int added = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        added++;
                    }
                    input.rewindToPosition(scan);
                    int current = values == null ? 0 : values.length;
                    long[] updated = new long[current + added];
                    if (current != 0) {
                        System.arraycopy(values, 0, updated, 0, current);
                    }
                    for (int i = current; i < updated.length; i++) {
                        updated[i] = input.readUInt64();
                    }
                    values = updated;
                    // Restores the limit saved by pushLimit so reading continues after the packed
                    // bytes.
                    input.popLimit(limit);
                    break;
                }
                default: {
                    // A false return ends parsing and keeps the values read so far.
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
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                output.writeUInt64(1, values[i]);
            }
        }
        super.writeTo(output);
    }
}
