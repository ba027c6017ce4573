/*
 * Encodes two repeated unsigned 64-bit lists, fields 1 and 2, for protobuf transfer. mergeFrom
 * accepts each list both unpacked, one tag per value, and packed, one length-delimited block, and
 * appends to whatever the arrays already hold. writeTo emits only the unpacked form, and
 * computeSerializedSize counts that same form. After clear both arrays are the shared empty long
 * array, so an empty list is not written at all.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class ChunkIndex extends ExtendableMessageNano {
    /**
     * readUInt64 yields the raw 64 bits, so unsigned values above Long.MAX_VALUE appear here as
     * negative longs.
     */
    public long[] sequenceIds;
    public long[] ackIds;

    public ChunkIndex() {
        super();
        clear();
    }

    public ChunkIndex clear() {
        // The shared empty array stands for an empty list; decoding always allocates a new array
        // rather than writing into it.
        sequenceIds = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
        ackIds      = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;

        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sequenceIds != null && sequenceIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < sequenceIds.length; i++)
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(sequenceIds[i]);
            // Each element gets its own one-byte tag, so tag cost is one byte per value; e.g. {5,
            // 300} costs 1 + 2 data bytes plus 2 tag bytes, 5 in all.
            size += dataSize + 1 * sequenceIds.length;
        }
        if (ackIds != null && ackIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < ackIds.length; i++)
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(ackIds[i]);
            size += dataSize + 1 * ackIds.length;
        }
        return size;
    }

    @Override
    public ChunkIndex mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;

            switch (tag) {
                case 8: {
                    // Tag 8 is field 1 as a plain varint; the lookahead counts consecutive tag-8
                    // entries so the whole run is appended with one copy.
                    int arrayLen = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = sequenceIds == null ? 0 : sequenceIds.length;
                    long[] newArray = new long[i + arrayLen];
                    if (i != 0) System.arraycopy(sequenceIds, 0, newArray, 0, i);
                    // Reading the tag after each value but the last consumes the repeated 8s
                    // inside the run; the last value leaves the next tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    sequenceIds = newArray;
                    break;
                }
                case 10: {
                    // packed encoding: count the values first, then read them
                    int packedLen = input.readRawVarint32();
                    // The limit bounds the counting loop to this block; e.g. a 3-byte block
                    // holding 1 and 300 yields count 2. The outer limit is restored only after
                    // both passes.
                    int limit = input.pushLimit(packedLen);
                    int count = 0;
                    int save = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        count++;
                    }
                    // Rewinding to the saved start lets the second pass decode the same bytes; a
                    // zero-length block gives count 0 and the array keeps its old values in a
                    // fresh copy.
                    input.rewindToPosition(save);
                    int i = sequenceIds == null ? 0 : sequenceIds.length;
                    long[] newArray = new long[i + count];
                    if (i != 0) System.arraycopy(sequenceIds, 0, newArray, 0, i);
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    sequenceIds = newArray;
                    input.popLimit(limit);
                    break;
                }
                // Tag 16 is field 2 unpacked, decoded the same way as field 1's tag-8 path.
                case 16: {
                    int arrayLen = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = ackIds == null ? 0 : ackIds.length;
                    long[] newArray = new long[i + arrayLen];
                    if (i != 0) System.arraycopy(ackIds, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readUInt64();
                    ackIds = newArray;
                    break;
                }
                // Tag 18 is field 2 as a packed block, handled as in the tag-10 case.
                case 18: {
                    // packed encoding: count the values first, then read them
                    int packedLen = input.readRawVarint32();
                    int limit = input.pushLimit(packedLen);
                    int count = 0;
                    int save = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        count++;
                    }
                    input.rewindToPosition(save);
                    int i = ackIds == null ? 0 : ackIds.length;
                    long[] newArray = new long[i + count];
                    if (i != 0) System.arraycopy(ackIds, 0, newArray, 0, i);
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    ackIds = newArray;
                    input.popLimit(limit);
                    break;
                }
                default: {
                    // storeUnknownField returns false on an end-group tag, which ends this
                    // message.
                    if (!super.storeUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        // Values are written unpacked even if they arrived packed, so a packed input re-serializes
        // to a different byte layout.
        if (sequenceIds != null && sequenceIds.length > 0)
            for (int i = 0; i < sequenceIds.length; i++)
                out.writeUInt64(1, sequenceIds[i]);
        if (ackIds != null && ackIds.length > 0)
            for (int i = 0; i < ackIds.length; i++)
                out.writeUInt64(2, ackIds[i]);
        super.writeTo(out);
    }
}
